/*
 * Changes the stored password. initView reads the current password once through CacheUtil. A
 * confirm tap runs checkInput, which reads all three fields and stops with a toast at the first
 * rule that fails. Only when every rule passes is the new value saved through CacheUtil and the
 * screen finished.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.util.CacheUtil;
import com.belraria.library.util.ToastUtil;

public class ModifyPasswordActivity extends BaseActivity {

    private EditText password_original_et;
    private EditText password_set_et;
    private EditText password_confirm_et;
    private View confirmBtn;

    private String password;
    /**
     * Trimmed contents of the three inputs, refreshed on each checkInput call. onClick saves
     * password_input, so checkInput must run first to set it.
     */
    private String password_original;
    private String password_input;
    private String password_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText(R.string.title_modify_password);
        backBtn.setVisibility(View.VISIBLE);

        password = CacheUtil.getPassword(mActivity);
        password_original_et = findViewById(R.id.password_et1);
        password_set_et = findViewById(R.id.password_set_et);
        password_confirm_et = findViewById(R.id.password_confirm_et);

        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == confirmBtn.getId()) {
            if (checkInput()) {
                // Runs only after checkInput returned true, so the value saved is the one that
                // passed validation.
                CacheUtil.savePassword(getApplicationContext(), password_input);
                openMain();
            }
        }
    }

    /**
     * Checks run in this order: the old password is present and equals the saved one, the new
     * password is present and at least 6 characters, and the confirmation is present and equals
     * the new password. For example, if the old password matches and the new one is "12345", its
     * length of 5 fails the minimum and the confirmation is never checked.
     */
    private boolean checkInput() {
        password_original = password_original_et.getText().toString().trim();
        password_input = password_set_et.getText().toString().trim();
        password_confirm = password_confirm_et.getText().toString().trim();

        if (TextUtils.isEmpty(password_original)) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_8);
            return false;
        } else if (!password_original.equals(password)) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_7);
            return false;
        }

        if (TextUtils.isEmpty(password_input)) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_1);
            return false;
        } else if (password_input.length() < 6) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_2);
            return false;
        }
        if (TextUtils.isEmpty(password_confirm)) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_6);
            return false;
        } else if (!password_input.equals(password_confirm)) {
            ToastUtil.showToast(mActivity, R.string.password_Toast_3);
            return false;
        }

        return true;
    }

    /**
     * Only finishes this screen and starts nothing, so control returns to whichever activity
     * opened it.
     */
    private void openMain() {
        mActivity.finish();
    }

}
