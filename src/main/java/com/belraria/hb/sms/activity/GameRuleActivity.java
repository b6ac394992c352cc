/*
 * Shows the same four rows as the cancel screen, but each row opens HelpDetailActivity with a
 * helpType naming that row's help page instead of sending an SMS.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class GameRuleActivity extends BaseActivity {

    private View ssqView;
    private View d3View;
    private View qlcView;
    private View hb225View;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the cancel screen's activity_cancle_qqm layout, so any change there to
        // ssq_view, d3_view, qlc_view or hb225_view also changes this screen.
        setContentView(R.layout.activity_cancle_qqm);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText(R.string.title_game_rull);
        backBtn.setVisibility(View.VISIBLE);
        ssqView = findViewById(R.id.ssq_view);
        d3View = findViewById(R.id.d3_view);
        qlcView = findViewById(R.id.qlc_view);
        hb225View = findViewById(R.id.hb225_view);
        backBtn.setVisibility(View.VISIBLE);
        ssqView.setOnClickListener(this);
        d3View.setOnClickListener(this);
        qlcView.setOnClickListener(this);
        hb225View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick finishes the activity for back_btn. No row id equals it, so no branch
        // below also runs on that click.
        super.onClick(v);
        // helpType values must match the strings in HelpDetailActivity.loadWebView. An unmatched
        // value loads no page. Utils here is the library one, not com.belraria.hb.sms.util.Utils.
        if (v.getId() == ssqView.getId()) {
            // Each branch builds a fresh Bundle that carries only helpType, and HelpDetailActivity
            // reads it back under the same key.
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpSSQ");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        } else if (v.getId() == d3View.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpD3");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        } else if (v.getId() == qlcView.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpQLC");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        } else if (v.getId() == hb225View.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "helpHB225");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }
    }

}
