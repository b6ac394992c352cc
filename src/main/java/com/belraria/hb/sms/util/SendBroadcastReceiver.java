/*
 * Shows a success or failure toast for each SMS-send broadcast it receives. It registers itself
 * with the activity when constructed and unregisters in onStop.
 */
package com.belraria.hb.sms.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belraria.hb.sms.R;
import com.belraria.library.util.ToastUtil;

public class SendBroadcastReceiver extends BroadcastReceiver {

	private Activity mActivity;

	public SendBroadcastReceiver(Activity activity) {
		mActivity = activity;
		// Registered in the constructor, so the receiver is live from creation until onStop.
		mActivity.registerReceiver(this, new IntentFilter(
				"android.intent.action.SendBroadcastReceiver"));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The result code set for the broadcast picks the toast: RESULT_OK gives success and any
		// other code gives failure.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			ToastUtil.showToast(mActivity, R.string.sms_sucess);
			break;

		default:
			ToastUtil.showToast(mActivity, R.string.sms_fail);
			break;
		}
	}

	/**
	 * Call once per instance; unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	public void onStop() {
		mActivity.unregisterReceiver(this);
	}
}
