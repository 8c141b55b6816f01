// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load answers one looper turn later with either onNativeFail or exactly one ad for the
 * place. The request parameters and app sid are not used here, and onNoAd is never called, unlike
 * the real SDK, which fetches ads from its server.
 */
public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    static final int ERROR_NOT_READY = 1040001;

    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String sid) {
        appSid = sid;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(adPlaceId);
            if (why != null) {
                listener.onNativeFail(ERROR_NOT_READY, why);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(adPlaceId));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(final RequestParameters parameters, final ExpressAdListener listener) {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(adPlaceId);
            if (why != null) {
                listener.onNativeFail(ERROR_NOT_READY, why);
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, adPlaceId, parameters));
            listener.onNativeLoad(ads);
        });
    }
}
