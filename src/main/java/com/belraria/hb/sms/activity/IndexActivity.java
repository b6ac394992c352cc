/*
 * Splash screen. After AppConfig.init and a 1500 ms delay, it opens SetPasswordActivity when no
 * password is cached and LoginActivity otherwise. Either way it marks first open in CacheUtil and
 * finishes itself, so Back does not return to the splash.
 */
package com.belraria.hb.sms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.util.AppConfig;
import com.belraria.hb.sms.util.CacheUtil;
import com.belraria.library.util.Utils;

public class IndexActivity extends Activity {

    /**
     * In milliseconds, the unit postDelayed takes.
     */
    private static int DELAY_TIME = 1500;//延迟时间

    private Activity mActivity;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppConfig.init runs before the layout is set and before any cache read.
        AppConfig.init();
        setContentView(R.layout.activity_index);
        initView();
    }

    private void initView() {
        mActivity = this;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and the empty string alike, so both lead to
                // password setup.
                if (TextUtils.isEmpty(CacheUtil.getPassword(getApplicationContext()))) {
                    openSetPassword();
                } else {
                    openLogin();
                }

            }
        }, DELAY_TIME);
    }

    private void openLogin() {
        CacheUtil.setFirstOpen(mActivity, true);
        Utils.sendIntent(mActivity, LoginActivity.class);
        mActivity.finish();
    }

    private void openSetPassword() {
        CacheUtil.setFirstOpen(mActivity, true);
        Utils.sendIntent(mActivity, SetPasswordActivity.class);
        mActivity.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay ends opens no later screen.
        handler.removeCallbacksAndMessages(null);
    }
}
