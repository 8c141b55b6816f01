// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAdConfig {

    private static Context appContext;
    private static String appsid;
    private static Handler handler;

    private final Context context;
    private final String appName;
    private final String sid;

    private BDAdConfig(Context context, String appName, String sid) {
        this.context = context;
        this.appName = appName;
        this.sid = sid;
    }

    public void init() {
        synchronized (BDAdConfig.class) {
            appContext = context == null ? null : context.getApplicationContext();
            appsid = sid;
        }
    }

    static synchronized boolean isInitialized() {
        return appContext != null;
    }

    static synchronized Context getContext() {
        return appContext;
    }

    static void post(Runnable r) {
        postDelayed(r, 0L);
    }

    static void postDelayed(Runnable r, long delay) {
        synchronized (BDAdConfig.class) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, delay);
    }

    /** Null when an ad of this place may load, else why not. */
    static String refusal(String adPlaceId) {
        if (!isInitialized()) return "sdk not initialized";
        if (adPlaceId == null || adPlaceId.isEmpty()) return "ad place id is empty";
        return null;
    }

    /** The price an ad of this place bids: the "standin.ad.ecpm[.<placeId>]" setting, "" when unset. */
    static String settingPrice(String adPlaceId) {
        String v = adPlaceId == null ? null : System.getProperty("standin.ad.ecpm." + adPlaceId);
        if (v == null) v = System.getProperty("standin.ad.ecpm");
        return v == null ? "" : v.trim();
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String name) {
            appName = name;
            return this;
        }

        public Builder setAppsid(String sid) {
            appsid = sid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appName, appsid);
        }
    }
}
