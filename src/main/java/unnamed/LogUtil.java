/*
 * Wraps android.util.Log so each call is first gated by the static enabled flag and LogFilter,
 * then tagged through withPrefix before reaching Log. The info, verbose and debug variants split
 * messages longer than MAX_CHUNK_LENGTH into a bounded number of slices and log whatever remains
 * in one final call. The error and info variants can also append a CRLF-terminated line to
 * AppInitializer.logPath through StorageUtils. Nothing is logged until setEnabled(true) is called,
 * since the flag starts false.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.AppInitializer;

public class LogUtil {

    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The chunk loops run while their counter is at most this value, so dChunked, iWithFile and v
     * emit up to five full slices before the remainder, and dLong up to nine.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static void e(String tag, String msg) {
        eWithFile(tag, msg, false);
    }
    public static void w(String tag, String msg) {
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            // A null message returns here, after the loggable check, so nothing is logged for it.
            if (msg == null) return;
            Log.w(tag, msg);
        }
    }

    public static void eWithFile(String tag, String msg, boolean writeToFile) {
        if (isLoggable(tag)) {
            tag = withPrefix(tag);
            if (msg == null) return;
            Log.e(tag, msg);
            if (writeToFile) {
                // The file line is built from the already prefixed tag and the message, and ends
                // with CRLF. It is written only when writeToFile is true, never from e, which
                // passes false.
                StorageUtils.writeTextFileAsync(
                        AppInitializer.logPath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
    }

    /**
     * Each of the five lines goes through w separately, so each one is filtered and prefixed on
     * its own; only the middle line carries msg.
     */
    public static void wBlock(String TAG, String msg) {
        w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true if logging is enabled and the tag is not matched by the log filter.
     */
    private static boolean isLoggable(String tag) {
        // Filtering sees the caller's raw tag, because every caller runs this check before
        // withPrefix is applied.
        return enabled && !LogFilter.getInstance().shouldLog(tag);
    }

    public static void dWithThrowable(String TAG, String message, Throwable e) {
        if (isLoggable(TAG)) {
            TAG = withPrefix(TAG);
            if (message == null) return;
            Log.d(TAG, message, e);
        }
    }



    public static void logThrowable(String TAG, Throwable e) {
        if (!isLoggable(TAG)) return;
        String msg = e.getMessage();
        // A Throwable without a message is printed with printStackTrace instead of through Log, so
        // it gets no tag prefix. One with a message goes to e, which repeats the loggable check.
        if (msg == null) {
            e.printStackTrace();
        } else {
            e(TAG, msg);
        }
    }

    /**
     * Creates a LogWriter2 for the given tag.
     */
    public static LogWriter2 forTag(@Nullable String tag) {
        return new LogWriter2(tag);
    }

    /**
     * Splits long messages into chunks of at most 4000 characters.
     */
    public static void dChunked(String TAG, String msg) {
        if (!isLoggable(TAG)) return;
        TAG = withPrefix(TAG);
        if (msg == null) return;

        if (msg.length() > MAX_CHUNK_LENGTH) {
            int i = 0;
            // Example: a 25000-character message logs five 4000-character slices at i = 0 to 4.
            // The loop then stops at i = 5, and the final call logs the remaining 5000 characters.
            // A 9000-character message logs two slices and a 1000-character remainder.
            while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                String logMsg = msg.substring(0, MAX_CHUNK_LENGTH);
                msg = msg.substring(MAX_CHUNK_LENGTH);
                Log.d(TAG, logMsg);
                i++;
            }
        }
        Log.d(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        iWithFile(TAG, msg, false);
    }

    public static void iWithFile(String TAG, String msg, boolean writeToFile) {
        if (isLoggable(TAG)) {
            TAG = withPrefix(TAG);
            if (msg == null) return;

            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                    String logMsg = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.i(TAG, logMsg);
                    i++;
                }
            }
            Log.i(TAG, msg);
            if (writeToFile) {
                // By this point the chunk loop has shortened msg, so for a long message the file
                // receives only the final remainder.
                StorageUtils.writeTextFileAsync(
                        AppInitializer.logPath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
    }


    public static void dLong(String TAG, String msg) {
        if (isLoggable(TAG)) {
            TAG = withPrefix(TAG);
            if (msg == null) return;
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                // Doubling the count allows up to nine 4000-character slices before the remainder.
                // For example, 40000 characters gives nine slices and a final call of 4000
                // characters.
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT * 2) {
                    String logMsg = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.d(TAG, logMsg);
                    i++;
                }
            }
            Log.d(TAG, msg);
        }
    }

    public static void v(String TAG, String msg) {
        if (isLoggable(TAG)) {
            TAG = withPrefix(TAG);
            if (msg == null) return;

            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                    String logMsg = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.v(TAG, logMsg);
                    i++;
                }
            }
            Log.v(TAG, msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same flag as isEnabled.
     */
    public static boolean isLogEnabled() {
        return enabled;
    }


    /**
     * Applies the logging prefix.
     */
    private static String withPrefix(String tag) {
        if (TextUtils.isEmpty(tag)) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Tags that already start with TAG_PREFIX are returned unchanged, so a tag that passes
        // through twice is not prefixed twice. Null or empty tags get a fixed decoded tag instead.
        if (tag.startsWith(TAG_PREFIX)) return tag;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * Uses the same five-line layout as wBlock but at info level through i, so chunking applies to
     * each line and nothing is written to file.
     */
    public static void iBanner(String TAG, String msg) {
        i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
