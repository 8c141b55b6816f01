/*
 * Wraps android.util.Log so each level method first asks sConfig.isAtLeast whether that level may
 * print, then logs under a tag from buildTag. Overloads taking an invoker prefix the tag with the
 * invoker's class name and the calling method's name. The Throwable overloads use the plain tag
 * and pass the throwable on to Log.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {

    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * These equal the platform Log priorities, so a LEVEL_ value given to printLevel goes straight
     * to Log.println.
     */
    public static final int LEVEL_VERBOSE = Log.VERBOSE;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_ASSERT = Log.ASSERT;

    /**
     * Every level method, printLevel, isEnabled and isPrintEnabled consult this one shared
     * instance; isLoggable does not and asks the platform's per-tag setting instead.
     */
    private static LevelThreshold sConfig = new LevelThreshold();

    public static final boolean isEnabled() {
        return sConfig.isEnabled();
    }

    public static final boolean isPrintEnabled() {
        return !sConfig.isBlocked();
    }

    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void verbose(String tag, String msg) {
        if (sConfig.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, null), msg);
    }

    /**
     * The invoker only shapes the tag through its class name; the message is logged unchanged.
     */
    public static final void verbose(String tag, String msg, Object invoker) {
        if (sConfig.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, invoker), msg);
    }

    public static final void verbose(String tag, String msg, Throwable tr) {
        if (sConfig.isAtLeast(LEVEL_VERBOSE))
            Log.v(buildTag(tag, null), msg, tr);
    }

    public static final void debug(String tag, String msg) {
        if (sConfig.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, null), msg);
    }

    public static final void debug(String tag, String msg, Object invoker) {
        if (sConfig.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, invoker), msg);
    }

    public static final void debug(String tag, String msg, Throwable tr) {
        if (sConfig.isAtLeast(LEVEL_DEBUG))
            Log.d(buildTag(tag, null), msg, tr);
    }

    public static final void info(String tag, String msg) {
        if (sConfig.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, null), msg);
    }

    public static final void info(String tag, String msg, Object invoker) {
        if (sConfig.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, invoker), msg);
    }

    public static final void info(String tag, String msg, Throwable tr) {
        if (sConfig.isAtLeast(LEVEL_INFO))
            Log.i(buildTag(tag, null), msg, tr);
    }

    public static final void warn(String tag, String msg) {
        if (sConfig.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, null), msg);
    }

    public static final void warn(String tag, String msg, Object invoker) {
        if (sConfig.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, invoker), msg);
    }

    public static final void warn(String tag, String msg, Throwable tr) {
        if (sConfig.isAtLeast(LEVEL_WARN))
            Log.w(buildTag(tag, null), msg, tr);
    }

    public static final void error(String tag, String msg) {
        if (sConfig.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, null), msg);
    }

    public static final void error(String tag, String msg, Object invoker) {
        if (sConfig.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, invoker), msg);
    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (sConfig.isAtLeast(LEVEL_ERROR))
            Log.e(buildTag(tag, null), msg, tr);
    }

    /**
     * Returns -1 when the level is filtered out, otherwise what Log.println returns, the number of
     * bytes written.
     */
    public static final int printLevel(int level, String tag, String msg) {
        if (sConfig.isAtLeast(level))
            return Log.println(level, buildTag(tag, null), msg);
        return -1;
    }

    public static final String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * Starts from a decoded prefix; when invoker is non-null it appends the invoker's class name,
     * a decoded separator, the caller's method name and another decoded piece, then appends tag in
     * every case.
     */
    private static final String buildTag(String tag, Object invoker) {
        String realTag = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        try {
            if (invoker != null) {
                realTag += invoker.getClass().getName();
                realTag += StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                // Frame 0 is buildTag and frame 1 the public log method, so frame 2 is whoever
                // called that log method; calling buildTag through one more layer would shift this
                // index.
                realTag += new Exception().getStackTrace()[2].getMethodName();
                realTag += StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            realTag += tag;
        } catch (Exception e) {
        }
        // A failure while building is swallowed and whatever was appended so far is returned, so
        // the log call still goes ahead.
        return realTag;
    }
}
