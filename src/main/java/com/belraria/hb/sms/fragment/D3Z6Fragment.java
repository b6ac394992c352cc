/*
 * Single-view picker that needs at least three balls and stakes a single or a multiple order
 * depending on how many are picked. Each change sets count via CountUtil.getD3Z6Count(position)
 * and shows count and count * 2. doStake rejects an empty pick, fewer than three balls, and a
 * count above 1 when OrderCache already holds orders, then sends the order to D3OrderActivity.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.D3OrderActivity;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.view.StakeView;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

/**
 * 投注
 * 三星  组六
 *
 */
public class D3Z6Fragment extends BaseLotteryFragment {
    private StakeView ballView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_d3_z6, container, false);

        initView(savedInstanceState);

        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ballView = (StakeView) view.findViewById(R.id.ball_view);
        ballView.setBallOnCheckedChangedListener(this);

    }

    @Override
    protected void generateNum() {
        resetSelected();
        // Three drawn balls replace the previous pick after resetSelected clears the view and
        // counters.
        String[] ball = BallUtil.generateD3Num(3);
        ballView.setChecked(ball);
    }

    @Override
    protected void resetSelected() {
        ballView.resetDatas();
        numTv.setText(R.string.num_default);
        moneyTv.setText(R.string.money_default);
    }

    @Override
    protected void doStake() {
        String[] selected = ballView.getSelected();
        int selectedLength = selected.length;
        if (selectedLength == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_ball);
            return;
        }
        // Example: two balls pass the empty check but stop here with the at-least-three prompt.
        if (selected.length < 3) {
            ToastUtil.showToast(mActivity, R.string.d3_z6_least);
            return;
        }

        String orderStr;
        // 已有订单时只能投单注
        if (new OrderCache(mActivity).orders.size() != 0 && count > 1) {
            ToastUtil.showToast(mActivity, R.string.ball_ds_only);
            return;
        }

        // 判断是单式还是复式
        if (selectedLength == 3) {
            // Exactly three balls are joined with ':' and the literal "5"; any larger pick, e.g.
            // four balls, is joined with ',' and "8". Both pass count and count * 2.
            orderStr = BallUtil.combineNum(BallUtil.arrayToString(selected, ":"), "5", String.valueOf(count), String.valueOf(count * 2));
        } else {
            orderStr = BallUtil.combineNum(BallUtil.arrayToString(selected, ","), "8", String.valueOf(count), String.valueOf(count * 2));
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderStr));
        Utils.sendIntent(mActivity, D3OrderActivity.class, bundle);
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        super.checkedChanged(type, position, choose, isChecked);
        // Position alone sets count, for checks and unchecks alike.
        count = CountUtil.getD3Z6Count(position);
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
