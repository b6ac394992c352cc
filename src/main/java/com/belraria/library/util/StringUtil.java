package com.belraria.library.util;

public class StringUtil {

    /**
     * Null, "" and blank text count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
