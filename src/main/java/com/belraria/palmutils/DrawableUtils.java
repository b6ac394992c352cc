/*
 * Helpers for TextView compound drawables: a vector drawable can be loaded with the context's
 * theme, and one drawable can be placed on one chosen side of a TextView and optionally tinted.
 */
package com.belraria.palmutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableUtils {


    /**
     * The context's theme resolves theme attributes the vector resource refers to.
     */
    public static VectorDrawableCompat getVectorDrawable(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        return VectorDrawableCompat.create(resources, resId, theme);
    }

    public static void setTextViewDrawable(TextView tv, int resId, int gravity) {
        // A zero resource id means no drawable on that side.
        int left = 0, top = 0, right = 0, bottom = 0;
        // Gravity is matched by equality, so combined flags or other values leave all four ids
        // zero and every compound drawable is cleared.
        if (gravity == Gravity.START) {
            left = resId;
        } else if (gravity == Gravity.TOP) {
            top = resId;
        } else if (gravity == Gravity.END) {
            right = resId;
        } else if (gravity == Gravity.BOTTOM) {
            bottom = resId;
        }
        // All four sides are replaced together, so any drawable set earlier on another side is
        // removed.
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public static void setTextViewDrawable(TextView tv, int resId, int gravity, @ColorInt int color) {
        setTextViewDrawable(tv, resId, gravity);
        // The array holds left, top, right and bottom; the empty sides are null and skipped.
        for (Drawable drawable : tv.getCompoundDrawables()) {
            if (drawable != null) {
                DrawableCompat.setTint(drawable, color);
            }
        }
    }

}
