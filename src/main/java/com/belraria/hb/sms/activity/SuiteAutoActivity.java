/*
 * Random-pick suite order screen. Radio buttons rb1 to rb4 choose the suiteType and the draw count
 * flow (14, 40, 79 or 153), while stepper buttons and two edit fields set note and mul, kept
 * within 1 to MAX_ORDER and 1 to MAX_MUL. Every change calls doCalCount to refresh the price and
 * status labels. Paying multiplies the values out, warns when the total passes MAX_ORDER_MONEY,
 * then shows a confirmation whose sure button sends an SMS built from suiteType, note and mul. A
 * notice dialog is shown once per app version, and a SendBroadcastReceiver is created on each
 * resume.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.dialog.NormalDialog;
import com.belraria.hb.sms.util.DialogUtil;
import com.belraria.hb.sms.util.SendBroadcastReceiver;
import com.belraria.hb.sms.util.SmsContentUtil;
import com.belraria.hb.sms.util.SmsUtil;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class SuiteAutoActivity extends BaseActivity implements View.OnFocusChangeListener{

	protected Button flowLeftBtn;
	protected Button flowRightBtn;
	protected Button payBtn;
	protected EditText flowEt;
	protected TextView statusTv;
	protected Button mustKnown_btn;
	protected Button mulLeftBtn;
	protected Button mulRightBtn;
	protected EditText mulEt;

	/**
	 * Number of notes, edited through flowEt and the flow buttons despite their names.
	 */
	protected int note = 1;
	/**
	 * Multiple, edited through mulEt and the mul buttons.
	 */
	protected int mul = 1;
	protected int flow = 14;// number of draws in the suite
	protected int count;
	protected TextView moneyTv;
	protected String lotteryId;

	protected boolean needMaxOrderMoney = false;

	private FlowTextWatcher flowTextWatcher = new FlowTextWatcher();
	private MulTextWatcher mulTextWatcher = new MulTextWatcher();
	protected View numView;

	private RadioButton rb1, rb2, rb3, rb4;

	private SendBroadcastReceiver sendReceiver;
	private String suiteType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suite_auto);
		initView(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		flowLeftBtn = (Button) findViewById(R.id.flow_left_btn);
		flowRightBtn = (Button) findViewById(R.id.flow_right_btn);
		flowEt = (EditText) findViewById(R.id.flow_et);
		mulLeftBtn = (Button) findViewById(R.id.mul_left_btn);
		mulRightBtn = (Button) findViewById(R.id.mul_right_btn);
		mustKnown_btn = (Button) findViewById(R.id.mustKnown_btn);
		mulEt = (EditText) findViewById(R.id.mul_et);
		numView = findViewById(R.id.num_view);

		statusTv = (TextView) findViewById(R.id.order_status_tv);
		moneyTv = (TextView) findViewById(R.id.order_money_tv);

		payBtn = (Button) findViewById(R.id.pay_btn);

		backBtn.setVisibility(View.VISIBLE);
		payBtn.setOnClickListener(this);
		flowLeftBtn.setOnClickListener(this);
		flowRightBtn.setOnClickListener(this);
		mulLeftBtn.setOnClickListener(this);
		mulRightBtn.setOnClickListener(this);
		mustKnown_btn.setOnClickListener(this);

		flowEt.setOnFocusChangeListener(this);
		flowEt.addTextChangedListener(flowTextWatcher);
		mulEt.setOnFocusChangeListener(this);
		mulEt.addTextChangedListener(mulTextWatcher);

		Utils.setTextWithoutListener(flowEt, flowTextWatcher,
				String.valueOf(note));
		Utils.setTextWithoutListener(mulEt, mulTextWatcher,
				String.valueOf(mul));

		titleTv.setText(getResources().getString(R.string.suite_auto_title));

		rb1 = (RadioButton) findViewById(R.id.rb01);
		rb2 = (RadioButton) findViewById(R.id.rb02);
		rb3 = (RadioButton) findViewById(R.id.rb03);
		rb4 = (RadioButton) findViewById(R.id.rb04);
		// The default is the month suite, which matches flow's initial 14, so doCalCount first
		// shows "每期2元" and "1注1倍14期" (1 × 2 × 1 = 2).
		rb1.setChecked(true);
		suiteType = "month";
		doCalCount();
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		rb4.setOnClickListener(this);

		showMustKonwnDialog();

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Each radio branch sets flow and suiteType together and unchecks the other three by hand.
		// The two must stay in step, because the sent SMS uses suiteType while the shown count and
		// price use flow.
		if (view.getId() == rb1.getId()) {
			flow = 14;
			rb1.setChecked(rb1.isChecked());
			rb2.setChecked(false);
			rb3.setChecked(false);
			rb4.setChecked(false);
			suiteType = "month";
			doCalCount();
		} else if (view.getId() == rb2.getId()) {
			flow = 40;
			rb1.setChecked(false);
			rb2.setChecked(rb2.isChecked());
			rb3.setChecked(false);
			rb4.setChecked(false);
			suiteType = "season";
			doCalCount();
		} else if (view.getId() == rb3.getId()) {
			flow = 79;
			doCalCount();
			rb1.setChecked(false);
			rb2.setChecked(false);
			rb3.setChecked(rb3.isChecked());
			rb4.setChecked(false);
			suiteType = "halfyear";
			doCalCount();
		} else if (view.getId() == rb4.getId()) {
			flow = 153;
			rb1.setChecked(false);
			rb2.setChecked(false);
			rb3.setChecked(false);
			rb4.setChecked(rb4.isChecked());
			suiteType = "year";
			doCalCount();
		} else if (view.getId() == payBtn.getId()) {
			doPay();
		} else if (view.getId() == flowLeftBtn.getId()) {
			// The stepper wraps: left at 1 jumps to MAX_ORDER, and right at MAX_ORDER goes back to
			// 1. Because setText here goes through FlowTextWatcher, the watcher parses the value
			// again and calls doCalCount before the explicit call below.
			if (note == 1) {
				note = MAX_ORDER;
				flowEt.setText(String.valueOf(note));
			} else {
				note = note - 1;
				flowEt.setText(String.valueOf(note));
			}
			doCalCount();
		} else if (view.getId() == flowRightBtn.getId()) {
			if (note == MAX_ORDER) {
				note = 1;
				flowEt.setText(String.valueOf(note));
			} else {
				note = note + 1;
				flowEt.setText(String.valueOf(note));
			}
			doCalCount();
		} else if (view.getId() == mulLeftBtn.getId()) {
			// Same wrap-around for the multiple, bounded by MAX_MUL and passed through
			// MulTextWatcher.
			if (mul == 1) {
				mul = MAX_MUL;
				mulEt.setText(String.valueOf(mul));
			} else {
				mul = mul - 1;
				mulEt.setText(String.valueOf(mul));
			}
			doCalCount();
		} else if (view.getId() == mulRightBtn.getId()) {
			if (mul == MAX_MUL) {
				mul = 1;
				mulEt.setText(String.valueOf(mul));
			} else {
				mul = mul + 1;
				mulEt.setText(String.valueOf(mul));
			}
			doCalCount();
		} else if (view.getId() == mustKnown_btn.getId()) {
			NormalDialog dialog = new NormalDialog(mActivity, getResources()
					.getString(R.string.dialog_title), getResources()
					.getString(R.string.must_known_content));
			dialog.setCancelVisible(false);
			dialog.setSureTitle(getResources().getString(
					R.string.dialog_sure_known));
			dialog.show();
		}
	}

	/**
	 * The notice is shown when the value stored under "SuiteMustKonwn" differs from the current
	 * version code, and then that code is committed, so it appears once per app version. The
	 * mustKnown button shows the same dialog on demand.
	 */
	private void showMustKonwnDialog() {
		String value = getApplicationContext()
				.getSharedPreferences("suite", 0)
				.getString("SuiteMustKonwn", "");
		if (!value.equals(String.valueOf(Utils.getVersionCode(mActivity)))) {
			NormalDialog dialog = new NormalDialog(mActivity, getResources()
					.getString(R.string.dialog_title), getResources()
					.getString(R.string.must_known_content));
			dialog.setCancelVisible(false);
			dialog.setSureTitle(getResources().getString(
					R.string.dialog_sure_known));
			dialog.show();
			getApplicationContext()
					.getSharedPreferences("suite", 0)
					.edit()
					.putString("SuiteMustKonwn",
							String.valueOf(Utils.getVersionCode(mActivity)))
					.commit();
		}
	}

	/**
	 * Total cost is mul × 2 × note × flow; for example, 2 notes, multiple 3 and the 14-draw month
	 * suite give 3 × 2 × 2 × 14 = 168. Above MAX_ORDER_MONEY a warning is shown, but its sure
	 * button still goes on to sendDialog, so the limit warns rather than blocks.
	 */
	private void doPay() {
		// 注数＊单价＊期数
		int moneyCount = mul * 2 * note * flow;
		if (moneyCount > MAX_ORDER_MONEY) {
			final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity,
					R.string.dialog_title, R.string.max_dialog_order_money);
			dialog.setSureTitle(mActivity.getString(R.string.max_dialog_sure));
			dialog.setCancelTitle(mActivity.getString(R.string.max_dialog_cancel));
			dialog.setSureListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					sendDialog();
				}
			});
			dialog.show();
		} else {
			sendDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is created on each resume and stopped in onPause, pairing the two calls.
		sendReceiver = new SendBroadcastReceiver(mActivity);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sendReceiver.onStop();
	}

	/**
	 * The dialog text is the getDTContent summary followed by getDebugString, which adds the exact
	 * SMS body on a new line so the user sees what will be sent.
	 */
	private void sendDialog() {
		final NormalDialog confirmDialog = DialogUtil
				.getNormalDialog(mActivity, getResources().getString(
						R.string.title_sms), SmsContentUtil.getDTContent(
						lotteryId, null, mul, flow, note)
						+ getDebugString());
		confirmDialog.setSureTitle(mActivity.getString(R.string.sms_btn));
		confirmDialog.setCancelTitle(mActivity
				.getString(R.string.max_dialog_cancel));
		confirmDialog.setSureListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmDialog.dismiss();
				// The sent body depends only on suiteType, note and mul; flow is not passed, so
				// the draw count reaches the message through suiteType.
				Log.i("jx", "机选-------》" + SmsContentUtil.getSuiteAutoSms(suiteType, note, mul));
				SmsUtil.sendSms(mActivity, "106000000", SmsContentUtil.getSuiteAutoSms(suiteType, note, mul));
			}
		});
		confirmDialog.show();
	}

	private String getDebugString() {
		return "\n"+SmsContentUtil.getSuiteAutoSms(suiteType, note, mul);
	}

	/**
	 * Price per draw is note × 2 × mul; the label reads "共" (total) when flow is 1 and "每期" (per
	 * draw) otherwise. For 5 notes, multiple 2 and the season suite it shows "每期20元" and
	 * "5注2倍40期".
	 */
	private void doCalCount() {
		if (flow == 1) {
			moneyTv.setText("共" + String.valueOf(note * 2 * mul) + "元");
		} else {
			moneyTv.setText("每期" + String.valueOf(note * 2 * mul) + "元");
		}
		statusTv.setText(String.valueOf(note) + "注" + String.valueOf(mul) + "倍"
				+ String.valueOf(flow) + "期");
	}

	@Override
	public void onFocusChange(View view, boolean focused) {
		// A field that is left empty and loses focus is reset to 1 and written back. While it
		// still has focus, an empty field shows only the hint set by the watcher, though the value
		// is already 1.
		if (view.getId() == flowEt.getId()) {
			if (!focused && "".equals(flowEt.getText().toString())) {
				note = 1;
				flowEt.setText(String.valueOf(note));
				doCalCount();
			}
		} else if (view.getId() == mulEt.getId()) {
			if (!focused && "".equals(mulEt.getText().toString())) {
				mul = 1;
				mulEt.setText(String.valueOf(mul));
				doCalCount();
			}
		}
	}

	/**
	 * Normalises note after each edit: empty sets 1 and only shows it as the hint, "0" becomes 1
	 * with a toast, and anything above MAX_ORDER is clamped with a toast. Other numbers are parsed
	 * and written back, so "07" becomes "7".
	 */
	class FlowTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			String valueString = s.toString();
			if ("".equals(valueString)) {
				note = 1;
				flowEt.setHint(String.valueOf(1));
			} else if ("0".equals(valueString)) {
				note = 1;
				Utils.setTextWithoutListener(flowEt, this, "" + note);
				ToastUtil.showToast(mActivity, R.string.min_flow);
			} else if (Integer.parseInt(valueString) > MAX_ORDER) {
				note = MAX_ORDER;
				Utils.setTextWithoutListener(flowEt, this, "" + note);
				ToastUtil.showToast(mActivity, R.string.max_note_5);
			} else {
				note = Integer.parseInt(valueString);
				Utils.setTextWithoutListener(flowEt, this, "" + note);
			}
			doCalCount();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * Same rules as FlowTextWatcher, applied to mul, with MAX_MUL as the upper bound and its own
	 * toasts.
	 */
	class MulTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			String valueString = s.toString();
			if ("".equals(valueString)) {
				mul = 1;
				mulEt.setHint(String.valueOf(mul));
			} else if ("0".equals(valueString)) {
				mul = 1;
				Utils.setTextWithoutListener(mulEt, this, "" + mul);
				ToastUtil.showToast(mActivity, R.string.min_mul);
			} else if (Integer.parseInt(valueString) > MAX_MUL) {
				mul = MAX_MUL;
				Utils.setTextWithoutListener(mulEt, this, "" + mul);
				ToastUtil.showToast(mActivity, R.string.max_mul);
			} else {
				mul = Integer.parseInt(valueString);
				Utils.setTextWithoutListener(mulEt, this, "" + mul);
			}
			doCalCount();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
}
