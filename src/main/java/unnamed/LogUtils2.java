/*
 * Routes log calls through one static switch. The entry points without a tag take a fixed tag from
 * StringDecoder.decode and forward to the matching method that takes a tag. The error, debug and
 * throwable variants return at once unless debugEnabled is set; otherwise they write to Logcat
 * under a tag from buildTag. buildTag appends the caller's file and line, using the first stack
 * frame outside this class, which findCallerElement finds. The report methods also show a toast
 * through ToastUtils3 when the switch is on.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtils2 {

    /**
     * Starts false, so nothing reaches Logcat or a toast until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled;

    /**
     * Throws whenever this constructor runs, even through reflection; the message begins with the
     * simple class name.
     */
    private LogUtils2() {
        throw new RuntimeException(LogUtils2.class.getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logged only when debugEnabled is true, because logThrowableWithTag checks the switch.
     */
    public static void logThrowable(Throwable throwable) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logThrowableWithTag(tag4, throwable);
        long t2 = System.currentTimeMillis();
        // Each method times its own body this way and prints the elapsed milliseconds to standard
        // output only when they exceed this threshold.
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnThrowable(Throwable throwable) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        warnThrowableWithTag(tag4, throwable);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The toast is shown before the tag is built and the error is logged; both happen only when
     * debugEnabled is true.
     */
    public static void reportError(String message) {
        long t1 = System.currentTimeMillis();
        if (debugEnabled) {
            ToastUtils3.showToast(AppBootstrap2.getApplication(), message);
        }
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logErrorWithTag(tag4, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportError without the toast.
     */
    public static void logErrorMessage(String message) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logErrorWithTag(tag4, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String message) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logInfoWithTag(tag4, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the stack from the innermost frame outward and returns the first frame that directly
     * follows a frame of this class without being one itself. Frames before the first LogUtils2
     * frame, such as Thread.getStackTrace, are skipped. Example: getStackTrace, findCallerElement,
     * buildTag, logErrorWithTag, reportError, MainActivity.onClick yields MainActivity.onClick.
     * Returns null if there is no such frame.
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long t1 = System.currentTimeMillis();
        final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        final String className = LogUtils2.class.getName();
        boolean found = false;
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            final String stCn = stackTraceElement.getClassName();
            // Exact match, so frames of nested classes of LogUtils2 count as outside it.
            boolean currentFound = stCn.equals(className);
            if (found && !currentFound) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716177184045L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stackTraceElement; // return the first stackTrace element after the logUtils class
            }
            // Records whether the previous frame belonged to this class.
            found = currentFound;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logDebugMessage(String message) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logDebugWithTag(tag4, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the switch on, a throwable whose message is null or empty is printed with
     * printStackTrace to standard error. Otherwise only its message, without the stack trace, goes
     * to Log.e. A null throwable throws NullPointerException here.
     */
    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long t1 = System.currentTimeMillis();
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716177184045L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(tag), throwable.getMessage());
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes effect on the next call to any gated method.
     */
    public static void setDebugEnabled(boolean enabled) {
        long t1 = System.currentTimeMillis();
        LogUtils2.debugEnabled = enabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before buildTag runs when debugging is off, so the stack walk is skipped then.
     */
    public static void logErrorWithTag(String tag, String message) {
        long t1 = System.currentTimeMillis();
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716177184045L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnThrowableWithTag(String tag, Throwable throwable) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isDebugEnabled() {
        long t1 = System.currentTimeMillis();
        boolean result = LogUtils2.debugEnabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Debug-level counterpart of logErrorWithTag, with the same early return.
     */
    public static void logDebugWithTag(String tag, String message) {
        long t1 = System.currentTimeMillis();
        if (!debugEnabled) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716177184045L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnWithTag(String tag, String message) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty tag becomes a fixed default. A tag without the fixed prefix gets the prefix
     * and a separator in front. A tag that already has the prefix is kept.
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long t1 = System.currentTimeMillis();
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // prefix tag with common tag
            if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            }
        }
        // getFileName can return null, and String.concat then throws NullPointerException. A
        // negative line number, which means the line is unknown, is appended as is.
        final StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tagged form of reportError: the toast comes first, then logErrorWithTag with the caller's
     * tag.
     */
    public static void reportErrorWithTag(String tag, String message) {
        long t1 = System.currentTimeMillis();
        if (debugEnabled) {
            ToastUtils3.showToast(AppBootstrap2.getApplication(), message);
        }
        logErrorWithTag(tag, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnMessage(String message) {
        long t1 = System.currentTimeMillis();
        final String tag4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        warnWithTag(tag4, message);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184045L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
