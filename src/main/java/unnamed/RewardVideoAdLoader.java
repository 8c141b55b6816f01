/*
 * Loads, holds and shows one rewarded-video ad through TTAdSdk as a bidding ad loader, and relays
 * the ad's lifecycle events to the loader's AdListener5 and to the ActivityAdWrapper and
 * AppSingleton singletons. onLoadStarted requests the ad; its success callback stores the ad,
 * applies its media extras, attaches a download listener, builds the interaction listener and
 * notifies load success, while its error callback logs, calls loadNext and records the error text.
 * showAd does nothing until a load has stored the ad; it then re-attaches the interaction
 * listener, registers the cache keys and shows the ad. The static accessors let the anonymous
 * callbacks read or write this loader's fields, and each method wraps its work in a millisecond
 * timing block that prints only when the elapsed time exceeds a large fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Rewarded-video variant of BiddingAdLoader: the loaded TTRewardVideoAd, its interaction listener
 * and a one-shot reward flag live here, while the listener, identifiers, application and reporter
 * fields read by the accessors below come from the superclass, since this class does not declare
 * them.
 */
public class RewardVideoAdLoader extends BiddingAdLoader {
    /**
     * Stays null until onRewardVideoAdLoad stores the loaded ad; showAd checks it for null,
     * onVideoError checks it before reading the expiration time, and reflectExtraInfo reads fields
     * from it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built inside the load-success callback and attached to the ad twice: right after loading and
     * again in showAd just before the ad is shown.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Guards onReward so it is delivered at most once per loader: both valid-reward branches flip
     * it with compareAndSet(false, true), and nothing in this class sets it back to false.
     */
    private final AtomicBoolean rewardHandled = new AtomicBoolean(false);

    /**
     * Key passed to ActivityAdWrapper.putKeywords in showAd and to removeMarked in onAdShow and
     * onVideoError; it is fixed in the constructor, so all three calls use the same key for this
     * loader.
     */
    private String cacheKey;
    /**
     * Single-entry list registered under cacheKey by showAd; it is filled once in the constructor
     * and not changed afterwards in this class.
     */
    private ArrayList<String> cacheKeys;

