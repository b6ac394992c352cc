/*
 * Sets up the title bar that activities share. A subclass calls initView after setContentView,
 * which binds ButterKnife views, registers the activity with AppApplication and looks up the back,
 * title and right buttons. A button missing from a layout stays null and gets no listener. onClick
 * here only finishes the activity for back_btn and leaves every other id to subclasses.
 */
package com.belraria.hb.sms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.application.AppApplication;
import com.belraria.hb.sms.util.Const;

public class BaseMainActivity extends AppCompatActivity implements View.OnClickListener, Const {

    protected Unbinder mUnBinder;
    protected Button backBtn;
    protected TextView titleTv;
    protected Activity mActivity;
    protected Button rightBtn;

    /**
     * Must run after setContentView, because ButterKnife.bind and the findViewById lookups need
     * the inflated layout.
     */
    protected void initView(Bundle savedInstanceState) {
        mActivity = this;
        mUnBinder = ButterKnife.bind(this);
        ((AppApplication) getApplication()).addActivity(mActivity);
        backBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_tv);
        rightBtn = findViewById(R.id.right_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(this);
        }
        if(rightBtn != null){
            rightBtn.setOnClickListener(this);
        }
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            mActivity.finish();
        }
    }

}
