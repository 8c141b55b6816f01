package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with a date pattern; an empty or bad pattern gives the ISO form yyyy-MM-dd HH:mm:ss.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat format;
        try {
            format = new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return format.format(new Date(millis));
    }
}
