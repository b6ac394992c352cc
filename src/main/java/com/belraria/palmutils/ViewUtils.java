/*
 * Looks up a child view by id and casts it to whatever View subtype the caller assigns it to, so a
 * wrong type fails at the call site.
 */
package com.belraria.palmutils;

import android.view.View;

public class ViewUtils {

    /**
     * findViewById with the caller's type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T $$(View view, int id) {
        return (T) view.findViewById(id);
    }
}
