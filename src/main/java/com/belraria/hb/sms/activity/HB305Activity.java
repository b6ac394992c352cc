/*
 * Builds the lottery screen for code HB305 and lets the user switch between two play types from
 * the title bar. initView labels the screen and starts a ZtLotteryRequest. Outside "ballDs" mode
 * it also makes the title clickable. onClick shares one lazily built popupWindow. The zt and dt
 * buttons dismiss it, reset the title, and run the matching request.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.lottery.DtLotteryRequest;
import com.belraria.hb.sms.lottery.ZtLotteryRequest;
import com.belraria.hb.sms.util.ArrowPopupHelper;
import com.belraria.library.util.AppHelper;

public class HB305Activity extends BaseLotteryActivity {

	private View topView;
	private View titleView;
	private ImageView arrowView;
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery);

		initView(savedInstanceState);
	}

	@Override
	protected final void initView(Bundle bundle) {
		super.initView(bundle);
		// This is set only after super.initView returns, so the base class's own setup runs before
		// this code is assigned.
		lotteryCode = "HB305";
		topView = findViewById(R.id.top_view);
		titleView = findViewById(R.id.title_view);
		arrowView = (ImageView) findViewById(R.id.arrow_iv);

		titleText.setText(R.string.title_hb305_zt);
		leftView.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.title_help);
		rightButton.setVisibility(View.VISIBLE);

		// the title opens the play-type popup unless in "ballDs" mode
		if (!"ballDs".equals(playType)) {
			titleView.setOnClickListener(this);
			titleView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.popup_bg_shape));
			arrowView.setVisibility(View.VISIBLE);
		}

		// The first load always fetches the Zt data, which matches the Zt title set above; the Dt
		// request runs only from the popup.
		AppHelper.execute(this, new ZtLotteryRequest());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == titleView.getId()) {
			// The first title click builds the popup through ArrowPopupHelper. Later clicks reuse
			// the same window and play the arrow-up animation here themselves.
			if (popupWindow == null) {
				popupWindow = ArrowPopupHelper.showPopup(context, arrowView, topView, this);
			} else {
				popupWindow.showAsDropDown(topView);
				arrowView.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.arrow_up));
			}
		} else if (v.getId() == R.id.zt_btn) {
			// This assumes popupWindow already exists, since it is only created by an earlier
			// title click.
			popupWindow.dismiss();
			titleText.setText(R.string.title_hb305_zt);
			AppHelper.execute(context, new ZtLotteryRequest());
		} else if (v.getId() == R.id.dt_btn) {
			popupWindow.dismiss();
			titleText.setText(R.string.title_hb305_dt);
			AppHelper.execute(context, new DtLotteryRequest());
		} else if (v.getId() == rightButton.getId()) {
			//帮助信息
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "helpHB305");
			AppHelper.startActivity(context, HelpDetailActivity.class, bundle);
		}
	}

}
