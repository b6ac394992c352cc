/*
 * Help menu with three tappable rows. Taps are dispatched on view id and open the password change
 * screen, CancleQQMActivity, or HelpDetailActivity with a helpType extra.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class MoreHelpActivity extends BaseActivity {

    private View help_xgmm_view;
    private View help_qxqqm_view;
    private View help_dxzcsm_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_help);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText("更多");
        backBtn.setVisibility(View.VISIBLE);

        help_xgmm_view = findViewById(R.id.help_xgmm_view);
        help_qxqqm_view = findViewById(R.id.help_qxqqm_view);
        // This field holds the view with id help_dxymsm_view, and onClick matches that same id for
        // the third row.
        help_dxzcsm_view = findViewById(R.id.help_dxymsm_view);

        help_xgmm_view.setOnClickListener(this);
        help_qxqqm_view.setOnClickListener(this);
        help_dxzcsm_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.help_xgmm_view) {
            Utils.sendIntent(mActivity, ModifyPasswordActivity.class);
        } else  if (v.getId() == R.id.help_qxqqm_view) {
            Utils.sendIntent(mActivity, CancleQQMActivity.class);
        } else if (v.getId() == R.id.help_dxymsm_view) {
            Bundle bundle = new Bundle();
            // HelpDetailActivity receives the string "helpUSER" under the key helpType in the
            // bundle it is started with.
            bundle.putString("helpType", "helpUSER");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }
    }

}
