/*
 * Darkens an RGB color by scaling each channel to 90%, rounding down: 255 becomes 229.
 */
package com.belraria.palmutils;

import android.graphics.Color;

public class ColorUtils {

    public static int darkerColor(int originColor) {
        int r = (originColor >> 16) & 0xFF;
        int g = (originColor >> 8) & 0xFF;
        int b = originColor & 0xFF;
        double ratio = 0.9;
        r = (int) Math.floor(r * ratio);
        g = (int) Math.floor(g * ratio);
        b = (int) Math.floor(b * ratio);
        // Alpha is not carried over, so the result is always opaque.
        return Color.rgb(r, g, b);
    }
}
