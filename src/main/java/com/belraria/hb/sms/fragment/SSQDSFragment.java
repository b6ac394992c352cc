/*
 * Lets the user pick red and blue balls in two StakeViews and keeps the stake count and money
 * current on each toggle. On stake it builds one order string and sends it to either
 * SuiteSSQStakeActivity or SSQOrderActivity. Both views report to checkedChanged, which reads the
 * other area's total from its view. The saved state from onCreateView is kept so that doStake can
 * look up the "suite_type" parameter that picks the target screen. generateNum checks six random
 * red balls and one random blue ball.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.SSQOrderActivity;
import com.belraria.hb.sms.activity.SuiteSSQStakeActivity;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.view.StakeView;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class SSQDSFragment extends BaseLotteryFragment {

    private StakeView ssqRedView, ssqBlueView;
    /**
     * This is set in onCreateView after initView and read only by doStake for the suite_type
     * lookup. It is null on a first start.
     */
    private Bundle savedInstanceState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_ssq_ds, container, false);

        initView(savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        return view;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ssqRedView = view.findViewById(R.id.ssq_red_view);
        ssqBlueView = view.findViewById(R.id.ssq_blue_view);

        // Both areas share one listener, and checkedChanged tells them apart by type.
        ssqRedView.setBallOnCheckedChangedListener(this);
        ssqBlueView.setBallOnCheckedChangedListener(this);

    }


    @Override
    protected void generateNum() {
        // Each area is reset right before its random balls are checked, so earlier picks are
        // cleared.
        String[] redNum = BallUtil.generateSsqRedNum(6);
        ssqRedView.resetDatas();
        ssqRedView.setChecked(redNum);

        String[] blueNum = BallUtil.generateSsqBlueNum(1);
        ssqBlueView.resetDatas();
        ssqBlueView.setChecked(blueNum);
    }


    @Override
    protected void resetSelected() {

        ssqRedView.resetDatas();

        ssqBlueView.resetDatas();

        // The default texts are resolved to strings here, and both areas are cleared first.
        numTv.setText(getResources().getString(R.string.num_default));
        moneyTv.setText(getResources().getString(R.string.money_default));
    }


    @Override
    protected void doStake() {
        String[] redSelected = ssqRedView.getSelected();
        String[] blueSelected = ssqBlueView.getSelected();

        // Red is checked first: an empty pick and then fewer than six balls each get their own
        // message. After that, at least one blue ball is required.
        if (redSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.ssq_red_ball);
            return;
        }

        if (redSelected.length < 6) {
            ToastUtil.showToast(mActivity, R.string.ssq_least_red_ball);
            return;
        }

        if (blueSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.ssq_blue_ball);
            return;
        }

        if (needMaxTicketMoney) {
            // Money is two per stake, so a count of 28 compares 56 against MAX_TICKET_MONEY. The
            // check runs only while needMaxTicketMoney is set.
            if (Long.parseLong(count + "") * 2 > MAX_TICKET_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_ticket_money);
                return;
            }
        }

        OrderCache orderCache = new OrderCache(mActivity);
        // If the cache already holds orders, a pick worth 2 or more stakes is refused.
        if (orderCache.orders.size() != 0) {

            if (count > 1) {
                ToastUtil.showToast(mActivity, R.string.ball_ds_only);
                return;
            }

        }

        // Red, blue and the stake count become one order string, which is passed on as a list
        // under "orders".
        String strNumber = BallUtil.combineSSQNum("SSQ", redSelected, blueSelected, count);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(strNumber));

        // A non-null, non-empty suite_type sends the same bundle to SuiteSSQStakeActivity. A null
        // or empty value sends it to SSQOrderActivity.
        if (Utils.getIntentStringParams(mActivity, savedInstanceState, "suite_type") != null &&
                !Utils.getIntentStringParams(mActivity, savedInstanceState, "suite_type").equals("")) {
            Utils.sendIntent(mActivity, SuiteSSQStakeActivity.class, bundle);
        } else {
            Utils.sendIntent(mActivity, SSQOrderActivity.class, bundle);
        }

    }


    /**
     * 单式 复式 选中了 改变
     */
    @Override
    public void checkedChanged(int type, int redCount, String text, boolean isChecked) {
        super.checkedChanged(type, redCount, text, isChecked);

        // the passed count belongs to the area that changed; the other is read from its view
        int blueCount;
        if (type == StakeView.SSQ_RED) {
            // For a red toggle, the passed count is the red total, and blue is read from its view.
            blueCount = ssqBlueView.getSelectedLength();

        } else if (type == StakeView.SSQ_BLUE) {
            blueCount = redCount;
            redCount = ssqRedView.getSelectedLength();
        } else {
            // An unknown type counts as zero red and zero blue.
            blueCount = 0;
            redCount = 0;
        }

        // 计算
        count = CountUtil.getSsqCount(redCount, blueCount);
        // The money shown is twice the count, so 7 stakes show 14.
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }


}
