/*
 * Menu of six bank help entries. Each tap opens HelpDetailActivity with a helpType string that
 * selects that bank's agreement page. Five entry views are kept as fields and compared by id in
 * onClick. The sixth is matched directly against its resource id.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class RegisterHelpActivity extends BaseActivity {

	private View help_ICBC_view, help_CCB_view, help_BOC_view, help_ABC_view, help_CMBC_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_help);
		initView(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		titleTv.setText(R.string.title_register_help);
		backBtn.setVisibility(View.VISIBLE);

		help_ICBC_view = findViewById(R.id.help_ICBC_view);
		help_CCB_view = findViewById(R.id.help_CCB_view);
		help_BOC_view = findViewById(R.id.help_BOC_view);
		help_ABC_view = findViewById(R.id.help_ABC_view);
		help_CMBC_view = findViewById(R.id.help_CMBC_view);

		help_ICBC_view.setOnClickListener(this);
		help_CCB_view.setOnClickListener(this);
		help_BOC_view.setOnClickListener(this);
		help_ABC_view.setOnClickListener(this);
		help_CMBC_view.setOnClickListener(this);
		// This entry is not kept in a field, so onClick compares against R.id.help_CIB_view
		// directly.
		findViewById(R.id.help_CIB_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Matching is by view id, so every entry needs a distinct id in the layout. The first
		// match wins, and any other view gets only the base class's handling.
		if (v.getId() == help_ICBC_view.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_icbc");
			// This Utils is the library's helper class imported above, not the app's own util
			// class that QLCActivity uses.
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		} else if (v.getId() == help_CCB_view.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_ccb");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		} else if (v.getId() == help_BOC_view.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_boc");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		} else if (v.getId() == help_ABC_view.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_abc");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		} else if (v.getId() == help_CMBC_view.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_cmbc");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		} else if (v.getId() == R.id.help_CIB_view) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "help_register_agree_cib");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		}
	}

}
