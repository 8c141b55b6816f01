/*
 * Decimal arithmetic helpers built on BigDecimal, plus rounding, formatting and random-number
 * helpers. The double overloads pass values through Double.toString before building a BigDecimal,
 * so the decimal a double prints as is used instead of its exact binary value, and the result is
 * turned back into a double. Apart from formatString, String inputs are parsed with new
 * BigDecimal(String), which throws NumberFormatException for non-numeric text. Methods with a
 * scale parameter reject a negative scale and round HALF_UP to it.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtils {
    /**
     * Decimal places used by divideDoubles and divideStrings, which take no scale of their own.
     */
    private static final int DEFAULT_SCALE = 10; // 默认精确度

    // 两个double相乘，自定精度
    public static double multiplyDoublesScaled(double value1, double value2, int scale) {
        // Double.toString keeps 0.1 as "0.1", so 0.1 times 0.3 is exactly 0.03 here, where plain
        // double multiplication gives 0.030000000000000002.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        double result = bd1.multiply(bd2).doubleValue();
        // The product is a double again before rounding, and round re-reads it through
        // Double.toString.
        return round(result, scale);
    }

    // 按格式格式化小数
    public static String formatNumber(double number) {
        return formatDecimal(number);
    }

    // double 四舍五入
    public static double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Going through Double.toString matters for halves: 2.345 prints as "2.345", so scale 2
        // gives 2.35.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static BigDecimal subtractToBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.subtract(bd2);
    }

    /**
     * The remainder takes the sign of value1, e.g. "-7.5" and "2" give -1.5, which at scale 2
     * becomes "-1.50"; a zero divisor throws ArithmeticException.
     */
    public static String remainderScaled(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.remainder(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static int randomInt(int max) {
        // Includes max, since randomInRange includes both ends: randomInt(3) yields 0 to 3.
        return randomInRange(0, max);
    }

    // 比大小 result > 0
    public static boolean isGreater(String value1, String value2) {
        // compareTo ignores scale, so "2.0" is not greater than "2".
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.compareTo(bd2) > 0;
    }

    // 自定义数字显示格式
    public static String formatCompact(long number) {
        // Zero and negative counts give a fixed decoded string, not a number.
        if (number <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (number < 10000) {
            return String.valueOf(number);
        } else {
            // Example: 123456 becomes 12.3456, rounds to 12.3 and gets the decoded suffix; 20000
            // gives "2.0" plus the suffix, because the rounded value is printed as a double.
            double result = number / 10000.0;
            return new BigDecimal(result).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Declares the checked IllegalAccessException for a negative scale, so callers must catch or
     * rethrow it; addScaled does the same.
     */
    public static String subtractScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        BigDecimal result = bd1.subtract(bd2);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 两个double相减
    public static double subtractDoubles(double value1, double value2) {
        // No rounding: 0.3 minus 0.1 gives 0.2 here, where double subtraction gives
        // 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        double result = bd1.subtract(bd2).doubleValue();
        return result;
    }

    public static String multiplyStringsScaled(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.multiply(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String addScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        BigDecimal result = bd1.add(bd2);
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // 两个double相除 - 默认精度DEFAULT_SCALE
    public static double divideDoubles(double value1, double value2) {
        return divideDoublesScaled(value1, value2, DEFAULT_SCALE);
    }

    // 两个double相乘
    public static double multiplyDoubles(double value1, double value2) {
        // Same as multiplyDoublesScaled without the final rounding step.
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return bd1.multiply(bd2).doubleValue();
    }

    public static String addAndFormat(String s1, String s2) {
        BigDecimal bd1 = new BigDecimal(s1);
        BigDecimal bd2 = new BigDecimal(s2);
        // The exact sum becomes a double before formatting, so digits beyond double precision can
        // be lost; the pattern comes from a decoded string.
        double result = bd1.add(bd2).doubleValue();
        java.text.DecimalFormat df = new java.text.DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(result);
    }

    public static String setScale2(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(value);
        // Example: "1.25" at scale 1 gives "1.3"; BigDecimal.toString switches to exponent form
        // for small values, e.g. "0.0000000001" at scale 12 gives "1.00E-10".
        return bd.setScale(scale, RoundingMode.HALF_UP).toString();
    }

    // 生成[min, max]区间的随机数
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        }
        // Math.random() lies in [0,1), so for min 3 and max 5 the product lies in [0,3), adding 3
        // gives [3,6), and the cast truncates to 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String formatString(String s) {
        try {
            // Only NumberFormatException is caught, so text that does not parse is returned as
            // given.
            java.text.DecimalFormat df = new java.text.DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return df.format(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            // 处理异常
            return s;
        }
    }

    // 两个String相除，自定义精度
    public static String divideStringsScaled(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        // Example: "1" and "3" at scale 4 give "0.3333"; a zero divisor throws
        // ArithmeticException.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal multiplyToBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.multiply(bd2);
    }

    public static BigDecimal addToBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.add(bd2);
    }

    // 两个String相除，默认精度DEFAULT_SCALE
    public static String divideStrings(String value1, String value2) {
        return divideStringsScaled(value1, value2, DEFAULT_SCALE);
    }

    // 两个double相加
    public static double addDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        double result = bd1.add(bd2).doubleValue();
        return result;
    }

    /**
     * The third argument is the scale of the returned remainder, rounded HALF_UP.
     */
    public static BigDecimal remainderBigDecimal(BigDecimal bigDecimal, BigDecimal bigDecimal1, int validatorShareCommission) {
        if (validatorShareCommission < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal.remainder(bigDecimal1).setScale(validatorShareCommission, BigDecimal.ROUND_HALF_UP);
    }

    // 两个double相除 - 自定精度
    public static double divideDoublesScaled(double value1, double value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        // divideDoubles(1, 3) arrives here with scale 10 and returns 0.3333333333; a zero divisor
        // throws ArithmeticException.
        return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 按格式格式化小数
    public static String formatDecimal(double number) {
        // A new DecimalFormat is built on each call, with a pattern from a decoded string;
        // formatNumber returns the same result.
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(number);
    }

}
