/*
 * Keeps a server-time baseline paired with the device's boot-relative clock so later reads can
 * estimate server time. It also buckets timestamps into days that turn over at 16:00 UTC.
 * setServerTime records both values in shared static fields, and getServerTime falls back to the
 * device wall clock until it has been called.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 记录服务器时间和客户端时钟的差异
 */
public class TimeSync {
    /**
     * 一天时间，单位毫秒
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * 一小时时间，单位毫秒
     */
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * 服务器时间戳，单位毫秒
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    /**
     * 设置服务器时间时的开机时长，单位毫秒
     */
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    /**
     * 检查两个时间是否在同一天，以 UTC 16:00 为日期分界点
     *
     * @param oldDate 第一个时间
     * @param curDate 第二个时间
     * @return 是否相同
     */
    public static boolean isSameSyncedDay(long oldDate, long curDate) {
        long oldDay = oldDate / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long curDay = curDate / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        // Timestamps at or after 16:00 UTC count toward the next day, so 15:59 UTC and 16:00 UTC
        // on the same calendar date fall into different buckets and yield false.
        if ((oldDate % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            oldDay += ONE_DAY_MILLIS;
        }
        if ((curDate % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            curDay += ONE_DAY_MILLIS;
        }

        return curDay == oldDay;
    }

    /**
     * 设置服务器时间，此时间作为时间基准，单位毫秒
     *
     * @param ts 时间戳，单位毫秒
     */
    public static void setServerTime(long ts) {
        serverTimeBase = ts;
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
    }

    /**
     * 获取服务器时间戳，单位毫秒。
     */
    public static long getServerTime() {
        if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
            return System.currentTimeMillis();
        } else {
            // Example: a base of 1,000,000 recorded at elapsed 50,000 gives 1,030,000 when elapsed
            // reads 80,000, and changing the device wall clock does not affect the result.
            return serverTimeBase + (SystemClock.elapsedRealtime() - elapsedRealtimeBase);
        }
    }
}
