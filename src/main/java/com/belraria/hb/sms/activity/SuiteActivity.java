/*
 * Chooser between two ways of ordering a suite: hand picking opens SSQActivity with suite_type
 * "month", and random picking opens SuiteAutoActivity.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class SuiteActivity extends BaseActivity {
	private View handBtn;
	private View randomBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suite);
		initView(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		backBtn.setVisibility(View.VISIBLE);
		titleTv.setText(getResources().getString(R.string.suite_title));
		handBtn = findViewById(R.id.ssqdt_hand_btn);
		randomBtn = findViewById(R.id.ssqdt_random_btn);
		handBtn.setOnClickListener(this);
		randomBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == handBtn.getId()) {
			Bundle params = new Bundle();
			// SSQActivity passes its intent extras to each number fragment as arguments, so
			// suite_type reaches SSQDSFragment and SSQDTFragment.
			params.putString("suite_type", "month");
			Utils.sendIntent(mActivity, SSQActivity.class, params);
		} else if (view.getId() == randomBtn.getId()) {
			Utils.sendIntent(mActivity, SuiteAutoActivity.class);
		}
	}
}
