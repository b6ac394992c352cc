/*
 * String helpers for masking text, formatting money amounts in yuan, ten-thousand or
 * hundred-million units, stripping regex matches, and looking up string resources. Resource
 * lookups go through a Resources object that init captures from the application context, so init
 * must run before either getString overload.
 */
package com.belraria.palmutils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String[] EMPTY_ARRAY = new String[0];
    private static final String NULL = "null";
    private static final String STARS = "****";
    /**
     * Stays null until init runs, so calling getString before init throws NullPointerException.
     */
    private static Resources sResources;

    public static void init(Context appContext) {
        sResources = appContext.getApplicationContext().getResources();
    }

    public static String firstLowerCase(String str) {
        char[] array = str.toCharArray();
        // The string must have at least one character, because an empty string gives an empty
        // array and indexing array[0] throws.
        array[0] = Character.toLowerCase(array[0]);
        return String.valueOf(array);
    }

    public static boolean moreThanLength(String content, int len) {
        return content.length() >= len;
    }

    public static boolean isEmpty(String src) {
        // Whitespace-only text and the literal "null" in any letter case also count as empty, so "
        // " and "NULL" both return true.
        return TextUtils.isEmpty(src) || src.trim().length() == 0 || (NULL.equalsIgnoreCase(src));
    }

    /**
     * 隐藏数据：长度小于9时只保留最后一个字符，否则保留开头和结尾各四个字符，其他用****表示
     *
     * @param info 被隐藏的数据
     * @return 隐藏后的数据，为空时返回原始数据
     */
    public static String hideInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            if (info.length() >= 1) {
                if (info.length() < 9) {
                    // For example, "abcdef" (length 6) becomes "****f".
                    return STARS + info.substring(info.length() - 1, info.length());
                } else {
                    // For example, "1234567890" becomes "1234****7890".
                    return info.substring(0, 4) + STARS + info.substring(info.length() - 4, info.length());
                }
            }
        }
        return info;
    }

    public static String money(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");

        // The pattern "##.##" keeps at most two decimals and drops trailing zeros, so 5.0 gives
        // "5元" and 12345 gives 1.2345 scaled, formatted as "1.23万元".
        if (num < 10000) {
            return String.format("%s元", decimalFormat.format(num));
        } else if (num < 100000000) {
            return String.format("%s万元", decimalFormat.format(num / 10000d));
        } else {
            return String.format("%s亿元", decimalFormat.format(num / 100000000d));
        }
    }

    public static String filter(String str, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        // Every match is removed before the result is trimmed, so filter("a1 b2 ", "\\d") gives "a
        // b".
        return m.replaceAll("").trim();
    }

    public static String getString(int id) {
        return sResources.getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return sResources.getString(id, formatArgs);
    }
}
