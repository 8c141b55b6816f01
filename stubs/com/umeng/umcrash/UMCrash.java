// Stand-in for the Umeng crash SDK (not served): on an uncaught exception it logs a report with the app
// version and the callback's text, then hands the exception on to the handler that was there before.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    private static volatile String version = "";
    private static volatile String subVersion = "";
    private static volatile String buildId = "";
    private static volatile UMCrashCallback callback;
    private static volatile boolean installed;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        UMCrash.version = version;
        UMCrash.subVersion = subVersion;
        UMCrash.buildId = buildId;
        install();
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
        install();
    }

    private static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            UMCrashCallback cb = callback;
            String extra = "";
            try {
                extra = cb == null ? "" : cb.onCallback();
            } catch (Throwable ignored) {
            }
            Log.e("UMCrash", "crash in " + version + "/" + subVersion + "/" + buildId + " " + extra, e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
