/*
 * Parses, reformats and shifts date strings and Date values. Most string entry points call
 * detectStyle first, which tries the strictly parsed DateStyle patterns and lets
 * findClosestTimestamp choose among the successful parses; the chosen style then drives parseDate,
 * formatDateWithPattern or addToDate. Every parse and format goes through getFormatter, which
 * hands out one reused, non-lenient SimpleDateFormat per thread and swaps its pattern on each
 * call, so a returned formatter must be used before the next getFormatter call on that thread.
 * Most failures are printed and yield null.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关于日期的常用操作均编写于此。
 */
public class DateUtils3 {


    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds one SimpleDateFormat per thread, because that class keeps mutable parse state and
     * cannot be shared across threads; getFormatter fills it lazily.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMAT_CACHE = new ThreadLocal<SimpleDateFormat>();
    private static final Object FORMAT_LOCK = new Object();

    /**
     * Same as convertToStyle: returns null when the input matches no style or newDateStyle is
     * null.
     */
    public static String formatString(String date,
                                      DateStyle newDateStyle) {
        return convertToStyle(date, newDateStyle);
    }

    public static String convertToStyle(String date, DateStyle newDateStyle) {
        DateStyle oldDateStyle = detectStyle(date);
        return convertDateStyle(date, oldDateStyle, newDateStyle);
    }

    /**
     * Reads the input in its detected style but writes the result with a raw SimpleDateFormat
     * pattern; null when detection fails.
     */
    public static String convertToPattern(String date,
                                          String newPattern) {
        DateStyle oldDateStyle = detectStyle(date);
        return convertFromStyle(date, oldDateStyle, newPattern);
    }

