/*
 * Lays out a scrollable table from four child views: a chart grid, a left header column, a top
 * header row and a corner cell, all sized from a TrendAdapter. Each measure pass runs calcSize,
 * which splits the table's width into scale units, builds cell rectangles for the chart and both
 * headers, and hands them to those children. Drags go through a ViewDragHelper. When the chart
 * moves, the top header moves horizontally and the left header moves vertically by the same
 * amount. When a header moves, the chart follows it. setAdapter must be called once before
 * anything gets sized.
 */
package com.belraria.palmutils.widget.trendview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belraria.palmutils.R;

public class TrendTable extends ViewGroup{
    private final float accel = .5f;
    /**
     * One rectangle per column, taken from the first chart row, with height topRange.
     */
    private Cod[] mTopPoints;
    private Cod[] mLeftPoints;
    /**
     * Indexed [row][column]; coordinates start at 0,0 relative to the chart view, not to the
     * table.
     */
    private Cod[][] mChartPoints;
    /**
     * Pixels per scale unit, which is the table width divided by the adapter's scale count.
     */
    private float mPerSize;
    public int mDarkColor,mLightColor,mMarkColor,mTextColor,mHeaderTextColor,mDividerColor;
    private ViewDragHelper mDragHelper;
    /**
     * Height of the header row and width of the header column in pixels; they also set the chart's
     * resting offset and the drag limits.
     */
    private int topRange,leftRange;
    private TrendHeaderView mLeftHeaderView, mTopHeaderView;
    private TrendChartView mTrendChartView;
    private View mEmptyView;
    private boolean mCalculated;
    /**
     * Default draw type returned by getItemDrawType when a subclass does not override it.
     */
    public static final int NONE_TYPE = -1;
    /**
     * Read from the needLink attribute (default false); in this class it is only stored and
     * returned.
     */
    private boolean mNeedLink;

    public void setColors(int mDarkColor, int mLightColor, int mMarkColor, int mTextColor, int mHeaderTextColor, int mDividerColor) {
        this.mDarkColor = mDarkColor;
        this.mLightColor = mLightColor;
        this.mMarkColor = mMarkColor;
        this.mTextColor = mTextColor;
        this.mHeaderTextColor = mHeaderTextColor;
        this.mDividerColor = mDividerColor;
    }

    public void setNeedLink(boolean needLink) {
        mNeedLink = needLink;
    }

    public boolean getNeedLink() {
        return mNeedLink;
    }

    /**
     * Counts give rows and columns, and scales are in mPerSize units; a position of -1 asks for
     * the header column width or the header row height.
     */
    public abstract static class TrendAdapter{
        public abstract int getVerticalCount();
        public abstract int getHorizontalCount();
        public abstract float getScaleCount();
        public abstract float getHorizontalScale(int position);
        public abstract float getVerticalScale(int position);
        public abstract String onSetItemText(int verticalPosition, int horizontalPosition);
        public abstract void onDrawItemShape(RectF rect, Canvas canvas);
        public int getItemDrawType(int verticalPosition, int horizontalPosition){
            return NONE_TYPE;
        }
    }
    private TrendAdapter mAdapter;

    public TrendTable(Context context) {
        super(context);
        init(context, null);
    }

