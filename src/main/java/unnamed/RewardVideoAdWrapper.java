/*
 * Adapts an SDK rewarded-video ad so the shared loader framework can load it, show it and take
 * part in price bidding with it. loadAd creates the SDK object with an anonymous callback
 * listener, sets its app sid, download-confirm policy, user id, extra info and request parameters,
 * then starts the request. Each SDK callback logs under the inherited logTag and forwards to the
 * inherited adListener through the static accessor helpers; failures record an error message and
 * call loadNext. A win is reported from onAdShow and a loss from reportBiddingFail. showAd and
 * fetchAdObject depend on the object that loadAd creates.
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
 * 百度激励视频广告
 */
public class RewardVideoAdWrapper extends BaseAdLoader {

    /**
     * SDK ad created by loadAd; it stays null until then, and each loadAd call replaces it with a
     * new instance. showAd and fetchAdObject use it without a null check, so loadAd must run
     * before them, while reportBiddingFail and onAdShow test it for null first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * All arguments go unchanged to the BaseAdLoader constructor, and rewardVideoAd is left null;
     * the SDK object is only built later, in loadAd.
     */
    public RewardVideoAdWrapper(
            Context context,
            AdLoaderBase dispatcher,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener5 listener,
            AdSlotState adSlotState,
            String codeId) {
        super(context, dispatcher, configItem, listener, adSlotState, codeId);
    }

