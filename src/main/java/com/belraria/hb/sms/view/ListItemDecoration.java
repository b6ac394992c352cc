/*
 * Adds a fixed bottom gap of mMargin pixels below each RecyclerView item; the gap can be changed
 * through setMargin after construction.
 */
package com.belraria.hb.sms.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private int mMargin = 0;

    public ListItemDecoration(int mMargin) {
        setMargin(mMargin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only the bottom offset is set, so items get no left, right or top spacing from this
        // decoration.
        outRect.set(0, 0, 0, getMargin());

    }

    public void setMargin(int margin) {

        this.mMargin = margin;
    }

    public int getMargin() {
        return this.mMargin;
    }


}
