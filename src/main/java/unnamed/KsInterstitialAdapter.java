/*
 * Adapts an SDK interstitial ad to the BaseAdLoader2 lifecycle: onLoadStarted waits for the SDK
 * through runWhenSdkReady and then calls loadAd, whose load callback stores the first returned ad
 * and builds an interaction listener that relays click, show, dismiss and skip events to
 * adListener. On a usable result the base class is told of success through notifyLoadSuccess; on
 * an empty result or an SDK error it calls loadNext and records an error message. showAd and
 * fetchAdObject both read the interstitialAd field, which is set only inside the load callback, so
 * they depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reports itself as bidding-capable with source type INTERACTION; all ad state lives in the two
 * fields below and is replaced on each successful load.
 */
public class KsInterstitialAdapter extends BaseAdLoader2 {
    /**
     * Built in the load callback and attached to the ad both at load time and again in showAd;
     * null until a load succeeds.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * First ad from the latest successful load; null before that, which makes showAd return early
     * and fetchAdObject throw.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdapter(Context context, AdLoaderBase adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener6, AdSlotState adSlotState, String str) {
        super(context, adContext, positionConfigItem, adListener6, adSlotState, str);
    }

    /**
     * Returns the first AdInfo of the loaded ad's AdTemplate, or null when the template is null or
     * its list is empty. The field is looked up by a name from StringDecoder.decode, so a missing
     * field surfaces as a thrown NoSuchFieldException; calling this before a load succeeds
     * dereferences a null interstitialAd and throws as well.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo = null;
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate2 = (AdTemplate) declaredField.get(this.interstitialAd);
        // Only index 0 is used; any further AdInfo entries in the template are ignored.
        if (adTemplate2 != null && adTemplate2.adInfoList.size() > 0) {
            adInfo = adTemplate2.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Starts a load; the request is deferred through runWhenSdkReady so loadAd runs only once the
     * base class signals the SDK is ready.
     */
    @Override
    public void onLoadStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public void run() {
                KsInterstitialAdapter.this.loadAd();
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so this source always takes part in bidding.
     */
    @Override
    public boolean isSupportBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always INTERACTION, the source type for this interstitial format.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Displays the loaded ad in the given activity; it does nothing when no ad has loaded yet or
     * the activity is null.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178090L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh play config per call, so sound settings from an earlier show do not carry over.
        KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
        // Sets the same listener again just before display, so the show reports to the listener
        // created by the latest load.
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        int i = this.soundMode;
        // soundMode 0 keeps the SDK default; 1 calls setVideoSoundEnable(false), muting; any other
        // nonzero value, for example 2, calls setVideoSoundEnable(true).
        if (i != 0) {
            build.setVideoSoundEnable(!(i == 1));
        }
        this.interstitialAd.showInterstitialAd(activity, build);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests an interstitial with the scene built by createSceneBuilder; the result arrives
     * later through one of the callbacks below, never as a return value.
     */
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                if (list != null && list.size() != 0) {
                    // Only the first ad is kept, overwriting any ad from an earlier load.
                    KsInterstitialAdapter.this.interstitialAd = list.get(0);
                    KsInterstitialAdapter ksInterstitialAdapter = KsInterstitialAdapter.this;
                    // Hands the ad's media extra info to the base class before success is
                    // reported, so it is already applied when listeners hear of the load.
                    ksInterstitialAdapter.applyExtraInfo(ksInterstitialAdapter.interstitialAd.getMediaExtraInfo());
                    // Maps SDK events to adListener: onAdClicked to onAdClicked, onAdShow to
                    // onAdShowed, onPageDismiss to onAdClosed and onSkippedAd to onSkippedVideo;
                    // the remaining callbacks only log.
                    KsInterstitialAdapter.this.interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.this.adListener != null) {
                                KsInterstitialAdapter.this.adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Only logs; closing is reported to adListener from onPageDismiss instead,
                        // so a dismissal yields one onAdClosed call.
                        @Override
                        public void onAdClosed() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.this.adListener != null) {
                                KsInterstitialAdapter.this.adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The single place that tells adListener the ad was closed.
                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.this.adListener != null) {
                                KsInterstitialAdapter.this.adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsInterstitialAdapter.this.adListener != null) {
                                KsInterstitialAdapter.this.adListener.onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The two error codes are logged only; a playback error is not forwarded
                        // to adListener and does not trigger loadNext.
                        @Override
                        public void onVideoPlayError(int i, int i2) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                            if (elapsed > 1716177178089L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached right after load as well as in showAd, so events are relayed even
                    // if the ad is displayed by another path.
                    KsInterstitialAdapter.this.interstitialAd.setAdInteractionListener(KsInterstitialAdapter.this.interactionListener);
                    // Success is reported only when adListener is non-null; with no listener the
                    // ad is still stored and can be shown, but the base class is not notified.
                    if (KsInterstitialAdapter.this.adListener != null) {
                        notifyLoadSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1716177178089L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Empty result: loadNext is called first, then setErrorMessage records a fixed
                // decoded message.
                KsInterstitialAdapter.this.loadNext();
                KsInterstitialAdapter.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1716177178089L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // SDK failure: logs the code and text, calls loadNext, then stores the error as the
            // code and the text joined by a decoded separator, e.g. code 40003 and text "no fill"
            // become one message.
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.e(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsInterstitialAdapter.this.loadNext();
                KsInterstitialAdapter.this.setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1716177178089L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Receives only an integer result code, which is logged; it does not change state or
            // notify any listener.
            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtil.i(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1716177178089L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
