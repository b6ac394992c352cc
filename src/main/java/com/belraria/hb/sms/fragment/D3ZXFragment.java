/*
 * Picker with three ball views, one per digit position, whose counts are combined by
 * CountUtil.getD3DsCount after every change. doStake needs at least one ball in each position,
 * then applies the per-ticket money cap when enabled and the single-bet rule when OrderCache has
 * orders. It builds the order with BallUtil.combineD3Num from the three selections plus the texts
 * shown in numTv and moneyTv. generateNum draws each position separately.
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
 * 三星直选  复选
 *
 */
public class D3ZXFragment extends BaseLotteryFragment {
    private StakeView hundredView;
    private StakeView tenView;
    private StakeView unitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_d3_zx, container, false);

        initView(savedInstanceState);

        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        hundredView = (StakeView) view.findViewById(R.id.hundred_view);
        tenView = (StakeView) view.findViewById(R.id.ten_view);
        unitView = (StakeView) view.findViewById(R.id.unit_view);

        hundredView.setBallOnCheckedChangedListener(this);
        tenView.setBallOnCheckedChangedListener(this);
        unitView.setBallOnCheckedChangedListener(this);

    }

    @Override
    protected void resetSelected() {
        hundredView.resetDatas();
        tenView.resetDatas();
        unitView.resetDatas();
        numTv.setText(getResources().getString(R.string.num_default));
        moneyTv.setText(getResources().getString(R.string.money_default));
    }

    @Override
    protected void doStake() {
        String[] hundredNums = hundredView.getSelected();
        String[] tenNums = tenView.getSelected();
        String[] unitNums = unitView.getSelected();

        // Positions are checked hundreds, tens, units, so only the first empty one is reported.
        if (hundredNums.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_hundred_ball);
            return;
        }
        if (tenNums.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_ten_ball);
            return;
        }
        if (unitNums.length == 0) {
            ToastUtil.showToast(mActivity, R.string.d3_unit_ball);
            return;
        }

        // 需要判断单注彩票最大金额限制
        if (needMaxTicketMoney) {
            // Only when needMaxTicketMoney is true, which it is not by default: the money, count *
            // 2 (count 60 gives 120), must not exceed MAX_TICKET_MONEY.
            if (count * 2 > MAX_TICKET_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_ticket_money);
                return;
            }
        }

        // 已有订单时只能投单注
        if (new OrderCache(mActivity).orders.size() != 0 && count > 1) {
            ToastUtil.showToast(mActivity, R.string.ball_ds_only);
            return;
        }

        // Count and money come from the displayed texts rather than from count, so this relies on
        // checkedChanged having kept numTv and moneyTv in step with the selection.
        String orderStr = BallUtil.combineD3Num(hundredNums, tenNums, unitNums, numTv.getText().toString(), moneyTv.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(orderStr));
        Utils.sendIntent(mActivity, D3OrderActivity.class, bundle);
    }

    /**
     * 摇奖
     */
    @Override
    protected void generateNum() {
        // Each position gets its own call to generateD3Num and is reset right before its ball is
        // checked; the counter texts are not reset here.
        String ball = BallUtil.generateD3Num();
        hundredView.resetDatas();
        hundredView.setChecked(ball);

        ball = BallUtil.generateD3Num();
        tenView.resetDatas();
        tenView.setChecked(ball);


        ball = BallUtil.generateD3Num();
        unitView.resetDatas();
        unitView.setChecked(ball);
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        super.checkedChanged(type, position, choose, isChecked);
        // All three start at 0, so an unknown type prices an empty selection.
        int hundredCount = 0;
        int tenCount = 0;
        int unitCount = 0;
        switch (type) {
            case StakeView.D3_HUNDRED:
                // position is used as the firing view's count while the other two are read with
                // getSelectedLength; e.g. 2 hundreds, 3 tens and 1 unit go to getD3DsCount as 2,
                // 3, 1.
                hundredCount = position;
                tenCount = tenView.getSelectedLength();
                unitCount = unitView.getSelectedLength();
                break;
            case StakeView.D3_TEN:
                hundredCount = hundredView.getSelectedLength();
                tenCount = position;
                unitCount = unitView.getSelectedLength();
                break;
            case StakeView.D3_UNIT:
                hundredCount = hundredView.getSelectedLength();
                tenCount = tenView.getSelectedLength();
                unitCount = position;
                break;
        }
        count = CountUtil.getD3DsCount(hundredCount, tenCount, unitCount);

        numTv.setText(String.valueOf(count));
        moneyTv.setText(String.valueOf(count * 2));
    }
}
