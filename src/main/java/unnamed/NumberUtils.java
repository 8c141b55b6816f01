/*
 * Static number and string helpers: pattern-based double formatting, file-size formatting in
 * powers of 1024, a digits-only check, an array maximum and one-decimal rounding. The methods
 * share no state and none calls another, so each can be changed on its own.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    
    /**
     * 将double值按格式字符串格式化为字符串
     */
    public static String formatDouble(double value) {
        long entryTime = System.currentTimeMillis();
        // String.format here uses the default locale, so any locale-sensitive conversion in the
        // decoded pattern, such as a decimal separator, follows the device setting.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    
    /**
     * 格式化文件大小，按1024逐级换算并附加单位
     * 
     * @param size 文件大小（以字节为单位）
     * @param precision 保留的小数位数
     * @return 格式化后的文件大小字符串
     */
    public static String formatFileSize(double size, int precision) {
        long entryTime = System.currentTimeMillis();

        // Each level divides by 1024 and the method returns at the first level whose value falls
        // below 1. For size 1536 and precision 2: kb is 1.5, mb is below 1, so the KB branch
        // returns "1.50" plus its suffix.
        double kb = (double) size / 1024;
        if (kb < 1) {
            // The byte branch concatenates the raw double, so 500 gives "500.0" and precision is
            // ignored. Negative sizes also land here, because kb is then below 1.
            String result = size + StringDecoder.decode(new byte[]{},new byte[]{});
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1716177178420l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Building the BigDecimal from Double.toString rounds the shortest decimal form of kb:
            // 1.5 with precision 0 rounds half up to "2".
            String result = new BigDecimal(Double.toString(kb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1716177178420l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            String result = new BigDecimal(Double.toString(mb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1716177178420l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        double tb = gb / 1024;
        if (tb < 1) {
            String result = new BigDecimal(Double.toString(gb)).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1716177178420l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Unlike the branches above, this builds the BigDecimal straight from the double, so
        // rounding applies to its exact binary value rather than to its shortest decimal string.
        String result = new BigDecimal(tb).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
    
    /**
     * 检查字符串是否只包含数字
     */
    public static boolean isDigitsOnly(String str) {
        long entryTime = System.currentTimeMillis();
        // 检查null字符串
        if (str == null) {
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1716177178420l) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        
        // 遍历字符串中的每个字符
        for (int i = 0; i < str.length(); i++) {
            // 如果当前字符不是数字，则返回false
            if (!Character.isDigit(str.charAt(i))) {
                long executionTime = System.currentTimeMillis() - entryTime;
                if (executionTime > 1716177178420l) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
        }
        
        // 如果所有字符都是数字，则返回true
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * 按格式字符串将double值格式化为字符串
     *
     * @param value 需要格式化的double值
     * @return 格式化后的字符串
     */
    public static String formatDoubleValue(double value) {
        long entryTime = System.currentTimeMillis();
        // Same call shape as formatDouble, but the result depends entirely on the pattern decoded
        // here.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static String formatDoubleString(double value) {
        long entryTime = System.currentTimeMillis();
        // Output again depends only on the decoded pattern, formatted with the default locale.
        String result = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 查找整数数组中的最大值
     * 
     * @param array 输入的整数数组
     * @return 数组中的最大值
     */
    public static int findMax(int[] array) {
        long entryTime = System.currentTimeMillis();
        // Starting from the first element rather than zero keeps all-negative arrays correct: {-5,
        // -2, -9} returns -2. An empty array throws ArrayIndexOutOfBoundsException here, and a
        // null array throws NullPointerException.
        int maxValue = array[0];
        for (int num : array) {
            if (num > maxValue) { // 如果当前元素大于已知最大值，则更新最大值
                maxValue = num;
            }
        }
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return maxValue;
    }

    /**
     * 将double类型的值四舍五入保留一位小数，并以double类型返回。
     * 
     * @param value 需要处理的double值
     * @return 四舍五入保留一位小数的结果
     */
    public static double roundToOneDecimal(double value) {
        long entryTime = System.currentTimeMillis();
        // The BigDecimal takes the exact binary value of the double, so 0.25 becomes 0.3, but
        // 0.15, stored slightly below 0.15, becomes 0.1. NaN or infinity makes this constructor
        // throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        // doubleValue converts back to binary, so the result is the nearest double to the
        // one-decimal value, not an exact decimal.
        double result = bigDecimal.doubleValue();
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178420l) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
