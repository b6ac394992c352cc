/*
 * Draws a solid divider of a fixed pixel height under list items. Each item reserves that same
 * height as a bottom offset, so the drawn rectangle lands in the gap.
 */
package com.belraria.hb.sms.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleListDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint;

    /**
     * 选择使用，item布局不需要设置Margin属性
     *
     * @param color         必填，分割线颜色（不要透明颜色）
     * @param dividerHeight 分割线高度px
     */
    public SimpleListDecoration(@ColorInt int color, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setColor(color);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        if (count == 0)
            return;
        // Stops before the last visible child, so no divider is drawn under it even though its
        // offset is still reserved.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Despite its name, top is the rectangle's lower edge: the divider spans from the
            // child's bottom down by dividerHeight.
            int top = bottom + dividerHeight;
            c.drawRect(left, bottom, right, top, paint);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }
}
