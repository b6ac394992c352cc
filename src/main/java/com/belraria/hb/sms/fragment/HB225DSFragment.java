/*
 * Lets the user pick five or more balls in one StakeView area and keeps the inherited count and
 * money text up to date as balls are picked. On stake it builds one order string and opens
 * HB225OrderActivity. The fragment is the view's listener, so each toggle recomputes count from
 * the view in checkedChanged, and doStake reads that value. generateNum checks a random pick of
 * five.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.HB225OrderActivity;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.view.StakeView;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class HB225DSFragment extends BaseLotteryFragment {

    private StakeView hb225RedView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView is called only after view is assigned, because it looks up the ball area inside
        // the inflated layout.
        view = inflater.inflate(R.layout.fragment_hb225_ds, container, false);

        initView(savedInstanceState);

        return view;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        hb225RedView = view.findViewById(R.id.hb225_red_view);

        // Registering this fragment sends every ball toggle to checkedChanged, which is what keeps
        // count current.
        hb225RedView.setBallOnCheckedChangedListener(this);


    }


    @Override
    protected void resetSelected() {

        hb225RedView.resetDatas();

        numTv.setText(R.string.num_default);
        moneyTv.setText(R.string.money_default);
    }


    @Override
    protected void generateNum() {
        // The five balls are drawn first. resetSelected then clears the view and the totals, and
        // the balls are checked in the cleared view.
        String[] redNum = BallUtil.generateHB225Num(5);
        resetSelected();
        hb225RedView.setChecked(redNum);
    }


    @Override
    protected void doStake() {
        String[] redSelected = hb225RedView.getSelected();

        // The empty case is tested first so that a blank pick gets its own message. A pick of 1 to
        // 4 balls falls through to the minimum-count message.
        if (redSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.hb225_red_ball);
            return;
        }

        if (redSelected.length < 5) {
            ToastUtil.showToast(mActivity, R.string.hb225_least_red_ball);
            return;
        }

        if (needMaxTicketMoney) {
            // Money is two per stake, so a count of 30 compares 60 against the inherited
            // MAX_TICKET_MONEY. The check runs only while needMaxTicketMoney is set.
            if (Long.parseLong(count + "") * 2 > MAX_TICKET_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_ticket_money);
                return;
            }
        }


        OrderCache orderCache = new OrderCache(mActivity);
        // When the order cache already holds orders, only a single stake may be added. A pick
        // worth 2 or more stakes is refused.
        if (orderCache.orders.size() != 0) {

            if (count > 1) {
                ToastUtil.showToast(mActivity, R.string.ball_ds_only);
                return;
            }

        }

        // The pick and its stake count become one order string, which is wrapped into a list under
        // "orders" for the order screen.
        String strNumber = BallUtil.combineHB225Num("HB305", redSelected, count);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(strNumber));

        Utils.sendIntent(mActivity, HB225OrderActivity.class, bundle);
    }


    /**
     * 单式 复式 选中了 改变
     */
    @Override
    public void checkedChanged(int type, int redCount, String text, boolean isChecked) {
        super.checkedChanged(type, redCount, text, isChecked);
        // 计算
        redCount = hb225RedView.getSelectedLength();
        // With fewer than five balls no stake exists, so 4 picked gives count 0 and money 0. From
        // five on, CountUtil supplies the count.
        if (redCount < 5) {
            count = 0;
        } else {
            count = CountUtil.getHB225Count(redCount);
        }
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }


}
