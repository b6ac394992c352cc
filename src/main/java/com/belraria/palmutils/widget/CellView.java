/*
 * Builds a horizontal list row from an inflated layout with three slots: an icon, a content area
 * for the title, sub-title and footer, and a description area for the desc, sub-desc and tint.
 * Each text setter makes its slot and its own view visible before setting text, and init sends XML
 * attributes through those same setters. A child declared in XML with a layout_position is moved
 * into the matching slot during measuring, using the nested LayoutParams type. The checked flag is
 * only stored.
 */
package com.belraria.palmutils.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belraria.palmutils.LayoutUtils;
import com.belraria.palmutils.R;
import com.belraria.palmutils.ViewUtils;

public class CellView extends ForegroundLinearLayout {

    /**
     * These are looked up once after inflation. Setters make them visible through showView the
     * first time they are used.
     */
    private ViewGroup mCellIconLayout;
    private ViewGroup mContentLayout;
    private BadgeImageView mCellIcon;
    private TextView mCellIconDesc;
    private TextView mCellTitle;
    private TextView mCellTitleSub;
    private TextView mCellTitleFooter;
    private ViewGroup mDescLayout;
    private TextView mCellDesc;
    private TextView mCellDescSub;
    private TextView mCellDescTint;

    private LayoutInflater mInflater;
    /**
     * Only isChecked reads this flag; no view, drawing or state changes with it.
     */
    private boolean mChecked;

    public CellView(Context context) {
        super(context);
        init(context, null);
        // A cell built in code gets full width and wrap-content height. A cell from XML takes its
        // size from the parent layout.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public CellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setCellTitleSubColor(){
        // setTextSize with a float is in sp, so this sets 12sp.
        mCellTitleSub.setTextColor(Color.parseColor("#979EA8"));
        mCellTitleSub.setTextSize(12);
    }

    void init(Context context, AttributeSet attrs) {
        // The padding is 12dp top and bottom, with none at the sides. LayoutTransition animates
        // the visibility changes made by showView.
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutTransition(new LayoutTransition());
        setBackgroundColor(0xFFFFFFFF);
        int padding = LayoutUtils.dp2pix(context, 12);
        setPadding(0, padding, 0, padding);

        mInflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children directly. They get their
        // params from generateLayoutParams(AttributeSet), so they are CellView.LayoutParams with
        // position -1 unless the layout sets one.
        mInflater.inflate(R.layout.widget_cell_view, this);

        mCellIconLayout = ViewUtils.$$(this, R.id.cell_icon_layout);
        mContentLayout = ViewUtils.$$(this, R.id.cell_content_layout);
        mCellIcon = ViewUtils.$$(this, R.id.cell_icon);
        mCellIconDesc = ViewUtils.$$(this, R.id.cell_icon_desc);
        mCellTitle = ViewUtils.$$(this, R.id.cell_title);
        mCellTitleSub = ViewUtils.$$(this, R.id.cell_title_sub);
        mCellTitleFooter = ViewUtils.$$(this, R.id.cell_title_footer);
        mDescLayout = ViewUtils.$$(this, R.id.cell_desc_layout);
        mCellDesc = ViewUtils.$$(this, R.id.cell_desc);
        mCellDescSub = ViewUtils.$$(this, R.id.cell_desc_sub);
        mCellDescTint = ViewUtils.$$(this, R.id.cell_desc_tint);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CellView);
        int cellIconRes = typedArray.getResourceId(R.styleable.CellView_cellIcon, 0);
        // A color of 0 counts as unset, so a fully transparent color given in XML is never
        // applied.
        int cellDescSubColor = typedArray.getColor(R.styleable.CellView_cellDescSubColor, 0);
        String cellIconDesc = typedArray.getString(R.styleable.CellView_cellIconDesc);
        String cellTitle = typedArray.getString(R.styleable.CellView_cellTitle);
        // Only the sub-title uses getText, which keeps styled spans. The other texts are read as
        // plain strings.
        CharSequence cellTitleSub = typedArray.getText(R.styleable.CellView_cellTitleSub);
        String cellTitleFooter = typedArray.getString(R.styleable.CellView_cellTitleFooter);
        String cellDesc = typedArray.getString(R.styleable.CellView_cellDesc);
        String cellDescSub = typedArray.getString(R.styleable.CellView_cellDescSub);
        String cellDescTint = typedArray.getString(R.styleable.CellView_cellDescTint);
        typedArray.recycle();

        // The color is applied even when no sub-description text is given. The view stays hidden
        // until setDescSub runs.
        if (cellDescSubColor != 0) setDescSubColor(cellDescSubColor);

