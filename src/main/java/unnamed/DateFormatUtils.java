/*
 * Formats dates and epoch milliseconds into strings, and compares instants against a preset date,
 * using a per-thread cache of SimpleDateFormat instances. Each formatting method falls back to
 * DEFAULT_PATTERN when the pattern is null or empty and gets its formatter from cachedFormat. It
 * returns an empty string when no formatter can be built or when formatting throws
 * IllegalArgumentException. The two comparison methods parse a decoded preset string with the
 * DEFAULT_PATTERN formatter in the default locale and return false when parsing fails. Every
 * method measures its own elapsed wall-clock time and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils
{
    /**
     * Decoded once at class initialization, like DEFAULT_PATTERN; static fields initialize in
     * textual order, so both are set before formatCache, which is declared last.
     */
    public static final String PRESET_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static String formatMillis(long millis, String pattern)
    {
        // The start time is taken first so that each return path can report its own elapsed time.
        long systemCurrentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String s = "";
        // The formatter uses the default locale and may be null when the pattern cannot be
        // compiled, for example an unterminated quote, because createFormat swallows the
        // constructor's exception.
        final SimpleDateFormat sdf = cachedFormat(pattern, Locale.getDefault());
        if (sdf == null)
        {
            long systemCurrentTimeMillis2 = System.currentTimeMillis() - systemCurrentTimeMillis;
            // Elapsed time is printed only when it exceeds the threshold; the method still returns
            // an empty string.
            if (systemCurrentTimeMillis2 > 1716177178506L) {
                String format = systemCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(format);
            }
            return "";
        }
        try
        {
            // Boxing to Long lets DateFormat.format(Object) treat the number as epoch
            // milliseconds; if formatting throws IllegalArgumentException, s keeps its
            // empty-string value.
            s = sdf.format(Long.valueOf(millis));
        }
        catch (IllegalArgumentException ex) {}
        long systemCurrentTimeMillis3 = System.currentTimeMillis() - systemCurrentTimeMillis;
        if (systemCurrentTimeMillis3 > 1716177178506L) {
            String format2 = systemCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(format2);
        }
        return s;
    }
    
    /**
     * Delegates to formatDateWith with the default locale, so the empty-pattern fallback and the
     * empty-string failure result apply here too.
     */
    public static String formatDate(final Date date, final String s) {
        long computation = System.currentTimeMillis();
        final String format = formatDateWith(date, s, Locale.getDefault());
        long computation1 = System.currentTimeMillis() - computation;
        if (computation1 > 1716177178506L) {
            String message = computation1 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return format;
    }
    
    // One SimpleDateFormat per thread, pattern and locale, since SimpleDateFormat is not thread-safe.
    private static synchronized SimpleDateFormat cachedFormat(final String s, final Locale locale) {
        long computation = System.currentTimeMillis();
        // The key is the pattern concatenated with Locale.toString(), so "yyyy" with Locale.US
        // gives "yyyyen_US". A null locale gives a "null" suffix while createFormat still uses the
        // default locale, so one pattern can own two entries.
        ThreadLocal<SimpleDateFormat> threadLocal = DateFormatUtils.formatCache.get(s + locale);
        if (threadLocal == null) {
            // Each thread builds its own formatter lazily through initialValue, so formatter
            // instances are never shared between threads; the anonymous class captures s and
            // locale.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long cpt = System.currentTimeMillis();
                    SimpleDateFormat format = this.createFormat();
                    long time = System.currentTimeMillis() - cpt;
                    if (time > 1716177178506L) {
                        String print = time + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        System.out.println(print);
                    }
                    return format;
                }
                
                public SimpleDateFormat createFormat() {
                    long cpt = System.currentTimeMillis();
                    SimpleDateFormat matchFormat = null;
                    // Any constructor exception, such as a null or illegal pattern, leaves
                    // matchFormat null; that null then becomes the calling thread's cached value.
                    try {
                        // A null locale falls back to the default locale at construction time.
                        if (locale == null) {
                            matchFormat = new SimpleDateFormat(s, Locale.getDefault());
                        }
                        else {
                            matchFormat = new SimpleDateFormat(s, locale);
                        }
                    }
                    catch (Exception ex) {}
                    long time = System.currentTimeMillis() - cpt;
                    if (time > 1716177178506L) {
                        String str = time + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        System.out.println(str);
                    }
                    return matchFormat;
                }
            };
            // Calling get here runs initialValue on the current thread. The ThreadLocal is stored
            // only if it produced a formatter, so an invalid pattern creates a fresh ThreadLocal
            // and retries construction on every call.
            if (threadLocal.get() != null) {
                DateFormatUtils.formatCache.put(s + locale, threadLocal);
            }
        }
        // Returns the value already initialized for this thread; for a cached entry, a thread that
        // has not used it yet triggers its own initialValue here.
        final SimpleDateFormat simpleDateFormat = threadLocal.get();
        long computation2 = System.currentTimeMillis() - computation;
        if (computation2 > 1716177178506L) {
            String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return simpleDateFormat;
    }
    
    /**
     * Uses DEFAULT_PATTERN; a null locale formats with the default locale but under a separate
     * cache key.
     */
    public static String formatDateLocale(final Date date, final Locale locale) {
        long computation = System.currentTimeMillis();
        final String format = formatDateWith(date, DEFAULT_PATTERN, locale);
        long computation2 = System.currentTimeMillis() - computation;
        if (computation2 > 1716177178506L) {
            String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return format;
    }
    
    public static String formatDateWith(Date date, String pattern, final Locale locale) {
        long computation = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String format = "";
        // Null means the pattern could not be compiled, and the caller then receives an empty
        // string.
        final SimpleDateFormat cachedFormat = cachedFormat(pattern, locale);
        if (cachedFormat == null) {
            long computation2 = System.currentTimeMillis() - computation;
            if (computation2 > 1716177178506L) {
                String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return "";
        }
        try {
            // An IllegalArgumentException from the formatter leaves format as the empty string.
            format = cachedFormat.format(date);
        }
        catch (IllegalArgumentException ex) {}
        long computation3 = System.currentTimeMillis() - computation;
        if (computation3 > 1716177178506L) {
            String message2 = computation3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message2);
        }
        return format;
    }
    
    /**
     * Returns true only if date is strictly later than the preset instant; an equal instant or an
     * unparseable preset yields false.
     */
    public static boolean isAfterPresetDate(final Date date) {
        long computation = System.currentTimeMillis();
        Date parse = null;
        try {
            // parse(String) throws ParseException when the decoded text does not match
            // DEFAULT_PATTERN in the default locale.
            parse = cachedFormat(DEFAULT_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (ParseException value) {
            long computation2 = System.currentTimeMillis() - computation;
            if (computation2 > 1716177178506L) {
                String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return false;
        }
        boolean b = date.after(parse);
        long computation3 = System.currentTimeMillis() - computation;
        if (computation3 > 1716177178506L) {
            String message2 = computation3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message2);
        }
        return b;
    }
    
    /**
     * Formats with DEFAULT_PATTERN and the default locale through formatDate.
     */
    public static String formatDefaultDate(final Date date) {
        long computation = System.currentTimeMillis();
        final String date2 = formatDate(date, DEFAULT_PATTERN);
        long computation2 = System.currentTimeMillis() - computation;
        if (computation2 > 1716177178506L) {
            String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return date2;
    }
    
    /**
     * Returns true only when the parsed preset time is strictly less than time; with a preset of
     * 1000 ms, a time of 1000 gives false and a time of 1001 gives true.
     */
    public static boolean isBeforeMillis(final long time) {
        long computation = System.currentTimeMillis();
        boolean b = false;
        try {
            Date parse = cachedFormat(DEFAULT_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The null check guards the comparison, although parse(String) signals failure through
            // ParseException.
            if (parse != null) {
                if (parse.getTime() < time) {
                    b = true;
                }
            }
        }
        catch (ParseException value) {
            long computation2 = System.currentTimeMillis() - computation;
            if (computation2 > 1716177178506L) {
                String message = computation2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
            return false;
        }
        long computation3 = System.currentTimeMillis() - computation;
        if (computation3 > 1716177178506L) {
            String message2 = computation3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message2);
        }
        return b;
    }
    
    /**
     * Accessed only inside the synchronized cachedFormat, so this plain HashMap is read and
     * written by one thread at a time; entries are never removed.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();
}
