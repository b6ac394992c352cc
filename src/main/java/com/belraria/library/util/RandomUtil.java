package com.belraria.library.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /**
     * count distinct numbers from min to max, both included. sort orders them, as a set of balls;
     * otherwise they stay in draw order, as digits of positions. appendZero writes numbers below
     * 10 with a leading zero.
     */
    public static String[] random(int min, int max, int count, boolean sort, boolean appendZero) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        numbers = numbers.subList(0, count);
        if (sort) {
            Collections.sort(numbers);
        }
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            String number = String.valueOf(numbers.get(i));
            result[i] = appendZero ? Utils.appendZero(number) : number;
        }
        return result;
    }
}
