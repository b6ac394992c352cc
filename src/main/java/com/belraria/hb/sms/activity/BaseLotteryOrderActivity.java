/*
 * Drives the lottery order screen. The adapter lists staked orders kept as ';'-separated strings,
 * and the activity combines them with a draw count (flow) and multiplier (mul) into a stake count
 * and a per-draw price. Orders, flow and mul are loaded from an OrderCache together with any
 * orders passed in at start. They are saved back before the user leaves to add numbers by hand.
 * Paying shows a confirmation of the SMS text, with a limit warning first when needed, and then
 * sends the SMS. Buttons, text watchers, focus changes and the follow checkbox all change flow or
 * mul and then recompute the labels through doCalCount.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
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

public abstract class BaseLotteryOrderActivity extends BaseActivity implements View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Not assigned in this class; it is compared against "SSQ", "QLC", "D3" and "HB305" to pick
     * target screens, play-type rules and SMS content.
     */
    protected String lotteryId;
    /**
     * Ranges from 1 to MAX_FLOW, or is -1 while flowCb is checked; -1 makes doCalCount skip its
     * work and changes how doPay checks the limit.
     */
    protected int flow = 1;  //追期
    protected int mul = 1;  //倍数

    protected View manualView;
    protected View randomView;
    protected ListView orderLv;
    protected Button flowLeftBtn;
    protected Button flowRightBtn;
    protected EditText flowEt;
    protected Button mulLeftBtn;
    protected Button mulRightBtn;
    protected EditText mulEt;
    protected TextView statusTv;
    protected View numView;
    protected TextView moneyTv; //每期金额
    protected CheckBox flowCb;
    protected Button flowBtn;
    protected Button payBtn;

    protected OrderAdapter adapter;

    protected List<String> ordersParams;
    protected List<String> totalOrders; //选择的所有注单
    /**
     * Refreshed only by doCalCount, so it keeps its last value while flow is -1; doubled, it gives
     * the total money compared against MAX_ORDER_MONEY.
     */
    protected int count; //注数 * 倍数 * 期数
    /**
     * When true, the manual and random add buttons refuse new orders once count * 2 exceeds
     * MAX_ORDER_MONEY; it stays false unless changed elsewhere.
     */
    protected boolean needMaxOrderMoney = false;

    /**
     * Kept as fields so the same instances can be passed to Utils.setTextWithoutListener when text
     * is set from code.
     */
    private FlowTextWatcher flowTextWatcher = new FlowTextWatcher();
    private MulTextWatcher mulTextWatcher = new MulTextWatcher();

    /**
     * Setup order matters. The adapter is built before the cache is read, and listeners are
     * attached before cached values are applied, so checking flowCb for a cached -1 runs
     * onCheckedChanged and disables the draw controls.
     */
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ordersParams = Utils.getIntentStringArrayList(mActivity, savedInstanceState,
                "orders");
        manualView = findViewById(R.id.manual_view);
        randomView = findViewById(R.id.random_view);
        orderLv = (ListView) findViewById(R.id.order_lv);
        flowLeftBtn = (Button) findViewById(R.id.flow_left_btn);
        flowRightBtn = (Button) findViewById(R.id.flow_right_btn);
        flowEt = (EditText) findViewById(R.id.flow_et);
        mulLeftBtn = (Button) findViewById(R.id.mul_left_btn);
        mulRightBtn = (Button) findViewById(R.id.mul_right_btn);
        mulEt = (EditText) findViewById(R.id.mul_et);
        numView = findViewById(R.id.num_view);
        statusTv = (TextView) findViewById(R.id.status_tv);
        moneyTv = (TextView) findViewById(R.id.money_tv);
        flowCb = (CheckBox) findViewById(R.id.flow_cb);
        flowBtn = (Button) findViewById(R.id.flow_btn);
        payBtn = (Button) findViewById(R.id.pay_btn);
        backBtn.setVisibility(View.VISIBLE);
        adapter = new OrderAdapter();
        orderLv.setAdapter(adapter);
        manualView.setOnClickListener(this);
        randomView.setOnClickListener(this);
        flowCb.setOnCheckedChangeListener(this);
        flowBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        flowLeftBtn.setOnClickListener(this);
        flowRightBtn.setOnClickListener(this);
        mulLeftBtn.setOnClickListener(this);
        mulRightBtn.setOnClickListener(this);

        flowEt.setOnFocusChangeListener(this);
        flowEt.addTextChangedListener(flowTextWatcher);
        mulEt.setOnFocusChangeListener(this);
        mulEt.addTextChangedListener(mulTextWatcher);
        // getOrderCache may be overridden by subclasses; the cached flow and multiple become the
        // starting values.
        OrderCache orderCache = getOrderCache();
        flow = orderCache.flow;
        mul = orderCache.multiple;
        Utils.setTextWithoutListener(flowEt, flowTextWatcher, flow + "");
        Utils.setTextWithoutListener(mulEt, mulTextWatcher, mul + "");
        // Setting the box here fires onCheckedChanged, which clears flowEt and hides numView.
        if (flow == -1) {
            flowCb.setChecked(true);
        }
        // Replaces the empty list the adapter constructor created; the adapter always reads the
        // field, so it sees this list.
        totalOrders = orderCache.orders;
        // Orders passed in through the intent or the saved state go in front of the cached ones,
        // keeping their own order.
        if (ordersParams != null && ordersParams.size() >= 0) {
            totalOrders.addAll(0, ordersParams);
        }
        // Recomputes the labels and redraws the list once the full order list is known.
        adapter.loadOrders();
    }

    /**
     * Has no list of its own; every method reads the activity's totalOrders field, so any change
     * to that list shows up after notifyDataSetChanged.
     */
    class OrderAdapter extends BaseAdapter {
        public OrderAdapter() {
            // Gives totalOrders a non-null empty list until initView swaps in the cached list.
            totalOrders = new ArrayList<String>();
        }

        /**
         * Call this after any change to totalOrders so the stake labels and the rows stay in step.
         */
        public void loadOrders() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows hold their ViewHolder in the tag, which the ViewHolder constructor
            // sets.
            if (convertView == null) {
                holder = new ViewHolder();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindData(position, totalOrders.get(position));
            return holder.view;
        }
    }

    /**
     * Sums the third ';' field of each order, the stake count; for example "a;0;5" and "b;0;1"
     * give 6. Each order must have at least three fields holding an integer.
     */
    protected int getCount(List<String> ordersParams) {
        int countMoney = 0;
        for (String order : ordersParams) {
            String[] orderStrings = order.split(";");
            int tempCount = Integer.parseInt(orderStrings[2]);
            countMoney += tempCount;
        }
        return countMoney;
    }

    /**
     * Updates count and the two labels from the order list, mul and flow. At 2 per stake, 6 stakes
     * with mul 2 and flow 3 give count 36, "每期24元" and "6注2倍3期".
     */
    protected void doCalCount(List<String> totalOrders) {
        // In follow mode (flow -1) the labels and count are left as they were.
        if (totalOrders == null || flow < 0) {
            return;
        }
        count = getCount(totalOrders) * mul * flow;
        moneyTv.setText("每期" + String.valueOf(getCount(totalOrders) * 2 * mul)
                + "元");
        statusTv.setText(getCount(totalOrders) + "注" + String.valueOf(mul) + "倍"
                + String.valueOf(flow) + "期");
    }

    /**
     * Gives the HTML for one row; bindData expects a "<br/>" in it, with the balls before it and
     * the play type after it.
     */
    protected String doGetText(String order) {
        return HtmlUtil.getStakeOrder(lotteryId, order);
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

        public void bindData(final int position, String data) {
            // The first part goes to the balls line and the second to the type line; the text
            // needs at least one "<br/>", or str[1] does not exist.
            String str[] = doGetText(data).split("<br/>");
            ballTv.setText(Html.fromHtml(str[0]));
            typeTv.setText(Html.fromHtml(str[1]));
            // The listener is set again on each bind, so a recycled row deletes the order at its
            // current position.
            delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    totalOrders.remove(position);
                    adapter.loadOrders();
                }
            });
        }
    }

    /**
     * Subclasses can override this to supply a different cache; initView and sendIntent read
     * through it.
     */
    protected OrderCache getOrderCache() {
        return new OrderCache(mActivity);
    }

    /**
     * Writes the current list, flow and multiple to a new OrderCache so initView can restore them
     * when the screen opens again.
     */
    protected void saveOrder() {
        OrderCache orderCache = new OrderCache(mActivity);
        orderCache.orders = totalOrders;
        orderCache.flow = flow;
        orderCache.multiple = mul;
        orderCache.save();
    }

    /**
     * Checks that something is staked, warns when the limit is passed, and then moves on to the
     * SMS confirmation.
     */
    private void doPay() {
        // The per-draw amount; it is 0 only when the stake counts sum to zero, as with an empty
        // list.
        int totalMoney = getCount(totalOrders) * 2 * mul;
        if (totalMoney == 0) {
            ToastUtil.showToast(mActivity, R.string.choose_ball);
            return;
        }
        boolean isMoreThanOrderMax = false;
        // With a fixed number of draws the limit applies to the whole order; for example 36 stakes
        // cost 72.
        if (flow != -1 && count * 2 > MAX_ORDER_MONEY) {
            isMoreThanOrderMax = true;
        }

        boolean isMoreThan30000 = false; //每期金额是否大于3万
        // In follow mode the number of draws is open, so only one draw's money is checked against
        // the limit.
        if (flow == -1 && totalMoney > MAX_ORDER_MONEY) {
            isMoreThan30000 = true;
        }

        // The warning does not block paying; confirming it still leads on to sendDialog.
        if (isMoreThan30000 || isMoreThanOrderMax) {
            final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity,
                    R.string.dialog_title, R.string.max_dialog_order_money);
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
        } else {
            sendDialog();
        }
    }

    /**
     * Shows the readable order text together with the raw SMS body; confirming sends that body to
     * the fixed number.
     */
    private void sendDialog() {
        final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity,
                getResources().getString(R.string.title_order),
                SmsContentUtil.getSmsContent(lotteryId, totalOrders, mul, flow)
                        + getDebugString());
        dialog.setSureTitle(mActivity.getString(R.string.sms_btn));
        dialog.setCancelTitle(mActivity.getString(R.string.max_dialog_cancel));
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The SMS body is rebuilt at click time, so it reflects totalOrders, mul and flow
                // as they stand when the dialog is confirmed.
                SmsUtil.sendSms(mActivity, "106396590",
                        SmsContentUtil.getSms(lotteryId, totalOrders, mul, flow));
            }
        });
        dialog.show();
    }

    /**
     * Appends the exact SMS text on a new line below the readable preview.
     */
    private String getDebugString() {
        return "\n" + SmsContentUtil.getSms(lotteryId, totalOrders, mul, flow);
    }

    private SendBroadcastReceiver sendReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made each time the screen resumes; onPause stops the one that was made
        // last.
        sendReceiver = new SendBroadcastReceiver(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Relies on onResume having run first, so sendReceiver is not null here.
        sendReceiver.onStop();
    }

    /**
     * Leaves at once when there are no orders; otherwise it asks first, because sendIntent deletes
     * the cached orders.
     */
    protected void showExitSelectDialog() {
        if (totalOrders.size() <= 0) {
            sendIntent();
        } else {
            final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity,
                    R.string.dialog_title, R.string.dialog_reset_ball);
            dialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendIntent();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears the cache and returns to the selection screen for the current lottery with the
     * backMain flag; "HB305" goes to HB225Activity. Any other id clears the cache but opens no
     * screen.
     */
    protected void sendIntent() {
        getOrderCache().del();
        Bundle bundle = new Bundle();
        bundle.putBoolean("backMain", true);
        if ("SSQ".equals(lotteryId)) {
            Utils.sendIntent(mActivity, SSQActivity.class, bundle);
        } else if ("QLC".equals(lotteryId)) {
            Utils.sendIntent(mActivity, QLCActivity.class, bundle);
        } else if ("D3".equals(lotteryId)) {
            Utils.sendIntent(mActivity, D3Activity.class, bundle);
        } else if ("HB305".equals(lotteryId)) {
            Utils.sendIntent(mActivity, HB225Activity.class, bundle);
        }
    }

    /**
     * Dispatches on the view id. The adjust buttons wrap around at their limits, and every path
     * that changes flow or mul ends in doCalCount.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == backBtn.getId()) {
            showExitSelectDialog();
        } else if (v.getId() == manualView.getId()) {
            // Adding by hand and adding at random share the same checks on order count and money.
            if (totalOrders.size() >= MAX_ORDER) {
                ToastUtil.showToast(mActivity, R.string.max_order);
                return;
            }
            if (needMaxOrderMoney && count * 2 > MAX_ORDER_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_order_money);
                return;
            }
            // The play type of the first order decides whether more orders may be added; the play
            // types listed below block adding and show ball_ds_fs.
            if (totalOrders.size() > 0) {
                // BallUtil.splitOrder gives the numbers at index 0 and the play type at index 1.
                String orderString = BallUtil.splitOrder(totalOrders.get(0))[1];
                if ("SSQ".equals(lotteryId)) {
                    if ("1".equals(orderString)
                            || "2".equals(orderString)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                } else if ("QLC".equals(lotteryId)) {
                    if ("1".equals(orderString)
                            || "2".equals(orderString)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                } else if ("D3".equals(lotteryId)) {
                    if ("6".equals(orderString)
                            || "7".equals(orderString)
                            || "8".equals(orderString)
                            || "11".equals(orderString)
                            || "12".equals(orderString)
                            || "13".equals(orderString)) {
                        ToastUtil
                                .showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                } else if ("HB305".equals(lotteryId)) {
                    if ("1".equals(orderString)
                            || "2".equals(orderString)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                }
            }
            // Saved before leaving so the selection screen's result can be combined with these
            // orders when the screen loads again.
            saveOrder();
            // With orders already present, the selection screen is told through "ballType" which
            // single-entry mode to open in.
            if ("SSQ".equals(lotteryId)) {
                if (totalOrders.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ballType", "ballDs");
                    Utils.sendIntent(mActivity, SSQActivity.class, bundle);
                } else {
                    Utils.sendIntent(mActivity, SSQActivity.class);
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
                    String[] tripleOrder = BallUtil.splitOrder(totalOrders.get(0));
                    String playType = tripleOrder[1];
                    String nums = tripleOrder[0];
                    // For D3, play type "0" gives ballD3DS, and "5" gives Z3 or Z6 depending on
                    // the first order's numbers; other play types add no "ballType".
                    if ("0".equals(playType)) {
                        bundle.putString(
                                "ballType",
                                "ballD3DS");
                    } else if ("5".equals(playType)) {
                        if (BallUtil.isZ3Ds(nums)) {
                            bundle.putString(
                                    "ballType",
                                    "ballD3Z3DS");
                        } else {
                            bundle.putString(
                                    "ballType",
                                    "ballD3Z6DS");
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
            // Random orders follow the same play type as the first order, so they fit the existing
            // list.
            if (totalOrders.size() >= MAX_ORDER) {
                ToastUtil.showToast(mActivity, R.string.max_order);
                return;
            }
            if (needMaxOrderMoney && count * 2 > MAX_ORDER_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_order_money);
                return;
            }
            String order = null;
            // With an empty list, or with play type "0" for D3, a plain random order for the
            // lottery is made by combineNum.
            if (totalOrders.size() > 0) {
                String[] orderString = BallUtil.splitOrder(totalOrders.get(0));
                String playType = orderString[1];
                String nums = orderString[0];
                if ("SSQ".equals(lotteryId)) {
                    if ("1".equals(playType)
                            || "2".equals(playType)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                    order = BallUtil.combineNum(lotteryId);
                } else if ("QLC".equals(lotteryId)) {
                    if ("1".equals(playType)
                            || "2".equals(playType)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                    order = BallUtil.combineNum(lotteryId);
                } else if ("D3".equals(lotteryId)) {
                    if ("6".equals(playType)
                            || "7".equals(playType)
                            || "8".equals(playType)
                            || "11".equals(playType)
                            || "12".equals(playType)
                            || "13".equals(playType)) {
                        ToastUtil
                                .showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                    if ("0".equals(playType)) {
                        order = BallUtil.combineNum(lotteryId);
                    } else if ("5".equals(playType)) {
                        // Stays within the first order's group: Z3 draws two digits to make a
                        // pair, and Z6 draws three distinct-looking digits.
                        if (BallUtil.isZ3Ds(nums)) {
                            String[] randomZ3Num = BallUtil.generateD3Num(2);
                            order = BallUtil.combineD3Z3DsNum(randomZ3Num[0],
                                    randomZ3Num[1]);
                        } else {
                            order = BallUtil.combineD3Z6DsNum(BallUtil
                                    .generateD3Num(3));
                        }
                    }
                } else if ("HB305".equals(lotteryId)) {
                    if ("1".equals(playType)
                            || "2".equals(playType)) {
                        ToastUtil.showToast(mActivity, R.string.ball_ds_fs);
                        return;
                    }
                    order = BallUtil.combineNum(lotteryId);
                }
            } else {
                order = BallUtil.combineNum(lotteryId);
            }
            // New orders go to the top of the list, like the orders passed in through the intent.
            totalOrders.add(0, order);
            adapter.loadOrders();
        } else if (v.getId() == flowBtn.getId()) {
            // Only explains what following draws means; a single button closes it.
            NormalDialog dialog = new NormalDialog(
                    mActivity, getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.ques_flow));
            dialog.setCancelVisible(false);
            dialog.setSureTitle(getResources()
                    .getString(R.string.dialog_sure_known));
            dialog.show();
        } else if (v.getId() == payBtn.getId()) {
            doPay();
        } else if (v.getId() == flowLeftBtn.getId()) {
            // Decrementing from 1 wraps to MAX_FLOW. setText also runs flowTextWatcher, which sets
            // flow again from the text and recalculates.
            if (flow == 1) {
                flow = MAX_FLOW;
                flowEt.setText(String.valueOf(flow));
            } else {
                flow--;
                flowEt.setText(String.valueOf(flow));
            }
            doCalCount(totalOrders);
        } else if (v.getId() == flowRightBtn.getId()) {
            // Incrementing from MAX_FLOW wraps back to 1.
            if (flow == MAX_FLOW) {
                flow = 1;
                flowEt.setText(String.valueOf(flow));
            } else {
                flow++;
                flowEt.setText(String.valueOf(flow));
            }
            doCalCount(totalOrders);
        } else if (v.getId() == mulLeftBtn.getId()) {
            // The multiplier wraps the same way, between 1 and MAX_MUL.
            if (mul == 1) {
                mul = MAX_MUL;
                mulEt.setText(String.valueOf(mul));
            } else {
                mul--;
                mulEt.setText(String.valueOf(mul));
            }
            doCalCount(totalOrders);
        } else if (v.getId() == mulRightBtn.getId()) {
            if (mul == MAX_MUL) {
                mul = 1;
                mulEt.setText(String.valueOf(mul));
            } else {
                mul++;
                mulEt.setText(String.valueOf(mul));
            }
            doCalCount(totalOrders);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == flowEt.getId()) {
            // The watchers keep an empty field at 1 while showing only a hint, so the 1 is written
            // in once the field loses focus.
            if (!hasFocus && "".equals(flowEt.getText().toString())) {
                flow = 1;
                flowEt.setText(String.valueOf(flow));
                doCalCount(totalOrders);
            }
        } else if (v.getId() == mulEt.getId()) {
            if (!hasFocus && "".equals(mulEt.getText().toString())) {
                mul = 1;
                mulEt.setText(String.valueOf(mul));
                doCalCount(totalOrders);
            }
        }
    }

    /**
     * Keeps flow in step with what is typed, in the range 1 to MAX_FLOW; rewrites that go through
     * setTextWithoutListener pass this watcher.
     */
    class FlowTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            // Empty text counts as 1 but leaves the field empty, so the user can keep typing; the
            // hint shows the value in use.
            if ("".equals(temp)) {
                flow = 1;
                flowEt.setHint(String.valueOf(flow));
            } else if (Integer.parseInt(temp) == 0) {
                flow = 1;
                Utils.setTextWithoutListener(flowEt, this, flow + "");
                ToastUtil.showToast(mActivity, R.string.min_flow);
            } else if (Integer.parseInt(temp) > MAX_FLOW) {
                flow = MAX_FLOW;
                Utils.setTextWithoutListener(flowEt, this, flow + "");
                ToastUtil.showToast(mActivity, R.string.max_flow);
            } else {
                flow = Integer.parseInt(temp);
                Utils.setTextWithoutListener(flowEt, this, flow + "");
            }
            doCalCount(totalOrders);
        }
    }

    /**
     * Same rules as FlowTextWatcher for mul, in the range 1 to MAX_MUL.
     */
    class MulTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            if ("".equals(temp)) {
                mul = 1;
                mulEt.setHint(String.valueOf(mul));
            } else if ("0".equals(temp)) {
                mul = 1;
                Utils.setTextWithoutListener(mulEt, this, mul + "");
                ToastUtil.showToast(mActivity, R.string.min_mul);
            } else if (Integer.parseInt(temp) > MAX_MUL) {
                mul = MAX_MUL;
                Utils.setTextWithoutListener(mulEt, this, mul + "");
                ToastUtil.showToast(mActivity, R.string.max_mul);
            } else {
                mul = Integer.parseInt(temp);
                Utils.setTextWithoutListener(mulEt, this, mul + "");
            }
            doCalCount(totalOrders);
        }
    }

    /**
     * Turns follow mode on and off, storing it in flow as -1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == flowCb.getId()) {
            // The field is cleared through setTextWithoutListener so the watcher does not turn the
            // empty text back into 1.
            if (isChecked) {
                flow = -1;
                Utils.setTextWithoutListener(flowEt, flowTextWatcher, "");
                flowEt.setHint("");
                flowLeftBtn.setEnabled(false);
                flowEt.setEnabled(false);
                flowRightBtn.setEnabled(false);
                numView.setVisibility(View.INVISIBLE);
            } else {
                flow = 1;
                Utils.setTextWithoutListener(flowEt, flowTextWatcher, flow + "");
                flowLeftBtn.setEnabled(true);
                flowEt.setEnabled(true);
                flowRightBtn.setEnabled(true);
                doCalCount(totalOrders);
                numView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The back key and the title back button both lead to showExitSelectDialog; returning true
     * stops the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitSelectDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
