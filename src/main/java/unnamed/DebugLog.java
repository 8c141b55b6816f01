/*
 * Gates log output on a debug flag that is read once when the class loads. Debug, info and warn
 * messages go through LogUtils2, while errors go straight to Android's Log under TAG. With the
 * flag off, every call does nothing.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Captured during class initialization, so a later change in what DebugConfig.isDebug returns
     * has no effect here.
     */
    public static final boolean enabled = DebugConfig.isDebug();

    public static void logDebug(String message) {
        if (enabled) {
            LogUtils2.logDebugMessage(message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            LogUtils2.logInfo(message);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            LogUtils2.warnMessage(message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
