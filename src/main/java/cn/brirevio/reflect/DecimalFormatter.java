package cn.brirevio.reflect;

import java.math.BigDecimal;

/**
 * Formats a number with a fixed count of decimals, rounded half up ("1.50" for 1.5 with 2).
 */
public final class DecimalFormatter {

    private DecimalFormatter() {
    }

    public static String format(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value) || decimals < 0) {
            return String.valueOf(value);
        }
        return new BigDecimal(Double.toString(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
