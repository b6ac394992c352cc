/*
 * Copies a string SparseArray's values into an array in index order, or returns the shared empty
 * array when it has none.
 */
package com.belraria.palmutils;

import android.util.SparseArray;

public class SparseUtils {
    public static String[] values(SparseArray<String> values) {
        if (values.size() == 0) {
            return StringUtils.EMPTY_ARRAY;
        }
        String[] res = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            res[i] = values.valueAt(i);
        }
        return res;
    }
}
