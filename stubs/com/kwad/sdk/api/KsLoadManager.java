// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Base64;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /** Error the stand-in reports for a scene without a position id. */
    static final int ERROR_NO_POS_ID = 40003;

    interface Factory<T> {
        T create(KsScene scene);
    }

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /** Null when the scene may load, else why not. */
    private static String refusal(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) return "position id is empty";
        return null;
    }

    /**
     * Always exactly max(1, adNum) ads, so an adNum of 0 still gives one; the real SDK can return
     * fewer or none.
     */
    private static <T> List<T> make(KsScene scene, Factory<T> factory) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) list.add(factory.create(scene));
        return list;
    }

    /** The token a server bid is asked with: app id, position and the scene's extra data. */
    public String getBidRequestToken(KsScene scene) {
        if (scene == null) return null;
        SdkConfig config = KsAdSDK.getConfig();
        String raw = (config == null || config.appId == null ? "" : config.appId) + "|" + scene.getPosId() + "|"
                + scene.getRewardCallbackExtraData();
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Each load in this stub answers on the main looper without any network request and fails only
     * for a missing scene or a position id of zero or less, whereas the real SDK asks its servers
     * and can also fail for no fill or network errors.
     */
    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) listener.onError(ERROR_NO_POS_ID, why);
            else listener.onDrawAdLoad(make(scene, KsDrawAd::new));
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) listener.onError(ERROR_NO_POS_ID, why);
            else listener.onFeedAdLoad(make(scene, KsFeedAd::new));
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) listener.onError(ERROR_NO_POS_ID, why);
            else listener.onNativeAdLoad(make(scene, KsNativeAd::new));
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) {
                listener.onError(ERROR_NO_POS_ID, why);
                return;
            }
            List<KsFullScreenVideoAd> ads = make(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) {
                listener.onError(ERROR_NO_POS_ID, why);
                return;
            }
            List<KsInterstitialAd> ads = make(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) {
                listener.onError(ERROR_NO_POS_ID, why);
                return;
            }
            List<KsRewardVideoAd> ads = make(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        KsAdSDK.post(() -> {
            if (listener == null) return;
            String why = refusal(scene);
            if (why != null) {
                listener.onError(ERROR_NO_POS_ID, why);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    /** The drama (tube) page of a position; null for a scene without a position id. */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        if (refusal(scene) != null) return null;
        return new KsTubePage(scene, param == null ? KSTubeParam.obtain() : param);
    }
}
