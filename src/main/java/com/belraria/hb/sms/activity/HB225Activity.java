/*
 * Hosts the play-type screens for this lottery, whose lotteryId is HB305. It always starts on
 * HB225DSFragment with the zt title, and the title becomes a switcher only when ballType is not
 * ballDs. The popup from PopupUtil.showNorWindow, built with this as its listener, offers zt_btn
 * and dt_btn, which swap in HB225DSFragment or HB225DTFragment. The right button opens the HB225
 * help page.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.fragment.HB225DSFragment;
import com.belraria.hb.sms.fragment.HB225DTFragment;
import com.belraria.hb.sms.util.PopupUtil;
import com.belraria.hb.sms.util.Utils;

public class HB225Activity extends BaseLotteryActivity {

    private View topView;
    private View titleView;
    private ImageView arrowIv;
    private PopupWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        lotteryId = "HB305";

        topView = findViewById(R.id.top_view);
        titleView = findViewById(R.id.title_view);
        arrowIv = findViewById(R.id.arrow_iv);

        titleTv.setText(R.string.title_hb225_zt);
        backBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.title_help);
        rightBtn.setVisibility(View.VISIBLE);
        // A null ballType also turns on the switcher, because equals is called on the literal.
        // Example: ballDs leaves the title plain with no arrow, so window stays null.
        if (!"ballDs".equals(ballType)) {
            titleView.setOnClickListener(this);
            titleView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg_shape));
            arrowIv.setVisibility(View.VISIBLE);
        }
        Utils.replaceFragment(this, R.id.fragment_view, new HB225DSFragment());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == titleView.getId()) {
            // Unlike D3Activity, no radio groups are bound after the popup shows. Only the popup's
            // two buttons report back here.
            if (window == null) {
                window = PopupUtil.showNorWindow(mActivity, arrowIv, topView, this);
            } else {
                window.showAsDropDown(topView);
                arrowIv.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.arrow_up));
            }
        } else if (v.getId() == R.id.zt_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_hb225_zt);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new HB225DSFragment());
        } else if (v.getId() == R.id.dt_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_hb225_dt);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new HB225DTFragment());
        } else if (v.getId() == rightBtn.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpHB225");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }
    }

}
