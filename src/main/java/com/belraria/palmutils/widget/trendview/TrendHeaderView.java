/*
 * Draws a header strip for the trend table. In horizontal mode it is a row of column labels, and
 * in vertical mode a column of row labels. The 1-D array from setPoints gives each label cell's
 * rectangle, and the TrendTable from setupTrendView gives colors and the adapter. The adapter's
 * onSetItemText receives -1 in place of the missing index. onDraw skips drawing until
 * setupTrendView has run, then paints the background, dividers and text in that order.
 */
package com.belraria.palmutils.widget.trendview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belraria.palmutils.LayoutUtils;

/**
 * 表單內容
 * 
 */
class TrendHeaderView extends View {

	/**
	 * Values for setOrientation; the field defaults to 0, which is horizontal.
	 */
	public static final int horizontal = 0;
	public static final int vertical = 1;

	private int mOrientation;
	private Paint mLinePaint = new Paint();
	private Paint mTextPaint = new Paint();

	float mFontSize = LayoutUtils.sp2pix(getContext(), 13);

	private Cod[] mPoints; 
	private TrendTable mTrendView; 

	private TrendTable.TrendAdapter mAdapter;

	public TrendHeaderView(Context context) 
	{
		this(context,null);
	}
	public TrendHeaderView(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
	}
	public TrendHeaderView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	public void setupTrendView(TrendTable trendTable) 
	{
		mTrendView = trendTable;
		mAdapter = mTrendView.getAdapter();
	}

	public void setOrientation(int orientation)
	{
		mOrientation = orientation;
	}

	/**
	 * 設定顯示位置大小資料
	 * 
	 * @param mPoints
	 */
	public void setPoints(Cod[] mPoints) {
		this.mPoints = mPoints;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTrendView == null)
			return;

		drawBackground(canvas);
		drawLine(canvas);
		drawText(canvas);
	}

	private void drawBackground(Canvas canvas)
	{
		// A horizontal header is one solid dark fill, while a vertical header alternates light and
		// dark stripes, starting with light.
		if (mOrientation == horizontal) 
		{
			canvas.drawColor(mTrendView.getDarkColor());
		} else 
		{
			for (int i = 0; i < mPoints.length; i++) 
			{
				mLinePaint.setColor((i % 2 == 0) ? mTrendView.getLightColor()
						: mTrendView.getDarkColor());
				canvas.drawRect(mPoints[i].x, mPoints[i].y, mPoints[i].w,
						mPoints[i].y + mPoints[i].h, mLinePaint);
			}
		}
	}

	private void drawLine(Canvas canvas)
	{
		mLinePaint.setColor(mTrendView.getDividerColor()); 
		mLinePaint.setStrokeWidth(1);

		if (mOrientation == horizontal) 
		{
			// Each divider sits at a cell's left edge except the first cell's, and it is as tall
			// as that cell.
			for (int i = 1; i < mPoints.length; i++)
				canvas.drawLine(mPoints[i].x, 0, mPoints[i].x, mPoints[i].h, mLinePaint);
		} 
		else 
		{
			// The vertical header gets one line at its rightmost pixel column instead of per-cell
			// dividers.
			canvas.drawLine(getMeasuredWidth() - 1, 0, getMeasuredWidth() - 1, getMeasuredHeight(), mLinePaint);
		}
	}

	private void drawText(Canvas canvas)
	{
		mTextPaint.setColor(mTrendView.getHeaderTextColor());
		mTextPaint.setTextSize(mFontSize);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < mPoints.length; i++)
		{
			Paint.FontMetrics fm = mTextPaint.getFontMetrics();
			// Centers a text box of height (bottom - top) in the cell, then shifts down to the
			// baseline; with h 40, top -12 and bottom 3, (40 - 15) / 2 + 12 = 24.5.
			float y = (mPoints[i].h - fm.bottom + fm.top) / 2 - fm.top;
			if (mOrientation == horizontal) 
			{
				canvas.drawText(mAdapter.onSetItemText(-1, i),
						mPoints[i].x + mPoints[i].w / 2, y, mTextPaint);
			} else 
			{
				// The x center comes from the first cell's width for every row.
				canvas.drawText(mAdapter.onSetItemText(i, -1),
						mPoints[0].w / 2, mPoints[i].y + y, mTextPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (mPoints == null || mPoints.length == 0 || mPoints[0] == null) 
		{
			this.setMeasuredDimension(0, 0);
		} 
		else 
		{
			// A vertical header is one cell wide and reaches down to the last cell's bottom edge;
			// a horizontal header is one cell tall and reaches across to the last cell's right
			// edge.
			if(mOrientation == vertical)
			{
				this.setMeasuredDimension(
						(int) (mPoints[0].w), 
						(int) (mPoints[mPoints.length - 1].y + mPoints[mPoints.length - 1].h));
			}
			else
			{
				this.setMeasuredDimension(
						(int) (mPoints[mPoints.length - 1].x + mPoints[mPoints.length - 1].w), 
						(int) (mPoints[0].h));
			}
		}
	}	
}
