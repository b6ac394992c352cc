/*
 * Single-view picker that prices each change with CountUtil.getD3ZXBDCount and stakes through
 * D3OrderActivity. The layout is inflated into view before initView runs, because both the base
 * and this class find their widgets on view. Being the ball view's listener, the fragment
 * recomputes count and both counter texts on every selection change.
 */
package com.belraria.hb.sms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.D3OrderActivity;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.view.StakeView;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;

/**
 * 三星直选 胆拖
 *
 */
public class D3ZXBDFragment extends BaseLotteryFragment {
    private StakeView ballView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_d3_zx_bd, container, false);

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
    protected void resetSelected() {
        ballView.resetDatas();
        numTv.setText(getResources().getString(R.string.num_default));
        moneyTv.setText(getResources().getString(R.string.money_default));
    }

    @Override
    protected void doStake() {
        // The empty-pick prompt is the only guard before the order is built.
        String[] selected = ballView.getSelected();
        if (selected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.choose_ball);
            return;
        }

        // The literal "11" goes to combineNum with the comma-joined balls, count and count * 2;
        // count 5 yields "5" and "10".
        String orderStr = BallUtil.combineNum(BallUtil.arrayToString(selected, ","), "11", String.valueOf(count), String.valueOf(count * 2));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderStr));
        Utils.sendIntent(mActivity, D3OrderActivity.class, bundle);
    }

    @Override
    protected void generateNum() {
        // The drawn numbers arrive as one string and are checked on the ball view once it has been
        // reset.
        String ball = BallUtil.generateD3ZXBDNum();
        ballView.resetDatas();
        ballView.setChecked(ball);
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        super.checkedChanged(type, position, choose, isChecked);

        // Only a check is priced from the choose string; an uncheck drops count and both texts to
        // 0.
        if (isChecked) {
            count = CountUtil.getD3ZXBDCount(choose);
        } else {
            count = 0;
        }
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
