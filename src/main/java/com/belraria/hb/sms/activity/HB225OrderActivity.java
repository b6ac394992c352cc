/*
 * Shows the order screen for this lottery, with lotteryId HB305, on the shared order layout. Each
 * time it is created, after initView has set the title, it asks for SEND_SMS with request code 1.
 */
package com.belraria.hb.sms.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.belraria.hb.sms.R;

public class HB225OrderActivity extends BaseLotteryOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_order);
        initView(savedInstanceState);
        ActivityCompat.requestPermissions(HB225OrderActivity.this,
                new String[]{Manifest.permission.SEND_SMS}, 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lotteryId = "HB305";
        titleTv.setText(R.string.title_hb225);
    }
}
