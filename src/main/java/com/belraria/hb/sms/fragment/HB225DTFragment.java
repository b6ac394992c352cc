/*
 * Lets the user split a pick between a 胆码 area and a 拖码 area and keeps the two areas disjoint.
 * Each toggle recomputes the stake count and money, and a stake sends a dan-tuo order string to
 * HB225OrderActivity. Both StakeViews report to the same checkedChanged, which tells them apart by
 * the type code. initView clears the sensor flag and hides the shake and random controls, so balls
 * are chosen by tapping.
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

public class HB225DTFragment extends BaseLotteryFragment {

    private StakeView hb225DmView;
    private StakeView hb225TmView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_hb225_dt, container, false);

        initView(savedInstanceState);

        return view;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // needSensor is cleared before the views are wired.
        needSensor = false;

        hb225DmView = view.findViewById(R.id.hb225_dm_view);
        hb225TmView = view.findViewById(R.id.hb225_tm_view);

        shakeView.setVisibility(View.GONE);
        // The random button is made INVISIBLE rather than GONE, so it still takes up its layout
        // space.
        randomBtn.setVisibility(View.INVISIBLE);
        numView.setVisibility(View.VISIBLE);

        // Both areas share one listener, and checkedChanged uses the type to tell which area
        // changed.
        hb225DmView.setBallOnCheckedChangedListener(this);
        hb225TmView.setBallOnCheckedChangedListener(this);


    }


    @Override
    protected void resetSelected() {
        hb225DmView.resetDatas();
        hb225TmView.resetDatas();

        numTv.setText(R.string.num_default);
        moneyTv.setText(R.string.money_default);
    }

    @Override
    protected void doStake() {
        String[] dmSelected = hb225DmView.getSelected();
        String[] tmSelected = hb225TmView.getSelected();
        int dmCnt = dmSelected.length;
        int tmCnt = tmSelected.length;

        // The checks run in this order: at least one 胆码, at least two 拖码, then at least six in
        // total. For example, 1 胆码 plus 4 拖码 makes 5 and is refused, while 1 plus 5 makes 6 and
        // passes.
        if (dmCnt < 1) {
            ToastUtil.showToast(mActivity, R.string.hb225_red_dm_min_tv);
            return;
        }

        if (tmCnt < 2) {
            ToastUtil.showToast(mActivity, R.string.hb225_red_tm_min_tv);
            return;
        }

        if ((dmCnt + tmCnt) < 6) {
            ToastUtil.showToast(mActivity, R.string.hb225_red_dm_tm_min_tv);
            return;
        }

        if (needMaxTicketMoney) {
            // Money is two per stake, so a count of 40 compares 80 against MAX_TICKET_MONEY. The
            // check runs only while needMaxTicketMoney is set.
            if (Long.parseLong(count + "") * 2 > MAX_TICKET_MONEY) {
                ToastUtil.showToast(mActivity, R.string.max_ticket_money);
                return;
            }
        }

        OrderCache orderCache = new OrderCache(mActivity);
        // If the cache already holds orders, only a single stake may be added.
        if (orderCache.orders.size() != 0) {
            if (count > 1) {
                ToastUtil.showToast(mActivity, R.string.ball_ds_only);
                return;
            }

        }

        // Both areas and the stake count are joined into one order string and passed on under
        // "orders".
        String strNumber = BallUtil.combineHB225DTNum(dmSelected, tmSelected, count);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", Utils.getStringArrayList(strNumber));

        Utils.sendIntent(mActivity, HB225OrderActivity.class, bundle);

    }


    @Override
    public void checkedChanged(int type, int redCount, String text, boolean isChecked) {
        int sumRed = 0;
        // 52: 胆码区, 53: 拖码区; a ball picked in one area is removed from the other
        if (type == StakeView.HB225_DAN) {
            // For a 胆码 toggle, the count passed in is used as the 胆码 total. A newly checked ball
            // is removed from 拖码 first, so the 拖码 total read afterwards already reflects that
            // removal.
            sumRed = redCount;
            redCount = hb225TmView.getSelectedLength();
            if (isChecked)
                hb225TmView.setUnChecked(text);
            redCount = hb225TmView.getSelectedLength();

        } else if (type == StakeView.HB225_TUO) {
            // For a 拖码 toggle, the passed count stays as the 拖码 total. The ball is removed from 胆码
            // before the 胆码 total is read.
            hb225DmView.getSelectedLength();
            if (isChecked)
                hb225DmView.setUnChecked(text);
            sumRed = hb225DmView.getSelectedLength();
        } else {
            // Any other type leaves both totals at zero before CountUtil is called.
            redCount = 0;
        }

        // The 胆码 total goes first and the 拖码 total second.
        count = CountUtil.getHB225DtCount(sumRed, redCount);

        numTv.setText(String.valueOf(count));
        // The money shown is twice the count, so 3 stakes show 6.
        moneyTv.setText(String.valueOf(count * 2));
    }

}
