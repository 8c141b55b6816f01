// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private String appSid;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String sid) {
        appSid = sid;
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void setRequestParameters(RequestParameters p) {
        parameters = p;
    }

    public void load() {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(adPlaceId);
            if (why != null) {
                listener.onAdFailed(BaiduNativeManager.ERROR_NOT_READY, why);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return BDAdConfig.settingPrice(adPlaceId);
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    /**
     * Nothing is displayed here: exposure and then close are reported at once on the main looper.
     * The real SDK opens the interstitial and reports close only when the user dismisses it.
     */
    public void show(Activity activity) {
        if (!ready || activity == null) return;
        ready = false;
        BDAdConfig.post(() -> {
            if (listener == null) return;
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
