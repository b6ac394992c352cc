/*
 * Builds and sends a subscription order for the SSQ lottery, covering one draw length (month,
 * season, half year or year) and a multiple. The activity keeps a list of order strings
 * (`totalOrders`), the draw count (`flow`) and the multiple (`mul`) as shared state. Every control
 * that changes them calls `doCalCount` to refresh the per-draw cost and the stakes/multiple/draws
 * summary. Orders, draw count and multiple are stored in an `OrderCache` before the user leaves
 * for the ball picker, and are read back in `initView`. Paying runs through one or two
 * confirmation dialogs before an SMS carrying the order text is sent. Leaving the screen deletes
 * the cache.
 */
package com.belraria.hb.sms.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.dialog.NormalDialog;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.DialogUtil;
import com.belraria.hb.sms.util.HtmlUtil;
import com.belraria.hb.sms.util.SendBroadcastReceiver;
import com.belraria.hb.sms.util.SmsContentUtil;
import com.belraria.hb.sms.util.SmsUtil;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SuiteSSQStakeActivity extends BaseActivity implements View.OnFocusChangeListener {
	protected String lotteryId;
	
	protected View manualView;
	protected View randomView;
	protected View numView;
	
	protected ListView orderLv;
	protected Button flowLeftBtn;
	protected Button flowRightBtn;
	protected EditText flowEt;
	protected Button mulLeftBtn;
	protected Button mulRightBtn;
	protected Button mustKnown_btn;
	protected EditText mulEt;
	protected TextView statusTv;
	protected TextView moneyTv;
	protected Button payBtn;
	protected OrderAdapter adapter;
	/**
	 * Order strings shown by the list; the newest random pick is inserted at index 0. The third
	 * `;`-separated field of each string is its stake count.
	 */
	protected List<String> totalOrders;
	protected List<String> ordersParams;
	/**
	 * Total stakes across all draws (stakes × multiple × draws), recomputed by `doCalCount`;
	 * `doPay` and the add-order checks compare twice this value with `MAX_ORDER_MONEY`.
	 */
	protected int count;
	protected int mul = 1;
	/**
	 * Number of draws in the suite. The radio buttons, arrows and `setFlowString` handle only 14,
	 * 40, 79 and 153.
	 */
	protected int flow = 14;
	private String suiteType;
	
	/**
	 * When true, adding an order is refused once the total money (`count` × 2) is over
	 * `MAX_ORDER_MONEY`; nothing shown here sets it to true.
	 */
	protected boolean needMaxOrderMoney = false;
	private RadioButton rb1,rb2,rb3,rb4;
	private FlowTextWatcher  flowTextWatcher= new FlowTextWatcher();
	private MulTextWatcher mulTextWatcher = new MulTextWatcher();
	private SendBroadcastReceiver sendReceiver;
	/**
	 * Label for the current draw length, kept in step with `flow`. The arrow buttons branch on
	 * this label, not on `flow`.
	 */
	private String flowString="包月";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_suite_order);
		// `initView` runs before `lotteryId` is set on the next line, so nothing inside `initView`
		// may depend on `lotteryId`.
		initView(savedInstanceState);
		lotteryId = "SSQ";
		titleTv.setText(R.string.title_ssq);
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		
		// Order strings handed over by the ball picker, read from the intent or the saved state
		// under `"orders"`. They are placed ahead of the cached orders further down.
		ordersParams = Utils.getIntentStringArrayList(mActivity, savedInstanceState, "orders");
		
		manualView = findViewById(R.id.manual_view);
		randomView = findViewById(R.id.random_view);
		orderLv = (ListView) findViewById(R.id.order_lv);
		flowLeftBtn = (Button) findViewById(R.id.flow_left_btn);
		flowRightBtn = (Button) findViewById(R.id.flow_right_btn);
		flowEt = (EditText) findViewById(R.id.flow_et);
		mulLeftBtn = (Button) findViewById(R.id.mul_left_btn);
		mulRightBtn = (Button) findViewById(R.id.mul_right_btn);
		mustKnown_btn =(Button)findViewById(R.id.mustKnown_btn);
		mulEt = (EditText) findViewById(R.id.mul_et);
		
		numView = findViewById(R.id.num_view);
		
		statusTv = (TextView) findViewById(R.id.order_status_tv);
		moneyTv = (TextView) findViewById(R.id.order_money_tv);
		payBtn = (Button) findViewById(R.id.pay_btn);
		backBtn.setVisibility(View.VISIBLE);
		
		// The adapter constructor assigns a new empty list to `totalOrders`. It must run before
		// the cache's orders are assigned below, or they would be replaced by the empty list.
		adapter = new OrderAdapter();
		orderLv.setAdapter(adapter);
		
		manualView.setOnClickListener(this);
		randomView.setOnClickListener(this);
		payBtn.setOnClickListener(this);
		flowLeftBtn.setOnClickListener(this);
		flowRightBtn.setOnClickListener(this);
		mulLeftBtn.setOnClickListener(this);
		mulRightBtn.setOnClickListener(this);
		mustKnown_btn.setOnClickListener(this);
		// The draw count cannot be typed; it changes only through the arrow and radio buttons.
		flowEt.setEnabled(false);
		mulEt.setOnFocusChangeListener(this);
		mulEt.addTextChangedListener(mulTextWatcher);

		
		rb1=(RadioButton)this.findViewById(R.id.rb01);
		rb2=(RadioButton)this.findViewById(R.id.rb02);
		rb3=(RadioButton)this.findViewById(R.id.rb03);
		rb4=(RadioButton)this.findViewById(R.id.rb04);
		rb1.setChecked(true);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		rb4.setOnClickListener(this);
		
				
		OrderCache orderCache = getOrderCache();
		// A stored draw count of 1 has no radio button or label, so it falls back to the month
		// suite of 14 draws.
		if (orderCache.flow == 1) {
			orderCache.flow = 14;
		}
		
		flow = orderCache.flow;
		mul = orderCache.multiple;
		setFlowString(flow);
		rb1.setChecked(flow==14);
		rb2.setChecked(flow==40);
		rb3.setChecked(flow==79);
		rb4.setChecked(flow==153);
		// Both fields are written with their watchers suppressed, so restoring values does not
		// trigger recalculation early. The totals are computed once by `loadOrders` at the end of
		// `initView`.
		Utils.setTextWithoutListener(flowEt, flowTextWatcher, flowString+"");
		Utils.setTextWithoutListener(mulEt, mulTextWatcher, mul + "");
		
		
		
		totalOrders = orderCache.orders;
		
		// Incoming orders go in front of the cached ones, so newly picked numbers appear at the
		// top of the list.
		if (ordersParams != null && ordersParams.size() >= 0) {
			totalOrders.addAll(0, ordersParams);
		}
		
		adapter.loadOrders();
		
		showMustKonwnDialog();
	}
	
	// Suite length in draws: month, season, half year, year
	private void setFlowString(int flowNum){
		if(flowNum==14){
			flowString="包月";
		}else if(flowNum==40){
			flowString="季度";
		}else if(flowNum==79){
			flowString="半年";
		}else if(flowNum==153){
			flowString="包年";
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is made on each resume and stopped in `onPause`, so `onPause` depends on
		// `onResume` having run first.
		sendReceiver = new SendBroadcastReceiver(mActivity);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		sendReceiver.onStop();
	}
	
	/**
	 * Sums the stake count in the third field of each order. Orders with third fields 1 and 5 give
	 * 6. A string with fewer than three fields, or a non-numeric third field, throws.
	 */
	protected int getCount(List<String> orders) {
		int count = 0;
		for (String order : orders) {
			count += Integer.parseInt(order.split(";")[2]);
		}
		return count;
	}
	
	/**
	 * Example: 6 stakes, multiple 2, 14 draws gives `count` = 6×2×14 = 168. The money label shows
	 * 6×2×2 = 24 per draw (2 per stake), and the status reads 6 stakes, 2 times, 14 draws.
	 */
	protected void doCalCount(List<String> orders) {
		if (orders == null || flow < 0) {
			return;
		}
		count = getCount(orders) * mul*flow;
		
		moneyTv.setText("每期"+String.valueOf(getCount(orders)*2*mul)+"元");
		statusTv.setText(getCount(orders) + "注," + String.valueOf(mul) + "倍," + String.valueOf(flow) + "期");
	}
	
	/**
	 * Turns one order string into HTML whose two parts, split on `<br/>`, fill the ball and type
	 * rows of a list item.
	 */
	protected String doGetText(String order) {
		return HtmlUtil.getStakeOrder(lotteryId, order);
	}
	
	/**
	 * Stores the current orders, draw count and multiple so that `initView` can restore them after
	 * the user returns from the ball picker.
	 */
	protected void saveOrder() {
		OrderCache orderCache = new OrderCache(mActivity);
		orderCache.orders = totalOrders;
		orderCache.flow = flow;
		orderCache.multiple = mul;
		orderCache.save();
	}
	
	protected OrderCache getOrderCache() {
		return new OrderCache(mActivity);
	}
	
	/**
	 * `money` is the cost of one draw. When a draw count is set (`flow` ≠ -1), the limit is
	 * checked against the whole suite (`count` × 2). With 168 total stakes that is 336, so a
	 * confirm dialog appears if 336 exceeds `MAX_ORDER_MONEY`. Confirming still continues to the
	 * send dialog.
	 */
	private void doPay() {
		int money = getCount(totalOrders) * 2 * mul;
		// No stakes means nothing was chosen; the user is asked to pick balls instead of going on.
		if (money == 0) {
			ToastUtil.showToast(mActivity, R.string.choose_ball);
			return;
		}
		boolean orderExceeds = flow != -1 && count * 2 > MAX_ORDER_MONEY;
		boolean totalExceeds = flow == -1 && money > MAX_ORDER_MONEY;
		if (!orderExceeds && !totalExceeds) {
			sendDialog();
			return;
		}
		
		final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity, R.string.dialog_title, R.string.max_dialog_order_money);
		dialog.setSureTitle(mActivity.getString(R.string.max_dialog_sure));
		dialog.setCancelTitle(mActivity.getString(R.string.max_dialog_cancel));
		dialog.setSureListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				sendDialog();
			}
		});
		
		dialog.show();
	}
	
	private void sendDialog() {
		Log.i("jx", "手选-----》"+SmsContentUtil.getSms(lotteryId, totalOrders, mul, flow));
		// The dialog shows the readable order summary followed by the exact SMS text from
		// `getDebugString`. The SMS is sent only when the user taps send.
		final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity, getResources().getString(R.string.title_sms),SmsContentUtil.getDTContent(lotteryId, totalOrders, mul, flow, totalOrders.size()) 
				+ getDebugString());
		dialog.setSureTitle(mActivity.getString(R.string.sms_btn));
		dialog.setCancelTitle(mActivity.getString(R.string.max_dialog_cancel));
		dialog.setSureListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The SMS text is rebuilt from the current orders, multiple and draw count at the
				// moment of tapping, not taken from the text shown in the dialog.
				SmsUtil.sendSms(mActivity, "106396590", SmsContentUtil.getSms(lotteryId, totalOrders, mul, flow));
			}
		});
		
		dialog.show();
	}
	
	private String getDebugString() {
		return "\n" + SmsContentUtil.getSms(lotteryId, totalOrders, mul, flow);
	}
	
	// 说明对话框
	private void showMustKonwnDialog() {
		// The notice is shown once per app version. The last version that showed it is stored in
		// the `"suite"` preferences, and the empty default makes the first run show it.
		String versionCode = getApplicationContext().getSharedPreferences("suite", Context.MODE_PRIVATE).getString("SuiteMustKonwn",
			"");
		if (!versionCode.equals(String.valueOf(Utils.getVersionCode(mActivity)))) {
			NormalDialog dialog = new NormalDialog(mActivity, getResources().getString(R.string.dialog_title), getResources().getString(
				R.string.must_known_content));
			dialog.setCancelVisible(false);
			dialog.setSureTitle(getResources().getString(R.string.dialog_sure_known));
			dialog.show();
			getApplicationContext().getSharedPreferences("suite", Context.MODE_PRIVATE).edit()
				.putString("SuiteMustKonwn", String.valueOf(Utils.getVersionCode(mActivity))).commit();
		}
	}
	protected void showExitSelectDialog() {
		// With no orders there is nothing to lose, so the user leaves without a confirm dialog.
		if (totalOrders.size() <= 0) {
			sendIntent();
			return;
		}
		
		final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity, R.string.dialog_title, R.string.dialog_reset_ball);
		dialog.setSureListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				sendIntent();
			}
		});
		
		dialog.show();
	}
	
	protected void sendIntent() {
		// Clears the stored orders before going back, so a later visit starts empty. The target
		// picker is chosen by `lotteryId`, and `backMain` is set in the bundle.
		getOrderCache().del();
		Bundle bundle = new Bundle();
		bundle.putBoolean("backMain", true);
		if ("SSQ".equals(lotteryId)) {
			bundle.putString("suite_type","month");
			Utils.sendIntent(mActivity, SSQActivity.class,bundle);
		} else if ("QLC".equals(lotteryId)) {
			Utils.sendIntent(mActivity, QLCActivity.class, bundle);
		} else if ("D3".equals(lotteryId)) {
			Utils.sendIntent(mActivity, D3Activity.class, bundle);
		} else if ("HB305".equals(lotteryId)) {
			Utils.sendIntent(mActivity, HB225Activity.class, bundle);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == backBtn.getId()) {
			showExitSelectDialog();
		} else if (v.getId() == manualView.getId()) {
			// Adding numbers by hand is blocked when the list is full or, if enabled, when the
			// money limit is passed.
			if (totalOrders.size() >= MAX_ORDER) {
				ToastUtil.showToast(mActivity, R.string.max_order);
				return;
			}
			
			if (needMaxOrderMoney && count * 2 > MAX_ORDER_MONEY) {
				ToastUtil.showToast(mActivity, R.string.max_order_money);
				return;
			}
			
			// The first order's play type decides what can be added. Any of the listed types (1 or
			// 2 for SSQ, QLC and HB305; 6, 7, 8, 11, 12 or 13 for D3) blocks adding and shows the
			// `ball_ds_fs` message.
			if (totalOrders.size() > 0) {
				String playType = BallUtil.splitOrder(totalOrders.get(0))[1];
				if ("SSQ".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
				} else if ("QLC".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
				} else if ("D3".equals(lotteryId)) {
					if ("6".equals(playType) || "7".equals(playType)
						|| "8".equals(playType) || "11".equals(playType)
						|| "12".equals(playType) || "13".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
					
				} else if ("HB305".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
				}
			}
			
			// Saved before leaving so the picker's result can be merged with these orders when
			// this screen is created again.
			saveOrder();
			if ("SSQ".equals(lotteryId)) {
				if (totalOrders.size() > 0) {
					Bundle bundle=new Bundle();
					bundle.putString("ballType", "ballDs");
					bundle.putString("suite_type", "month");
					Utils.sendIntent(mActivity, SSQActivity.class,bundle);
				} else {
					Bundle bundle=new Bundle();
					bundle.putString("suite_type", "month");
					Utils.sendIntent(mActivity, SSQActivity.class,bundle);
				}
				
			} else if ("QLC".equals(lotteryId)) {
				if (totalOrders.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putString("ballType", "ballDs");
					Utils.sendIntent(mActivity, QLCActivity.class, bundle);
				} else {
					Utils.sendIntent(mActivity, QLCActivity.class);
				}
			} else if ("D3".equals(lotteryId)) {
				if (totalOrders.size() > 0) {
					Bundle bundle = new Bundle();
					String[] orderInfo = BallUtil.splitOrder(totalOrders.get(0));
					String playType = orderInfo[1];
					String num = orderInfo[0];
					// For D3 the picker's ball type follows the first order: type 0 maps to
					// `ballD3DS`. Type 5 maps to `ballD3Z3DS` or `ballD3Z6DS`, depending on
					// whether its numbers pass `isZ3Ds`. Other types send no ball type.
					if ("0".equals(playType)) {
						bundle.putString("ballType", "ballD3DS");
					} else if ("5".equals(playType)) {
						if (BallUtil.isZ3Ds(num)) {
							bundle.putString("ballType", "ballD3Z3DS");
						} else {
							bundle.putString("ballType", "ballD3Z6DS");
						}
					}
					Utils.sendIntent(mActivity, D3Activity.class, bundle);
				} else {
					Utils.sendIntent(mActivity, D3Activity.class);
				}
			} else if ("HB305".equals(lotteryId)) {
				if (totalOrders.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putString("ballType", "ballDs");
					Utils.sendIntent(mActivity, HB225Activity.class, bundle);
				} else {
					Utils.sendIntent(mActivity, HB225Activity.class);
				}
			}
			
		} else if (v.getId() == randomView.getId()) {
			if (totalOrders.size() >= MAX_ORDER) {
				ToastUtil.showToast(mActivity, R.string.max_order);
				return;
			}
			
			if (needMaxOrderMoney && count * 2 > MAX_ORDER_MONEY) {
				ToastUtil.showToast(mActivity, R.string.max_order_money);
				return;
			}
			
			// The random pick copies the first order's kind. For D3 group type 5, two generated
			// digits form a Z3 order, and three digits form a Z6 order.
			String order = null;
			if (totalOrders.size() > 0) {
				String[] orderInfo = BallUtil.splitOrder(totalOrders.get(0));
				String playType = orderInfo[1];
				String num = orderInfo[0];
				if ("SSQ".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
					order = BallUtil.combineNum(lotteryId);
				} else if ("QLC".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
					order = BallUtil.combineNum(lotteryId);
				} else if ("D3".equals(lotteryId)) {
					if ("6".equals(playType) || "7".equals(playType)
						|| "8".equals(playType) || "11".equals(playType)
						|| "12".equals(playType) || "13".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
					
					if ("0".equals(playType)) {
						order = BallUtil.combineNum(lotteryId);
					} else if ("5".equals(playType)) {
						if (BallUtil.isZ3Ds(num)) {
							String[] nums = BallUtil.generateD3Num(2);
							order = BallUtil.combineD3Z3DsNum(nums[0], nums[1]);
						} else {
							order = BallUtil.combineD3Z6DsNum(BallUtil.generateD3Num(3));
						}
					}
				} else if ("HB305".equals(lotteryId)) {
					if ("1".equals(playType) || "2".equals(playType)) {
						ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
						return;
					}
					order = BallUtil.combineNum(lotteryId);
				}
			} else {
				order = BallUtil.combineNum(lotteryId);
			}
			// Insert at the top, then recompute totals and refresh the list.
			totalOrders.add(0, order);
			adapter.loadOrders();
		} else if (v.getId() == payBtn.getId()) {
			doPay();
		} else if (v.getId() == flowLeftBtn.getId()) {
			
			// The left arrow steps backwards through the four lengths and wraps: month goes to
			// year, year to half year, half year to season, season to month.
			if(flowString=="包月"){
				flow=153;
				flowString="包年";
			}else if(flowString=="季度"){
				flow=14;
				flowString="包月";
			}else if(flowString=="半年"){
				flow=40;
				flowString="季度";
			}else if(flowString=="包年"){
				flow=79;
				flowString="半年";
			}
			flowEt.setText(flowString);
			
			doCalCount(totalOrders);
		} else if (v.getId() == flowRightBtn.getId()) {
			// The right arrow steps forwards and wraps: month, season, half year, year, then back
			// to month.
			if(flowString=="包月"){
				flow=40;
				flowString="季度";
			}else if(flowString=="季度"){
				flow=79;
				flowString="半年";
			}else if(flowString=="半年"){
				flow=153;
				flowString="包年";
			}else if(flowString=="包年"){
				flow=14;
				flowString="包月";
			}
			flowEt.setText(flowString);
			
			doCalCount(totalOrders);
		} else if (v.getId() == mulLeftBtn.getId()) { // 倍数左边按钮
			// The multiple wraps: below 1 it becomes `MAX_MUL`, and above `MAX_MUL` it becomes 1.
			// Setting the text runs the multiple watcher, which also recalculates.
			if (mul == 1) {
				mul = MAX_MUL;
				mulEt.setText(String.valueOf(mul));
			} else {
				mul--;
				mulEt.setText(String.valueOf(mul));
			}
			doCalCount(totalOrders);
			
		} else if (v.getId() == mulRightBtn.getId()) { // 倍数右边按钮
			if (mul == MAX_MUL) {
				mul = 1;
				mulEt.setText(String.valueOf(mul));
			} else {
				mul++;
				mulEt.setText(String.valueOf(mul));
			}
			doCalCount(totalOrders);
		} else if (v.getId() == mustKnown_btn.getId()) {
			NormalDialog dialog = new NormalDialog(mActivity, getResources().getString(R.string.dialog_title), getResources().getString(
				R.string.must_known_content));
			dialog.setCancelVisible(false);
			dialog.setSureTitle(getResources().getString(R.string.dialog_sure_known));
			dialog.show();
		}else if(v.getId()==rb1.getId()){
			// Radio clicks set flow, flowString and flowEt, and clear the other buttons by hand.
			flow=14;
			setFlowString(flow);
			flowEt.setText(flowString);
			// Each radio button sets its own draw count and label. The others are unchecked
			// explicitly; a button checked by the user stays checked.
			rb1.setChecked(rb1.isChecked());
			rb2.setChecked(false);
			rb3.setChecked(false);
			rb4.setChecked(false);
			suiteType="month";
			doCalCount(totalOrders);
		}else if(v.getId()==rb2.getId()){
			flow=40;
			setFlowString(flow);
			flowEt.setText(flowString);
			rb1.setChecked(false);
			rb2.setChecked(rb2.isChecked());
			rb3.setChecked(false);
			rb4.setChecked(false);
			suiteType="season";
			doCalCount(totalOrders);
		}else if(v.getId()==rb3.getId()){
			flow=79;
			setFlowString(flow);
			flowEt.setText(flowString);
			rb1.setChecked(false);
			rb2.setChecked(false);
			rb3.setChecked(rb3.isChecked());
			rb4.setChecked(false);
			suiteType="halfyear";
			doCalCount(totalOrders);
		}else if(v.getId()==rb4.getId()){
			flow=153;
			setFlowString(flow);
			flowEt.setText(flowString);
			rb1.setChecked(false);
			rb2.setChecked(false);
			rb3.setChecked(false);
			rb4.setChecked(rb4.isChecked());
			suiteType="year";
			doCalCount(totalOrders);
		}
		
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		
		if (view.getId() == flowEt.getId()) {
			if (!hasFocus && "".equals(flowEt.getText().toString())) {
				flow = 1;
				flowEt.setText(String.valueOf(flow));
				doCalCount(totalOrders);
			}
		} else if (view.getId() == mulEt.getId()) {
			// When the multiple field loses focus while empty, it is filled with 1, matching the
			// value the watcher already set.
			if (!hasFocus && "".equals(mulEt.getText().toString())) {
				mul = 1;
				mulEt.setText(String.valueOf(mul));
				doCalCount(totalOrders);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the same confirm-and-exit path as the on-screen back button, and the
		// event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitSelectDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	class FlowTextWatcher implements TextWatcher {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Maps a length label to its draw count. Empty text is reset to the month label, and
			// `"0"` resets the count to 14 with a minimum warning. Text is rewritten with this
			// watcher suppressed so it does not run again.
			String str = s.toString();
			if ("".equals(str)) {
				flow = 14;
				Utils.setTextWithoutListener(flowEt, this, "包月");
			}else if ("0".equals(str)) {
				flow = 14;
				Utils.setTextWithoutListener(flowEt, this, flow + "");
				ToastUtil.showToast(mActivity, R.string.min_flow);
			}else if ("包月".equals(str)) {
				flow = 14;
				Utils.setTextWithoutListener(flowEt, this, "包月");
			} else if ("季度".equals(str)) {
				flow = 40;
				Utils.setTextWithoutListener(flowEt, this, "季度");
			}else if("半年".equals(str)){
				flow = 79;
				Utils.setTextWithoutListener(flowEt, this, "半年");
			}else if("包年".equals(str)){
				flow = 153;
				Utils.setTextWithoutListener(flowEt, this,"包年");
			}
			doCalCount(totalOrders);
		}
	}
	
	class MulTextWatcher implements TextWatcher {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
			String str = s.toString();
			// Empty text keeps the multiple at 1 and only shows 1 as a hint, so the user can
			// finish typing.
			if ("".equals(str)) {
				mul = 1;
				mulEt.setHint(String.valueOf(mul));
			} else if ("0".equals(str)) {
				mul = 1;
				Utils.setTextWithoutListener(mulEt, this, mul + "");
				ToastUtil.showToast(mActivity, R.string.min_mul);
			} 
			else if (Integer.parseInt(str) > MAX_MUL) {
				mul = MAX_MUL;
				Utils.setTextWithoutListener(mulEt, this, mul + "");
				ToastUtil.showToast(mActivity, R.string.max_mul);
			} 
			else {
				mul = Integer.parseInt(str);
				Utils.setTextWithoutListener(mulEt, this, mul + "");
			}
			doCalCount(totalOrders);
		}

	}
	
	class OrderAdapter extends BaseAdapter {
		
		public OrderAdapter() {
			
			// Starts the shared list empty; `initView` then assigns the cached list and adds
			// incoming orders to it.
			totalOrders = new ArrayList<String>();
		}
		
		public void loadOrders() {
			
			// Totals are recomputed before the list is redrawn, so the labels match the rows
			// shown.
			doCalCount(totalOrders);
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return totalOrders.size();
		}
		
		@Override
		public Object getItem(int position) {
			return totalOrders.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder viewHolder = null;
			
			// A new row view is inflated only when there is no recycled view; a recycled view
			// carries its holder as its tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			viewHolder.bindData(position, totalOrders.get(position));
			return viewHolder.view;
		}
	}
	
	class ViewHolder {
		public View view;
		private TextView ballTv;
		private TextView typeTv;
		private View delBtn;
		
		public ViewHolder() {
			
			view = Utils.inflate(mActivity, R.layout.listview_lottery_order_item);
			ballTv = (TextView) view.findViewById(R.id.ball_tv);
			typeTv = (TextView) view.findViewById(R.id.type_tv);
			delBtn = view.findViewById(R.id.del_btn);
			
			view.setTag(this);
		}
		
		public void bindData(final int position, String order) {
			
			String content = doGetText(order);
			// The HTML must contain `<br/>`; without a second part, `ball[1]` throws.
			String[] ball = content.split("<br/>");
			
			ballTv.setText(Html.fromHtml(ball[0]));
			typeTv.setText(Html.fromHtml(ball[1]));
			
			// The delete listener uses the position at bind time. `loadOrders` redraws every row
			// after a removal, so each listener is rebound to its new position.
			delBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					totalOrders.remove(position);
					adapter.loadOrders();
				}
			});
		}
	}
	
}
