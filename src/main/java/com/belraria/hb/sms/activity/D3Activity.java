/*
 * Hosts the play-type screens for lottery id D3. Each play type is a fragment swapped into
 * fragment_view, with the title text changed to match. Three ballType values fix one play type
 * with no way to switch. Any other value shows D3ZXFragment and turns the title into a switcher
 * whose popup, built by PopupUtil with this as its listener, sends its button clicks back to
 * onClick. Four radio groups in that popup are kept to one checked button by onCheckedChanged, and
 * the right button opens the D3 help page.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.fragment.D3Z3BDFragment;
import com.belraria.hb.sms.fragment.D3Z3DSFragment;
import com.belraria.hb.sms.fragment.D3Z3FSFragment;
import com.belraria.hb.sms.fragment.D3Z6BDFragment;
import com.belraria.hb.sms.fragment.D3Z6Fragment;
import com.belraria.hb.sms.fragment.D3ZXBDFragment;
import com.belraria.hb.sms.fragment.D3ZXFragment;
import com.belraria.hb.sms.util.PopupUtil;
import com.belraria.hb.sms.util.Utils;

public class D3Activity extends BaseLotteryActivity implements RadioGroup.OnCheckedChangeListener {

    private View topView;
    private View titleView;
    private ImageView arrowIv;
    private PopupWindow window;

    private RadioGroup firstRg;
    private RadioGroup secondRg;
    private RadioGroup thirdRg;
    private RadioGroup fourthRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_lottery is also used by HB225Activity, so top_view, title_view, arrow_iv and
        // fragment_view must stay in that layout for both.
        setContentView(R.layout.activity_lottery);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ballType is read only after super.initView has run, so any value that call sets is seen
        // by the branches below.
        lotteryId = "D3";
        topView = findViewById(R.id.top_view);
        titleView = findViewById(R.id.title_view);
        arrowIv = findViewById(R.id.arrow_iv);
        backBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.title_help);
        rightBtn.setVisibility(View.VISIBLE);
        // equals is called on the literal, so a null ballType falls through to the last branch
        // instead of throwing. Example: ballD3Z3DS shows D3Z3DSFragment with no arrow and no title
        // listener.
        if ("ballD3DS".equals(ballType)) {
            titleTv.setText(R.string.title_d3_zx);
            Utils.replaceFragment(this, R.id.fragment_view, new D3ZXFragment());
        }else if("ballD3Z3DS".equals(ballType)){
            titleTv.setText(R.string.title_d3_z3ds);
            Utils.replaceFragment(this, R.id.fragment_view, new D3Z3DSFragment());
        }else if("ballD3Z6DS".equals(ballType)){
            titleTv.setText(R.string.title_d3_z6);
            Utils.replaceFragment(this, R.id.fragment_view, new D3Z6Fragment());
        }else {
            titleTv.setText(R.string.title_d3_zx);
            arrowIv.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(this);
            titleView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg_shape));
            Utils.replaceFragment(this, R.id.fragment_view, new D3ZXFragment());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The first tap builds the popup through PopupUtil, which also gets this as the listener
        // for its buttons. Later taps reuse the same window and replay the arrow animation here.
        if (v.getId() == titleView.getId()) {
            if (window == null) {
                window = PopupUtil.showD3Window(mActivity, arrowIv, topView, this);
            } else {
                window.showAsDropDown(topView);
                arrowIv.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.arrow_up));
            }

            // These lookups and listener settings run on every title tap.
            // setOnCheckedChangeListener replaces the earlier listener instead of adding one, so
            // repeated taps still leave one listener per group.
            firstRg = window.getContentView().findViewById(R.id.first_rg);
            secondRg = window.getContentView().findViewById(R.id.second_rg);
            thirdRg = window.getContentView().findViewById(R.id.third_rg);
            fourthRg = window.getContentView().findViewById(R.id.fourth_rg);

            firstRg.setOnCheckedChangeListener(this);
            secondRg.setOnCheckedChangeListener(this);
            thirdRg.setOnCheckedChangeListener(this);
            fourthRg.setOnCheckedChangeListener(this);

        } else if (v.getId() == R.id.zx_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_d3_zx);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3ZXFragment());
        } else if (v.getId() == R.id.z3ds_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_d3_z3ds);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3Z3DSFragment());
        } else if (v.getId() == R.id.z3fs_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_d3_z3fs);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3Z3FSFragment());
        } else if (v.getId() == R.id.z6_btn) {
            window.dismiss();
            titleTv.setText(R.string.title_d3_z6);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3Z6Fragment());
        }else if(v.getId() == R.id.zxbd_btn){
            window.dismiss();
            titleTv.setText(R.string.title_d3_zxbd);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3ZXBDFragment());
        }else if(v.getId() == R.id.z3bd_btn){
            window.dismiss();
            titleTv.setText(R.string.title_d3_z3bd);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3Z3BDFragment());
        }else if(v.getId() == R.id.z6bd_btn){
            window.dismiss();
            titleTv.setText(R.string.title_d3_z6bd);
            Utils.replaceFragment(mActivity, R.id.fragment_view, new D3Z6BDFragment());
        }else if (v.getId() == rightBtn.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpD3");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.first_rg) {
            Utils.setRadioCheckedWithoutListener(firstRg, checkedId, this);
            Utils.setRadioClearCheckedWithoutListener(secondRg, this);
            Utils.setRadioClearCheckedWithoutListener(thirdRg, this);
            Utils.setRadioClearCheckedWithoutListener(fourthRg, this);
        } else if (group.getId() == R.id.second_rg) {
            Utils.setRadioCheckedWithoutListener(secondRg, checkedId, this);
            Utils.setRadioClearCheckedWithoutListener(firstRg, this);
            Utils.setRadioClearCheckedWithoutListener(thirdRg, this);
            Utils.setRadioClearCheckedWithoutListener(fourthRg, this);
        } else if (group.getId() == R.id.third_rg) {
            Utils.setRadioCheckedWithoutListener(thirdRg, checkedId, this);
            Utils.setRadioClearCheckedWithoutListener(firstRg, this);
            Utils.setRadioClearCheckedWithoutListener(secondRg, this);
            Utils.setRadioClearCheckedWithoutListener(fourthRg, this);
        } else if (group.getId() == R.id.fourth_rg) {
            Utils.setRadioCheckedWithoutListener(fourthRg, checkedId, this);
            Utils.setRadioClearCheckedWithoutListener(firstRg, this);
            Utils.setRadioClearCheckedWithoutListener(secondRg, this);
            Utils.setRadioClearCheckedWithoutListener(thirdRg, this);
        }
    }

}
