/*
 * Draws a count badge in the top-right corner over the image. setBadge stores the count and turns
 * the badge on, while showBadge and hideBadge only switch it on or off and keep the count. onDraw
 * draws the image first, then reads both fields to draw the badge on top.
 */
package com.belraria.palmutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BadgeImageView extends AppCompatImageView {

    private static final int BADGE_COLOR = 0xFFFF4444;
    private static final String MORE_THAN_99 = "99+";

    private Paint badgeP;
    private Paint textP;
    private RectF rect;

    /**
     * A count of zero or less draws nothing even while shown; any count above 99 is drawn as
     * "99+".
     */
    private int badge;

    private boolean isShowBadge;

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The paints and rectangle are created once and reused, so onDraw allocates none of them.
     */
    void init() {
        badgeP = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgeP.setColor(BADGE_COLOR);

        textP = new Paint();
        textP.setColor(Color.WHITE);
        textP.setTextAlign(Paint.Align.CENTER);

        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (badge <= 0 || !isShowBadge) {
            return;
        }

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // The badge side is 40% of the shorter side and the text is 60% of that. For example,
        // w=100 and h=80 give len=32, text size 19.2 and, for counts up to 99, a circle in the
        // rect 68..100 by 0..32.
        float len = Math.min(w, h) * 0.4f;

        textP.setTextSize(len * 0.6f);
        if (badge > 99) {
            float textWidth = textP.measureText(MORE_THAN_99);
            // The pill is as wide as the text plus len/2 and grows leftward from the right edge. A
            // corner radius of len/2 makes both ends fully round.
            rect.set(w - textWidth - len / 2f, 0, w, len);
            canvas.drawRoundRect(rect, len / 2f, len / 2f, badgeP);
            Paint.FontMetrics fontMetrics = textP.getFontMetrics();
            // baseline that centers the text vertically in the badge
            float offY = rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top;
            float y = offY / 2f;
            canvas.drawText(MORE_THAN_99, rect.centerX(), y, textP);
        }
        else {
            rect.set(w - len, 0, w, len);
            canvas.drawOval(rect, badgeP);
            Paint.FontMetrics fontMetrics = textP.getFontMetrics();
            float offY = rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top;
            float y = offY / 2f;
            canvas.drawText(String.valueOf(badge), rect.centerX(), y, textP);
        }

    }

    private int sp2pix(Context context, float sp) {
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }



    public void showBadge() {
        if (!isShowBadge) {
            isShowBadge = true;
            invalidate();
        }
    }

    public void hideBadge() {
        if (isShowBadge) {
            isShowBadge = false;
            invalidate();
        }
    }

    /**
     * Turns the badge on and always redraws, so a count of zero leaves it on but invisible.
     */
    public void setBadge(int badge) {
        this.badge = badge;
        this.isShowBadge = true;
        invalidate();
    }

}
