/*
 * Screen that shows a prefilled SMS body, taken from the "sms" intent extra or saved state, and
 * sends it to a fixed number when the button is pressed. The button is disabled while sending. An
 * inner receiver, registered in onResume and unregistered in onPause, reports the result by toast
 * and restores the button label. What gets sent is the sms field and the hard-coded number, not
 * the text in the two edit fields.
 */
package com.belraria.hb.sms.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.util.SmsUtil;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class SmsActivity extends BaseActivity{

	private EditText phoneEt,contentEt;
	private Button smsBtn;
	
	private String sms;
	
	private SendBroadcastReceiver sendReceiver;
	
	class SendBroadcastReceiver extends BroadcastReceiver{
		private Activity mActivity;
		
		public SendBroadcastReceiver(Activity activity){
			this.mActivity = activity;
			// Registration happens in the constructor, so each onResume creates and registers a
			// fresh instance that the matching onPause unregisters.
			mActivity.registerReceiver(this, new IntentFilter("android.intent.action.SendBroadcastReceiver"));
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any result code other than RESULT_OK counts as failure and re-enables the button; on
			// success the label is reset but the button stays disabled.
			if(getResultCode() != Activity.RESULT_OK){
				ToastUtil.showToast(mActivity, R.string.sms_fail);
				smsBtn.setText(R.string.sms_btn);
				smsBtn.setEnabled(true);
				return;
			}
			
			ToastUtil.showToast(mActivity, R.string.sms_sucess);
			smsBtn.setText(R.string.sms_btn);
		}
		
		public void onStop(){
			mActivity.unregisterReceiver(this);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms);
		initView(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sendReceiver = new SendBroadcastReceiver(mActivity);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		sendReceiver.onStop();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The body is written before super so it survives recreation and initView can read it
		// back.
		outState.putString("sms", sms);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		sms = Utils.getIntentStringParams(mActivity, savedInstanceState, "sms");
		
		phoneEt = (EditText)findViewById(R.id.phone_et);
		contentEt = (EditText)findViewById(R.id.content_et);
		smsBtn = (Button)findViewById(R.id.sms_btn);
		
		backBtn.setVisibility(View.VISIBLE);
		titleTv.setText(R.string.title_sms);
		
		phoneEt.setText("106000000");
		contentEt.setText(sms);
		
		smsBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view.getId() == smsBtn.getId()){
			smsBtn.setEnabled(false);
			smsBtn.setText(R.string.sms_send);
			
			SmsUtil.sendSms(mActivity, "106000000", sms);
		}
	}
}
