/*
 * Lottery screens restore the backMain flag and ball type from saved state or the launching
 * intent. Both the hardware back key and the header back button go through sendIntent, which
 * either opens the main screen or finishes this one.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public abstract class BaseLotteryActivity extends BaseActivity {

	/**
	 * 彩种id
	 */
	protected String lotteryId;
	/**
	 * 球类型
	 */
	protected String ballType;
	/**
	 * 返回时是否到主页面
	 */
	protected boolean backMain;
	/**
	 * 期号
	 */
	protected TextView issueTv;

	/** {@inheritDoc} */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match those read in initView so both values survive recreation.
		outState.putBoolean("backMain", backMain);
		outState.putString("ballType", ballType);
		super.onSaveInstanceState(outState);
	}

	/**
	 * 初始化
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		// With no saved or intent value, backMain defaults to false, so back simply finishes.
		this.backMain = Utils.getIntentBooleanParams(mActivity, savedInstanceState, "backMain", false);
		this.ballType = Utils.getIntentStringParams(mActivity, savedInstanceState, "ballType");
		this.issueTv = (TextView) findViewById(R.id.issue_tv);
	}

	/**
	 * 切换页面
	 */
	private void sendIntent() {
		// For example, backMain true opens MainActivity, while false finishes this screen.
		if (this.backMain) {
			Utils.sendIntent(mActivity, MainActivity.class);
		} else {
			mActivity.finish();
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendIntent();

			// Returning true consumes the key, so the default back handling does not also finish
			// the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// This does not call super, so only the back button is handled here.
		if (v.getId() == this.backBtn.getId()) {
			sendIntent();
		}
	}
}
