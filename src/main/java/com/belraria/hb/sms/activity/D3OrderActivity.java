/*
 * Shows the order screen for lottery id D3 on the shared order layout and asks for the SEND_SMS
 * permission, with request code 1, each time it is created. The base class does its setup before
 * lotteryId and the title are set here.
 */
package com.belraria.hb.sms.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.belraria.hb.sms.R;

public class D3OrderActivity extends BaseLotteryOrderActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_order);
        initView(savedInstanceState);
        ActivityCompat.requestPermissions(D3OrderActivity.this,
                new String[]{Manifest.permission.SEND_SMS}, 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lotteryId = "D3";
        titleTv.setText(R.string.title_d3);
    }
}