    /**
     * 初始化操作
     */
    public RewardVideoAdLoader(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem positionConfig,
                               AdListener5 adListener, AdSlotState config, String position) {
        // The superclass receives the context, parent loader, position config, listener, slot
        // state and position, and it owns the fields that the accessors and callbacks below read.
        super(context, loader, positionConfig, adListener, config, position);
        // The key joins a decoded prefix, the position config's ad position type and this loader's
        // hashCode by string concatenation, so loaders of the same position type can still get
        // distinct keys.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        // The list starts empty and receives exactly one decoded entry on the next line.
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor that returns the current adListener, so a callback always sees the field's
     * value at call time rather than a copy taken when the callback was created.
     */
    public static AdListener5 getAdListener(RewardVideoAdLoader loader) {
        // The timing uses currentTimeMillis, so startNs, endNs and elapsedNs hold milliseconds
        // despite their names; the same block recurs in every method below.
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        // The println runs only when the elapsed milliseconds exceed this constant; below it the
        // block has no effect on the result.
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored ad, which is null before onRewardVideoAdLoad has run; callers inside the
     * success callback read it only after setRewardVideoAd has stored it.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        TTRewardVideoAd value = loader.rewardVideoAd;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Calls the inherited loadNext; the load-error callback uses it to move on before the error
     * message is recorded.
     */
    public static void invokeBaseRefresh(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        loader.loadNext();
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener field as getAdListener; the callbacks below use these numbered
     * accessors interchangeably.
     */
    public static AdListener5 getAdListener2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited logTag used as the tag for LogUtil calls in the callbacks.
     */
    public static String getLogTag(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited application, which is passed to AppSingleton.getInstance when the ad
     * is shown, completes or fails.
     */
    public static Application getApplication(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        Application value = loader.application;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the callbacks access to the private cacheKey so onAdShow and onVideoError can call
     * removeMarked with the same key that showAd registered.
     */
    public static String getCacheKey(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.cacheKey;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener4(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener5(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener6(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener7(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener8(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited positionId; it appears only in log messages in this class.
     */
    public static String getPositionId(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.positionId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPositionId2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.positionId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Application getApplication2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        Application value = loader.application;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener9(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited adId; like positionId it is only written into log lines here.
     */
    public static String getAdSlot(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.adId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag4(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag5(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag6(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener10(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener11(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited adSlotState; onAdShow checks it for null before reading its request
     * id.
     */
    public static AdSlotState getAdConfig(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdSlotState value = loader.adSlotState;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener12(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited adInfoPresenter, whose setters record click state, preset-cache use
     * and the marker flag during show, click and close callbacks.
     */
    public static AdPositionConfig getAdReporter(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdPositionConfig value = loader.adInfoPresenter;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag7(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Records the message through setErrorMessage; the load-error callback passes the SDK error
     * code and message joined by a decoded separator.
     */
    public static void reportLoadError(RewardVideoAdLoader loader, String message) {
        long startNs = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also calls setErrorMessage, so it overwrites the same value reportLoadError sets;
     * onVideoError uses it for its expiry-aware message.
     */
    public static void updateExtra(RewardVideoAdLoader loader, String extra) {
        long startNs = System.currentTimeMillis();
        loader.setErrorMessage(extra);
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag11(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdPositionConfig getAdReporter5(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdPositionConfig value = loader.adInfoPresenter;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener19(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdPositionConfig getAdReporter4(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdPositionConfig value = loader.adInfoPresenter;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPositionId3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.positionId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored interaction listener, which is null until the load-success callback has
     * built it.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardInteractionListener(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener value = loader.rewardInteractionListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener13(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdSlot2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.adId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the ad and returns it unchanged; the load-success callback ignores the return value
     * and reads the ad back through getRewardVideoAd.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdLoader loader, TTRewardVideoAd ad) {
        long startNs = System.currentTimeMillis();
        loader.rewardVideoAd = ad;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getLogTag8(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener14(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener15(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdSlotState getAdConfig2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdSlotState value = loader.adSlotState;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the AtomicBoolean itself rather than its value, so compareAndSet in the reward
     * callback changes this loader's shared flag.
     */
    public static AtomicBoolean getRewardHandled(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AtomicBoolean value = loader.rewardHandled;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdSlot3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.adId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdPositionConfig getAdReporter2(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdPositionConfig value = loader.adInfoPresenter;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Lets the anonymous interaction listener reach the private dispatchRewardError; onVideoError
     * is its only caller here.
     */
    public static void dispatchRewardErrorOf(RewardVideoAdLoader loader, int code, String msg) {
        long startNs = System.currentTimeMillis();
        loader.dispatchRewardError(code, msg);
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传递错误信息
     */
    private void dispatchRewardError(int code, String msg) {
        // With a null adListener nothing happens; when it is an AdListener5 it receives onError
        // with a PlatformTag of the given code and message, and otherwise loadNext is called
        // instead. For example, onVideoError passes -500, which reaches onError as
        // PlatformTag(-500, message).
        long startNs = System.currentTimeMillis();
        if (null != adListener) {
            if (adListener instanceof AdListener5) {
                ((AdListener5) adListener).onError(new PlatformTag(code, msg));
            } else {
                loadNext();
            }
        }
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag9(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Application getApplication3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        Application value = loader.application;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener16(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdPositionConfig getAdReporter3(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdPositionConfig value = loader.adInfoPresenter;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getAdSlot4(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.adId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getAdListener17(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPositionId4(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.positionId;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getLogTag10(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        String value = loader.logTag;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the listener and returns it; the load-success callback ignores the return value and
     * later reads the field back through getRewardInteractionListener.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardInteractionListener(RewardVideoAdLoader loader, TTRewardVideoAd.RewardAdInteractionListener listener) {
        long startNs = System.currentTimeMillis();
        loader.rewardInteractionListener = listener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getAdListener18(RewardVideoAdLoader loader) {
        long startNs = System.currentTimeMillis();
        AdListener5 value = loader.adListener;
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Always reports true, whether or not an ad has been loaded or has passed its expiration time.
     */
    @Override
    public boolean isValid() {
        long startNs = System.currentTimeMillis();
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startNs = System.currentTimeMillis();
        // Returns the JSON object found by reflectExtraInfo; any failure there propagates to the
        // caller through the throws clause.
        JSONObject value = reflectExtraInfo();
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String getBidToken() {
        long startNs = System.currentTimeMillis();
        // Builds a fresh ad slot with buildAdSlot and asks the TTAdSdk ad manager for a bidding
        // token for it, passing true and 7 as given.
        String value = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void onLoadStarted() {
        // Starts a rewarded-video load on a new ad native with a freshly built ad slot; every
        // result arrives asynchronously through the anonymous RewardVideoAdListener.
        long startNs = System.currentTimeMillis();
        // 广告加载监听
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // Load failure: logs the class name, position id, ad id, code and message, then calls
            // loadNext and records the error text.
            @Override
            public void onError(int code, String msg) {
                long startNs = System.currentTimeMillis();
                LogUtil.e(RewardVideoAdLoader.getLogTag2(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getPositionId(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getAdSlot3(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs before the error text is stored, so whatever loadNext starts
                // begins before setErrorMessage is called.
                RewardVideoAdLoader.invokeBaseRefresh(RewardVideoAdLoader.this);
                // The stored text is the numeric code followed by a decoded separator and the SDK
                // message.
                RewardVideoAdLoader.reportLoadError(RewardVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endNs = System.currentTimeMillis();
                long elapsedNs = endNs - startNs;
                if (elapsedNs > 1716177178681L) {
                    System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Load success: store the ad, apply its extras, hook up downloads and interaction
                // callbacks, then report success.
                long startNs = System.currentTimeMillis();
                LogUtil.i(RewardVideoAdLoader.getLogTag3(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getPositionId3(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getAdSlot2(RewardVideoAdLoader.this));
                // The ad must be stored first, because every following step reads it back through
                // getRewardVideoAd.
                RewardVideoAdLoader.setRewardVideoAd(RewardVideoAdLoader.this, ad);

                // Hands the ad's media extra info to the inherited applyExtras before any listener
                // is attached.
                applyExtras(RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).getMediaExtraInfo());

                // 广告下载监听
                RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).setDownloadListener(new AppDownloadListener(RewardVideoAdLoader.this));

                // 广告视频回调设置
                RewardVideoAdLoader.setRewardInteractionListener(RewardVideoAdLoader.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    // 广告关闭
                    @Override
                    public void onAdClose() {
                        long startNs = System.currentTimeMillis();
                        LogUtil.i(RewardVideoAdLoader.getLogTag8(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != RewardVideoAdLoader.getAdListener12(RewardVideoAdLoader.this)) {
                            RewardVideoAdLoader.getAdListener19(RewardVideoAdLoader.this).onCloseEvent();

                            // The click state is copied into the reporter before onAdClosed so
                            // anything triggered by the close notification sees the updated
                            // reporter.
                            RewardVideoAdLoader.getAdReporter2(RewardVideoAdLoader.this).setActive(ActivityAdWrapper.getInstance().isClicked());

                            RewardVideoAdLoader.getAdListener3(RewardVideoAdLoader.this).onAdClosed();
                        }
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告曝光
                    @Override
                    public void onAdShow() {
                        // Exposure: logs the position and ad id, updates the reporter from
                        // ActivityAdWrapper state, notifies the listener, and then tracks the show
                        // with AppSingleton.
                        long startNs = System.currentTimeMillis();
                        LogUtil.i(RewardVideoAdLoader.getLogTag9(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getPositionId4(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getAdSlot(RewardVideoAdLoader.this));
                        // Uses the cacheKey that showAd registered through putKeywords; the
                        // boolean returned by removeMarked becomes the reporter's preset-cache
                        // flag.
                        boolean h = ActivityAdWrapper.getInstance().removeMarked(RewardVideoAdLoader.getCacheKey(RewardVideoAdLoader.this));
                        RewardVideoAdLoader.getAdReporter(RewardVideoAdLoader.this).setUsePresetCache(h);

                        // Records a click entry under a decoded key and the reporter's legacy
                        // name; the boolean result is stored through setMarker.
                        boolean clicked = ActivityAdWrapper.getInstance().addClickRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdLoader.getAdReporter4(RewardVideoAdLoader.this).getLegacyName());
                        RewardVideoAdLoader.getAdReporter3(RewardVideoAdLoader.this).setMarker(clicked);
                        // Only the onAdShow notification depends on the listener; the tracking
                        // call below runs even when adListener is null.
                        if (null != RewardVideoAdLoader.getAdListener18(RewardVideoAdLoader.this)) {
                            RewardVideoAdLoader.getAdListener7(RewardVideoAdLoader.this).onAdShow();
                        }

                        // Tracks with the slot state's request id, or with an empty string when
                        // adSlotState is null, so a missing slot state does not throw here.
                        AppSingleton.getInstance(RewardVideoAdLoader.getApplication3(RewardVideoAdLoader.this)).track(RewardVideoAdLoader.getAdConfig(RewardVideoAdLoader.this) != null ? RewardVideoAdLoader.getAdConfig2(RewardVideoAdLoader.this).getRequestId() : "");
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告点击
                    @Override
                    public void onAdVideoBarClick() {
                        // Click: when a listener exists, the reporter records ActivityAdWrapper's
                        // click state before onAdClicked is delivered.
                        long startNs = System.currentTimeMillis();
                        LogUtil.i(RewardVideoAdLoader.getLogTag10(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != RewardVideoAdLoader.getAdListener8(RewardVideoAdLoader.this)) {
                            RewardVideoAdLoader.getAdReporter5(RewardVideoAdLoader.this).setActive(ActivityAdWrapper.getInstance().isClicked());
                            RewardVideoAdLoader.getAdListener10(RewardVideoAdLoader.this).onAdClicked();
                        }
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告激励回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Reward callback: wraps the extra Bundle in AdLaunchInfo, logs its
                        // values, then either reports a reward error or grants the reward at most
                        // once.
                        long startNs = System.currentTimeMillis();
                        AdLaunchInfo info = new AdLaunchInfo(extraInfo);
                        LogUtil.i(RewardVideoAdLoader.getLogTag5(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getEventType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getRatio());
                        // An invalid reward sends onRewardError with a PlatformTag built from the
                        // info's duration and title, and leaves rewardHandled untouched, so a
                        // later valid arrival can still grant.
                        if (!isRewardValid) {
                            LogUtil.w(RewardVideoAdLoader.getLogTag(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdTitle());
                            if (null != RewardVideoAdLoader.getAdListener9(RewardVideoAdLoader.this)) {
                                ((AdListener5) RewardVideoAdLoader.getAdListener2(RewardVideoAdLoader.this)).onRewardError(new PlatformTag(info.getDuration(), info.getAdTitle()));
                            }
                        } else {
                            // Reward type 0 first writes an extra chunked debug line with the ad
                            // url and event type; any other type grants without it, and both
                            // branches use the same once-only guard.
                            if (rewardType == 0) {
                                LogUtil.dChunked(RewardVideoAdLoader.getLogTag11(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getEventType());
                                if (null != RewardVideoAdLoader.getAdListener17(RewardVideoAdLoader.this)) {
                                    // compareAndSet makes the grant one-shot: on two valid
                                    // arrivals the first flips false to true and calls onReward,
                                    // the second finds true and skips.
                                    if (RewardVideoAdLoader.getRewardHandled(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                                        RewardVideoAdLoader.getAdListener4(RewardVideoAdLoader.this).onReward();
                                    }
                                }
                            } else {
                                if (null != RewardVideoAdLoader.getAdListener15(RewardVideoAdLoader.this)) {
                                    if (RewardVideoAdLoader.getRewardHandled(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                                        RewardVideoAdLoader.getAdListener13(RewardVideoAdLoader.this).onReward();
                                    }
                                }
                            }
                        }
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Deprecated verification callback: it only logs the verify flag and leaves
                    // rewarding to onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long startNs = System.currentTimeMillis();
                        LogUtil.dChunked(RewardVideoAdLoader.getLogTag4(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skip: forwarded to the listener's onSkippedVideo only when adListener is
                    // non-null.
                    @Override
                    public void onSkippedVideo() {
                        long startNs = System.currentTimeMillis();
                        if (null != RewardVideoAdLoader.getAdListener6(RewardVideoAdLoader.this)) {
                            RewardVideoAdLoader.getAdListener16(RewardVideoAdLoader.this).onSkippedVideo();
                        }
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 视频播放完成
                    @Override
                    public void onVideoComplete() {
                        // Completion: the listener gets onVideoComplete when present, and the
                        // AppSingleton for this application is released either way.
                        long startNs = System.currentTimeMillis();
                        LogUtil.i(RewardVideoAdLoader.getLogTag6(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != RewardVideoAdLoader.getAdListener(RewardVideoAdLoader.this)) {
                            RewardVideoAdLoader.getAdListener14(RewardVideoAdLoader.this).onVideoComplete();
                        }
                        AppSingleton.getInstance(RewardVideoAdLoader.getApplication2(RewardVideoAdLoader.this)).release();
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 视频播放失败
                    @Override
                    public void onVideoError() {
                        // Playback failure: drops the cache mark, releases AppSingleton, records
                        // an error message that notes expiry, then reports error -500 through
                        // dispatchRewardError.
                        long startNs = System.currentTimeMillis();
                        ActivityAdWrapper.getInstance().removeMarked(RewardVideoAdLoader.getCacheKey(RewardVideoAdLoader.this));
                        LogUtil.i(RewardVideoAdLoader.getLogTag7(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getPositionId2(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.getAdSlot4(RewardVideoAdLoader.this));
                        AppSingleton.getInstance(RewardVideoAdLoader.getApplication(RewardVideoAdLoader.this)).release();

                        // expired becomes true only when an ad is stored and the current time is
                        // past its expiration timestamp; with an expiration of 1000 and a current
                        // time of 1500, expired is true, while a null ad leaves it false.
                        boolean expired = false;
                        if (RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this) != null) {
                            if (System.currentTimeMillis() > RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).getExpirationTimestamp()) {
                                expired = true;
                            }
                        }
                        // The decoded suffix is appended only when expired is true; otherwise an
                        // empty string is appended and the base message is stored alone.
                        RewardVideoAdLoader.updateExtra(RewardVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));

                        // Sends the fixed code -500 and a decoded message, which reach onError, or
                        // loadNext when the listener is not an AdListener5.
                        RewardVideoAdLoader.dispatchRewardErrorOf(RewardVideoAdLoader.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endNs = System.currentTimeMillis();
                        long elapsedNs = endNs - startNs;
                        if (elapsedNs > 1716177178680L) {
                            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener is attached as soon as it is built; showAd attaches the same stored
                // listener again before showing.
                RewardVideoAdLoader.getRewardVideoAd(RewardVideoAdLoader.this).setRewardAdInteractionListener(RewardVideoAdLoader.getRewardInteractionListener(RewardVideoAdLoader.this));
                // Load success is reported only when a listener exists; without one the ad is
                // still stored and showAd can still display it.
                if (null != RewardVideoAdLoader.getAdListener11(RewardVideoAdLoader.this)) {
                    notifyLoadSuccess();
                }
                long endNs = System.currentTimeMillis();
                long elapsedNs = endNs - startNs;
                if (elapsedNs > 1716177178681L) {
                    System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache-complete callback: does nothing but the timing block, so readiness is reported
            // at onRewardVideoAdLoad rather than here.
            @Override
            public void onRewardVideoCached() {
                long startNs = System.currentTimeMillis();
                long endNs = System.currentTimeMillis();
                long elapsedNs = endNs - startNs;
                if (elapsedNs > 1716177178681L) {
                    System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad also ignores it; the stored ad remains the
            // one from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startNs = System.currentTimeMillis();
                long endNs = System.currentTimeMillis();
                long elapsedNs = endNs - startNs;
                if (elapsedNs > 1716177178681L) {
                    System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the stored ad's internals by reflection: reads one field of rewardVideoAd, then a
     * field of that object, then invokes a no-argument method on it and casts the result to
     * JSONObject.
     */
    public JSONObject reflectExtraInfo() throws Throwable{
        long startNs = System.currentTimeMillis();
        // The field and method names are decoded at run time; a failed lookup or a result that is
        // not a JSONObject throws, and the throws clause passes that to fetchAdObject's caller.
        JSONObject value = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Shows the ad only when both an ad has been loaded and an activity is given; otherwise the
     * call has no effect.
     */
    @Override
    public void showAd(Activity activity) {
        long startNs = System.currentTimeMillis();
        if (null != rewardVideoAd && null != activity) {
            // Re-attaches the stored listener so the ad reports to this loader's callbacks at show
            // time.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

            // Registers cacheKey with its key list before showing, so the registration is in place
            // when onAdShow or onVideoError later call removeMarked with the same key.
            ActivityAdWrapper.getInstance().putKeywords(cacheKey, cacheKeys);

            // Hands the activity to the SDK; the interaction callbacks above fire from here on.
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long endNs = System.currentTimeMillis();
        long elapsedNs = endNs - startNs;
        if (elapsedNs > 1716177178681L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
