/*
 * Single-view picker that needs at least two balls; each change sets count from
 * CountUtil.getD3Z3FsCount of the reported position and shows count and count * 2. doStake checks,
 * in order, for an empty pick, fewer than two balls and, when OrderCache already holds orders, a
 * count above 1, each with its own prompt. It then passes the joined balls, the literal "7", count
 * and money to BallUtil.combineNum and opens D3OrderActivity.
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
 * 三星 组三 复式
 *
 */
public class D3Z3FSFragment extends BaseLotteryFragment {
    private StakeView ballView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_d3_z3_fs, container, false);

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
        // resetSelected runs first, clearing the old pick and restoring the default counter texts
        // before the drawn two balls are checked.
        resetSelected();
        String[] ball = BallUtil.generateD3Num(2);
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
        if (selected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_ball);
            return;
        }
        // Example: one ball selected passes the empty check but stops here with the at-least-two
        // prompt.
        if (selected.length < 2) {
            ToastUtil.showToast(mActivity, R.string.d3_z3fs_least);
            return;
        }
        // 已有订单时只能投单注
        if (new OrderCache(mActivity).orders.size() != 0 && count > 1) {
            ToastUtil.showToast(mActivity, R.string.ball_ds_only);
            return;
        }
        String orderStr = BallUtil.combineNum(BallUtil.arrayToString(selected, ","), "7", String.valueOf(count), String.valueOf(count * 2));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderStr));
        Utils.sendIntent(mActivity, D3OrderActivity.class, bundle);
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        super.checkedChanged(type, position, choose, isChecked);
        // Count is recomputed from position alone, on checks and unchecks alike.
        count = CountUtil.getD3Z3FsCount(position);
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
