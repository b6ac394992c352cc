/*
 * Order screen for QLC: uses the shared lottery order layout, sets lotteryId and the title, and
 * asks for the SEND_SMS permission right after the views are built.
 */
package com.belraria.hb.sms.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.belraria.hb.sms.R;

public class QLCOrderActivity extends BaseLotteryOrderActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_order);
		initView(savedInstanceState);
		// Request code 1. When the permission is already granted, the system reports the result
		// without showing a prompt.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		lotteryId = "QLC";
		titleTv.setText(R.string.title_qlc);
	}

}