    /**
     * Tries each style that is not show-only, in strict mode, and records the epoch time of every
     * pattern that consumes the whole string. If two patterns give the same time, the later style
     * in enum order overwrites the earlier one in timeMap. A null input parses nothing and yields
     * null, as does any case where findClosestTimestamp returns null.
     */
    public static DateStyle detectStyle(String dateStr) {
        Date date = null;
        List<Long> longList = new ArrayList<>();
        Map<Long, DateStyle> timeMap = new HashMap<>();
        for (DateStyle style : DateStyle.values()) {
            if (style.isShowOnly()) {
                continue;
            }
            date = null;
            if (null != dateStr) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    SimpleDateFormat sdf = getFormatter(style.getValue());
                    // Parsing with a ParsePosition returns null instead of throwing, and stops at
                    // the first character it cannot use.
                    date = sdf.parse(dateStr, pos);
                    // Rejects partial matches: a pattern that reads only a prefix, such as a date
                    // part followed by an unread time part, would otherwise count as a hit.
                    if (pos.getIndex() != dateStr.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date != null) {
                longList.add(date.getTime());
                timeMap.put(date.getTime(), style);
            }
        }
        Date closestDate = findClosestTimestamp(longList);
        if (closestDate != null) {
            return timeMap.get(closestDate.getTime());
        } else {
            return null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        SimpleDateFormat formatter = FORMAT_CACHE.get();
        // Created once per thread; setLenient(false) stays in force across later applyPattern
        // calls, so out-of-range fields such as a month of 13 fail to parse instead of rolling
        // over.
        if (formatter == null) {
            synchronized (FORMAT_LOCK) {
                formatter = new SimpleDateFormat(pattern);
                //根据传入日期格式做合法性校验
                formatter.setLenient(false);
                FORMAT_CACHE.set(formatter);
            }
        }
        // Reconfigures this thread's single instance on every call, replacing the previous
        // caller's pattern.
        formatter.applyPattern(pattern);
        return formatter;
    }

    /**
     * With one timestamp it returns that timestamp. With several, it computes every pairwise
     * absolute difference, finds the smallest, and returns the member of that pair with the larger
     * absolute value. Example: 100, 105 and 300 give differences 5, 200 and 195; the minimum 5
     * maps to (100, 105), so 105 is chosen. A result of 0 is reported as null, which covers a null
     * or empty list and an input equal to the epoch.
     */
    private static Date findClosestTimestamp(List<Long> timestamps) {
        long closestTimestamp = 0;

        Map<Long, long[]> map = new HashMap<>();
        List<Long> diffs = new ArrayList<>();
        if (null != timestamps && timestamps.size() > 0) {
            if (timestamps.size() <= 1) {
                closestTimestamp = timestamps.get(0);
            } else {
                for (int i = 0; i < timestamps.size(); i++) {
                    for (int j = i + 1; j < timestamps.size(); j++) {
                        long diff = Math.abs(timestamps.get(i) - timestamps.get(j));
                        diffs.add(diff);
                        // Pairs with equal differences share a key, so only the last such pair is
                        // kept.
                        map.put(diff, new long[]{timestamps.get(i),
                                timestamps.get(j)});
                    }
                }
                long min_diff = -1;
                //在差值中找出最小值
                if (!diffs.isEmpty()) {
                    min_diff = diffs.get(0);
                    for (int i = 1; i < diffs.size(); i++) {
                        if (min_diff > diffs.get(i)) {
                            min_diff = diffs.get(i);
                        }
                    }
                }
                if (min_diff != -1) {
                    long[] va = map.get(min_diff);
                    closestTimestamp = va[0];
                    long closestTimestamp1 = va[1];
                    // With exactly two timestamps there is a single difference, and this branch
                    // sets the result to 0, so the method returns null.
                    if (diffs.size() > 1) {
                        closestTimestamp = Math.abs(closestTimestamp) > Math.abs(closestTimestamp1) ? closestTimestamp : closestTimestamp1;
                    } else {
                        closestTimestamp = 0;
                    }
                }
            }
        }
        return closestTimestamp != 0 ? new Date(closestTimestamp) : null;
    }

    public static String convertDateFormat(String date, String oldPattern, DateStyle newDateStyle) {
        if (newDateStyle != null) {
            return reformatDate(date, oldPattern, newDateStyle.getValue());
        } else {
            return null;
        }
    }

    public static Date addMonths(Date date, int amount) {
        return addToDate(date, Calendar.MONTH, amount);
    }

    public static Date addDays(Date date, int amount) {
        return addToDate(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static Date addHours(Date date, int amount) {
        return addToDate(date, Calendar.HOUR_OF_DAY, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addToDate(date, Calendar.MINUTE, amount);
    }

    public static Date addYears(Date date, int amount) {
        return addToDate(date, Calendar.YEAR, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addToDate(date, Calendar.SECOND, amount);
    }

    /**
     * Calendar.add carries overflow into larger fields and clamps the day, so adding one month to
     * January 31 gives the last day of February. A null date gives null.
     */
    private static Date addToDate(Date date, int calendarField, int amount) {
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(calendarField, amount);
            return cal.getTime();
        }
        return null;
    }

    /**
     * Writes the shifted date back in the style it was detected in, so the output keeps the
     * input's layout; input with no detected style gives null.
     */
    private static String addToString(String date, int field, int amount) {
        DateStyle oldStyle = detectStyle(date);
        return oldStyle != null ? formatWithStyle(addToDate(parseWithStyle(date, oldStyle), field,
                amount), oldStyle) : null;
    }

    public static Date parseWithStyle(String date, DateStyle dateStyle) {
        return dateStyle != null ? parseDate(date, dateStyle.getValue()) : null;
    }

    public static String addHoursString(String date, int amount) {
        return addToString(date, Calendar.HOUR_OF_DAY, amount);
    }

    public static String addDaysString(String date, int amount) {
        return addToString(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static String addMonthsString(String date, int amount) {
        return addToString(date, Calendar.MONTH, amount);
    }

    public static String addMinutesString(String date, int amount) {
        return addToString(date, Calendar.MINUTE, amount);
    }

    public static String addYearsString(String date, int amount) {
        return addToString(date, Calendar.YEAR, amount);
    }

    public static String addSecondsString(String date, int amount) {
        return addToString(date, Calendar.SECOND, amount);
    }

    public static String formatWithStyle(Date date, DateStyle dateStyle) {
        return dateStyle != null ? formatDateWithPattern(date, dateStyle.getValue()) : null;
    }

    public static String convertFromStyle(String date, DateStyle oldDateStyle,
                                          String newPattern) {
        return oldDateStyle != null ? reformatDate(date, oldDateStyle.getValue(), newPattern) : null;
    }

    public static String reformatDate(String dateString,
                                      String oldPattern, String newPattern) {
        return formatDateWithPattern(parseDate(dateString, oldPattern), newPattern);
    }

    /**
     * Unlike detectStyle, DateFormat.parse(String) accepts unread characters after the match and
     * throws on failure; the exception is printed and null is returned.
     */
    public static Date parseDate(String dateString, String pattern) {
        Date date;
        try {
            if (dateString != null) {
                SimpleDateFormat dateFormat = getFormatter(pattern);
                date = dateFormat.parse(dateString);
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        try {
            if (date != null) {
                SimpleDateFormat dateFormat = getFormatter(pattern);
                return dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String convertDateStyle(String date, DateStyle oldDateStyle,
                                          DateStyle newDateStyle) {
        return oldDateStyle != null && newDateStyle != null ? reformatDate(date, oldDateStyle.getValue(),
                newDateStyle.getValue()) : null;
    }

    public static Week getWeekDay(Date date) {
        Week week = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6 for
        // the switch.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekDay) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * Reads the field in the default time zone of Calendar.getInstance(); a null date returns 0
     * rather than throwing.
     */
    private static int getCalendarField(Date date, int calendarField) {
        int year = 0;
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
            year = cal.get(calendarField);
        }
        return year;
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12; a null date therefore
        // yields 1, not 0.
        int monthWrong = getCalendarField(date, Calendar.MONTH);
        return monthWrong + 1;
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    public static String formatTimeOfDay(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static String toTimeString(String date) {
        return convertToStyle(date, DateStyle.HH_MM_SS);
    }

    public static int getMonthOfString(String date) {
        return getMonth(parseAutoDetect(date));
    }

    public static int getDayOfMonthOfString(String date) {
        return getDayOfMonth(parseAutoDetect(date));
    }

    public static int getHourOfString(String date) {
        return getHour(parseAutoDetect(date));
    }

    public static int getMinuteOfString(String date) {
        return getMinute(parseAutoDetect(date));
    }

    public static int getSecondOfString(String date) {
        return getSecond(parseAutoDetect(date));
    }

    public static Week getWeekDayOfString(String date) {
        DateStyle oldDateStyle = detectStyle(date);
        return oldDateStyle != null ? getWeekDay(parseWithStyle(date, oldDateStyle)) : null;
    }

    public static int getYearOfString(String date) {
        return getYear(parseAutoDetect(date));
    }

    public static Date parseAutoDetect(String date) {
        return parseWithStyle(date, detectStyle(date));
    }

    public static String formatDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String normalizeDate(String date) {
        return convertToStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static int daysBetweenStrings(String beginDateStr, String endDateStr) {
        return daysBetween(parseAutoDetect(beginDateStr), parseAutoDetect(endDateStr));
    }

    /**
     * Each date is formatted and reparsed with the YYYY_MM_DD style, so any field that style's
     * pattern omits is reset before the gap is taken. The absolute millisecond gap is then divided
     * by 86400000, the milliseconds in a day, so the argument order does not matter. Example: a
     * gap of 259200000 gives 3. Returns -1 if either date is null or fails the round trip.
     */
    public static int daysBetween(Date beginDate, Date endDate) {
        Date begin = parseWithStyle(formatDate(beginDate), DateStyle.YYYY_MM_DD);
        Date end = parseWithStyle(formatDate(endDate), DateStyle.YYYY_MM_DD);
        return begin != null && end != null ? (int) (Math.abs(begin.getTime() - end.getTime()) / 86400000) : -1;
    }

    public static long millisToDays(long millis) {
        return millis / 86400000;
    }

    /**
     * Signed and truncated toward zero: a difference of 1.5 days gives 1 and one of minus 1.5 days
     * gives -1.
     */
    public static int daysDiffMillis(long miliTime1, long miliTime2) {
        return (int) ((miliTime1 - miliTime2) / 86400000);
    }

    /**
     * True only when detectStyle returns a style; null input is rejected before detection.
     */
    public static boolean isValidDate(String date) {
        if (null == date)
            return false;
        DateStyle dateStyle = detectStyle(date);
        return null != dateStyle;
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds and drops the leftover
     * milliseconds. Each remainder is taken against the next larger unit, so the parts do not
     * overlap. Example: 90061000 gives {1, 1, 1, 1}. Negative durations give parts that are zero
     * or negative.
     */
    public static long[] splitDuration(long duration) {
        int SEC = 1000;
        int MIN = 60 * SEC;
        int HOUR = 60 * MIN;
        int DAY = 24 * HOUR;

        long day = duration / DAY;
        long hour = (duration % DAY) / HOUR;
        long min = (duration % HOUR) / MIN;
        long sec = (duration % MIN) / SEC;
        long[] result = new long[4];
        result[0] = day;
        result[1] = hour;
        result[2] = min;
        result[3] = sec;
        return result;
    }

    /**
     * Formats and then reparses the time with one pattern, so every field the pattern leaves out
     * falls back to its default. The same per-thread formatter serves both steps because no other
     * getFormatter call happens between them. Any failure returns the input unchanged.
     */
    public static long truncateToDay(long timeWithoutDayInMillis) {
        try {
            SimpleDateFormat fm = getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String dateStr = fm.format(new Date(timeWithoutDayInMillis));
            Date date = fm.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeWithoutDayInMillis;
    }
}
