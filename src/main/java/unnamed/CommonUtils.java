/*
 * Static helpers for null-tolerant equality, closing a stream without throwing, clamping numbers
 * into a range, counting decimal digits, and formatting numbers with a decoded pattern under a
 * fixed locale.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static boolean equalsSafe(Object a, Object b) {
        // True when both are the same reference, including both null; otherwise a non-null a
        // decides through its own equals, and a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }


    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public static String formatFloat(float value){
        return String.format(Locale.CHINESE,  StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static float clampFloat(float value, float min, float max) {
        // The min check runs first, so clampInt(15, 0, 10) skips it and returns 10 from the max
        // check, while clampInt(-3, 0, 10) returns 0.
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static String formatDouble(double value){
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}),value);
    }

    /**
     * 计算整数是几位数，例如 98->2 978->3
     */
    public static int digitCount(int value){
        // Zero and negative values count as 0 digits. For 978, log10 gives about 2.99, and adding
        // 1 then truncating gives 3.
        if(value<=0){
            return 0;
        }
        return (int) (Math.log10(value)+1);
    }

    public static int digitCountLong(long value){
        if(value<=0){
            return 0;
        }
        return (int) (Math.log10(value)+1);
    }
    /**
     * 格式化整数，位数超过 maxDigit 时返回 maxDigit 个占位字符加后缀
     */
    public static String overflowPlaceholder(int value,int maxDigit){
        int digitCount = digitCount(value);
        // Only values with more digits than maxDigit are replaced. With maxDigit 0 and value 5,
        // the loop appends nothing and only the suffix is returned.
        if(digitCount>maxDigit){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 1; i <=maxDigit ; i++) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stringBuilder.toString();
        }else{
            return String.valueOf(value);
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
}
