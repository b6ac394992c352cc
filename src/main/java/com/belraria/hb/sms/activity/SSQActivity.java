/*
 * Number-picking screen for the lottery with id "SSQ", which shows SSQDSFragment in fragment_view
 * by default. Unless the inherited ballType is "ballDs", tapping the title opens a popup whose
 * zt_btn and dt_btn switch between SSQDSFragment and SSQDTFragment, and each fragment gets the
 * intent extras as its arguments. The help button opens HelpDetailActivity.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.fragment.SSQDSFragment;
import com.belraria.hb.sms.fragment.SSQDTFragment;
import com.belraria.hb.sms.util.PopupUtil;
import com.belraria.hb.sms.util.Utils;

public class SSQActivity extends BaseLotteryActivity{

	private View topView,titleView;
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
		lotteryId = "SSQ";
		topView = findViewById(R.id.top_view);
		titleView = findViewById(R.id.title_view);
		arrowIv = (ImageView)findViewById(R.id.arrow_iv);
		
		titleTv.setText(R.string.title_ssq_zt);
		backBtn.setVisibility(View.VISIBLE);
		rightBtn.setText(R.string.title_help);
		rightBtn.setVisibility(View.VISIBLE);
		
		// A null ballType also takes this branch, because only the exact string "ballDs" keeps the
		// title static and the arrow hidden.
		if(!"ballDs".equals(ballType)){
			titleView.setOnClickListener(this);
			titleView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg_shape));
			arrowIv.setVisibility(View.VISIBLE);
		}
		
		SSQDSFragment fragment = new SSQDSFragment();
		// The first fragment gets the intent extras as its arguments, as the popup switches below do.
		fragment.setArguments(getIntent().getExtras());
		Utils.replaceFragment(this, R.id.fragment_view, fragment);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		if(view.getId() == titleView.getId()){
			// The popup is built on the first tap with this activity as its click listener, which
			// is how zt_btn and dt_btn clicks reach this method. Later taps show the same window
			// again under topView and play the arrow_up animation.
			if(window == null)
				window = PopupUtil.showNorWindow(mActivity, arrowIv, topView, this);
			else{
				window.showAsDropDown(topView);
				Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_up);
				arrowIv.startAnimation(animation);
			}
		}else if(view.getId() == R.id.zt_btn){
			window.dismiss();
			titleTv.setText(R.string.title_ssq_zt);
			
			SSQDSFragment fragment = new SSQDSFragment();
			fragment.setArguments(getIntent().getExtras());
			Utils.replaceFragment(mActivity, R.id.fragment_view, fragment);
		}else if(view.getId() == R.id.dt_btn){
			window.dismiss();
			titleTv.setText(R.string.title_ssq_dt);
			
			SSQDTFragment fragment = new SSQDTFragment();
			fragment.setArguments(getIntent().getExtras());
			Utils.replaceFragment(mActivity, R.id.fragment_view, fragment);
		}else if(view.getId() == rightBtn.getId()){
			Bundle bundle = new Bundle();
			bundle.putString("helpType", "helpSSQ");
			Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
		}
	}
}
