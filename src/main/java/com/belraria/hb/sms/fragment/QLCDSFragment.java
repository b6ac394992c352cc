/*
 * Lets the user pick seven or more balls in one StakeView area and keeps the inherited count and
 * money text up to date as balls are picked. On stake it builds one order string and opens
 * QLCOrderActivity. The fragment is the view's listener, so each toggle recomputes count in
 * checkedChanged, and doStake reads that value. generateNum checks a random pick of seven.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.QLCOrderActivity;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.view.StakeView;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

public class QLCDSFragment extends BaseLotteryFragment {

    private StakeView qlcRedView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView runs only after view is assigned, because it looks up the ball area in the
        // inflated layout.
        view = inflater.inflate(R.layout.fragment_qlc_ds, container, false);

        initView(savedInstanceState);

        return view;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        qlcRedView = view.findViewById(R.id.qlc_red_view);

        // Registering this fragment sends every toggle to checkedChanged, which keeps count
        // current.
        qlcRedView.setBallOnCheckedChangedListener(this);


    }


    @Override
    protected void resetSelected() {

        qlcRedView.resetDatas();

        numTv.setText(R.string.num_default);
        moneyTv.setText(R.string.money_default);
    }


    @Override
    protected void generateNum() {
        // The seven balls are drawn first. resetSelected then clears the view and the totals
        // before the balls are checked.
        String[] redNum = BallUtil.generateQlcNum(7);
        resetSelected();
        qlcRedView.setChecked(redNum);
    }


    @Override
    protected void doStake() {
        String[] redSelected = qlcRedView.getSelected();

        // The empty case is tested first so that it gets its own message. A pick of 1 to 6 balls
        // gets the minimum-count message.
        if (redSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.qlc_red_ball);
            return;
        }

        if (redSelected.length < 7) {
            ToastUtil.showToast(mActivity, R.string.qlc_least_red_ball);
            return;
        }

        if (needMaxTicketMoney) {
            // Money is two per stake, so a count of 8 compares 16 against MAX_TICKET_MONEY. The
            // check runs only when needMaxTicketMoney is set.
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

        // The pick and its count become one order string, which is passed on as a list under
        // "orders".
        String strNumber = BallUtil.combineQLCNum("QLC", redSelected, count);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(strNumber));

        Utils.sendIntent(mActivity, QLCOrderActivity.class, bundle);
    }


    /**
     * 单式 复式 选中了 改变
     */
    @Override
    public void checkedChanged(int type, int redCount, String text, boolean isChecked) {
        super.checkedChanged(type, redCount, text, isChecked);
        // 计算
        redCount = qlcRedView.getSelectedLength();
        // With fewer than seven balls there is no stake, so 6 picked shows count 0 and money 0.
        if (redCount < 7) {
            count = 0;
        } else {
            count = CountUtil.getQlcCount(redCount);
        }
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }


}
