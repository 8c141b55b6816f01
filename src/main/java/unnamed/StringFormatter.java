/*
 * Formats values for display: a timestamp string becomes an elapsed-time label, an integer count
 * is shortened in units of ten thousand, and a NativeResponse ad is checked for complete
 * app-download details. The three methods are static and independent.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringFormatter {

    private static final long SECONDS_PER_MINUTE = 60; // 1分钟的秒数
    private static final long SECONDS_PER_HOUR = 3600; // 1小时的秒数
    private static final long SECONDS_PER_DAY = 86400; // 1天的秒数
    /**
     * A month counts as 30 days and a year as 365 days, so a 400-day gap shows as 1 year rather
     * than 13 months.
     */
    private static final long SECONDS_PER_MONTH = 2592000; // 1个月的秒数
    private static final long SECONDS_PER_YEAR = 31536000; // 1年的秒数


    /**
     * Returns the input unchanged when parsing fails or yields null, or when the time lies in the
     * future; any Throwable is swallowed the same way.
     */
    public static String formatTimeAgo(String timeString) {
        String timeAgo = timeString;
        try {
            // A new formatter is made per call, since SimpleDateFormat is not thread-safe and
            // cannot be shared across callers without locking.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(timeString);
            if (date == null) return timeString;
            long timeInMillis = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < timeInMillis) return timeString;

            // Each unit count uses integer division, so 7,199 seconds takes the hours branch and
            // shows 1, not 2.
            long timeDifferenceInSeconds = (currentTimeMillis - timeInMillis) / 1000;

            if (timeDifferenceInSeconds < SECONDS_PER_MINUTE) {
                timeAgo = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceInSeconds < SECONDS_PER_HOUR) {
                int minutes = (int) (timeDifferenceInSeconds / SECONDS_PER_MINUTE);
                timeAgo = minutes + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceInSeconds < SECONDS_PER_DAY) {
                int hours = (int) (timeDifferenceInSeconds / SECONDS_PER_HOUR);
                timeAgo = hours + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceInSeconds < SECONDS_PER_MONTH) {
                int days = (int) (timeDifferenceInSeconds / SECONDS_PER_DAY);
                timeAgo = days + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceInSeconds < SECONDS_PER_YEAR) {
                int months = (int) (timeDifferenceInSeconds / SECONDS_PER_MONTH);
                timeAgo = months + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                int years = (int) (timeDifferenceInSeconds / SECONDS_PER_YEAR);
                timeAgo = years + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
        }
        return timeAgo;
    }


    public static boolean isCompleteAppAd(NativeResponse item) {
        // True only for action type 2 with non-empty version, publisher, permission link and
        // privacy link; one empty field makes it false, and item must not be null.
        return item.getAdActionType() == 2 && !TextUtils.isEmpty(item.getAppVersion()) && !TextUtils.isEmpty(item.getPublisher()) && !TextUtils.isEmpty(item.getAppPermissionLink()) && !TextUtils.isEmpty(item.getAppPrivacyLink());
    }

    // 按万为单位格式化数字
    public static String formatCount(int personCount) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts print as 0.
        if (personCount < 0) {
            sb.append(0);
        } else if (personCount < 10000) {
            sb.append(personCount);
        } else {
            // For 123,456 this gives 12 and remainder 3,456, of which only the thousands digit 3
            // is kept, so lower digits are dropped, not rounded.
            int tenThousandPart = personCount / 10000;
            int remainder = personCount % 10000;
            sb.append(tenThousandPart);

            // Any non-zero remainder adds the separator, so 10,500 gives 1, separator, 0, while
            // exactly 20,000 prints just 2.
            if (remainder > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int hundredPart = remainder / 1000;
                sb.append(hundredPart);
            }

            // The unit suffix is added only here, so counts under 10,000 carry none.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
}
