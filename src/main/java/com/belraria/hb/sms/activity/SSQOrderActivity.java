/*
 * Order screen for the "SSQ" lottery: it builds its view through the base class, sets the id and
 * title, then asks for the SEND_SMS runtime permission with request code 1.
 */
package com.belraria.hb.sms.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.belraria.hb.sms.R;

public class SSQOrderActivity extends BaseLotteryOrderActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_order);
		initView(savedInstanceState);
		
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.SEND_SMS},1);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		lotteryId = "SSQ";
		titleTv.setText(R.string.title_ssq);
	}
}