    public TrendTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrendTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrendTable);
        mDarkColor = a.getColor(R.styleable.TrendTable_darkColor, Color.DKGRAY);
        mLightColor = a.getColor(R.styleable.TrendTable_lightColor, Color.GRAY);
        mMarkColor = a.getColor(R.styleable.TrendTable_markColor, Color.TRANSPARENT);
        mTextColor = a.getColor(R.styleable.TrendTable_markTextColor, Color.WHITE);
        mHeaderTextColor = a.getColor(R.styleable.TrendTable_headerTextColor, Color.WHITE);
        mDividerColor = a.getColor(R.styleable.TrendTable_dividerColor, Color.WHITE);
        mNeedLink = a.getBoolean(R.styleable.TrendTable_needLink,false);
        a.recycle();

        // mCallback is already assigned here, because field initializers run right after super(),
        // before the constructor calls init.
        mDragHelper = ViewDragHelper.create(this, mCallback);

        mTrendChartView = new TrendChartView(context);
        mLeftHeaderView = new TrendHeaderView(context);
        mLeftHeaderView.setOrientation(LinearLayout.VERTICAL);
        mTopHeaderView = new TrendHeaderView(context);
        mTopHeaderView.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed corner cell above the left header and left of the top header; it can't be dragged.
        mEmptyView = new View(context) {
            Paint paint = new Paint();
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Ignores the parent's specs and is exactly as large as the header corner.
                setMeasuredDimension(leftRange, topRange);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                canvas.drawColor(mDarkColor);
                paint.setStrokeWidth(1f);
                paint.setColor(mDividerColor);
                // Drawing at width-1 keeps the one-pixel divider inside the view's bounds.
                canvas.drawLine(getMeasuredWidth()-1,0,getMeasuredWidth()-1,getMeasuredHeight(),paint);
            }
        };

        // Children draw in index order, so the headers and the corner are painted over the chart
        // when it scrolls under them.
        addView(mTrendChartView);
        addView(mLeftHeaderView);
        addView(mTopHeaderView);
        addView(mEmptyView);
    }

    /**
     * Example: width 1000 and a scale count of 10 give mPerSize 100; a horizontal scale of 1.5 at
     * -1 gives leftRange 150. Cells are then laid out row by row, and each cell's width and height
     * are its scale times mPerSize.
     */
    void calcSize(int width) {
        // Without an adapter nothing is built and both ranges stay 0.
        if(mAdapter==null) return;
        mPerSize = 1f * width/mAdapter.getScaleCount();
        leftRange = (int) (mPerSize*mAdapter.getHorizontalScale(-1));
        topRange = (int) (mPerSize*mAdapter.getVerticalScale(-1));
        mChartPoints = new Cod[mAdapter.getVerticalCount()][mAdapter.getHorizontalCount()];
        mTopPoints = new Cod[mAdapter.getHorizontalCount()];
        mLeftPoints = new Cod[mAdapter.getVerticalCount()];
        Cod chartCell;
        float left = 0, top = 0;
        for (int i = 0; i < mAdapter.getVerticalCount(); i++) {
            float scale = mAdapter.getVerticalScale(i);
            float height = scale * mPerSize;
            // Each row starts again at the left edge, while top keeps growing by each row's
            // height.
            left = 0;
            for (int j = 0; j < mAdapter.getHorizontalCount(); j++) {
                float hScale = mAdapter.getHorizontalScale(j);
                float width1 = hScale * mPerSize;
                chartCell = new Cod(left, top, width1, height);
                mChartPoints[i][j] = chartCell;
                // Only the first row fills the top header, and there top is still 0; with no rows
                // mTopPoints stays all null.
                if(i==0) mTopPoints[j] = new Cod(left, top, width1, topRange);
                left+=width1;
            }
            mLeftPoints[i] = new Cod(0 ,top ,leftRange,height);
            top+=height;
        }
        mLeftHeaderView.setPoints(mLeftPoints);
        mTopHeaderView.setPoints(mTopPoints);
        mTrendChartView.setPoints(mChartPoints);
        mTrendChartView.setupTrendView(TrendTable.this);
        mLeftHeaderView.setupTrendView(TrendTable.this);
        mTopHeaderView.setupTrendView(TrendTable.this);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child picks its own size; the corner
            // view uses the ranges set above.
            v.measure(0,0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure sets the measured size from the parent's specs, so the grid always comes
        // from the width the parent offers.
        calcSize(getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()==0) return;
        // The chart's top-left sits at (leftRange, topRange), the left header starts below the
        // header row, the top header starts right of the header column, and the corner sits at the
        // origin.
        mTrendChartView.layout(leftRange,topRange,leftRange+mTrendChartView.getMeasuredWidth(),
                topRange+mTrendChartView.getMeasuredHeight());
        mLeftHeaderView.layout(0,topRange,mLeftHeaderView.getMeasuredWidth(),
                topRange+mLeftHeaderView.getMeasuredHeight());
        mTopHeaderView.layout(leftRange,0,leftRange+ mTopHeaderView.getMeasuredWidth(),
                mTopHeaderView.getMeasuredHeight());
        mEmptyView.layout(0,0,mEmptyView.getMeasuredWidth(),mEmptyView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        // Ending the gesture here resets the helper so that the next down event starts a new
        // capture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragHelper.cancel();
            return false;
        }

        return mDragHelper.shouldInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view so the helper can track
        // it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves a fling one frame forward and asks for another frame until it settles; the helper
        // calls onViewPositionChanged on each step, so the headers stay in sync while it flings.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            Log.d("vertical",top+","+dy);
            return calcY(child, top);
        }
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return calcX(child, left);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

        // Bounds default to the same limits as calcX and calcY, and a header is pinned on the axis
        // it can't scroll.
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int topBound, bottomBound, leftBound, rightBound;
            rightBound = getWidth() - releasedChild.getWidth();
            bottomBound = getHeight() - releasedChild.getHeight();
            leftBound = leftRange;
            topBound = topRange;
            if (releasedChild == mLeftHeaderView) {
                rightBound = releasedChild.getLeft();
                leftBound = rightBound;
            }
            if (releasedChild == mTopHeaderView) {
                bottomBound = releasedChild.getTop();
                topBound = bottomBound;
            }
            // The arguments are minimum left, minimum top, maximum left, maximum top, so the right
            // and bottom bound variables hold the lowest allowed positions.
            mDragHelper.flingCapturedView(rightBound, bottomBound, leftBound, topBound);
            ViewCompat.postInvalidateOnAnimation(TrendTable.this);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // The left header is clamped to x=0 and the top header to y=0, so a dragged header
            // passes the chart a zero delta on its fixed axis.
            if(changedView==mTrendChartView){
                performScroll(mTopHeaderView, dx, 0);
                performScroll(mLeftHeaderView, 0, dy);
            } else {
                performScroll(mTrendChartView, dx, dy);
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any other child can be captured, so dragging either header scrolls the chart too.
            return child!=mEmptyView;
        }

        public int calcX(View releasedChild, int left) {
            // Example: table width 1000, child width 1500 and leftRange 100 keep left within -500
            // to 100. A child only 800 wide gives max(left,200) limited to 100, so it stays at
            // 100.
            return releasedChild == mLeftHeaderView ? 0 : Math.min(leftRange, Math.max(left, getWidth() - releasedChild.getWidth()));
        }
        public int calcY(View releasedChild, int top) {
            // Same clamping as calcX on the vertical axis, with the top header held at y=0.
            return releasedChild == mTopHeaderView ? 0 : Math.min(topRange, Math.max(top, getHeight() - releasedChild.getHeight()));
        }

        public void performScroll(View changedView, float dx, float dy) {
            // The helper's deltas are ints already, so the casts drop nothing.
            changedView.offsetLeftAndRight((int) dx);
            changedView.offsetTopAndBottom((int) dy);
        }
    };

    public void setAdapter(TrendAdapter adapter){
        // The adapter can be set only once; a second call throws even if it passes the same
        // adapter.
        if(mAdapter!=null) throw new IllegalArgumentException("adapter has been binded");
        mAdapter = adapter;
        // Starts a new measure pass, and that pass runs calcSize with the new adapter.
        requestLayout();
    }

    public TrendAdapter getAdapter() {
        return mAdapter;
    }

    public int getDarkColor() {
        return mDarkColor;
    }

    public int getLightColor() {
        return mLightColor;
    }

    public int getMarkColor() {
        return mMarkColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getHeaderTextColor() {
        return mHeaderTextColor;
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    /**
     * The color setters only store the value; nothing is redrawn here.
     */
    public void setDarkColor(int mDarkColor) {
        this.mDarkColor = mDarkColor;
    }

    public void setLightColor(int mLightColor) {
        this.mLightColor = mLightColor;
    }

    public void setMarkColor(int mMarkColor) {
        this.mMarkColor = mMarkColor;
    }
}
