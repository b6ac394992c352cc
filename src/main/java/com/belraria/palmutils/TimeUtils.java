/*
 * Formats Dates and epoch milliseconds into fixed date patterns, and builds yyyyMMdd strings for
 * today and for days before it. Past days come from subtracting whole 24-hour blocks from the
 * current time and formatting in the default time zone. Most methods catch any exception, print it
 * and return an empty string instead of throwing. Every call creates its own SimpleDateFormat.
 */
package com.belraria.palmutils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyyMMdd = "yyyyMMdd";
    public static final String DEFAULT_FULL_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Milliseconds in one day, 86,400,000. Because it is a long, products such as oneDayMillS * 7
     * use long arithmetic.
     */
    private static final long oneDayMillS = 24 * 60 * 60 * 1000;

    public static String formatTime(String partten, Date date) {
        // A null date yields "" rather than an exception.
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(partten, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatTime(String partten, long timeMillSeconds) {
        return formatTime(partten, new Date(timeMillSeconds));
    }

    public static String timeFormatDefault(long time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FULL_FORMAT);
            return format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //如果没有时间，则返回空字符串
    public static String timeFormatDefault(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FULL_FORMAT);
            // Input such as "abc" makes parseLong throw NumberFormatException, which is caught, so
            // the method returns "".
            return format.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //如果没有时间，则返回空字符串
    public static String timeFormatYMD(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(yyyy_MM_dd);
            // Same parsing as timeFormatDefault(String), but the output keeps only year, month and
            // day, e.g. "2015-05-08".
            return format.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 返回20150508格式的昨日字符串
     */
    public static String getYestadayStr() {
        try {
            SimpleDateFormat format = new SimpleDateFormat(yyyyMMdd);
            // Yesterday is taken as exactly 24 hours before now, then formatted as a local
            // calendar date.
            long yestadayTimeMills = System.currentTimeMillis() - oneDayMillS;
            return format.format(new Date(yestadayTimeMills));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 返回20150508格式的本月1号字符串
     */
    public static String getThisMonthStart() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
            // Only year and month are formatted, and "01" is appended, so any day in May 2015
            // gives "201505" + "01" = "20150501".
            return format.format(new Date()) + "01";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 返回20150508格式的一周前字符串
     */
    public static String getPreWeekStart() {
        try {
            SimpleDateFormat format = new SimpleDateFormat(yyyyMMdd);
            long wtimeMills = System.currentTimeMillis() - oneDayMillS * 7;
            return format.format(new Date(wtimeMills));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * @return 返回前七天（不含今天）每天的20150508格式字符串
     */
    public static ArrayList<String> getPreWeekList() {
        ArrayList<String> weeklist = new ArrayList<>();
        // i runs from 1 to 7 and the offset is 8 - i, so i = 1 gives 7 days ago and i = 7 gives
        // yesterday. The list is ordered oldest first.
        for (int i = 1; i < 8; i++) {
            String wstr = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat(yyyyMMdd);
                long wtimeMills = System.currentTimeMillis() - oneDayMillS * (8 - i);
                wstr = format.format(new Date(wtimeMills));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed format still adds "", so the list always has seven entries.
            weeklist.add(wstr);
        }
        return weeklist;
    }

    /**
     * @return 返回20150508格式的今日字符串
     */
    public static String getToday() {
        try {
            SimpleDateFormat format = new SimpleDateFormat(yyyyMMdd);
            return format.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
