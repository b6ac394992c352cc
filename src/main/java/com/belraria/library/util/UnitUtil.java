/*
 * Converts dip to pixels by the screen density, rounding by adding 0.5 before truncating: 1 dip at
 * density 1.5 gives 2.
 */
package com.belraria.library.util;

import android.content.Context;

public class UnitUtil {

    public static int dip2Px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
