/*
 * Static front for logging that hands every call to LogUtils. Calls made without a tag get the
 * shared LogUtils.LOG_TAG. Object messages become text through String.valueOf, so a null message
 * logs as the text null.
 */
package unnamed;

/**
 * Logs of the content and device helpers, written through {@link LogUtils} (its level setting applies).
 */
public final class ErrorLogger {

    /**
     * No instances; every member is static.
     */
    private ErrorLogger() {
    }

    public static boolean isDebugEnabled() {
        return LogUtils.isEnabled();
    }

    public static void info(Object msg) {
        LogUtils.info(LogUtils.LOG_TAG, String.valueOf(msg));
    }

    public static void logDebugMessage(Object msg) {
        LogUtils.debug(LogUtils.LOG_TAG, String.valueOf(msg));
    }

    public static void logDebugWithTag(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void error(String msg) {
        LogUtils.error(LogUtils.LOG_TAG, msg);
    }

    /**
     * Despite the plain name, this writes at error level, the same as error() but with the
     * caller's own tag.
     */
    public static void log(String tag, String msg) {
        LogUtils.error(tag, msg);
    }

    public static void logErrorWithTag(String tag, Object msg) {
        LogUtils.error(tag, String.valueOf(msg));
    }

    public static void logError(String tag, Throwable e, String msg) {
        LogUtils.error(tag, msg, e);
    }

    /**
     * A null throwable is allowed; it logs with a null message and a null throwable.
     */
    public static void warnThrowable(Throwable e) {
        LogUtils.warn(LogUtils.LOG_TAG, e != null ? e.getMessage() : null, e);
    }
}
