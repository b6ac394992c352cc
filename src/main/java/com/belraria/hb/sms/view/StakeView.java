/*
 * Builds a grid of numbered ball check boxes for picking lottery numbers, configured from XML
 * attributes read in the constructor. initView lays out ballNum balls in rows of lineNum. Each
 * check box's number becomes its view id and its key in datas, and its displayed text becomes its
 * tag. Every toggle goes through onCheckedChanged, which enforces the selection limit, can clear
 * the other boxes first, and reports the ball type, new count and number to the listener.
 * getSelected reads the tags of the checked boxes back in ascending numeric order.
 */
package com.belraria.hb.sms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.belraria.hb.sms.R;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.UnitUtil;
import com.belraria.library.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 自定义选号组件.
 */
public class StakeView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {


    /**
     * Type codes that the view only stores and forwards to the listener as ballType; it never
     * branches on them.
     */
    public static final int SSQ_RED = 11;
    public static final int SSQ_BLUE = 12;
    public static final int SSQ_DAN = 13;
    public static final int SSQ_TUO = 14;

    public static final int DLT_RED = 41;
    public static final int DLT_BLUE = 42;

    public static final int QLC_RED = 21;
    public static final int QLC_DAN = 22;
    public static final int QLC_TUO = 23;

    public static final int D3_HUNDRED = 31;
    public static final int D3_TEN = 32;
    public static final int D3_UNIT = 33;
    public static final int D3_REPEAT = 34;
    public static final int D3_SINGLE = 35;
    public static final int D3_Z3 = 36;
    public static final int D3_Z6 = 37;
    public static final int D3_ZXBD = 38;
    public static final int D3_Z3BD = 39;
    public static final int D3_Z6BD = 310;

    public static final int HB225_RED = 51;
    public static final int HB225_DAN = 52;
    public static final int HB225_TUO = 53;

    public CheckBox cb;
    /**
     * Every generated check box, keyed by its ball number, including the hidden padding boxes on
     * the last row.
     */
    private SparseArray<CheckBox> datas;
    private boolean isBlue;
    private int mBallType;
    private int mFromNum;
    private int mBallNum;
    private int mLineNum;
    private int mMaxNum;
    private String mMaxStrId;
    private boolean mNeedPrompt;
    private boolean mNeedReset;
    private boolean mNeedZero;
    private Context mContext;
    private BallOnCheckedChangedListener listener;

