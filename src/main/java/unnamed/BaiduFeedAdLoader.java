/*
 * Requests one native feed ad from the Baidu SDK, keeps the first response it returns, wraps it in
 * a BaiduNativeAd2 controller and reports price, load outcome and bidding result through the base
 * loader. Control runs constructor, then loadAd, then one of the SDK callbacks, then showAd, with
 * reportBiddingFail called when another loader wins. A successful load stores the response, sets
 * the eCPM when the loader is in its loaded state, installs the controller and notifies the
 * listener. Every failure or empty result instead records an error message and calls loadNext. The
 * static helpers let the anonymous listeners read and write the loader's fields through an
 * explicit loader reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * overwrites it. It is read by the bidding report in showAd, by fetchAdObject and by
     * reportBiddingFail, and each of them depends on a load having succeeded first.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader, so every loadAd call on the same loader reuses one manager bound to
     * the same ad id.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState slotState, String adPositionId) {
        super(context, loaderBase, positionConfigItem, listener, slotState, adPositionId);
        // adId is a base-class field that the super constructor has already run for, so the
        // manager is bound to the position's id here.
        this.nativeManager = new BaiduNativeManager(context, this.adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is fixed, so this loader always reports itself as a feed source regardless of
        // its state.
        AdSourceType sourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Parameters are rebuilt from the base builder on every request, so any change in the base
        // settings applies to the next load.
        RequestParameters parameters = this.buildRequestParameters().build();
        // The app sid comes from the bootstrap config's resolved channel and is set on each load,
        // before loadFeedAd, so the request carries the current value.
        this.nativeManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // The outcome of the request comes back only through the listener methods below, and each
        // of them ends in either a stored ad or a call to loadNext.
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAdLoader.getAdTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getExposeCallback and getShowCallback both return the same adListener field, so
                // this null check guards the onAdClosed call that follows.
                if (BaiduFeedAdLoader.getExposeCallback(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getShowCallback(BaiduFeedAdLoader.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                // Builds the message as the numeric code, a separator and the SDK text; the same
                // string is logged and stored as the error.
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.e(BaiduFeedAdLoader.getClickTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error message is stored before loadNext runs, so whatever the next step
                // reads already sees this failure.
                BaiduFeedAdLoader.handleNativeFail(BaiduFeedAdLoader.this, message);
                BaiduFeedAdLoader.finishLoad(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAdLoader.getReportTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a failed load in the else branch rather than
                // as a success without an ad.
                if (responses != null && responses.size() != 0) {
                    // Only the first response is kept and any others in the list are ignored; it
                    // must be stored before the price and controller steps, which read it back
                    // through the field.
                    BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, responses.get(0));
                    // The price is parsed and reported only in the loaded state; otherwise the
                    // eCPM is left as the base loader holds it, while the controller is still
                    // built below.
                    if (BaiduFeedAdLoader.this.isLoadedState()) {
                        // The ECPM level string from the response is turned into a number by the
                        // base parsePrice; reportPrice takes a boxed Double, so the double is
                        // autoboxed on the call.
                        double price = BaiduFeedAdLoader.this.parsePrice(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        BaiduFeedAdLoader.reportPrice(BaiduFeedAdLoader.this, price);
                    }

                    // The controller gets the loader's constructor context, the stored response
                    // and adListener; showAd later swaps the context for the showing activity and
                    // replaces the listener.
                    BaiduFeedAdLoader.setAdInstance(
                            BaiduFeedAdLoader.this, new BaiduNativeAd2(BaiduFeedAdLoader.getContext(BaiduFeedAdLoader.this),
                                    BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getFeedCallback(BaiduFeedAdLoader.this)));
                    // Load success is announced only when a listener is attached, but the
                    // controller is installed either way, so a later showAd can still use it.
                    if (BaiduFeedAdLoader.getLoadCallback(BaiduFeedAdLoader.this) != null) {
                        notifyLoadSuccess();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178656L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // An empty result follows the same path as onNativeFail: store a message, then
                    // call loadNext, leaving nativeResponse unchanged from any earlier load.
                    BaiduFeedAdLoader.handleEmptyLoad(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.handleLoadFailure(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178656L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                // Same message format as onNativeFail: error code, separator, then the SDK text.
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.e(BaiduFeedAdLoader.getFailTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // reportError and handleNativeFail both just set the error message, so no-ad and
                // native-fail leave the loader in the same state before loadNext.
                BaiduFeedAdLoader.reportError(BaiduFeedAdLoader.this, message);
                // handleNoAd calls loadNext, so the chain moves on to the next step exactly as
                // after a native failure.
                BaiduFeedAdLoader.handleNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download is only logged; it changes no state and does not fail
                // the load that already succeeded.
                LogUtil.e(BaiduFeedAdLoader.getLogKey(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A finished video download is only logged and triggers no callback to the
                // listener.
                LogUtil.i(BaiduFeedAdLoader.getSlotTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Validity is decided entirely by the base class; this override adds nothing to the check.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return valid;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no controller, which is the case until onNativeLoad succeeds, the listener wiring
        // is skipped but the state change and showNativeAd below still run.
        if (this.nativeAdController != null) {
            // Only a BaiduNativeAd2 gets the activity, replacing the context it was built with;
            // any other controller type keeps its own.
            if (this.nativeAdController instanceof BaiduNativeAd2) {
                BaiduNativeAd2 nativeAd = (BaiduNativeAd2) this.nativeAdController;
                nativeAd.setContext(activity);
            }

            // This replaces the listener the controller received at load time; the wrapper
            // forwards to adListener, with null as its second argument, and adds the bidding
            // report on ready.
            this.nativeAdController.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdReady() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener is told first, so the bidding report below runs after
                    // the caller's own onAdReady handling.
                    super.onAdReady();
                    // Report the winning bid back to the Baidu SDK
                    if (BaiduFeedAdLoader.this.isLoadedState() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogUtil.dChunked(
                                BaiduFeedAdLoader.getBiddingTag(BaiduFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.this.getLoaderBase().getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.getPlacementId(BaiduFeedAdLoader.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()
                        );
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)
                                .biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178657L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        // The state is set to 2 before showNativeAd is called, whether or not a controller was
        // present.
        setState(2);
        this.showNativeAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an internal field of the native response via reflection
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base bidding-fail handling always runs first; the SDK loss report below runs only if
        // a response was stored.
        super.reportBiddingFail(loader);
        String priceStatus;
        if (this.nativeResponse != null) {
            // The price status and the report map built from the winning loader are both passed to
            // the SDK, after being logged together with the source name and ad id.
            priceStatus = this.getPriceStatus();
            HashMap reportMap = this.buildReportMap(loader);
            LogUtil.dChunked(
                    this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.getLoaderBase().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + priceStatus
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + reportMap.toString()
            );
            // The loss report goes through the same response object that a win would have used in
            // showAd.
            this.nativeResponse.biddingFail(priceStatus, reportMap);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Like the other tag getters here (getLogKey, getReportTag, getFailTag, getClickTag,
     * getSlotTag, getBiddingTag), it returns the single logTag field, so every message from this
     * loader shares one tag.
     */
    public static String getAdTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Used by onNoAd; it only sets the error message and starts no further step, which is left to
     * handleNoAd.
     */
    public static void reportError(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getLogKey(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Used for an empty result list; the message is stored here, and the loadNext that follows
     * comes from handleLoadFailure.
     */
    public static void handleEmptyLoad(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Like getShowCallback, getLoadCallback, getCloseCallback and getExposeCallback, it returns
     * the same adListener field; the different names do not select different listeners.
     */
    public static AdListener5 getFeedCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Passes the price parsed from the response's ECPM level to setEcpm; onNativeLoad calls it
     * only in the loaded state.
     */
    public static void reportPrice(BaiduFeedAdLoader loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getReportTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static AdListener5 getShowCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Called after onNativeFail has stored its message, so loadNext sees the error already set.
     */
    public static void finishLoad(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener5 getLoadCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdListener5 getCloseCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdListener5 getExposeCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Returns the context given to the constructor, not the activity that showAd later passes to
     * the controller.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    public static String getFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Same effect as finishLoad and handleLoadFailure: each just calls loadNext.
     */
    public static void handleNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getClickTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns the response it stores, which is the first element of the loaded list; a later
     * successful load replaces it.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    /**
     * Same effect as reportError and handleEmptyLoad: only the error message changes here.
     */
    public static void handleNativeFail(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSlotTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Installs the controller that showAd reads; it returns the stored controller, which the
     * caller in onNativeLoad ignores.
     */
    public static NativeAdController setAdInstance(BaiduFeedAdLoader loader, NativeAdController adController) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdController = adController;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adController;
    }

    public static String getBiddingTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Ends the empty-result path by moving on with loadNext after handleEmptyLoad has stored the
     * message.
     */
    public static void handleLoadFailure(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * May return null before any successful load, which is why showAd's bidding report checks it
     * first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    /**
     * Returns adId, the same id the manager was created with, so the bidding log names the
     * placement that was requested.
     */
    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178657L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adId;
    }
}
