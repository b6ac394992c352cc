package com.belraria.palmutils.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull down to refresh the list (header); the same spinner, in the footer's colours, shows while
 * the next page loads (footer). Its child is the list.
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

    private int[] mHeaderColors = new int[0];
    private int[] mFooterColors = new int[0];

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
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

    /**
     * True when the list shows one of its last rows.
     */
    public boolean isAlmostBottom() {
        RecyclerView list = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) list = (RecyclerView) getChildAt(i);
        }
        if (list == null || list.getAdapter() == null || !(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        return last >= list.getAdapter().getItemCount() - 1 - ALMOST_BOTTOM;
    }

    public void setHeaderColorSchemeResources(int... colorResIds) {
        mHeaderColors = colorResIds;
    }

    public void setFooterColorSchemeResources(int... colorResIds) {
        mFooterColors = colorResIds;
    }
}
