/*
 * Shows one lottery draw result: a game name, an issue number, a draw date and a row of ball views
 * inside the layout's ball group. init inflates the layout and caches the child views, so every
 * setter relies on a constructor having run it. The balls are built once, through createBalls or
 * the first setBalls call. The ballsAdded flag then switches setBalls from building the group to
 * rewriting the numbers of the existing balls in place, reds first and then blues.
 */
package com.belraria.hb.sms.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.util.BallUtils;
import com.belraria.palmutils.LayoutUtils;
import com.belraria.palmutils.TimeUtils;
import com.belraria.palmutils.widget.BallView;
import com.belraria.palmutils.widget.ForegroundLinearLayout;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 开奖信息组件
 */

public class PrizeView extends ForegroundLinearLayout {

    private TextView name;
    private TextView issue;
    private TextView date;
    /**
     * Set once a ball group has been built; nothing here clears it, so later setBalls calls only
     * rewrite numbers.
     */
    private boolean ballsAdded;

    private LinearLayoutCompat group;

    public PrizeView(Context context) {
        super(context);
        init(context);
    }

    public PrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_prize_view, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Padding is 10dp top and bottom and 20dp left and right, converted to pixels for the
        // screen density.
        int top = LayoutUtils.dp2pix(context, 10);
        int horizontal = LayoutUtils.dp2pix(context, 20);
        int bottom = top;
        setPadding(horizontal, top, horizontal, bottom);

        name = (TextView) findViewById(R.id.name_prize);
        issue = (TextView) findViewById(R.id.issue_prize);
        date = (TextView) findViewById(R.id.date_prize);
        group = (LinearLayoutCompat) findViewById(R.id.group_balls);
    }

    public void createBalls(AppCode.gameId id) {
        BallUtils.createBallGroup(group, id);
        ballsAdded = true;
    }

    public void createBalls(List<String> reds, List<String> blues) {
        BallUtils.addBallGroups(group, reds, blues);
        ballsAdded = true;
    }

    /**
     * 设置小球的选择状态
     *
     * @param checked 是否选中
     */
    public void setBallsChecked(boolean checked) {
        // Casts every child of the group to BallView, so the group must hold only ball views.
        for (int i = 0; i < group.getChildCount(); i++) {
            ((BallView) group.getChildAt(i)).setChecked(checked);
        }
    }

    /**
     * Set balls' numbers value by using data in the Issue Object.
     *
     * @param issue Issue Object
     */
    public void setBalls(Issue issue) {
        if (ballsAdded) {
            List<String> reds = issue.getReds();
            if (reds != null) {
                // Red numbers fill the first children, and the min bound stops at whichever runs
                // out first; for example, 7 balls and 6 reds write indices 0 to 5.
                for (int i = 0; i < Math.min(group.getChildCount(), reds.size()); i++) {
                    ((BallView) group.getChildAt(i)).setNumber(reds.get(i));
                }
                List<String> blues = issue.getBlues();
                if (blues != null) {
                    // Blues continue after the reds: with 7 balls and 6 reds only one slot
                    // remains, at index 6, so any further blues are dropped.
                    for (int i = 0; i < Math.min(group.getChildCount() - reds.size(), blues.size()); i++) {
                        ((BallView) group.getChildAt(reds.size() + i)).setNumber(blues.get(i));
                    }
                }
            }
        } else {
            // No balls exist yet, so the group is built directly from this issue's red and blue
            // numbers.
            BallUtils.addBallGroups(group, issue.getReds(), issue.getBlues());
            ballsAdded = true;
        }
    }

    public boolean isBallsAdded() {
        return ballsAdded;
    }

    /**
     * 设置游戏名称文字
     */
    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * 设置游戏名称文字
     *
     * @param resId 字符串id
     */
    public void setName(@StringRes int resId) {
        this.name.setText(resId);
    }

    /**
     * 设置期号信息
     */
    public void setIssue(String issue) {
        this.issue.setText(String.format(Locale.getDefault(), "%s", issue));
    }

    /**
     * 设置开奖日期
     */
    public void setDate(Date date) {
        this.date.setText(TimeUtils.formatTime("yyyy-MM-dd HH:mm", date));
    }

    /**
     * 是否显示游戏名称文字
     */
    public void showName(boolean visibility) {
        name.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
