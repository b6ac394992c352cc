/*
 * Builds the red dan, red tuo and blue ball pickers for the SSQ dan-tuo entry screen. It keeps the
 * stake count and price display current as balls are toggled. On stake, it validates the selection
 * and hands the combined order to the next screen. checkedChanged writes the shared count field
 * that doStake later reads, so the price check and the single-stake check use the count from the
 * last toggle. The bundle saved in onCreateView is read again in doStake to choose the target
 * activity.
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

public class SSQDTFragment extends BaseLotteryFragment {
    /**
     * Kept from onCreateView so doStake can look up the suite_type parameter later; it is null
     * when the fragment is created fresh.
     */
    Bundle msavedInstanceState;
    private StakeView ssqRedDmView, ssqRedTmView, ssqBlueView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ssq_dt, container, false);
        initView(savedInstanceState);
        msavedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        needSensor = false;
        ssqRedDmView = (StakeView) view.findViewById(R.id.ssq_red_dm_view);
        ssqRedTmView = (StakeView) view.findViewById(R.id.ssq_red_tm_view);
        ssqBlueView = (StakeView) view.findViewById(R.id.ssq_blue_view);
        shakeView.setVisibility(View.GONE);
        randomBtn.setVisibility(View.INVISIBLE);
        numView .setVisibility(View.VISIBLE);

        // The fragment itself receives every toggle from all three pickers through checkedChanged.
        ssqRedDmView.setBallOnCheckedChangedListener(this);
        ssqRedTmView.setBallOnCheckedChangedListener(this);
        ssqBlueView.setBallOnCheckedChangedListener(this);
    }

    @Override
    protected void resetSelected() {
        ssqRedDmView.resetDatas();
        ssqRedTmView.resetDatas();
        ssqBlueView.resetDatas();
        numTv.setText(getResources().getString(R.string.num_default));
        moneyTv.setText(getResources().getString(R.string.money_default));
    }

    @Override
    protected void doStake() {
        String[] dmData = ssqRedDmView.getSelected();
        String[] tmData = ssqRedTmView.getSelected();
        String[] ballData = ssqBlueView.getSelected();
        int dmLen = dmData.length;
        int tmLen = tmData.length;
        int ballLen = ballData.length;
        // Checks run in a fixed order and stop at the first failure: at least 1 dan, at least 2
        // tuo, at least 7 reds in total, then at least 1 blue. For example, 1 dan with 5 tuo
        // passes the first two checks but fails on 6 < 7.
        if (dmLen < 1) {
            ToastUtil.showToast(mActivity, R.string.ssq_red_dm_min_tv);
            return;
        } else if (tmLen < 2) {
            ToastUtil.showToast(mActivity, R.string.ssq_red_tm_min_tv);
            return;
        } else if (dmLen + tmLen < 7) {
            ToastUtil.showToast(mActivity, R.string.ssq_red_dm_tm_min_tv);
            return;
        } else if (ballLen < 1) {
            ToastUtil.showToast(mActivity, R.string.ssq_blue_ball_least);
            return;
        }

        // Each stake costs 2, so count * 2 is the ticket price compared with the cap.
        if (needMaxTicketMoney && count * 2 > MAX_TICKET_MONEY) {
            ToastUtil.showToast(mActivity, R.string.max_ticket_money);
            return;
        }

        // When orders are already cached, only a single-stake selection (count of 1) may be added.
        if (new OrderCache(mActivity).orders.size() != 0) {
            if (count > 1) {
                ToastUtil.showToast(mActivity, R.string.ball_ds_only);
                return;
            }
        }

        String orderData = BallUtil.combineSSQDTNum(dmData, tmData, ballData, count);
        Bundle bundle = new Bundle();
        // The combined string is turned into a list under the key orders for whichever activity is
        // opened below.
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderData));

        // 套餐进入
        if (Utils.getIntentStringParams(mActivity, msavedInstanceState, "suite_type") != null &&
                !Utils.getIntentStringParams(mActivity, msavedInstanceState, "suite_type").equals("")) {
            Utils.sendIntent(mActivity, SuiteSSQStakeActivity.class, bundle);
        } else {
            Utils.sendIntent(mActivity, SSQOrderActivity.class, bundle);
        }
    }

    @Override
    public void checkedChanged(int where, int checkLen, String value,
                               boolean checked) {
        int ballDm = 0, ballBlue = 0, ballTm = 0;
        // A value checked as dan is unchecked in the tuo picker, and vice versa below, so one red
        // number never sits in both groups. The two unchanged lengths are read fresh from their
        // views, while the changed one comes from checkLen.
        if (where == StakeView.SSQ_DAN) { // 红球胆码
            ballBlue = ssqBlueView.getSelectedLength();
            if (checked) {
                ssqRedTmView.setUnChecked(value);
            }
            ballTm = ssqRedTmView.getSelectedLength();
            ballDm = checkLen;
        } else if (where == StakeView.SSQ_TUO) { // 红球托码
            ballBlue = ssqBlueView.getSelectedLength();
            if (checked) {
                ssqRedDmView.setUnChecked(value);
            }
            ballDm = ssqRedDmView.getSelectedLength();
            ballTm = checkLen;
        } else if (where == StakeView.SSQ_BLUE) {
            ballDm = ssqRedDmView.getSelectedLength();
            ballTm = ssqRedTmView.getSelectedLength();
            ballBlue = checkLen;
        }

        // Stored in the shared count field so doStake validates and prices the same number shown
        // here.
        count = CountUtil.getSsqDtCount(ballDm, ballTm, ballBlue);
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
