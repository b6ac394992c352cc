/*
 * Works out how many bets (注数) a lottery selection makes. Most plays use comp, a C(n, m)
 * combination count with dan (胆) picks reducing m. The 3D group plays add up values from three
 * lookup tables that the static block fills once at class load. After that the tables are only
 * read.
 */
package com.belraria.hb.sms.util;

import java.util.HashMap;

public class CountUtil {

    /**
     * Keys "0" to "27" map to values that rise to 75 at "13" and "14" and fall back symmetrically.
     * A key that is not in a map makes get return null, and unboxing that null throws
     * NullPointerException.
     */
    private static HashMap<String, Integer> d3ZXBDMap = new HashMap<String, Integer>();
    private static HashMap<String, Integer> d3Z3BDMap = new HashMap<String, Integer>();
    private static HashMap<String, Integer> d3Z6BDMap = new HashMap<String, Integer>();

    static {
        d3ZXBDMap.put("0", 1);
        d3ZXBDMap.put("1", 3);
        d3ZXBDMap.put("2", 6);
        d3ZXBDMap.put("3", 10);
        d3ZXBDMap.put("4", 15);
        d3ZXBDMap.put("5", 21);
        d3ZXBDMap.put("6", 28);
        d3ZXBDMap.put("7", 36);
        d3ZXBDMap.put("8", 45);
        d3ZXBDMap.put("9", 55);
        d3ZXBDMap.put("10", 63);
        d3ZXBDMap.put("11", 69);
        d3ZXBDMap.put("12", 73);
        d3ZXBDMap.put("13", 75);
        d3ZXBDMap.put("14", 75);
        d3ZXBDMap.put("15", 73);
        d3ZXBDMap.put("16", 69);
        d3ZXBDMap.put("17", 63);
        d3ZXBDMap.put("18", 55);
        d3ZXBDMap.put("19", 45);
        d3ZXBDMap.put("20", 36);
        d3ZXBDMap.put("21", 28);
        d3ZXBDMap.put("22", 21);
        d3ZXBDMap.put("23", 15);
        d3ZXBDMap.put("24", 10);
        d3ZXBDMap.put("25", 6);
        d3ZXBDMap.put("26", 3);
        d3ZXBDMap.put("27", 1);

        d3Z3BDMap.put("1", 1);
        d3Z3BDMap.put("2", 2);
        d3Z3BDMap.put("3", 1);
        d3Z3BDMap.put("4", 3);
        d3Z3BDMap.put("5", 3);
        d3Z3BDMap.put("6", 3);
        d3Z3BDMap.put("7", 4);
        d3Z3BDMap.put("8", 5);
        d3Z3BDMap.put("9", 4);
        d3Z3BDMap.put("10", 5);
        d3Z3BDMap.put("11", 5);
        d3Z3BDMap.put("12", 4);
        d3Z3BDMap.put("13", 5);
        d3Z3BDMap.put("14", 5);
        d3Z3BDMap.put("15", 4);
        d3Z3BDMap.put("16", 5);
        d3Z3BDMap.put("17", 5);
        d3Z3BDMap.put("18", 4);
        d3Z3BDMap.put("19", 5);
        d3Z3BDMap.put("20", 4);
        d3Z3BDMap.put("21", 3);
        d3Z3BDMap.put("22", 3);
        d3Z3BDMap.put("23", 3);
        d3Z3BDMap.put("24", 1);
        d3Z3BDMap.put("25", 2);
        d3Z3BDMap.put("26", 1);

        d3Z6BDMap.put("3", 1);
        d3Z6BDMap.put("4", 1);
        d3Z6BDMap.put("5", 2);
        d3Z6BDMap.put("6", 3);
        d3Z6BDMap.put("7", 4);
        d3Z6BDMap.put("8", 5);
        d3Z6BDMap.put("9", 7);
        d3Z6BDMap.put("10", 8);
        d3Z6BDMap.put("11", 9);
        d3Z6BDMap.put("12", 10);
        d3Z6BDMap.put("13", 10);
        d3Z6BDMap.put("14", 10);
        d3Z6BDMap.put("15", 10);
        d3Z6BDMap.put("16", 9);
        d3Z6BDMap.put("17", 8);
        d3Z6BDMap.put("18", 7);
        d3Z6BDMap.put("19", 5);
        d3Z6BDMap.put("20", 4);
        d3Z6BDMap.put("21", 3);
        d3Z6BDMap.put("22", 2);
        d3Z6BDMap.put("23", 1);
        d3Z6BDMap.put("24", 1);
    }

    /**
     * 计算双色球注数
     *
     * @param redTotal  红球总数
     * @param blueTotal 蓝球总数
     * @return
     */
    public static long getSsqCount(int redTotal, int blueTotal) {
        // C(red, 6) times C(blue, 1), which equals the blue count. With 7 red and 2 blue: 7 * 2 =
        // 14. Fewer than 6 reds gives 0 through comp.
        return comp(redTotal, 6) * comp(blueTotal, 1);
    }

