package com.belraria.hb.sms.util;

import java.util.ArrayList;
import java.util.List;

public class SignUtils {

    /**
     * Drops the leading zeros of each number, e.g. "03" becomes "3"; "0" and "00" stay "0".
     */
    public static List<String> zeroSuppression(List<String> numbers) {
        List<String> result = new ArrayList<>();
        for (String number : numbers) {
            String suppressed = number.replaceFirst("^0+", "");
            result.add(suppressed.isEmpty() ? "0" : suppressed);
        }
        return result;
    }
}
