/*
 * Sets up the HB305 order screen. It inflates the order layout, and initView then assigns the
 * lottery code and title after the base setup.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;

import com.belraria.hb.sms.R;

public class HB305OrderActivity extends BaseLotteryOrderActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_order);
		
		initView(savedInstanceState);
	}

	@Override
	protected final void initView(Bundle bundle) {
		super.initView(bundle);
		
		lotteryCode = "HB305";
		titleText.setText(R.string.title_hb305);
	}

}
