/*
 * Replaces a null string with the empty string and returns any non-null argument unchanged, so
 * callers get a value that needs no null check.
 */
package unnamed;

public class StringUtils {
    public static String nullToEmpty(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (value == null) {
            value = "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }
}
