package com.belraria.library.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * count numbers from min to max, both included. distinct draws without repeats and sorts them,
     * as a set of balls; otherwise each is drawn alone and kept in draw order, as digits of a
     * position. appendZero writes numbers below 10 with a leading zero.
     */
    public static String[] random(int min, int max, int count, boolean distinct, boolean appendZero) {
        List<Integer> numbers = new ArrayList<>();
        if (distinct) {
            for (int i = min; i <= max; i++) {
                numbers.add(i);
            }
            Collections.shuffle(numbers, RANDOM);
            numbers = new ArrayList<>(numbers.subList(0, count));
            Collections.sort(numbers);
        } else {
            for (int i = 0; i < count; i++) {
                numbers.add(min + RANDOM.nextInt(max - min + 1));
            }
        }
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            String number = String.valueOf(numbers.get(i));
            result[i] = appendZero ? Utils.appendZero(number) : number;
        }
        return result;
    }
}
