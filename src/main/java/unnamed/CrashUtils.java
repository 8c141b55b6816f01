package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

/**
 * Crash reporting of the app itself: catches uncaught exceptions, counts the crashes, keeps the last crash
 * log, hands count, crash info, this crash's log and the previous one to the callback (which may write
 * them out), then lets the previous handler (the system's) end the process.
 */
public final class CrashUtils {

    /** Builds the extra values a crash report carries; may return null. */
    public interface CrashCallback {
        Map<String, String> buildCrashExtras(int crashCount, String crashInfo, String crashLog, String lastLog);
    }

    private static final String KEY_COUNT = "crash_count";
    private static final String KEY_LAST_LOG = "crash_last_log";

    private CrashUtils() {
    }

    public static void initCrashReport(Application application, String appKey, String componentKey, String model,
                                       String version, String info, boolean debug, CrashCallback callback) {
        if (application == null) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final SharedPreferences prefs = application.getSharedPreferences(
                ComponentKeyUtils.getComponentKey(application) + ".crash", Context.MODE_PRIVATE);
        final String crashInfo = appKey + "|" + componentKey + "|" + model + "|" + version + "|" + info;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                int count = prefs.getInt(KEY_COUNT, 0) + 1;
                String crashLog = Log.getStackTraceString(throwable);
                String lastLog = prefs.getString(KEY_LAST_LOG, "");
                prefs.edit().putInt(KEY_COUNT, count).putString(KEY_LAST_LOG, crashLog).commit();
                if (callback != null) {
                    callback.buildCrashExtras(count, crashInfo, crashLog, lastLog);
                }
                if (debug) {
                    Log.e(ComponentKeyUtils.getComponentKey(application), crashInfo, throwable);
                }
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