    public StakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datas = new SparseArray<>();
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StakeView);
        mBallType = typedArray.getInteger(R.styleable.StakeView_ballType, SSQ_RED);
        mFromNum = typedArray.getInteger(R.styleable.StakeView_fromNum, 1);
        mBallNum = typedArray.getInteger(R.styleable.StakeView_ballNum, 1);
        mLineNum = typedArray.getInteger(R.styleable.StakeView_lineNum, 7);
        isBlue = typedArray.getBoolean(R.styleable.StakeView_isBlue, false);
        mNeedZero = typedArray.getBoolean(R.styleable.StakeView_needZero, true);
        // The selection limit defaults to the ball count, which allows every ball to be picked
        // unless maxNum is set.
        mMaxNum = typedArray.getInteger(R.styleable.StakeView_maxNum, mBallNum);
        mMaxStrId = typedArray.getString(R.styleable.StakeView_maxStrId);
        mNeedPrompt = typedArray.getBoolean(R.styleable.StakeView_needPrompt, true);
        mNeedReset = typedArray.getBoolean(R.styleable.StakeView_needReset, false);
        typedArray.recycle();
        initView();

    }

    private void initView() {
        // The row count is ballNum divided by lineNum, rounded up; for example, 33 balls in rows
        // of 7 give 5 rows.
        int ballGroup = mBallNum % mLineNum == 0 ? mBallNum / mLineNum : mBallNum / mLineNum + 1;
        for (int i = 1; i <= ballGroup; i++) {
            LinearLayout ll_linear = new LinearLayout(mContext);
            ll_linear.setOrientation(LinearLayout.HORIZONTAL);
            ll_linear.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int j = 1; j <= mLineNum; j++) {
                int num;
                // Numbers run row by row: the first is 0 with fromNum 0, 1 with fromNum 1, and
                // otherwise fromNum itself. For example, fromNum 1, lineNum 7, row 2, column 3
                // gives 3 + 7 = 10.
                if (mFromNum > 1) {
                    num = (mFromNum + j - 1) + ((i - 1) * mLineNum);
                } else {
                    num = mFromNum == 0 ? j - 1 + ((i - 1) * mLineNum) : j + ((i - 1) * mLineNum);
                }
                LinearLayout ll_ball = new LinearLayout(mContext);
                ll_ball.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                if (i > 1) {
                    params.topMargin = UnitUtil.dip2Px(mContext, 5);
                }
                ll_ball.setLayoutParams(params);
                ll_ball.setGravity(Gravity.CENTER);
                int type = isBlue ? R.layout.view_ball_blue : R.layout.view_ball_red;
                View ball = LayoutInflater.from(mContext).inflate(type, null);
                CheckBox cb = (CheckBox) ball.findViewById(R.id.ball_cb);
                cb.setId(num);
                cb.setOnCheckedChangeListener(this);
                // 只有最后一行需要此句代码适配,使之boll居中
                if (i == ballGroup && num > (mFromNum == 0 ? mBallNum - 1 : mBallNum)) {
                    cb.setVisibility(INVISIBLE);
                } else {
                    // Text and tag are both the number, zero-padded by appendZero when needZero is
                    // set; the tag is what getSelected and the listener return.
                    String number = mNeedZero ? Utils.appendZero(num + "") : num + "";
                    cb.setText(number);
                    cb.setTag(number);
                }
                datas.put(num, cb);
                ll_ball.addView(cb);
                ll_linear.addView(ll_ball);
            }
            this.addView(ll_linear);
        }
    }

    public String[] getSelected() {
        List<String> selected = new ArrayList<>();
        for (int i = 0, size = datas.size(); i < size; i++) {
            CheckBox cb = datas.valueAt(i);
            if (cb.isChecked()) {
                selected.add(cb.getTag().toString());
            }
        }
        // Sorted by numeric value, because string order would put "10" before "9" when numbers are
        // not zero-padded.
        Collections.sort(selected, new SelectSort());
        return selected.toArray(new String[0]);
    }

    public int getSelectedLength() {
        return getSelected().length;
    }

    public void setChecked(String[] nums) {
        for (String num : nums) {
            setChecked(num);
        }
    }

    public void setChecked(String num) {
        CheckBox cb = datas.get(Integer.parseInt(num));
        cb.setChecked(true);
    }

    public void setUnChecked(String num) {
        CheckBox cb = datas.get(Integer.parseInt(num));
        cb.setChecked(false);
    }

    public void resetDatas() {
        for (int i = 0, size = datas.size(); i < size; i++) {
            // Called from onCheckedChanged when needReset is set, so every box is cleared before
            // the new toggle is checked against the limit.
            Utils.setCheckedWithoutListener(datas.valueAt(i), this, false);
        }
    }

    public CheckBox getCheckBoxByTag(String tag) {
        return datas.get(Integer.parseInt(tag));
    }

    /**
     * 返回不可点击的数量
     *
     * @return 不可点击数量
     */
    public int getNotClickNum() {
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.valueAt(i).isClickable()) {
                count++;
            }
        }
        return count;
    }

    public void setBallOnCheckedChangedListener(BallOnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs after the box's state has already changed, so the getSelected call below already
        // counts this ball.
        cb = (CheckBox) buttonView;
        // With needReset, all boxes are cleared, this one included. The setChecked on this box
        // further down then restores its new state, leaving it as the only selection.
        if (mNeedReset) {
            resetDatas();
        }

        // Going over maxNum undoes the check. setChecked(false) re-enters this method with
        // isChecked false, so the listener is still told the box was unchecked before the toast is
        // shown.
        if (isChecked && getSelected().length > mMaxNum) {
            cb.setChecked(false);
            if (mNeedPrompt) {
                ToastUtil.showToast(mContext, mMaxStrId);
            }
            return;
        }
        datas.get(cb.getId()).setChecked(isChecked);
        if (listener != null) {
            listener.checkedChanged(mBallType, getSelected().length, cb.getTag().toString(), isChecked);
        }
    }

    class SelectSort implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {

            // Orders tags ascending by numeric value after removing spaces; equal values return 1
            // rather than 0.
            return (Integer.parseInt(rhs.replace(" ", "")) > Integer
                    .parseInt(lhs.replace(" ", ""))) ? -1 : 1;

        }

    }

    // 选号改变事件
    public interface BallOnCheckedChangedListener {
        /**
         * Receives the view's configured ball type, the selection count after the change, the
         * toggled ball's tag and its new checked state.
         */
        void checkedChanged(int ballType, int count, String currentNum, boolean wasChecked);
    }

}
