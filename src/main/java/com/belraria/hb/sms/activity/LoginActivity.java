/*
 * Lets the user reach the main screen only after entering the stored password. initView reads the
 * saved password once through CacheUtil. Each tap on the confirm button trims the input and
 * compares it with that value: empty input or a mismatch shows a toast, and a match opens
 * MainActivity and finishes this screen.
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

public class LoginActivity extends BaseActivity {

    private EditText passworEt;
    private View confirmBtn;

    /**
     * Saved password, read once in initView and not read again, so a change saved after this
     * screen was created is not seen here.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText(R.string.title_login);

        passworEt = findViewById(R.id.password_et);
        password = CacheUtil.getPassword(mActivity);

        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == confirmBtn.getId()) {
            String password_input = passworEt.getText().toString().trim();
            // Because the input is trimmed first, text made only of spaces counts as empty and
            // gets the empty-input toast rather than the mismatch toast.
            if (TextUtils.isEmpty(password_input)) {
                ToastUtil.showToast(mActivity, R.string.password_Toast_8);
            } else if (!password.equals(password_input)) {
                ToastUtil.showToast(mActivity, R.string.password_Toast_4);
            } else {
                openMain();
            }
        }
    }

    /**
     * Finishing after starting MainActivity removes the login screen from the back stack, so
     * pressing back on the main screen does not come back here.
     */
    private void openMain() {
        Utils.sendIntent(mActivity, MainActivity.class);
        mActivity.finish();
    }

}
