/*
 * Breaks a millisecond gap into whole days, hours, minutes and seconds, and joins each number with
 * a decoded label; formatBetween only computes the gap and delegates.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatBetween(Date curTime, Date startTime) {
        // 计算时间差
        long diffInMillis = startTime.getTime() - curTime.getTime();
        return formatDuration(diffInMillis);
    }

    public static String formatDuration(long diffInMillis) {
        // 计算天、小时、分、秒
        long days = diffInMillis / (1000 * 60 * 60 * 24);
        // E.g. 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second; a negative gap makes
        // every part zero or negative.
        long hours = (diffInMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (diffInMillis % (1000 * 60)) / 1000;

        return days + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hours + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                + seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
