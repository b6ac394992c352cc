/*
 * Base screen that binds annotated views with ButterKnife, registers itself with the application
 * object, and wires optional header back and right buttons to one click handler. initView must run
 * after the layout is set, because the header lookups return null before that and the null checks
 * then skip listener wiring.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.application.AppApplication;
import com.belraria.hb.sms.util.Const;

public class BaseActivity extends FragmentActivity implements View.OnClickListener, Const {

	/**
	 * 绑定
	 */
	protected Unbinder mUnBinder;

	protected FragmentActivity mActivity;

	/**
	 * 返回按钮
	 */
	protected Button backBtn;

	/**
	 * 右侧按钮
	 */
	protected Button rightBtn;

	/**
	 * 标题
	 */
	protected TextView titleTv;

	protected void initView(Bundle savedInstanceState) {
		this.mActivity = this;

		// The returned Unbinder is kept so subclasses can release the bindings.
		mUnBinder = ButterKnife.bind(this);

		((AppApplication) getApplication()).addActivity(mActivity);

		this.backBtn = (Button) findViewById(R.id.back_btn);
		this.titleTv = (TextView) findViewById(R.id.title_tv);
		this.rightBtn = (Button) findViewById(R.id.right_btn);

		// Either header button may be absent from a layout, so the listener is attached only when
		// the lookup found it.
		if (this.backBtn != null) {
			this.backBtn.setOnClickListener(this);
		}
		if (this.rightBtn != null) {
			this.rightBtn.setOnClickListener(this);
		}
	}

	/**
	 * 加载数据
	 */
	protected void loadData() {

	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// Only the back button is handled here; clicks on the right button reach this method too
		// and are left to subclass overrides.
		if (v.getId() == R.id.back_btn) {
			mActivity.finish();
		}
	}
}
