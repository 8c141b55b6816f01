// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {

    private static Context appContext;
    private static String appId;
    private static GDTAdManager manager;
    private static Handler handler;

    private GDTAdSdk() {
    }

    public static synchronized void init(Context context, String id) {
        appContext = context == null ? null : context.getApplicationContext();
        appId = id;
    }

    public static synchronized GDTAdManager getGDTAdManger() {
        if (manager == null) manager = new GDTAdManager();
        return manager;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }

    /** Runs r on the main looper, after the current message. */
    public static void post(Runnable r) {
        postDelayed(r, 0L);
    }

    public static void postDelayed(Runnable r, long delay) {
        synchronized (GDTAdSdk.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, delay);
    }
}
