/*
 * Turns a null string into an empty one and returns any other value unchanged.
 */
package unnamed;

/**
 * 字符串的空值处理
 */
public class SafeStrings {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
