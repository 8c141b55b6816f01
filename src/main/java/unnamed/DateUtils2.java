/*
 * Static helpers that turn epoch milliseconds and Date values into formatted strings and back, and
 * compare or measure spans between instants. Each formatting and parsing method builds a fresh
 * SimpleDateFormat from a pattern returned by StringDecoder, so no formatter instance is shared
 * between threads. isSameBusinessDay and minuteOfHour work on raw epoch arithmetic, which is UTC.
 * calendarDaysBetween and isSameDay go through Calendar or a formatter in the default time zone
 * instead.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {


    /**
     * One day and one hour in milliseconds (86,400,000 and 3,600,000), used by isSameBusinessDay.
     */
    private static final long dayMillis  = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    public static long parseMillis(String timeString) {
        // The ParsePosition overload returns null instead of throwing ParseException when nothing
        // matches. It stops at the first character the pattern cannot match, so trailing text is
        // ignored.
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date d = fmt.parse(timeString, new ParsePosition(0));
        return d.getTime();
    }

    /**
     * Uses 16:00 UTC as the cutoff: an instant at or after hour 16 counts toward the next day.
     * Example: a at 17:00 on day 0 gives aDay = 1 day, and b at 09:00 on day 1 also gives bDay = 1
     * day, so the result is true.
     */
    public static boolean isSameBusinessDay(long aMillis, long bMillis) {
        // Integer division cuts non-negative millis back to UTC midnight of the same day; the
        // device time zone plays no part.
        long aDay = (aMillis / dayMillis) * dayMillis;
        long bDay = (bMillis / dayMillis) * dayMillis;

        // Whole hours since that UTC midnight, 0 to 23 for non-negative input.
        long aHour = (aMillis % dayMillis) / hourMillis;
        long bHour = (bMillis % dayMillis) / hourMillis;

        if (aHour >= 16) aDay += dayMillis;
        if (bHour >= 16) bDay += dayMillis;

        return aDay == bDay;
    }

    /**
     * Counts calendar boundaries rather than elapsed time, because both instants are cut back to
     * local midnight before subtracting. So 23:00 one day and 01:00 the next give 1 although only
     * two hours pass. Math.abs makes the argument order irrelevant.
     */
    public static long calendarDaysBetween(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(millis1));
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(millis2));
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);

        long diffMillis = c2.getTime().getTime() - c1.getTime().getTime();
        return Math.abs(diffMillis / (60 * 60 * 1000 * 24));
    }

    /**
     * Elapsed whole days, truncated toward zero: 47 hours gives 1, and an end 30 hours before
     * start gives -1.
     */
    public static int daysBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        return (int) (diff / (24L * 60 * 60 * 1000));
    }

    /**
     * Returns true only when both formatted strings match, so the fields the decoded pattern
     * prints, in the default time zone, decide what counts as the same day.
     */
    public static boolean isSameDay(long ts1, long ts2) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // DateFormat.format(Object) accepts a Long and treats it as epoch milliseconds, so no Date
        // has to be built here.
        String day1 = fmt.format(ts1);
        String day2 = fmt.format(ts2);
        return day1.equals(day2);
    }

    /**
     * Takes the time from Clock.getInstance() rather than from the device clock that the formatNow
     * methods read through new Date().
     */
    public static String formatServerDate() {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(Clock.getInstance().currentTimeMillis());
    }

    public static String formatServerTime() {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(Clock.getInstance().currentTimeMillis());
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(date);
    }

    public static String formatEpoch(long ts) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(new Date(ts));
    }

    public static String formatMillis(long ts) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(new Date(ts));
    }

    public static Date parseDate(String s) {
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This uses the same non-throwing parse as parseMillis, so callers must handle a null
        // result.
        return fmt.parse(s, new ParsePosition(0));
    }

    public static String formatNow() {
        Date now = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(now);
    }

    public static String formatNowDefault() {
        Date now = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(now);
    }

    public static String formatNowShort() {
        Date now = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return fmt.format(now);
    }

    public static String minuteOfHour(long ms) {
        // Strips whole UTC days and then whole hours, leaving the minute within the hour. Example:
        // 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives dayOffset 86,400,000 and hourOffset
        // 3,600,000, and 61,000 / 60,000 = 1.
        long dayOffset  = (ms / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000);
        long hourOffset = ((ms - dayOffset) / (60 * 60 * 1000)) * (60 * 60 * 1000);
        // String concatenation yields the unpadded decimal number, so minute 5 comes back as 5,
        // not 05.
        return ((ms - dayOffset - hourOffset) / (60 * 1000)) + "";
    }

}
