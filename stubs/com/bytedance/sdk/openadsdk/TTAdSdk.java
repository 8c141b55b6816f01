// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static Context appContext;
    private static TTAdConfig config;
    private static boolean started;
    private static TTAdManager manager;
    private static Handler handler;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        appContext = context == null ? null : context.getApplicationContext();
        config = adConfig;
    }

    /**
     * Start fails only when init gave no config. Otherwise it succeeds on the next main-looper
     * turn without contacting any server.
     */
    public static void start(final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    if (callback != null) callback.fail(4000, "init was not called");
                    return;
                }
                started = true;
                if (callback != null) callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (adConfig == null) return;
        if (config == null) {
            config = adConfig;
        } else {
            config.merge(adConfig);
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager();
        return manager;
    }

    static TTAdConfig getConfig() {
        return config;
    }

    static Context getContext() {
        return appContext;
    }

    /**
     * Unlike the real SDK, loads here need only a config from init or updateAdConfig; start need
     * not have run or succeeded.
     */
    static boolean isReady() {
        return config != null;
    }

    static void post(Runnable r) {
        synchronized (TTAdSdk.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    static void postDelayed(Runnable r, long delay) {
        synchronized (TTAdSdk.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, delay);
    }
}