        if (cellIconRes != 0) setIcon(cellIconRes);
        if (cellIconDesc != null) setIconDesc(cellIconDesc);
        if (cellTitle != null) setTitle(cellTitle);
        if (cellTitleSub != null) setTitleSub(cellTitleSub);
        if (cellTitleFooter != null) setTitleFooter(cellTitleFooter);
        if (cellDesc != null) setDesc(cellDesc);
        if (cellDescSub != null) setDescSub(cellDescSub);
        if (cellDescTint != null) setDescTint(cellDescTint);
    }

    public void setIcon(Drawable drawable) {
        showView(mCellIconLayout);
        showView(mCellIcon);
        mCellIcon.setImageDrawable(drawable);
    }

    public void setIcon(int drawableRes) {
        showView(mCellIconLayout);
        showView(mCellIcon);
        mCellIcon.setImageResource(drawableRes);
    }

    /**
     * Reveals the icon slot and icon and hands back the BadgeImageView, so the caller can load an
     * image into it.
     */
    public ImageView setGlideIcon() {
        showView(mCellIconLayout);
        showView(mCellIcon);
        return mCellIcon;
    }

    public void setIconDesc(String desc) {
        showView(mCellIconDesc);
        mCellIconDesc.setText(desc);
    }

    /**
     * Shows the icon view but not its slot. A count of zero or less draws no badge.
     */
    public void setIconBadge(int count) {
        showView(mCellIcon);
        mCellIcon.setBadge(count);
    }

    public void setIconDesc(int descRes) {
        setIconDesc(getContext().getString(descRes));
    }

    public void setTitle(CharSequence title) {
        showView(mContentLayout);
        showView(mCellTitle);
        mCellTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    public void setTitleSub(CharSequence titleSub) {
        showView(mContentLayout);
        showView(mCellTitleSub);
        mCellTitleSub.setText(titleSub);
    }

    public void setTitleSub(int titleSubRes) {
        setTitleSub(getContext().getString(titleSubRes));
    }

    public void setTitleFooter(CharSequence titleFooter) {
        showView(mContentLayout);
        showView(mCellTitleFooter);
        mCellTitleFooter.setText(titleFooter);
    }

    public void setTitleFooter(int titleFooterRes) {
        setTitleFooter(getContext().getString(titleFooterRes));
    }

    public void setDesc(CharSequence desc) {
        showView(mDescLayout);
        showView(mCellDesc);
        mCellDesc.setText(desc);
    }

    public void setDesc(int descRes) {
        setDesc(getContext().getString(descRes));
    }

    public void setDescTint(CharSequence descTint) {
        showView(mDescLayout);
        showView(mCellDescTint);
        mCellDescTint.setText(descTint);
    }

    public void setDescTintColor(CharSequence descTint) {
        showView(mDescLayout);
        showView(mCellDescTint);
        mCellDescTint.setText(descTint);
        // The fixed green stays in place, because setDescTint never resets the color.
        mCellDescTint.setTextColor(Color.rgb(46, 139, 87));
    }

    public void setDescTint(int descTintRes) {
        setDescTint(getContext().getString(descTintRes));
    }

    public void setDescSub(CharSequence descSub) {
        showView(mDescLayout);
        showView(mCellDescSub);
        mCellDescSub.setText(descSub);
    }

    public void setDescSub(int descSubRes) {
        setDescSub(getContext().getString(descSubRes));
    }

    public void setContentLayout(View contentLayout) {
        // This removes every child of the slot, including the inflated title views. After that,
        // the title setters update views that are no longer attached.
        showView(mContentLayout);
        mContentLayout.removeAllViews();
        mContentLayout.addView(contentLayout);
    }

    public void setDescLayout(View descLayout) {
        showView(mDescLayout);
        mDescLayout.removeAllViews();
        mDescLayout.addView(descLayout);
    }

    public void setIconLayout(View iconLayout) {
        showView(mCellIconLayout);
        mCellIconLayout.removeAllViews();
        mCellIconLayout.addView(iconLayout);
    }

    public void setDescSubColor(@ColorInt int color) {
        mCellDescSub.setTextColor(color);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void toggle() {
        // The assignment flips the flag, and setChecked then stores the same value again.
        setChecked(mChecked = !mChecked);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isDescShown() {
        // This checks only the slot's visibility, not whether any description text was set.
        return mDescLayout.getVisibility() == View.VISIBLE;
    }

    public View getContentLayout() {
        return mContentLayout;
    }

    public View getDescLayout() {
        return mDescLayout;
    }

    /**
     * Makes a view visible, and skips the call when it already is.
     */
    void showView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are moved before super measures, so moved views are measured inside their slots
        // in the same pass.
        prepareChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Moves children declared with a layout_position into the matching slot
     * (0: icon, 1: content, 2: description).
     */
    private void prepareChildren() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            LayoutParams lp = getResolvedLayoutParams(child);
            // The default -1 and any value outside 0..2 leave the child where it is. The resolved
            // flag keeps a child from being moved twice.
            if (!lp.resolved && lp.position >= 0 && lp.position <= 2) {
                lp.resolved = true;
                // Removing the child shifts later children down one place, so both the index and
                // the count are stepped back. Without this the loop would skip a child and read
                // past the end.
                removeView(child);
                // The next child has moved down to index i.
                i--;
                childCount--;
                // For example, an XML child at index 3 with position 1 is removed here. It then
                // becomes the only child of the content slot and replaces the title views there.
                switch (lp.position) {
                    case 0:
                        setIconLayout(child);
                        break;
                    case 1:
                        setContentLayout(child);
                        break;
                    case 2:
                        setDescLayout(child);
                        break;
                }
            }
        }
    }

    LayoutParams getResolvedLayoutParams(View child) {
        // The cast holds because checkLayoutParams rejects any other type, so params are converted
        // through generateLayoutParams when a child is added.
        return (LayoutParams) child.getLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            // No constructor here copies position or resolved. This call resolves to the
            // MarginLayoutParams constructor, so the copy starts at -1 and unresolved.
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) p);
        } else {
            return new LayoutParams(p);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for plain params makes ViewGroup convert them, which keeps the cast in
        // getResolvedLayoutParams valid.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        /**
         * Only the XML constructor reads position; every constructor leaves it -1 by default, so a
         * child added from code stays where it is.
         */
        int position = -1;
        /**
         * Set once prepareChildren has moved the child. Every constructor starts it as false.
         */
        boolean resolved = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.CellView_LayoutParams);
            // Reads layout_position from the child's XML, with -1 when it is absent.
            position = a.getInteger(R.styleable.CellView_LayoutParams_layout_position, -1);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
