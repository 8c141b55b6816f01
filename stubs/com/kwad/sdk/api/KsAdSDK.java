// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {

    private static Context appContext;
    private static SdkConfig config;
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;
    private static Handler handler;

    private KsAdSDK() {
    }

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null) return false;
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = sdkConfig;
        loadManager = new KsLoadManager(appContext);
        return true;
    }

    /** Null until init. */
    public static synchronized KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static void pauseCurrentPlayer() {
        KsContentPage.pauseAll();
    }

    public static void resumeCurrentPlayer() {
        KsContentPage.resumeAll();
    }

    static SdkConfig getConfig() {
        return config;
    }

    static Context getContext() {
        return appContext;
    }

    static void post(Runnable r) {
        postDelayed(r, 0L);
    }

    static void postDelayed(Runnable r, long delay) {
        synchronized (KsAdSDK.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, delay);
    }

    static void removeCallbacks(Runnable r) {
        synchronized (KsAdSDK.class) {
            if (handler != null) handler.removeCallbacks(r);
        }
    }

    /** The price an ad of this position bids: the "standin.ad.ecpm[.<posId>]" setting, 0 when unset. */
    static int settingPrice(long posId) {
        String v = System.getProperty("standin.ad.ecpm." + posId);
        if (v == null) v = System.getProperty("standin.ad.ecpm");
        if (v == null) return 0;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
