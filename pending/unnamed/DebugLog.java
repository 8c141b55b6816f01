package unnamed;

import android.util.Log;

public class DebugLog {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean enabled = DebugConfig.isDebug();

    public static void logDebug(String message) {
        if (enabled) {
            Logger.debug(message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Logger.info(message);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            Logger.warn(message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
