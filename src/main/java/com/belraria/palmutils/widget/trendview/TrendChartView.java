/*
 * Draws the body of a trend table. It paints striped row backgrounds, vertical dividers, optional
 * lines joining marked cells, and each cell's shape and text. Cell geometry comes from a
 * [row][column] array of rectangles given to setPoints. Colors, the link flag and per-cell content
 * come from the TrendTable and its adapter given to setupTrendView. onDraw draws nothing until
 * setupTrendView has run, and it then needs setPoints to have supplied the array. Backgrounds go
 * first so that dividers, links, shapes and text all land on top of them.
 */
package com.belraria.palmutils.widget.trendview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belraria.palmutils.LayoutUtils;

/**
 * 表單內容
 * 
 */
class TrendChartView extends View {

	/**
	 * Link stroke width in dp, converted to pixels in drawLink.
	 */
	private static final int link_width = 1;

	private Paint mLinePaint = new Paint(); // 線條Paint
	private Paint mTextPaint = new Paint(); // 文字Paint
	private Paint mCirclePaint = new Paint(); // 圓Paint
	private Paint mBallPaint = new Paint(); // 球Paint

	float mDelt_X;
	float mDelt_Y;

	/**
	 * Base text size of 13sp; drawText uses this value minus 4 pixels for cell text.
	 */
	float mFontSize = LayoutUtils.sp2pix(getContext(), 13);
	Context mContext;

	/**
	 * Indexed [row][column]; each entry's x, y, w and h give a cell's rectangle in view pixels.
	 */
	private Cod[][] mPoints; // 圖表位置大小
	private TrendTable mTrendView; // 基本資料
	public static int[] TestRowBlue = new int[] { 3, 12, 11, 24, 27, 33, 5,
			23, 2, 31 };
	private TrendTable.TrendAdapter mAdapter;

	public TrendChartView(Context context) {
		super(context);
		this.mContext = context;
	}

	public TrendChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public TrendChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTrendView == null)
			return;

		drawBackground(canvas);
		drawYLine(canvas);
		drawLink(canvas);
		drawText(canvas);
	}

	/**
	 * 繪製 Y 軸線
	 * 
	 * @param canvas
	 */
	void drawYLine(Canvas canvas) {
		mLinePaint.setStrokeWidth(1);
		mLinePaint.setColor(mTrendView.getDividerColor());

		// 只需要繪製 Y 軸線
		for (int i = 1; i < mPoints[0].length; ++i) {
			canvas.drawLine(mPoints[0][i].x, 0, mPoints[0][i].x, getHeight(),
					mLinePaint);
		}
	}

	/**
	 * 繪製背景
	 * 
	 * @param canvas
	 */
	void drawBackground(Canvas canvas) {
		// Row 0 gets the light color, row 1 the dark, and so on; each stripe takes its top and
		// height from the row's first cell and spans the measured width.
		for (int j = 0; j < mPoints.length; ++j) {
			mLinePaint.setColor((j % 2 == 0) ? mTrendView.getLightColor()
					: mTrendView.getDarkColor());

			canvas.drawRect(0, mPoints[j][0].y, getMeasuredWidth(),
					mPoints[j][0].y + mPoints[j][0].h, mLinePaint);
		}
	}

	/**
	 * 繪製連接線
	 * 
	 * @param canvas
	 */
	void drawLink(Canvas canvas) {
		// 檢查是否需要繪製連接線
		if (!mTrendView.getNeedLink())
			return;

		mBallPaint.setColor(mTrendView.getMarkColor());
		mBallPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mBallPaint.setStrokeWidth(LayoutUtils.dp2pix(mContext, link_width));

		// Marked cells (draw type other than NONE_TYPE) are joined in row-major order, center to center,
		// each to the previous marked cell.
		Cod lastPoint = null;
		// For example, marks at (0,2), (1,5) and (1,7) give two segments: (0,2) to (1,5), then
		// (1,5) to (1,7).
		for (int axisY = 0; axisY < mPoints.length; ++axisY)
			for (int axisX = 0; axisX < mPoints[axisY].length; ++axisX) {
				// 繪製連線
				if (mAdapter.getItemDrawType(axisY, axisX) != TrendTable.NONE_TYPE) {
					if (lastPoint != null) {
						canvas.drawLine(lastPoint.x + lastPoint.w / 2, lastPoint.y
								+ lastPoint.h / 2, mPoints[axisY][axisX].x
								+ mPoints[axisY][axisX].w / 2, mPoints[axisY][axisX].y
								+ mPoints[axisY][axisX].h / 2, mBallPaint);
					}
					lastPoint = mPoints[axisY][axisX];
				}
			}
	}

	/**
	 * 繪製內容文字
	 * 
	 * @param canvas
	 */
	void drawText(Canvas canvas) {
		mTextPaint.setTextSize(mFontSize - 4);
		mTextPaint.setTextAlign(Paint.Align.CENTER);

		// Reuse Object
		RectF rect = new RectF();
		for (int axisY = 0; axisY < mPoints.length; ++axisY)
			for (int axisX = 0; axisX < mPoints[axisY].length; ++axisX) {
				// Each cell is inset by 5% on every side; a cell at y 100 with h 40 gives a top of
				// 102 and a bottom of 138.
				rect.top = mPoints[axisY][axisX].y + mPoints[axisY][axisX].h
						* 0.05f;
				rect.bottom = mPoints[axisY][axisX].y
						+ mPoints[axisY][axisX].h * 0.95f;

				rect.left = mPoints[axisY][axisX].x + mPoints[axisY][axisX].w
						* 0.05f;
				rect.right = mPoints[axisY][axisX].x + mPoints[axisY][axisX].w
						* 0.95f;

				// 繪製 Item Shape Icon (Ex. Circle)
				if (mAdapter.getItemDrawType(axisY, axisX) != TrendTable.NONE_TYPE)
					mAdapter.onDrawItemShape(rect, canvas);

				// 繪製 Item Text
				mTextPaint.setColor(mTrendView.getTextColor());
				Paint.FontMetrics fm = mTextPaint.getFontMetrics();
				// Puts the baseline so the text's vertical center meets the rect's center; with a
				// rect of 102..138, fm.top -12 and fm.bottom 3, y = (240 - 3 + 12) / 2 = 124.5.
				float y = (rect.bottom + rect.top - fm.bottom - fm.top) / 2;
				canvas.drawText(mAdapter.onSetItemText(axisY, axisX),
						rect.centerX(), y, mTextPaint);
			}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no cells the view measures 0x0; the measure specs are ignored in every case.
		if (mPoints == null || mPoints.length == 0 || mPoints[0].length == 0) {
			this.setMeasuredDimension(0, 0);
		} else {
			// Width is the right edge of the last cell in row 0, and height is the bottom edge of
			// the last row's first cell.
			this.setMeasuredDimension(
					(int) (mPoints[0][mPoints[0].length - 1].x + mPoints[0][mPoints[0].length - 1].w),
					(int) (mPoints[mPoints.length - 1][0].y + mPoints[mPoints.length - 1][0].h));
		}
	}

	/**
	 * 設定顯示位置大小資料
	 * 
	 * @param mPoints
	 */
	public void setPoints(Cod[][] mPoints) {
		this.mPoints = mPoints;
	}

	/**
	 * The adapter is fetched once here and cached for all later draw calls.
	 */
	public void setupTrendView(TrendTable trendTable) {
		mTrendView = trendTable;
		mAdapter = mTrendView.getAdapter();
	}
}
