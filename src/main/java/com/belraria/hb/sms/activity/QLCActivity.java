/*
 * Hosts the QLC number-picking screen, switching between QLCDSFragment and QLCDTFragment in one
 * container. initView starts with QLCDSFragment and, unless ballType is "ballDs", turns the title
 * into a popup trigger. onClick sends a title tap to that popup, whose two buttons swap both the
 * fragment and the title text. The right button opens the QLC help page.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.fragment.QLCDSFragment;
import com.belraria.hb.sms.fragment.QLCDTFragment;
import com.belraria.hb.sms.util.PopupUtil;
import com.belraria.hb.sms.util.Utils;

public class QLCActivity extends BaseLotteryActivity {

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
		lotteryId = "QLC";
		topView = findViewById(R.id.top_view);
		titleView = findViewById(R.id.title_view);
		arrowIv = (ImageView) findViewById(R.id.arrow_iv);

		titleTv.setText(R.string.title_qlc_zt);
		backBtn.setVisibility(View.VISIBLE);
		rightBtn.setText(R.string.title_help);
		rightBtn.setVisibility(View.VISIBLE);

		// Only in this branch does the title get a listener, background and arrow, so the popup
		// path in onClick can start only from here.
		if (!"ballDs".equals(ballType)) {
			titleView.setOnClickListener(this);
			titleView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg_shape));
			arrowIv.setVisibility(View.VISIBLE);
		}

		Utils.replaceFragment(this, R.id.fragment_view, new QLCDSFragment());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		if (v.getId() == titleView.getId()) {
			// On the first tap PopupUtil builds the popup. Later taps reuse it and play the
			// arrow-up animation here.
			if (window == null) {
				window = PopupUtil.showNorWindow(mActivity, arrowIv, topView, this);
			} else {
				window.showAsDropDown(topView);
				Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_up);
				arrowIv.startAnimation(animation);
			}

		} else if (v.getId() == R.id.zt_btn) { // 直投选号
			// The zt_btn and dt_btn clicks come from the popup, which was given this as its
			// listener, so window has been created by the time they arrive.
			window.dismiss();
			titleTv.setText(R.string.title_qlc_zt);
			Utils.replaceFragment(mActivity, R.id.fragment_view, new QLCDSFragment());
		} else if (v.getId() == R.id.dt_btn) { // 胆拖选号
			window.dismiss();
			titleTv.setText(R.string.title_qlc_dt);
			Utils.replaceFragment(mActivity, R.id.fragment_view, new QLCDTFragment());
		} else if (v.getId() == rightBtn.getId()) {
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "helpQLC");
			// helpType selects which help page HelpDetailActivity shows.
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		}
	}
}
