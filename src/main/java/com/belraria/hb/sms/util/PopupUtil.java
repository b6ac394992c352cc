/*
 * Shows dropdown popup menus below an anchor view and animates an arrow icon up when shown and
 * down when dismissed. Each method inflates a layout, routes every option button to the caller's
 * single click listener, and returns the window so the caller can dismiss it. The two methods
 * differ only in layout and number of buttons.
 */
package com.belraria.hb.sms.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class PopupUtil {

	public static PopupWindow showNorWindow(final Context context,
			final ImageView arrowIv, View anchor, OnClickListener clickListener) {
		View view = Utils.inflate(context, R.layout.popup_nor);
		// Full width, content height, and focusable, so the popup takes key events and back closes
		// it.
		PopupWindow window = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);

		window.getContentView().findViewById(R.id.zt_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.dt_btn)
				.setOnClickListener(clickListener);
		
		// A background is set so the popup can be dismissed by touching outside or pressing back,
		// which PopupWindow ties to having a background on older Android releases.
		window.setBackgroundDrawable(new BitmapDrawable()); 
		// Reverses the arrow animation however the window closes, pairing with the arrow_up
		// animation started before showing.
		window.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowIv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.arrow_down));
			}
		});
		
		arrowIv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.arrow_up));

		window.showAsDropDown(anchor);

		return window;
	}

	/**
	 * Same flow as showNorWindow with seven option buttons; the shared listener must tell them
	 * apart by view id.
	 */
	public static PopupWindow showD3Window(final Context context,
			final ImageView arrowIv, View anchor, OnClickListener clickListener) {
		View view = Utils.inflate(context, R.layout.popup_d3);
		PopupWindow window = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);

		window.getContentView().findViewById(R.id.zx_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.z3ds_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.z3fs_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.z6_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.zxbd_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.z3bd_btn)
				.setOnClickListener(clickListener);
		window.getContentView().findViewById(R.id.z6bd_btn)
				.setOnClickListener(clickListener);
		
		window.setBackgroundDrawable(new BitmapDrawable()); 
		window.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowIv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.arrow_down));
			}
		});
		
		arrowIv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.arrow_up));

		window.showAsDropDown(anchor);

		return window;
	}

}
