/*
 * Exact decimal arithmetic on doubles through BigDecimal.
 */
package com.lanrafen.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点数运算
 */
public class ArithUtils {
    public static double mul(double multiplicand, double multiplier) {
        // Double.toString keeps the short decimal form, so 0.1 times 3 gives 0.3 rather than
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(multiplicand)).multiply(new BigDecimal(Double.toString(multiplier))).doubleValue();
    }

    /**
     * 除法，结果四舍五入保留 scale 位小数
     */
    public static double div(double dividend, double divisor, int scale) {
        // A divisor of 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