    /**
     * Valid input is 1 to 5 dan, 1 to 20 tuo, at least 7 reds in total and at least one blue;
     * anything else counts 0. The tuo fill the 6 - dan remaining red slots. With dan=2, tuo=5,
     * blue=1: C(5, 4) * 1 = 5.
     */
    public static long getSsqDtCount(int red_dan, int red_tuo, int blue) {
        if (red_dan == 0 || red_tuo == 0 || blue == 0) {
            return 0;
        }
        if (red_dan > 5) {
            return 0;
        }
        if (red_tuo > 20) {
            return 0;
        }
        if (red_dan + red_tuo < 7) {
            return 0;
        }
        if (blue == 0) {
            return 0;
        }
        return comp(red_tuo, 6 - red_dan) * blue;
    }

    /**
     * dan must be 1 to 6, tuo at most 22, and dan + tuo strictly above 7, since both 7 and fewer
     * are rejected. With dan=3, tuo=5: C(5, 4) = 5.
     */
    public static long getQLCDtCount(int red_dan, int red_tuo) {
        if (red_dan > 6 || red_dan == 0) {
            return 0;
        }
        if (red_dan + red_tuo == 7) {
            return 0;
        }
        if (red_tuo > 22) {
            return 0;
        }
        if (red_dan + red_tuo < 7) {
            return 0;
        }
        return comp(red_tuo, 7 - red_dan);
    }

    /**
     * C(total, 7). Fewer than 7 gives 0 because comp's product then includes a zero factor.
     */
    public static long getQlcCount(int redTotal) {
        return comp(redTotal, 7);
    }

    /**
     * 计算福彩3D单式注数
     *
     * @param a
     * @param b
     * @param c
     * @return
     */
    public static long getD3DsCount(int a, int b, int c) {
        // The product of the three counts is worked out in int and then widened to long. For
        // example, 2, 3, 1 gives 6.
        return a * b * c;
    }

    /**
     * 计算福彩3D直三单式注数
     *
     * @param a
     * @param b
     * @return
     */
    public static long getD3Z3DsCount(int a, int b) {
        int result = a * b;

        return result;
    }

    /**
     * 计算福彩3D直三复式注数
     *
     * @param total
     * @return
     */
    public static long getD3Z3FsCount(int total) {
        if (total < 2) {
            return 0;
        } else {
            // Ordered pairs of distinct numbers: 3 picks give 3 * 2 = 6.
            return total * (total - 1);
        }
    }

    /**
     * 计算福彩3D直六注数
     *
     * @param total
     * @return
     */
    public static long getD3Z6Count(int total) {
        if (total < 3) {
            return 0;
        } else {
            // C(total, 3). Multiplying first keeps the division exact, because three consecutive
            // integers always have a product divisible by 6. For 4 picks: 3 * 4 * 2 / 6 = 4.
            return (total - 1) * total * (total - 2) / 6;
        }
    }

    /**
     * 计算福彩3D直选
     */
    public static long getD3ZXBDCount(String... args) {
        // Adds the table value for each argument. For example, ("0", "13") gives 1 + 75 = 76. No
        // arguments gives 0, and a key outside "0" to "27" throws. The two methods below do the
        // same with their own tables, whose keys are "1" to "26" and "3" to "24".
        int size = args.length;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += d3ZXBDMap.get(args[i]);
        }
        return result;
    }

    /**
     * 计算福彩3D直三组选
     */
    public static long getD3Z3BDCount(String... args) {
        int size = args.length;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += d3Z3BDMap.get(args[i]);
        }
        return result;
    }

    /**
     * 计算福彩3D直六组选
     */
    public static long getD3Z6BDCount(String... args) {
        int size = args.length;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += d3Z6BDMap.get(args[i]);
        }
        return result;
    }

    // 胆拖注数
    public static long getHB225DtCount(int red_dan, int red_tuo) {
        // dan must be 1 to 4, and dan + tuo must be strictly more than 5. Unlike the other dan-tuo
        // counts there is no upper bound on tuo. With dan=2, tuo=4: C(4, 3) = 4.
        if (red_dan > 4 || red_dan == 0) {
            return 0;
        }
        if (red_dan + red_tuo == 5) {
            return 0;
        }
        if (red_dan + red_tuo < 5) {
            return 0;
        }
        return comp(red_tuo, 5 - red_dan);
    }

    public static long getHB225Count(int total) {
        // C(total, 5). For example, 6 picks gives 6.
        return comp(total, 5);
    }

    /**
     * 计算C（n，m）公式
     *
     * @param n
     * @param m
     * @return
     */
    private static long comp(int n, int m) {
        // Multiplies n-m+1 through n, then divides by 2 through m one at a time. Every
        // intermediate stays an integer, because after dividing by k the value is C(n, m) * m!/k!.
        // For C(7, 6): 2*3*4*5*6*7 = 5040, then dividing by 2 through 6 gives 7. When 0 <= n < m
        // the range includes 0, so the result is 0. When m = 0 the result is 1.
        long result = 1;
        for (int q = n - m + 1; q <= n; q++) {
            result = result * q;
        }
        for (int p = 2; p <= m; p++) {
            result = result / p;
        }
        return result;
    }
}
