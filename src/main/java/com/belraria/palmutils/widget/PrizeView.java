/*
 * A vertical white card inflates its own layout for a prize name, issue label, date and a row of
 * number balls, and exposes setters to fill them. init must run before any setter, since it looks
 * up the child views they write to. setPrizeBall builds red then blue BallView children on its
 * first filled call. Later calls only rewrite those children in place when the total count
 * matches, and any other count leaves the row as it is. The border flag set by showBorder is read
 * only inside setPrizeBall, so it should be set before the balls are filled.
 */
package com.belraria.palmutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belraria.palmutils.LayoutUtils;
import com.belraria.palmutils.R;
import com.belraria.palmutils.TimeUtils;
import com.belraria.palmutils.ViewUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrizeView extends ForegroundLinearLayout{
    private static final int redColor = 0xfffc4444;
    private static final int blueColor = 0xff33b5e5;

    private TextView name;
    private TextView issue;
    private TextView date;

    private LinearLayoutCompat ballsGroup;

    private boolean showBorder = true;

    public PrizeView(Context context) {
        super(context);
        init(context);
    }

    public PrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setName(String prizeName) {
        name.setText(prizeName);
    }

    public void setName(@StringRes int prizeName) {
        name.setText(prizeName);
    }

    public void setIssue(long issueNumber) {
        // The number is formatted with the device's default locale, so 12 becomes "第12期".
        issue.setText(String.format(Locale.getDefault(), "第%d期", issueNumber));
    }

    public void setDate(Date prizeDate) {
        date.setText(TimeUtils.formatTime("yyyy-MM-dd HH:mm", prizeDate));
    }

    public void showName(boolean show) {
        name.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPrizeBall(List<String> redBalls, List<String> blueBalls) {
        // A null red list returns without touching the row, even when blue numbers are given.
        if(redBalls == null) return;

        int redSize = redBalls.size();
        // A null blue list counts as zero, so only the red balls are built or matched.
        int blueSize = blueBalls == null ? 0 : blueBalls.size();

        // Red balls are added before blue ones, which the reuse branch below relies on when it
        // walks the children by position.
        if(ballsGroup.getChildCount() == 0) {
            for(String number:redBalls) {
                BallView ball = new BallView(getContext());
                ball.setBallColor(redColor);
                ball.setChecked(showBorder);
                ball.setAwarded(true);
                ball.setNumber(number);
                ballsGroup.addView(ball);
            }

            if(blueSize != 0) {
                for (String number : blueBalls) {
                    BallView ball = new BallView(getContext());
                    ball.setBallColor(blueColor);
                    ball.setChecked(showBorder);
                    ball.setAwarded(true);
                    ball.setNumber(number);
                    ballsGroup.addView(ball);
                }
            }
        }
        else if (ballsGroup.getChildCount() == redSize + blueSize) {
            // Reuse the existing ball views when the count matches
            int index = 0;
            // The index runs on from red into blue. With 6 red and 1 blue, children 0–5 take the
            // red numbers and child 6 takes the blue one. Only the number and border are
            // refreshed; each ball keeps the color and awarded state it was given when created.
            for(String number:redBalls) {
                BallView ball = (BallView) ballsGroup.getChildAt(index ++);
                ball.setNumber(number);
                ball.setChecked(showBorder);
            }
            if(blueSize != 0) {
                for (String number : blueBalls) {
                    BallView ball = (BallView) ballsGroup.getChildAt(index ++);
                    ball.setNumber(number);
                    ball.setChecked(showBorder);
                }
            }
        }
    }

    public void showBorder(boolean show) {
        // The flag is only stored, and visible balls change on the next setPrizeBall call.
        showBorder = show;
    }

    private void init(Context context) {
        // The layout is attached into this view, so the id lookups below can find its children.
        LayoutInflater.from(context).inflate(R.layout.widget_prize_view, this);
        setOrientation(LinearLayoutCompat.VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        setBackgroundColor(Color.WHITE);
        int padding = LayoutUtils.dp2pix(context, 16f);
        int paddingV = LayoutUtils.dp2pix(context, 12f);
        setPadding(padding, paddingV, padding, paddingV);

        name = ViewUtils.$$(this, R.id.name_prize);
        issue = ViewUtils.$$(this, R.id.issue_prize);
        date = ViewUtils.$$(this, R.id.date_prize);
        ballsGroup = ViewUtils.$$(this, R.id.group_balls);

        // A transparent 4dp divider is drawn only between balls, giving even spacing with no
        // visible line.
        ballsGroup.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(LayoutUtils.dp2pix(context, 4f));
        drawable.getPaint().setColor(Color.TRANSPARENT);
        ballsGroup.setDividerDrawable(drawable);
    }
}
