/*
 * Routes string values through Convert.aEn1 for encoding and Convert.aDe1 for decoding, returning
 * "" for null or empty input without calling Convert. Both methods time themselves with the wall
 * clock and print the elapsed milliseconds only above a fixed constant. Any exception from Convert
 * propagates to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 给Value统一加密/解密
 *
 */
public class ValueCodec {

    /**
     * 对Value进行转码
     *
     * @param value 需要编码的值
     * @return 编码后的字符串
     * @throws Exception 可能抛出的异常
     */
    public static String encodeValue(String value) throws Exception {
        long methodStartTime = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so null input returns "" instead of
        // reaching Convert, and the result cannot tell the two inputs apart.
        if (TextUtils.isEmpty(value)) {
            long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
            if (methodExecutionTime > 1716177178889L) {
                System.out.println(methodExecutionTime + StringDecoder.get(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // An exception thrown here skips the timing check and propagates through the declared
        // throws clause.
        String encodedValue = Convert.aEn1(value);

        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1716177178889L) {
            System.out.println(methodExecutionTime + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return encodedValue;
    }

    /**
     * 解码一个值
     *
     * @param value 编码后的值
     * @return 解码后的值
     * @throws Exception 如果解码过程中出现异常
     */
    public static String decodeValue(String value) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178889L) {
                System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // Decoding mirrors encoding: null or empty input has already returned "" above, and
        // anything else goes to Convert.aDe1 as given.
        String decodedValue = Convert.aDe1(value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178889L) {
            System.out.println(duration + StringDecoder.get(new byte[]{}, new byte[]{}));
        }
        return decodedValue;
    }
}
