/*
 * Checks that a string holds real text rather than being null, empty or whitespace only.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 字符串校验
 */
public final class StringValidator {
    private StringValidator() {
    }

    /** 非空且不全是空白 */
    public static boolean isValid(String value) {
        // null and "" fail on isEmpty before trim can run; "  " fails after trim; " a " passes.
        return !TextUtils.isEmpty(value) && value.trim().length() > 0;
    }
}
