/*
 * Adapts TTAdSdk full-screen video ads to the BiddingAdLoader contract, so one ad slot can take
 * part in bidding, load, and then show. getBidToken asks the SDK's TTAdManager for a bidding token
 * built from the slot. onLoadStarted starts an asynchronous load, and its callback stores the
 * returned ad and an interaction listener in the two instance fields. showAd and fetchAdObject
 * later read those fields, so both depend on a successful load coming first. Every ad event is
 * forwarded to the inherited adListener through a set of static accessors, with logging and
 * tracking through AppSingleton along the way.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Loader for one full-screen video slot. Its state lives in fullScreenAd and interactionListener,
 * plus fields inherited from BiddingAdLoader: logTag, adId, adType, adListener, application and
 * adSlotState.
 */
public class TtFullScreenVideoAdapter extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs. showAd checks for null, while fetchAdObject and the
     * reflection chain use it directly.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in the load-success callback and attached to the ad right away. showAd attaches it
     * again just before display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAdLoader and adds no setup of its own, so both
     * fields start out null.
     */
    public TtFullScreenVideoAdapter(
            Context context,
            AdLoaderBase adLoaderBase,
            PositionConfigBean.PositionConfigItem slotConfig,
            AdListener5 listener,
            AdSlotState adSlotState,
            String logTag
    ) {
        super(context, adLoaderBase, slotConfig, listener, adSlotState, logTag);
    }

    /**
     * Returns a constant true, so this loader always declares itself a bidding source, whatever
     * the slot config says.
     */
    @Override
    public boolean isBidding() {
        long ttt_st = System.currentTimeMillis();
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Gives the bidding layer the JSON that getMediaExtraInfo6 digs out of the loaded ad. Call it
     * only after a successful load has set fullScreenAd. Any reflection failure is passed to the
     * caller as a Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long ttt_st = System.currentTimeMillis();
        JSONObject biddingResult = getMediaExtraInfo6();
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingResult;
    }

    /**
     * Returns the SDK bidding token for this slot. buildAdSlot is also used by onLoadStarted, so
     * the token and the later load describe the same slot.
     */
    @Override
    public String getBidToken() {
        long ttt_st = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The boolean and the integer are passed through to the SDK unchanged.
        String biddingToken = adManager.getBiddingToken(buildAdSlot(), true, 8);
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the asynchronous SDK load and returns at once. Success or failure arrives later on
     * the anonymous FullScreenVideoAdListener, so callers must not expect fullScreenAd to be set
     * when this method returns.
     */
    @Override
    public void onLoadStarted() {
        long ttt_st = System.currentTimeMillis();
        // createAdNative2 comes from the base class and supplies the TTAdNative instance that
        // performs the load.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Failure path. It logs the slot id, the ad type, the SDK error code and the message,
            // then advances the loader chain, then records the reason.
            @Override
            public void onError(int code, String message) {
                long ttt_st = System.currentTimeMillis();
                LogUtil.e(
                        getLogTagError(TtFullScreenVideoAdapter.this),
                        toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getSlotIdError(TtFullScreenVideoAdapter.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdTypeError(TtFullScreenVideoAdapter.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                message
                );
                // handleLoadFailure calls loadNext before reportFailure stores the message.
                // Whatever loadNext triggers therefore runs before setErrorMessage has this
                // failure's text.
                TtFullScreenVideoAdapter.handleLoadFailure(TtFullScreenVideoAdapter.this);
                // The stored reason is the numeric code joined to the SDK message, so both parts
                // stay available to whatever reads the error message later.
                reportFailure(TtFullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long ttt_et = System.currentTimeMillis();
                if (ttt_et - ttt_st > 1716177178688L) {
                    System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. It keeps the ad, applies its extras, wires the download and
            // interaction listeners, and only then tells the listener the load succeeded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long ttt_st = System.currentTimeMillis();
                // 广告加载成功
                LogUtil.i(
                        getLogTagLoad(TtFullScreenVideoAdapter.this),
                        toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getSlotIdLoad(TtFullScreenVideoAdapter.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdTypeLoad(TtFullScreenVideoAdapter.this)
                );
                // The field must be set before the next line, because getFullScreenAd reads it
                // back from the instance rather than from the callback argument.
                fullScreenAd = ttFullScreenVideoAd;
                // Hands the ad's media extra info to the base class's applyExtras, so any price or
                // extra data is in place before success is reported.
                applyExtras(getFullScreenAd(TtFullScreenVideoAdapter.this).getMediaExtraInfo());
                // AppDownloadListener receives download events for this loader when the ad
                // promotes an app download.
                fullScreenAd.setDownloadListener(new AppDownloadListener(TtFullScreenVideoAdapter.this));
                // Each callback in this listener logs with the loader's tag and forwards to
                // adListener only when adListener is non-null. Without a listener, events are
                // logged but dropped.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Close fires two callbacks in a row on the same adListener, onAdClose and
                    // then onAdClosed. Implementers should expect both for one close.
                    @Override
                    public void onAdClose() {
                        long ttt_st = System.currentTimeMillis();
                        LogUtil.i(
                                getLogTagClose(TtFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // The null check and the two calls each read adListener through separate
                        // accessors. All of them return the same field.
                        if (getCloseCallbackCheck(TtFullScreenVideoAdapter.this) != null) {
                            getCloseCallback(TtFullScreenVideoAdapter.this).onAdClose();
                            getCloseCallbackClosed(TtFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long ttt_et = System.currentTimeMillis();
                        if (ttt_et - ttt_st > 1716177178687L) {
                            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On display, it notifies the listener and then tracks the impression by
                    // request id through the AppSingleton built from the loader's application.
                    @Override
                    public void onAdShow() {
                        long ttt_st = System.currentTimeMillis();
                        LogUtil.i(
                                getLogTagShow(TtFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdShow(TtFullScreenVideoAdapter.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeShow(TtFullScreenVideoAdapter.this)
                        );
                        if (getShowCallback(TtFullScreenVideoAdapter.this) != null) {
                            getShowCallbackTarget(TtFullScreenVideoAdapter.this).onAdShow();
                        }
                        // Tracking happens even when adListener is null. When adSlotState is null,
                        // an empty request id is tracked instead of throwing.
                        AppSingleton.getInstance(getApplication(TtFullScreenVideoAdapter.this)).track(
                                getAdDataCheck(TtFullScreenVideoAdapter.this) != null ?
                                        getAdDataForShow(TtFullScreenVideoAdapter.this).getRequestId() : ""
                        );
                        long ttt_et = System.currentTimeMillis();
                        if (ttt_et - ttt_st > 1716177178687L) {
                            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The SDK's video-bar click is reported to the listener as a general
                    // onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long ttt_st = System.currentTimeMillis();
                        LogUtil.i(
                                getLogTagClick(TtFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getClickCallbackCheck(TtFullScreenVideoAdapter.this) != null) {
                            getClickCallback(TtFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long ttt_et = System.currentTimeMillis();
                        if (ttt_et - ttt_st > 1716177178687L) {
                            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skip is logged and forwarded only. Unlike completion, it does not release
                    // AppSingleton.
                    @Override
                    public void onSkippedVideo() {
                        long ttt_st = System.currentTimeMillis();
                        LogUtil.i(
                                getLogTagSkip(TtFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getSkipCallbackCheck(TtFullScreenVideoAdapter.this) != null) {
                            getSkipCallback(TtFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long ttt_et = System.currentTimeMillis();
                        if (ttt_et - ttt_st > 1716177178687L) {
                            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On completion, it notifies the listener and then releases the AppSingleton
                    // instance. The release runs whether or not a listener is set.
                    @Override
                    public void onVideoComplete() {
                        long ttt_st = System.currentTimeMillis();
                        LogUtil.i(
                                getLogTagComplete(TtFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCompleteCallbackCheck(TtFullScreenVideoAdapter.this) != null) {
                            getCompleteCallback(TtFullScreenVideoAdapter.this).onVideoComplete();
                        }
                        AppSingleton.getInstance(getApplicationComplete(TtFullScreenVideoAdapter.this)).release();
                        long ttt_et = System.currentTimeMillis();
                        if (ttt_et - ttt_st > 1716177178687L) {
                            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener at load time so that events are delivered even if the ad
                // is shown without going through showAd. showAd attaches the same object again.
                getFullScreenAd(TtFullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(TtFullScreenVideoAdapter.this));
                // Load success is signalled only when an adListener exists. With none, the ad
                // stays stored but no one is told.
                if (getLoadCallbackCheck(TtFullScreenVideoAdapter.this) != null) {
                    notifyLoadSuccess();
                }
                long ttt_et = System.currentTimeMillis();
                if (ttt_et - ttt_st > 1716177178688L) {
                    System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only logs, and it reports nothing to adListener.
            @Override
            public void onFullScreenVideoCached() {
                long ttt_st = System.currentTimeMillis();
                LogUtil.i(
                        getLogTagCached(TtFullScreenVideoAdapter.this),
                        toString() +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long ttt_et = System.currentTimeMillis();
                if (ttt_et - ttt_st > 1716177178688L) {
                    System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that carries the ad has an empty body, so cache completion never
            // changes loader state.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long ttt_st = System.currentTimeMillis();
                long ttt_et = System.currentTimeMillis();
                if (ttt_et - ttt_st > 1716177178688L) {
                    System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded or the activity is null, and it raises no error or
     * callback in that case. Otherwise it sets the listener again and shows in the given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long ttt_st = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks into SDK internals with ReflectUtils: it reads a field of the ad, then a field of that
     * value, then invokes a method on the inner object. The result is cast to JSONObject, so a
     * different return type throws ClassCastException. A missing field or method also throws out
     * of this method.
     */
    public JSONObject getMediaExtraInfo6() throws Throwable {
        long ttt_st = System.currentTimeMillis();
        // 通过反射逐层读取已加载广告内部对象，并调用其方法得到 JSON 结果
        ReflectUtils adReflect = ReflectUtils.reflect(fullScreenAd);
        // The field and method names are resolved at run time from encoded strings, so a change in
        // the SDK's internal layout breaks this chain only when it runs.
        Object outerValue = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils outerReflect = ReflectUtils.reflect(outerValue);
        Object innerValue = outerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils innerReflect = ReflectUtils.reflect(innerValue);
        JSONObject reflectedResult = (JSONObject) innerReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedResult;
    }

    /**
     * Static bridge used from the anonymous load listener. Its only effect is loadNext on the
     * given loader.
     */
    public static void handleLoadFailure(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        loader.loadNext();
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure reason on the loader through setErrorMessage and does nothing else.
     */
    public static void reportFailure(TtFullScreenVideoAdapter loader, String reason) {
        long ttt_st = System.currentTimeMillis();
        loader.setErrorMessage(reason);
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns the ad to the loader's field and returns the same ad, so the call can be used as an
     * expression.
     */
    public static TTFullScreenVideoAd setFullScreenAd(TtFullScreenVideoAdapter loader, TTFullScreenVideoAd ad) {
        long ttt_st = System.currentTimeMillis();
        loader.fullScreenAd = ad;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Reads fullScreenAd from the given loader, and may return null before a successful load.
     */
    public static TTFullScreenVideoAd getFullScreenAd(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        TTFullScreenVideoAd ad = loader.fullScreenAd;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Assigns the interaction listener and returns it unchanged, mirroring setFullScreenAd.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(TtFullScreenVideoAdapter loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long ttt_st = System.currentTimeMillis();
        loader.interactionListener = listener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The load callback uses this to attach the listener it has just stored. It returns null
     * before any successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = loader.interactionListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each getLogTag accessor returns the same inherited logTag. They differ only in which
     * callback uses them.
     */
    public static String getLogTagError(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Each getSlotId accessor returns the inherited adId as it is, which may be null.
     */
    public static String getSlotIdError(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String slot = loader.adId;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Each getAdType accessor converts adType with String.valueOf, so a null object becomes the
     * text "null" instead of throwing.
     */
    public static String getAdTypeError(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String type = String.valueOf(loader.adType);
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static String getLogTagLoad(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSlotIdLoad(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String slot = loader.adId;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static String getAdTypeLoad(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String type = String.valueOf(loader.adType);
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * All the AdListener5 accessors, including the Check variants, return the same adListener
     * field. A Check call followed by a plain call sees the same object unless the field is
     * changed in between.
     */
    public static AdListener5 getLoadCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used only as the null test before notifyLoadSuccess.
     */
    public static AdListener5 getLoadCallbackCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogTagCached(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagShow(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSlotIdShow(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String slot = loader.adId;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static String getAdTypeShow(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String type = String.valueOf(loader.adType);
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * getShowCallback is the null test and getShowCallbackTarget the receiver, and both return
     * adListener.
     */
    public static AdListener5 getShowCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getShowCallbackTarget(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited application, which AppSingleton.getInstance uses for show tracking.
     */
    public static Application getApplication(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        Application app = loader.application;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * getAdDataCheck is the null test for adSlotState, and getAdDataForShow supplies the object
     * whose request id is tracked.
     */
    public static AdSlotState getAdDataCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdSlotState data = loader.adSlotState;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static AdSlotState getAdDataForShow(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdSlotState data = loader.adSlotState;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Null test for the click forward. getClickCallback then supplies the same listener.
     */
    public static AdListener5 getClickCallbackCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogTagClick(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getClickCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test for the skip forward. getSkipCallback then returns the same listener.
     */
    public static AdListener5 getSkipCallbackCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogTagSkip(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getSkipCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test for the completion forward. The AppSingleton release does not depend on it.
     */
    public static AdListener5 getCompleteCallbackCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogTagComplete(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same application as getApplication, used to get the AppSingleton that is
     * released on completion.
     */
    public static Application getApplicationComplete(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        Application app = loader.application;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static AdListener5 getCompleteCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test for the close forward. getCloseCallback and getCloseCallbackClosed then return the
     * listener that receives the two close calls.
     */
    public static AdListener5 getCloseCallbackCheck(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLogTagClose(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        String tag = loader.logTag;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCloseCallback(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCloseCallbackClosed(TtFullScreenVideoAdapter loader) {
        long ttt_st = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long ttt_et = System.currentTimeMillis();
        if (ttt_et - ttt_st > 1716177178688L) {
            System.out.println(ttt_et - ttt_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
