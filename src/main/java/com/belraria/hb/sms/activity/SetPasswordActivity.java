/*
 * Screen where the user sets a password: the confirm button runs checkInput and, if it passes,
 * stores the password through CacheUtil, opens MainActivity and finishes itself.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.util.CacheUtil;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class SetPasswordActivity extends BaseActivity{

	private EditText passworEt,passwordConfirmEt;
	private View confirmBtn;
	
	private String password;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		initView(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		titleTv.setText(R.string.title_set_password);
		
		passworEt = (EditText)findViewById(R.id.password_et);
		passwordConfirmEt = (EditText)findViewById(R.id.password_confirm_et);
		confirmBtn = findViewById(R.id.confirm_btn);
		
		confirmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view.getId() == R.id.confirm_btn){
			if(checkInput()){
				CacheUtil.savePassword(mActivity, password);
				openMain();
			}
		}
	}

	private void openMain(){
		Utils.sendIntent(mActivity, MainActivity.class);
		// Finishing removes this screen, so going back from MainActivity does not return here.
		mActivity.finish();
	}
	
	/**
	 * Checks run in order and stop at the first failure, each with its own toast: empty, shorter
	 * than 6 characters, empty confirmation, mismatch. Both inputs are trimmed first, so "  abc12
	 * " becomes "abc12" (5 characters) and fails the length check. This method also stores the
	 * trimmed text in password, which onClick then saves, so it must run before the save.
	 */
	private boolean checkInput(){
		password = passworEt.getText().toString().trim();
		String confirm = passwordConfirmEt.getText().toString().trim();
		
		if(TextUtils.isEmpty(password)){//空
			ToastUtil.showToast(mActivity, R.string.password_Toast_1);
			return false;
		}
		if(password.length() < 6){//<6位
			ToastUtil.showToast(mActivity, R.string.password_Toast_2);
			return false;
		}
		if(TextUtils.isEmpty(confirm)){
			ToastUtil.showToast(mActivity, R.string.password_Toast_6);
			return false;
		}
		if(!password.equals(confirm)){
			ToastUtil.showToast(mActivity, R.string.password_Toast_3);
			return false;
		}
		return true;
	}
}
