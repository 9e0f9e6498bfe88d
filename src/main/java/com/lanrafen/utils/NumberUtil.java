/*
 * Formats counts for display.
 */
package com.lanrafen.utils;

public class NumberUtil {
    /**
     * 一万以下原样显示，以上以“万”为单位保留一位小数，例如 12345 显示为 1.2万
     */
    public static String abbreviation(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Rounds half up to one decimal: 15000 gives 1.5万, 99999 gives 10.0万.
        return ArithUtils.div(number, 10000, 1) + "万";
    }
}