    /**
     * Returns true whether or not loadAd has run or the SDK reported a load, so readiness here is
     * never checked against the SDK object's state.
     */
    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        boolean result = true;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Validity is whatever BaseAdLoader decides; this wrapper adds no condition of its own.
     */
    @Override
    public boolean isValid() {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        boolean result = super.isValid();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tells the framework that this loader serves the rewarded-video slot type, whatever the
     * config item says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The static helpers from here on take the wrapper as an argument and return one inherited
     * field: logTag, adListener or adId, or the private rewardVideoAd. The anonymous listener in
     * loadAd calls them with RewardVideoAdWrapper.this. Every AdListener5 getter returns the same
     * adListener field, so a null test through one getter guards the call made through another.
     */
    public static String getClickTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same field as getClickListener; onAdClick uses this one only for the null test before
     * calling onAdClicked.
     */
    public static AdListener5 getClickCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getClickListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getCloseCheck, getCloseHandler and getClosedListener all yield adListener, so onAdClose's
     * single null test covers both onClose and onAdClosed.
     */
    public static AdListener5 getCloseCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getCloseHandler(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getClosedListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadedTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getLoadedListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same adListener as getLoadedListener; onAdLoaded uses it only as the gate for
     * notifyLoadSuccess.
     */
    public static AdListener5 getLoadedCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * onAdShow tests this getter and then calls onShow through getShowHandler, which returns the
     * same object.
     */
    public static AdListener5 getShowListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getShowHandler(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adId, the placement id that rewardVideoAd was built with in loadAd; onAdShow puts it
     * in the win-report log line.
     */
    public static String getCodeId(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.adId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowDetailTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the listener callbacks access to the private SDK object. It is the object the callback
     * belongs to, unless loadAd has since replaced it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        RewardVideoAd result = instance.rewardVideoAd;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getSkipListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSkipTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getSkipCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRewardTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getRewardListener(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRewardVerifyTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * onRewardVerify null-tests adListener through this getter before choosing between the reward
     * path and the error path.
     */
    public static AdListener5 getRewardCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener typed as AdListener5; the failed-verify path casts it to AdCallback,
     * which throws ClassCastException if the listener does not implement that type.
     */
    public static AdListener5 getRewardErrorHandler(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the SDK's failure text through setErrorMessage; onAdFailed calls this before
     * retryLoadOnFail, so the message is already set when loadNext runs.
     */
    public static void reportLoadError(RewardVideoAdWrapper instance, String error) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        instance.setErrorMessage(error);
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same store as reportLoadError, used by onVideoDownloadFailed with its own message instead of
     * an SDK-provided one.
     */
    public static void reportDownloadError(RewardVideoAdWrapper instance, String error) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        instance.setErrorMessage(error);
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands control to the base class's loadNext; unlike the listener forwards, it runs without
     * any null test on adListener.
     */
    public static void retryLoadOnFail(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        instance.loadNext();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadFailTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical to retryLoadOnFail; the video-download failure path uses this one.
     */
    public static void retryLoad(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        instance.loadNext();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadSuccessTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCompletionTag(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        String result = instance.logTag;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getCompletionCheck(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getCompletionHandler(RewardVideoAdWrapper instance) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        AdListener5 result = instance.adListener;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * onAdLoaded passes a primitive double here, which is autoboxed to Double before setEcpm
     * stores it.
     */
    public static void reportEcpm(RewardVideoAdWrapper instance, Double ecpmValue) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        instance.setEcpm(ecpmValue);
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new SDK object and drops the previous one, so callbacks from an earlier
     * instance still reach this wrapper but read the new rewardVideoAd through getRewardVideoAd.
     * The callbacks only start after load() at the end of this method.
     */
    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void playCompletion() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getCompletionTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCheck(RewardVideoAdWrapper.this) != null) {
                    getCompletionHandler(RewardVideoAdWrapper.this).onCompletion();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getClickTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 点击回调
                if (getClickCheck(RewardVideoAdWrapper.this) != null) {
                    getClickListener(RewardVideoAdWrapper.this).onAdClicked();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getCloseTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheck(RewardVideoAdWrapper.this) != null) {
                    getCloseHandler(RewardVideoAdWrapper.this).onClose();
                    // 通知广告已经关闭
                    getClosedListener(RewardVideoAdWrapper.this).onAdClosed();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.e(getFailTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                RewardVideoAdWrapper.reportLoadError(RewardVideoAdWrapper.this, error);
                retryLoadOnFail(RewardVideoAdWrapper.this);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getLoadedTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isLoadedState()) {
                    // getECPMLevel returns the SDK's price level as a string; parsePrice turns it
                    // into the double that reportEcpm stores.
                    double priceTest = parsePrice(getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    reportEcpm(RewardVideoAdWrapper.this, priceTest);
                }
                if (getLoadedCheck(RewardVideoAdWrapper.this) != null) {
                    notifyLoadSuccess();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getShowTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(RewardVideoAdWrapper.this) != null) {
                    // 上报展示
                    getShowHandler(RewardVideoAdWrapper.this).onShow();
                }
                // 竞胜上报
                if (getRewardVideoAd(RewardVideoAdWrapper.this) != null) {
                    // The log line joins the dispatcher's source name, the placement id and the
                    // eCPM level, split into chunks by dChunked.
                    LogUtil.dChunked(getShowDetailTag(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    getLoaderBase().getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    getCodeId(RewardVideoAdWrapper.this) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                    // The win is reported at impression time, so an ad that loads but is never
                    // shown never calls biddingSuccess from this class.
                    getRewardVideoAd(RewardVideoAdWrapper.this).biddingSuccess(getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getSkipTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheck(RewardVideoAdWrapper.this) != null) {
                    getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean success) {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getRewardVerifyTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
                if (getRewardCheck(RewardVideoAdWrapper.this) != null) {
                    if (success) {
                        LogUtil.i(getRewardTag(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardListener(RewardVideoAdWrapper.this).onReward();
                    } else {
                        ((AdCallback) getRewardErrorHandler(RewardVideoAdWrapper.this)).onError(
                                new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{}))
                        );
                    }
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.e(getDownloadFailTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdWrapper.reportDownloadError(
                        RewardVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                retryLoad(RewardVideoAdWrapper.this);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long startTime = System.currentTimeMillis();
                long elapsedTime;
                LogUtil.i(getDownloadSuccessTag(RewardVideoAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716177178662L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // All configuration is applied to the new object before load(), so the request is sent
        // with this app sid, policy, user id, extra info and parameters.
        rewardVideoAd.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // The policy value 3 is passed straight to the SDK.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        // buildExtraInfo and buildRequestParameters come from the base class, so every ad type
        // built on BaseAdLoader shares the extra-info and request-parameter setup.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; the result arrives later through onAdLoaded, or through
        // onAdFailed, which then calls loadNext.
        rewardVideoAd.load();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        // The activity argument is ignored because the SDK object's show() takes none.
        // rewardVideoAd is dereferenced directly, so calling this before loadAd throws
        // NullPointerException.
        rewardVideoAd.show();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        // 通过反射读取百度SDK内部的广告对象
        Object result = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        final long startTime = System.currentTimeMillis();
        long elapsedTime;
        super.reportBiddingFail(winner);
        if (rewardVideoAd != null) {
            // 竞败上报
            String winnerPrice = getPriceStatus();
            HashMap reportMap = buildReportMap(winner);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            // biddingFail receives the same string and map that were just logged, so the log line
            // reflects exactly what the SDK was sent.
            rewardVideoAd.biddingFail(winnerPrice, reportMap);
        }
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716177178663L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
