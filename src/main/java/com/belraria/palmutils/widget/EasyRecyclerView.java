/*
 * Adds row-click reporting and a pressed-row highlight to RecyclerView. An item touch listener
 * sees each touch before the list does. It records the child under a down event as pressed, clears
 * that on any other event, and passes the event to a gesture detector. The detector's single tap
 * finds the row under the finger and calls the click listener. The selector is drawn over the
 * pressed child's bounds, either beneath the rows in onDraw or above them in draw.
 */
package com.belraria.palmutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A RecyclerView that reports taps on its rows and draws a selector over the pressed row.
 */
public class EasyRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        /**
         * Returns true when the tap was handled.
         */
        boolean onItemClick(EasyRecyclerView recyclerView, View view, int position, long id);
    }

    /**
     * Optional; without it, nothing is highlighted.
     */
    private Drawable mSelector;
    private boolean mDrawSelectorOnTop;
    /**
     * Set only on ACTION_DOWN and reset to null on every other intercepted event, so the highlight
     * lasts only until the next move or up.
     */
    private View mPressedChild;
    private OnItemClickListener mOnItemClickListener;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once per view and captured by the touch listener below, so it sees the same event
        // stream the list gets.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && mOnItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    return mOnItemClickListener.onItemClick(EasyRecyclerView.this, child, position,
                            getAdapter() == null ? NO_ID : getAdapter().getItemId(position));
                }
                // Returns false when there is no row under the finger or no listener is set.
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                setPressedChild(e.getAction() == MotionEvent.ACTION_DOWN ? findChildViewUnder(e.getX(), e.getY()) : null);
                detector.onTouchEvent(e);
                // Never intercepting leaves scrolling and the rows' own touch handling to the
                // list.
                return false;
            }
        });
    }

    public void setSelector(Drawable selector) {
        mSelector = selector;
    }

    public void setDrawSelectorOnTop(boolean onTop) {
        mDrawSelectorOnTop = onTop;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setPressedChild(View child) {
        mPressedChild = child;
        // invalidate makes the change appear at the next draw.
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        // onDraw paints before the children, so the selector ends up beneath the rows.
        if (!mDrawSelectorOnTop) drawSelector(c);
        super.onDraw(c);
    }

    @Override
    public void draw(Canvas c) {
        // draw has already drawn the children by this point, so the selector painted here covers
        // them.
        super.draw(c);
        if (mDrawSelectorOnTop) drawSelector(c);
    }

    private void drawSelector(Canvas c) {
        // The getParent check skips a child that has left the list since it was pressed.
        if (mSelector == null || mPressedChild == null || mPressedChild.getParent() != this) return;
        // Forcing the pressed state makes a state-list drawable show its pressed look.
        mSelector.setState(new int[]{android.R.attr.state_pressed});
        mSelector.setBounds(mPressedChild.getLeft(), mPressedChild.getTop(), mPressedChild.getRight(), mPressedChild.getBottom());
        mSelector.draw(c);
    }
}
