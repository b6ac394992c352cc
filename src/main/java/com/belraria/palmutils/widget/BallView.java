/*
 * Draws a round, numbered ball whose look depends on two flags, checked and awarded, and on one
 * ball color. The initial values come from XML attributes. Later setters change a field and redraw
 * only when the value actually changes. onMeasure forces a square, and onDraw picks one of four
 * looks and then centres the number over it. One Paint is shared by every shape and by the text,
 * so each step sets its own color and style before drawing.
 */
package com.belraria.palmutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;

import com.belraria.palmutils.LayoutUtils;
import com.belraria.palmutils.R;
import com.belraria.palmutils.StringUtils;

import java.util.Locale;

/**
 * Description: Custom Ball控件
 */
public class BallView extends View implements Checkable {
    public static final int AWARD_NONE = 0;
    public static final int AWARD_LAST = 1;
    public static final int AWARD_PAST = 2;

    private final RectF ballRectF = new RectF();
    /**
     * Stroke width is set once in init. Color, style, text size and alignment are reset by
     * whichever step draws next.
     */
    private final Paint ballPaint = new Paint();

    private static final int strokeColor = Color.parseColor("#CECECE");

    private boolean mChecked;
    private boolean mAwarded;
    private int mBallColor;
    private String mNumber;
    private int mMaxTextSize;
    private int mStrokeWidth;

    public BallView(Context context) {
        super(context);
        init(context, null);
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BallView);
        mChecked = typedArray.getBoolean(R.styleable.BallView_checked, false);
        mAwarded = typedArray.getBoolean(R.styleable.BallView_awarded, false);
        mBallColor = typedArray.getColor(R.styleable.BallView_ballColor, 0x00000000);
        int number = typedArray.getInt(R.styleable.BallView_number, -1);
        // The default of -1 becomes an empty string, so no number is drawn until one is set.
        mNumber = number >= 0 ? String.valueOf(number) : "";
        typedArray.recycle();

        // Text never grows past 14sp. The ring width and the elevation are both one dp in pixels.
        mMaxTextSize = LayoutUtils.sp2pix(context, 14);
        mStrokeWidth = LayoutUtils.dp2pix(context, 1);

        ViewCompat.setElevation(this, mStrokeWidth);
        ballPaint.setAntiAlias(true);
        ballPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are rebuilt on every draw from the current size, and drawText uses them to
        // place the number.
        ballRectF.set(0, 0, getWidth(), getHeight());

        // Awarded and checked draws a ring in the ball color. Awarded and unchecked draws the
        // number only. Not awarded and checked fills the ball with its color and uses white text.
        // Not awarded and unchecked draws a white disc with a gray ring.
        if (mAwarded) {
            if (mChecked) {
                ballPaint.setColor(mBallColor);
                ballPaint.setStyle(Paint.Style.STROKE);
                // The radius is inset by the stroke width so the stroke, which is centred on the
                // circle, stays inside the view. With a width of 60 and a 3px stroke, the radius
                // is 27 and the outer edge is at 28.5.
                canvas.drawCircle(ballRectF.centerX(), ballRectF.centerY(), ballRectF.width() / 2f - ballPaint.getStrokeWidth(), ballPaint);
                drawText(canvas, true);
            } else drawText(canvas, true);
        } else {
            if (mChecked) {
                ballPaint.setColor(mBallColor);
                ballPaint.setStyle(Paint.Style.FILL);
                canvas.drawOval(ballRectF, ballPaint);
                drawText(canvas, false);
            } else {
                // The white disc is filled first, and the gray ring is then drawn over its edge
                // with the same radius.
                ballPaint.setColor(Color.WHITE);
                ballPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ballRectF.centerX(), ballRectF.centerY(), ballRectF.width() / 2f - ballPaint.getStrokeWidth(), ballPaint);

                ballPaint.setColor(strokeColor);
                ballPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(ballRectF.centerX(), ballRectF.centerY(), ballRectF.width() / 2f - ballPaint.getStrokeWidth(), ballPaint);
                drawText(canvas, true);
            }
        }
    }

    /**
     * True selects mBallColor for the text and false selects white. The method returns without
     * drawing when StringUtils.isEmpty reports the number empty.
     */
    private void drawText(Canvas canvas, boolean grayTextColor) {
        if (StringUtils.isEmpty(mNumber)) {
            return;
        }

        ballPaint.setStyle(Paint.Style.FILL);
        // The text size is the smaller of 14sp and half the width, using integer division. For
        // example, a 40px-wide ball gets 20px text whenever 14sp is larger than that.
        ballPaint.setTextSize(Math.min(mMaxTextSize, getWidth() / 2));
        ballPaint.setTextAlign(Paint.Align.CENTER);
        ballPaint.setColor(grayTextColor ? mBallColor : Color.WHITE);
        Paint.FontMetrics fontMetrics = ballPaint.getFontMetrics();
        // baseline that centers the text vertically in the ball
        float offY = ballRectF.bottom + ballRectF.top - fontMetrics.bottom - fontMetrics.top;
        float y = offY / 2;
        canvas.drawText(mNumber, ballRectF.centerX(), y, ballPaint);
    }

    public void setNumber(String number) {
        if (!mNumber.equals(number)) {
            mNumber = number;
            invalidate();
        }
    }

    public void setNumber(int number, String format) {
        // A null format gives plain decimal text. Otherwise the number is formatted in the default
        // locale, so "%02d" with 7 gives "07".
        String s = format == null ? String.valueOf(number) : String.format(Locale.getDefault(), format, number);
        if (!mNumber.equals(s)) {
            mNumber = s;
            invalidate();
        }
    }

    public void setNumber(int number) {
        setNumber(number, null);
    }

    public String getNumber() {
        return mNumber;
    }

    public int getBallColor() {
        return mBallColor;
    }

    public void setBallColor(int ballColor) {
        if (mBallColor != ballColor) {
            mBallColor = ballColor;
            invalidate();
        }
    }

    public void setAwarded(boolean awarded) {
        if (mAwarded != awarded) {
            mAwarded = awarded;
            invalidate();
        }
    }

    public boolean getAwarded() {
        return mAwarded;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != mChecked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0 when the spec is
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        int ww = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int hh = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        // Both specs carry the same EXACTLY mode, so comparing the encoded ints compares the
        // sizes. For a 100x60 space, the ball becomes 100x100 inside a RecyclerView and 60x60
        // elsewhere.
        ViewParent parent = getParent();
        int size;
        if (parent instanceof RecyclerView) {
            size = Math.max(hh, ww);
        } else {
            size = Math.min(hh, ww);
        }

        super.onMeasure(size, size);
    }
}
