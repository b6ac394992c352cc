package com.belraria.palmutils.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pull down to refresh the list (header); pull up at its end for the next page (footer), during
 * which the same spinner shows in the footer's colours. Its child is the list.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onHeaderRefresh();

        void onFooterRefresh();
    }

    /**
     * Rows left below the last visible one that still count as the bottom.
     */
    private static final int ALMOST_BOTTOM = 2;

    /**
     * How far up, in dp, a finger pulls at the list's end to ask for the next page.
     */
    private static final int PULL_UP = 48;

    private OnRefreshListener mListener;
    private float mDownY;
    private boolean mPulledUp;

    private int[] mHeaderColors = new int[0];
    private int[] mFooterColors = new int[0];

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onHeaderRefresh();
            }
        });
    }

    public void setHeaderRefreshing(boolean refreshing) {
        if (mHeaderColors.length > 0) setColorSchemeResources(mHeaderColors);
        setRefreshing(refreshing);
    }

    public void setFooterRefreshing(boolean refreshing) {
        if (mFooterColors.length > 0) setColorSchemeResources(mFooterColors);
        setRefreshing(refreshing);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulledUp = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulledUp && mListener != null
                && !isRefreshing() && mDownY - ev.getY() > PULL_UP * getResources().getDisplayMetrics().density
                && getList() != null && !getList().canScrollVertically(1)) {
            mPulledUp = true;
            setFooterRefreshing(true);
            mListener.onFooterRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the list shows one of its last rows.
     */
    public boolean isAlmostBottom() {
        RecyclerView list = getList();
        if (list == null || list.getAdapter() == null || !(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        return last >= list.getAdapter().getItemCount() - 1 - ALMOST_BOTTOM;
    }

    private RecyclerView getList() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) return (RecyclerView) getChildAt(i);
        }
        return null;
    }

    public void setHeaderColorSchemeResources(int... colorResIds) {
        mHeaderColors = colorResIds;
    }

    public void setFooterColorSchemeResources(int... colorResIds) {
        mFooterColors = colorResIds;
    }
}
