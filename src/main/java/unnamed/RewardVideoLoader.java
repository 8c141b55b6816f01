/*
 * Loads and shows one rewarded video ad from the ad SDK's RewardVideoAd on behalf of the shared
 * BaseAdLoader pipeline. loadAd builds the SDK object, configures it and calls load(). From then
 * on the SDK listener turns each event into a call on the inherited adListener, or into loadNext()
 * when the load or the video download fails. Success is reported only after the video has
 * downloaded, at which point the ECPM level is parsed and stored as the price. The static helpers
 * are one-line accessors that the anonymous listener uses to reach the loader's inherited fields
 * and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Every SDK event arrives on the anonymous listener created in loadAd and is routed through the
 * static helpers below, so they all act on the same loader instance.
 */
public class RewardVideoLoader extends BaseAdLoader {

    /**
     * Stays null until loadAd runs and is replaced on each later loadAd call. showAd,
     * reportBiddingFail, fetchAdObject and the listener callbacks all read this single field.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Takes no extra state of its own: every argument goes straight to BaseAdLoader, which holds
     * the context, ad id, listener and log tag read below.
     */
    public RewardVideoLoader(Context context, AdLoaderBase adInfo, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState slotStateError, String apiInfo) {
        super(context, adInfo, config, listener, slotStateError, apiInfo);
    }

    /**
     * Returns the inherited adListener as it is, which may be null. The other listener getters in
     * this class read the same field, so a null check through one getter covers a call made
     * through another.
     */
    public static AdListener5 getListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Hands control to the base loader's loadNext after an SDK load failure, so the pipeline moves
     * on rather than waiting on this source.
     */
    public static void notifyLoadFailed(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field as getListener; the click callback null-checks through getClickCallback and then
     * calls through this getter.
     */
    public static AdListener5 getClickListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadedListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getShowCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getSkipListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every tag getter in this class returns the same inherited logTag, so all events from one
     * loader log under a single tag.
     */
    public static String getLoadedTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowEventTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the message on the base loader. onVideoDownloadFailed records its error through this
     * method, while onAdFailed uses setFailureMessage, which makes the same call.
     */
    public static void setErrorMessage(RewardVideoLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the SDK object, or null before loadAd has run. onAdShow checks the result before
     * reading the ECPM level.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getEcpmShowTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailedTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getSkipCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Makes the same setErrorMessage call as setErrorMessage above; onAdFailed passes the SDK's
     * reason string here.
     */
    public static void setFailureMessage(RewardVideoLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adId that loadAd passes to the SDK constructor and that onAdShow
     * writes into its ECPM log line.
     */
    public static String getAdUnitId(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDownloadSuccessTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getCloseCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCompletionCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getCloseListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The parameter is a boxed Double, so the primitive price parsed in onVideoDownloadSuccess is
     * autoboxed on the way to setEcpm.
     */
    public static void applyEcpm(RewardVideoLoader loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Also calls loadNext, so a failed video download is treated the same way as a failed load.
     */
    public static void notifyDownloadFailed(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getShowListener(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getPlayCallback(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompletionTag(RewardVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds nothing to the base check; its result is returned unchanged.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns FULL_VIDEO on every call, so any caller that branches on the source type handles
     * this loader under that value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        // The assignment sits inside parentheses so the field is set before setAppSid is called on
        // the same object. The false flag is passed to the SDK constructor unchanged.
        long startTime = System.currentTimeMillis();
        (rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {
            // When the ad is shown, the listener is told first. Then, if the SDK object exists,
            // its ECPM level is logged and reported back through biddingSuccess.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getShowEventTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // The check uses getShowCallback but the call goes through getShowListener; both
                // read adListener, which is why the null check protects the call.
                if (getShowCallback(RewardVideoLoader.this) != null) {
                    getShowListener(RewardVideoLoader.this).onAdShowed();
                }
                if (getRewardVideoAd(RewardVideoLoader.this) != null) {
                    LogUtil.dChunked(getEcpmShowTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getAdUnitId(RewardVideoLoader.this)
                            + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    // Reports a winning bid using the ad's own ECPM level string, so the price
                    // reported equals the price the SDK quoted.
                    getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to onAdClicked when a listener is set. No click state is kept in
            // this loader.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getClickTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (getClickCallback(RewardVideoLoader.this) != null) {
                    getClickListener(RewardVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is not used; the close event is forwarded as a plain onAdClosed.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getCloseTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (getCloseCallback(RewardVideoLoader.this) != null) {
                    getCloseListener(RewardVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the reason, stores it as the error message, then falls through to the next
            // source. The message is stored before loadNext runs, so the base loader already holds
            // it when it moves on.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                LogUtil.e(getFailTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + reason);
                setFailureMessage(RewardVideoLoader.this, reason);
                notifyLoadFailed(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The load is not reported as successful here because success waits for
            // onVideoDownloadSuccess, once the video can actually play.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getLoadedTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                //广告加载后回调
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored; only the skip event reaches onSkippedVideo.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getSkipTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (getSkipCallback(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Leaves the boolean reward flag unread, and nothing reaches adListener from this
            // callback.
            @Override
            public void onRewardVerify(boolean b) {
                long startTime = System.currentTimeMillis();
                //用户达到激励条件时回调
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // A download failure stores a fixed error message instead of a reason from the SDK,
            // then calls loadNext through notifyDownloadFailed.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.e(getFailedTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                setErrorMessage(RewardVideoLoader.this, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The success point of the load. The price is recorded before notifyLoadSuccess, so
            // anything reacting to success sees the ECPM already set.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getDownloadSuccessTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // The price is stored only while the base loader reports a loaded state. Otherwise
                // the ECPM is left as it was, and success may still be reported below.
                if (isLoadedState()) {
                    String ecpmLevel = getRewardVideoAd(RewardVideoLoader.this).getECPMLevel();
                    double price = parsePrice(ecpmLevel);
                    applyEcpm(RewardVideoLoader.this, price);
                }
                // notifyLoadSuccess runs only when adListener is non-null. With no listener the
                // pipeline is never told that this source succeeded.
                if (getLoadedListener(RewardVideoLoader.this) != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the end of playback as onVideoFinish, using the same null-check-then-call
            // pattern as the other callbacks.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getCompletionTag(RewardVideoLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                //视频播放完成后回调
                if (getPlayCallback(RewardVideoLoader.this) != null) {
                    getCompletionCallback(RewardVideoLoader.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // The policy value is handed to the SDK as it stands; it is set before load() so that the
        // request uses it.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //设置用户ID
        rewardVideoAd.setUserId(getUserId());
        // All of these setters run before load(), so the user id, extra info from
        // buildExtraInfo(true) and the request parameters go out with the first request.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; its result arrives only through the listener above,
        // never as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity argument is not used; show() runs on the stored SDK object. The field is null
     * until loadAd has run, and calling this first throws a NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class records the failed bid first. The SDK is told only if an ad object exists,
     * because without loadAd there is no request to report against.
     */
    @Override
    public void reportBiddingFail(AdLoader successLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(successLoader);
        if (rewardVideoAd != null) {
            // The status string from getPriceStatus and the map from buildReportMap(successLoader)
            // are logged first and then passed unchanged to biddingFail.
            String status = getPriceStatus();
            HashMap reportMap = buildReportMap(successLoader);
            LogUtil.dChunked(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + status + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + reportMap.toString());
            rewardVideoAd.biddingFail(status, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two named fields through reflection: first a field of the SDK object, then a field of
     * the object stored there. A missing field or a null SDK object throws, and the Throwable
     * passes to the caller unchanged.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178655L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

}
