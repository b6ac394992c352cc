/*
 * Picker with two ball views, one for the repeated number and one for the single number, kept
 * mutually exclusive: checking a ball in one unchecks the same ball in the other. Each change
 * combines the firing view's count with the other view's selected length through
 * CountUtil.getD3Z3DsCount. doStake needs a pick in both views and builds the order from the first
 * selection of each via BallUtil.combineD3Z3DsNum before opening D3OrderActivity.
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
 * 三星 组三 单式
 *
 */
public class D3Z3DSFragment extends BaseLotteryFragment {
    private StakeView repeatView;
    private StakeView singleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_d3_z3_ds, container, false);

        initView(savedInstanceState);

        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        repeatView = (StakeView) view.findViewById(R.id.repeat_view);
        singleView = (StakeView) view.findViewById(R.id.single_view);

        repeatView.setBallOnCheckedChangedListener(this);
        singleView.setBallOnCheckedChangedListener(this);

    }

    @Override
    protected void generateNum() {
        // Both views and counters are reset first; the first drawn entry goes to the repeat view
        // and the second to the single view, so the array needs at least two entries.
        resetSelected();
        String[] ball = BallUtil.generateD3Num(2);

        repeatView.setChecked(ball[0]);
        singleView.setChecked(ball[1]);
    }

    @Override
    protected void resetSelected() {
        repeatView.resetDatas();
        singleView.resetDatas();
        numTv.setText(R.string.num_default);
        moneyTv.setText(R.string.money_default);
    }

    @Override
    protected void doStake() {
        // Repeat is checked before single, so with both empty only the repeat prompt shows.
        String[] repeatSelected = repeatView.getSelected();
        if (repeatSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_z3_repeat);
            return;
        }
        String[] singleSelected = singleView.getSelected();
        if (singleSelected.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_z3_single);
            return;
        }

        // Only element 0 of each selection is used; any further picks are left out of the order.
        String orderStr = BallUtil.combineD3Z3DsNum(repeatSelected[0], singleSelected[0]);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderStr));
        Utils.sendIntent(mActivity, D3OrderActivity.class, bundle);
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        super.checkedChanged(type, position, choose, isChecked);
        // Both start at 0, so a type other than D3_REPEAT or D3_SINGLE prices a 0 and 0 pick.
        int singleCount = 0;
        int repeatCount = 0;
        if (type == StakeView.D3_REPEAT) {
            if (isChecked) {
                // 已选择的情况下，需要在另一个里面删除该项
                singleView.setUnChecked(choose);
            }
            // position is taken as the firing view's selection count, while the other view is read
            // fresh.
            repeatCount = position;
            singleCount = singleView.getSelectedLength();
        } else if (type == StakeView.D3_SINGLE) {
            if (isChecked) {
                // 已选择的情况下，需要在另一个里面删除该项
                repeatView.setUnChecked(choose);
            }
            repeatCount = repeatView.getSelectedLength();
            singleCount = position;
        }
        count = CountUtil.getD3Z3DsCount(repeatCount, singleCount);
        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
