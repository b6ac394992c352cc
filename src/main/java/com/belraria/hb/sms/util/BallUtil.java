/*
 * Builds and parses the bet strings for lottery games. The generate methods wrap RandomUtil.random
 * with each game's bounds. The combine methods join numbers into "numbers;flag;unit;amount", where
 * ":" separates groups and "," separates balls inside a group. The split methods take such strings
 * apart again for display. combineNum(gameId) picks random numbers and hands them to the game's
 * builder, and every builder ends in the four-argument combineNum.
 */
package com.belraria.hb.sms.util;

import com.belraria.library.util.RandomUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BallUtil implements Const {
    /**
     * Bounds 1 and 33 with two true flags; every multi-ball picker below passes true, true, while
     * the D3 pickers pass false, false.
     */
    public static String[] generateSsqRedNum(int ns) {
        return RandomUtil.random(1, 33, ns, true, true);
    }

    public static String[] generateSsqBlueNum(int ns) {
        return RandomUtil.random(1, 16, ns, true, true);
    }

    public static String[] generateQlcNum(int ns) {
        return RandomUtil.random(1, 30, ns, true, true);
    }

    public static String generateD3Num() {
        return generateD3Num(1)[0];
    }

    /**
     * The three single-value pickers differ only in their bound pairs: 0 and 27, 1 and 26, 3 and
     * 24.
     */
    public static String generateD3ZXBDNum() {
        return RandomUtil.random(0, 27, 1, false, false)[0];
    }

    public static String generateD3Z3BDNum() {
        return RandomUtil.random(1, 26, 1, false, false)[0];
    }

    public static String generateD3Z6BDNum() {
        return RandomUtil.random(3, 24, 1, false, false)[0];
    }

    public static String[] generateD3Num(int ns) {
        return RandomUtil.random(0, 9, ns, false, false);
    }

    public static String[] generateDltQqNum(int ns) {
        return RandomUtil.random(1, 35, ns, true, true);
    }

    public static String[] generateDltHqNum(int ns) {
        return RandomUtil.random(1, 12, ns, true, true);
    }

    public static String[] generateHB225Num(int ns) {
        return RandomUtil.random(1, 30, ns, true, true);
    }

    /**
     * Matches only the literal ids "SSQ", "QLC", "D3" and "HB305"; any other string, including
     * null, returns null.
     */
    public static String combineNum(String gameId) {
        if ("SSQ".equals(gameId)) {
            // Six red numbers and one blue number at unit 1 give "r1,r2,r3,r4,r5,r6:b;0;1;2".
            return combineSSQNum(gameId, generateSsqRedNum(6),
                    generateSsqBlueNum(1), 1);
        } else if ("QLC".equals(gameId)) {
            return combineQLCNum(gameId, generateQlcNum(7), 1);
        } else if ("D3".equals(gameId)) {
            // Three digits joined by ":", e.g. "3:0:7;0;1;2".
            return combineNum(arrayToString(generateD3Num(3), ":"), "0", "1", "2");
        } else if ("HB305".equals(gameId)) {
            return combineHB225Num(gameId, generateHB225Num(5), 1);
        }
        return null;
    }

    /**
     * Returns ns tickets, each built independently; an unknown id fills the list with ns nulls,
     * and ns of 0 or less gives an empty list.
     */
    public static ArrayList<String> combineNum(String gameId, int ns) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < ns; i++) {
            list.add(combineNum(gameId));
        }
        return list;
    }

    /**
     * Same output shape as the D3 branch of combineNum, but each digit comes from its own
     * single-digit draw.
     */
    public static ArrayList<String> combineD3Ds(int ns) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < ns; i++) {
            list.add(combineNum(
                    arrayToString(new String[]{generateD3Num(1)[0],
                            generateD3Num(1)[0], generateD3Num(1)[0]}, ":"),
                    "0", "1", "2"));
        }
        return list;
    }

    /**
     * Joins the three groups as "red:zx:dw". An empty array adds neither numbers nor its ":" so
     * the groups that follow shift left. The flag is "0" only when every array has one element and
     * "6" otherwise, e.g. {"1"},{"2"},{"3"} gives "1:2:3;0;type;moneyUnit". type and moneyUnit
     * fill the unit and amount fields.
     */
    public static String combineD3Num(String[] redNums, String[] zxNums,
                                      String[] dwNums, String type, String moneyUnit) {
        StringBuffer buf = new StringBuffer();
        int redNumsLen = redNums.length;
        int zxNumsLen = zxNums.length;
        int dwNumsLen = dwNums.length;
        for (int i = 0; i < redNumsLen; i++) {
            if (i == redNumsLen - 1) {
                buf.append(redNums[i]).append(":");
                break;
            }
            buf.append(redNums[i]).append(",");
        }
        for (int i = 0; i < zxNumsLen; i++) {
            if (i == zxNumsLen - 1) {
                buf.append(zxNums[i]).append(":");
                break;
            }
            buf.append(zxNums[i]).append(",");
        }
        for (int i = 0; i < dwNumsLen; i++) {
            if (i == dwNumsLen - 1) {
                buf.append(dwNums[i]);
                break;
            }
            buf.append(dwNums[i]).append(",");
        }
        String code = null;
        if (redNumsLen == 1 && zxNumsLen == 1 && dwNumsLen == 1) {
            code = "0";
        } else {
            code = "6";
        }

        return combineNum(buf.toString(), code, type, moneyUnit);
    }

    public static ArrayList<String> combineD3Z3Z6Ds(int ns) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < ns; i++) {
            // The first drawn digit is used twice and the second once: digits 4 and 9 give
            // "4:4:9;5;1;2".
            String[] d3Z3z6dsNum = generateD3Num(2);
            list.add(combineNum(
                    arrayToString(new String[]{d3Z3z6dsNum[0],
                            d3Z3z6dsNum[0], d3Z3z6dsNum[1]}, ":"),
                    "5", "1", "2"));
        }
        return list;
    }

    public static String combineD3Z3DsNum(String number, String otherNumber) {
        StringBuffer buf = new StringBuffer();
        // Puts the numerically smaller value first: number 7 and other 3 give "3:7:7", while
        // number 3 and other 7 give "3:3:7"; equal values take the else branch, and non-numeric
        // text throws NumberFormatException.
        if (Integer.parseInt(number) > Integer.parseInt(otherNumber)) {
            buf.append(otherNumber).append(":").append(number).append(":").append(number);
        } else {
            buf.append(number).append(":").append(number).append(":").append(otherNumber);
        }
        return combineNum(buf.toString(), "5", "1", "2");
    }

    public static String combineD3Z6DsNum(String[] nums) {
        return combineNum(arrayToString(nums, ":"), "5", "1", "2");
    }

    public static String combineSSQNum(String gameId, String[] redNums,
                                       String[] blueNums, long unit) {
        // The flag is "1" when unit is above 1 and "0" otherwise, and amount is unit*2: unit 3
        // gives ";1;3;6".
        return combineNum(arrayToString(redNums, ",") + ":"
                        + arrayToString(blueNums, ","), unit > 1 ? "1" : "0",
                String.valueOf(unit), String.valueOf(unit * 2));
    }

    /**
     * Groups are "red:redDan:blue" in argument order, with the flag fixed at "2" and amount at
     * unit*2.
     */
    public static String combineSSQDTNum(String[] redNums,
                                         String[] redDanNums, String[] blueNums, long unit) {
        StringBuffer buf = new StringBuffer();
        int redNumsLen = redNums.length;
        int redDanNumsLen = redDanNums.length;
        int blueNumsLen = blueNums.length;
        for (int i = 0; i < redNumsLen; i++) {
            if (i == redNumsLen - 1) {
                buf.append(redNums[i]).append(":");
                break;
            }
            buf.append(redNums[i]).append(",");
        }
        for (int i = 0; i < redDanNumsLen; i++) {
            if (i == redDanNumsLen - 1) {
                buf.append(redDanNums[i]).append(":");
                break;
            }
            buf.append(redDanNums[i]).append(",");
        }
        for (int i = 0; i < blueNumsLen; i++) {
            if (i == blueNumsLen - 1) {
                buf.append(blueNums[i]);
                break;
            }
            buf.append(blueNums[i]).append(",");
        }
        return combineNum(buf.toString(), "2", String.valueOf(unit),
                String.valueOf(unit * 2));
    }

    public static String combineQLCNum(String gameId, String[] balls, long unit) {
        return combineNum(arrayToString(balls, ","), unit > 1 ? "1" : "0",
                String.valueOf(unit), String.valueOf(unit * 2));
    }

    /**
     * Unlike the SSQ variant, the dan group comes first: "d1,d2:r1,r2,r3;2;unit;amount".
     */
    public static String combineQLCDTNum(String[] redDanNums, String[] redNums,
                                         long unit) {
        StringBuffer buf = new StringBuffer();
        int redDanNumsLen = redDanNums.length;
        int redNumsLen = redNums.length;
        for (int i = 0; i < redDanNumsLen; i++) {
            if (i == redDanNumsLen - 1) {
                buf.append(redDanNums[i]).append(":");
                break;
            }
            buf.append(redDanNums[i]).append(",");
        }
        for (int i = 0; i < redNumsLen; i++) {
            if (i == redNumsLen - 1) {
                buf.append(redNums[i]);
                break;
            }
            buf.append(redNums[i]).append(",");
        }
        return combineNum(buf.toString(), "2", String.valueOf(unit),
                String.valueOf(unit * 2));
    }

    public static String combineHB225Num(String gameId, String[] balls,
                                         long unit) {
        return combineNum(arrayToString(balls, ","), unit > 1 ? "1" : "0",
                String.valueOf(unit), String.valueOf(unit * 2));
    }

    public static String combineHB225DTNum(String[] redDanNums,
                                           String[] redNums, long unit) {
        StringBuffer buf = new StringBuffer();
        int redDanNumsLen = redDanNums.length;
        int redNumsLen = redNums.length;
        for (int i = 0; i < redDanNumsLen; i++) {
            if (i == redDanNumsLen - 1) {
                buf.append(redDanNums[i]).append(":");
                break;
            }
            buf.append(redDanNums[i]).append(",");
        }
        for (int i = 0; i < redNumsLen; i++) {
            if (i == redNumsLen - 1) {
                buf.append(redNums[i]);
                break;
            }
            buf.append(redNums[i]).append(",");
        }
        return combineNum(buf.toString(), "2", String.valueOf(unit),
                String.valueOf(unit * 2));
    }

    /**
     * Every builder ends here; the fields always come in the order numbers, flag, unit, amount,
     * separated by ";".
     */
    public static String combineNum(String num, String flag, String unit, String amount) {
        StringBuffer buf = new StringBuffer();
        buf.append(num).append(";").append(flag).append(";").append(unit)
                .append(";").append(amount);
        return buf.toString();
    }

    /**
     * An empty array yields "", and a single element yields just that element with no separator.
     */
    public static String arrayToString(String[] nums, String separator) {
        StringBuffer buf = new StringBuffer();
        int numsLen = nums.length;
        for (int i = 0; i < numsLen; i++) {
            if (i == numsLen - 1) {
                buf.append(nums[i]);
                break;
            }
            buf.append(nums[i]).append(separator);
        }
        return buf.toString();
    }

    /**
     * Keeps the text before the first ";", then before the first ":", and swaps "," for spaces:
     * "1,2,3:16;0;1;2" gives "1 2 3".
     */
    public static String splitSSQRedBall(String numStr) {
        numStr = numStr.split(";")[0];
        numStr = numStr.split(":")[0];
        String[] nums = numStr.split(",");
        StringBuffer buf = new StringBuffer();
        for (String s : nums) {
            buf.append(s).append(" ");
        }
        return buf.substring(0, buf.length() - 1).toString();
    }

    public static String splitSSQBlueBall(String numStr) {
        numStr = numStr.split(";")[0];
        // Takes the group after the first ":", so "1,2:16,05;0;1;2" gives "16 05"; numbers with no
        // ":" throw ArrayIndexOutOfBoundsException.
        numStr = numStr.split(":")[1];
        String[] nums = numStr.split(",");
        StringBuffer buf = new StringBuffer();
        for (String s : nums) {
            buf.append(s).append(" ");
        }
        return buf.substring(0, buf.length() - 1).toString();
    }

    /**
     * Uses a different layout: "/" splits front from back, and one character is stripped from each
     * end of a side, e.g. "(01,02)/(03)" gives "01 02".
     */
    public static String splitDLTFrontBall(String numStr) {
        numStr = numStr.split("/")[0];
        numStr = numStr.substring(1, numStr.length() - 1);
        numStr = numStr.replace(",", " ");
        return numStr;
    }

    public static String splitDLTBackBall(String numStr) {
        numStr = numStr.split("/")[1];
        numStr = numStr.substring(1, numStr.length() - 1);
        numStr = numStr.replace(",", " ");
        return numStr;
    }

    /**
     * Rebuilds only the first three ":" parts and drops anything after them; fewer than three
     * parts throws.
     */
    public static String splitD3DsBall(String numStr) {
        String[] nums = numStr.split(":");
        return new StringBuffer().append(nums[0]).append(":").append(nums[1])
                .append(":").append(nums[2]).toString();
    }

    public static String splitD3Z3FsBall(String numStr) {
        return numStr;
    }

    /**
     * Same three parts as splitD3DsBall, but joined with "," instead of ":".
     */
    public static String splitD3Z3Z6DsBall(String numStr) {
        String[] nums = numStr.split(":");
        return new StringBuffer().append(nums[0]).append(",")
                .append(nums[1]).append(",").append(nums[2]).toString();
    }

    public static String splitD3Z6DsBall(String numStr) {
        return numStr;
    }

    /**
     * True when any ":" part repeats: "3:3:7" is true and "1:2:3" is false. A trailing
     * ";flag;unit;amount" stays attached to the last part.
     */
    public static boolean isZ3Ds(String numStr) {
        String[] bcNum = numStr.split(":");
        Set<String> set = new HashSet<String>();
        for (String s : bcNum) {
            set.add(s);
        }
        if (set.size() < bcNum.length) {
            return true;
        }
        return false;
    }

    /**
     * A full bet string splits into numbers, flag, unit and amount, in that order.
     */
    public static String[] splitOrder(String playId) {
        return playId.split(";");
    }

}
