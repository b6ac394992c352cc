/*
 * Shared base for ball-picking screens: initView looks up the common widgets on view and gets the
 * sensor manager and vibrator. The random and stake buttons route to generateNum and doStake, and
 * a shake past fixed accelerometer bounds vibrates and calls generateNum as well. The listener is
 * registered in onResume and removed in onPause only while needSensor is true, and relies on
 * initView having set manager and listener first. The first selection change swaps the shake area
 * for the number area.
 */
package com.belraria.hb.sms.fragment;

import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.view.StakeView;

public abstract class BaseLotteryFragment extends BaseFragment implements StakeView.BallOnCheckedChangedListener {
    /** 摇骰子相关 **/
    protected boolean needSensor = true;
    protected SensorManager manager;
    protected SensorEventListener listener;
    // 震动相关
    protected Vibrator vibrator;

    protected View view;

    /** 开奖区域相关 **/
    protected View shakeView;
    protected View numView;
    protected Button randomBtn;

    /** 号码显示区 **/
    protected TextView numTv;
    protected TextView moneyTv;
    // 投注注数、投注金额
    protected long count;

    /** 投注按钮 **/
    protected Button stakeBtn;

    /** 是否需要检测单笔投注金额****/
    protected boolean needMaxTicketMoney = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needSensor) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Devices without an accelerometer skip registration, so shaking does nothing there.
            if (sensor == null) {
                return;
            }
            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needSensor) {
            manager.unregisterListener(listener);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mActivity = getActivity();
        manager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        listener = new StakeSensorEventListener();
        vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        shakeView = view.findViewById(R.id.shake_view);
        numView = view.findViewById(R.id.num_view);
        randomBtn = (Button) view.findViewById(R.id.random_btn);
        numTv = (TextView) view.findViewById(R.id.num_tv);
        moneyTv = (TextView) view.findViewById(R.id.money_tv);
        stakeBtn = (Button) view.findViewById(R.id.stake_btn);

        randomBtn.setOnClickListener(this);
        stakeBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.random_btn) {
            generateNum();
        } else if (v.getId() == R.id.stake_btn) {
            doStake();
        }
    }

    protected abstract void resetSelected();

    protected abstract void doStake();

    /**
     * Empty by default, so the random button and shaking do nothing unless a subclass overrides
     * it.
     */
    protected void generateNum() {
        
    }


    class StakeSensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            // x and y are the first two accelerometer axes and the bounds differ per side, so x =
            // 12 triggers a 200 ms vibration and a new draw but x = -12 does not.
            if (x > 10 || x < -15 || y > 15 || y < -10) {
                vibrator.vibrate(200);
                generateNum();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    @Override
    public void checkedChanged(int type, int position, String choose, boolean isChecked) {
        // Any change, check or uncheck, hides the shake prompt and shows the count and money area;
        // subclasses call this before updating count.
        shakeView.setVisibility(View.GONE);
        numView.setVisibility(View.VISIBLE);
    }
}
