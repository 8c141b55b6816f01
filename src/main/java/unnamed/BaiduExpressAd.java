/*
 * Loads one Baidu express feed ad for a configured position, renders it, and adds its view to the
 * tracked root view when shown. loadAd gives BaiduNativeManager a listener. On load, the first
 * response is kept in expressResponse, its price may be recorded, an interaction listener is
 * attached and render() is called, so load success is only reported once rendering succeeds. The
 * SDK failure, no-ad, empty-list and render-failure paths set an error message and call loadNext.
 * showAd and reportBiddingFail act on the stored response, so they only have an effect after a
 * successful load; the static helpers expose or change this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Ad loader for Baidu express ads, built on BaseAdLoader, which supplies adId, logTag, adListener,
 * loadNext, setErrorMessage and the notify methods used below.
 */
public class BaiduExpressAd
        extends BaseAdLoader {

    /**
     * Created once in the constructor for this loader's adId and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response from the latest successful load. It stays null until onNativeLoad
     * delivers a non-empty list and is replaced on each later load; showAd, fetchAdObject and
     * reportBiddingFail read it.
     */
    private ExpressResponse expressResponse;
    /**
     * Style type returned by ExpressResponse.getStyleType() that makes showAd size the view to
     * three quarters of the screen width instead of the full parent width.
     */
    private static final int STYLE_TYPE_EXPRESS = 41;

    /**
     * Passes every argument straight to the base loader, then creates the SDK manager from the
     * adId the base constructor has set.
     */
    public BaiduExpressAd(Context context,
                          AdLoaderBase listener,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener5 adListener,
                          AdSlotState bidding,
                          String projectObject5) {

        super(context,
                listener,
                positionConfigItem,
                adListener,
                bidding,
                projectObject5);
        // Runs after super(...), so adId already holds this position's id when the manager is
        // bound to it.
        nativeManager = new BaiduNativeManager(context, adId);
    }

    /**
     * Adds nothing of its own: the result is whatever BaseAdLoader.isValid() returns.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();

        boolean result = super.isValid();

        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports FEED, so callers treat this loader as a feed ad source whatever style the SDK
     * later returns.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType result = AdSourceType.FEED;

        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an asynchronous express ad request. The method returns as soon as the request is
     * handed to the SDK, and every outcome arrives later through the listener below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the base class builder, so targeting and size options are shared
        // with the other loaders that use buildRequestParameters.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on every load from the global config's resolved channel, so a changed
        // channel applies to the next request.
        nativeManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // Only one listener is passed per request. Its callbacks drive the rest of the flow: a
        // failure hands off to loadNext, and a load leads to render and then to the load-success
        // notification.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            // Only logged; closing the landing page changes no loader state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Request-level failure: the code is prefixed to the SDK message with a decoded
            // separator, stored as the error, and the loader moves to the next source.
            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error message is set before loadNext so the next step can read why this
                // source failed.
                setErrorMessage(message);
                loadNext();
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. It keeps only the first response, records its price when in loaded
            // state, attaches interaction callbacks and then renders. A load is not reported as
            // successful here; that happens in onAdRenderSuccess.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure: a decoded message is stored,
                // loadNext runs and the method returns before expressResponse is touched, so any
                // earlier response is kept.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    if (System.currentTimeMillis() - startTime > 1716177178661L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Any extra responses in the list are ignored; a list of three keeps only index 0.
                expressResponse = list.get(0);
                // The price is recorded only when isLoadedState() is true. Otherwise the ECPM
                // level is still read later, on exposure and in biddingSuccess.
                if (isLoadedState()) {
                    // parsePrice turns the SDK's ECPM level string into a double, which
                    // reportBiddingPrice boxes to Double and stores through setEcpm.
                    double price = parsePrice(expressResponse.getECPMLevel());
                    reportBiddingPrice(BaiduExpressAd.this, price);
                }

                // The listener must be attached before render() below, or the render success or
                // failure callbacks could be missed.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    // On exposure it forwards the event to the ad listener, then reports a bidding
                    // win to the SDK using the response's own ECPM level.
                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // getExposureListener returns the field unchecked, so this null guard is
                        // what keeps onAdExposed from being called on null.
                        if (adListener != null) {
                            getExposureListener(BaiduExpressAd.this).onAdExposed();
                        }
                        // The field is read again here because it may have been replaced or
                        // cleared since the listener was attached.
                        if (expressResponse != null) {
                            LogUtil.dChunked(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            // The winning price sent back is the response's own ECPM level, not
                            // the value stored through setEcpm.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        if (System.currentTimeMillis() - startTime > 1716177178660L) {
                            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the click to the ad listener when one is set; nothing else changes.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            getClickListener(BaiduExpressAd.this).onAdClicked();
                        }
                        if (System.currentTimeMillis() - startTime > 1716177178660L) {
                            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logged only; union clicks are not forwarded to the ad listener.
                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - startTime > 1716177178660L) {
                            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Rendering finished; the width and height are only logged. This is the point
                    // where the load counts as successful.
                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // notifyLoadSuccess is skipped when no ad listener is set, so in that case
                        // a rendered ad produces no success notification.
                        if (adListener != null) {
                            notifyLoadSuccess();
                        }
                        if (System.currentTimeMillis() - startTime > 1716177178660L) {
                            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Render failure is handled like a load failure: the code is prefixed to the
                    // message, the message is stored as the error, and the next source is tried.
                    @Override
                    public void onAdRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // reportRenderFailure only calls setErrorMessage, so this matches the
                        // direct calls in the other failure callbacks.
                        reportRenderFailure(BaiduExpressAd.this, message);
                        // expressResponse is not cleared, so showAd may still find a response
                        // whose rendering failed; its isAdAvailable check decides what happens
                        // then.
                        loadNext();
                        if (System.currentTimeMillis() - startTime > 1716177178660L) {
                            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });

                // Rendering is asynchronous; its result arrives in onAdRenderSuccess or
                // onAdRenderFail above.
                expressResponse.render();
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same handling as onNativeFail: the code-prefixed message becomes the error and
            // loadNext runs.
            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                loadNext();
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching results are only logged and do not affect load success.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged and does not trigger loadNext.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - startTime > 1716177178661L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the rendered express view to the root view from ActivityTracker. It reports error -100
     * instead when there is no usable response, no root view or no ad view.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Covers both a show before any successful load (null) and a response the SDK no longer
        // reports as available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            View nativeAdView = expressResponse.getExpressAdView();
            // getRootView() is called again below when adding the view, so this check assumes the
            // root view does not change between the two calls.
            if (ActivityTracker.getRootView() == null || nativeAdView == null) {
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                ViewGroup.LayoutParams layoutParams;
                // Only the express style is narrowed; every other style type fills the parent
                // width. The height is left to the content in both cases.
                if (expressResponse.getStyleType() == STYLE_TYPE_EXPRESS) {
                    // Integer arithmetic multiplies before dividing, so a 1080-pixel screen gives
                    // 1080*3/4 = 810 and a 1081-pixel screen gives 3243/4 = 810.
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is attached, so interactions on the shown
                // view go through this activity.
                expressResponse.bindInteractionActivity(activity);
                // The view is added to the root view as-is; this method never removes it.
                ActivityTracker.getRootView().addView(nativeAdView, layoutParams);

            }
        }
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an internal field of the stored response, read by name through ReflectUtils.
     * Reflection failures propagate to the caller as Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the base class handle the lost bid first, then, when a response exists, reports the
     * loss to the SDK with this loader's price status and a report map built for the competing
     * loader.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        // When no ad was ever loaded, only the base handling runs and the SDK is not told of the
        // loss.
        if (expressResponse != null) {
            // The price sent is getPriceStatus() from the base class, not the response's ECPM
            // level.
            String ecpm = getPriceStatus();
            HashMap extras = buildReportMap(adLoader);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            // The extras come from buildReportMap for the winning loader and are also logged above
            // in full through toString().
            expressResponse.biddingFail(ecpm, extras);
        }
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the instance's ad listener as stored, which may be null.
     */
    public static AdListener5 getAdListener(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 ad = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
    /**
     * Stores the given text as the instance's error message and does not move to the next source;
     * the render-failure callback calls loadNext itself.
     */
    public static void reportRenderFailure(BaiduExpressAd baiduExpressAd,String i){
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setErrorMessage(i);
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the ad listener unchanged. onAdClick calls it only after checking that the field is
     * non-null.
     */
    public static AdListener5 getClickListener(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 ad6 = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad6;
    }
    /**
     * Returns the same ad listener field as the other listener getters.
     */
    public static AdListener5 getRenderListener(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 listener1 = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }
    /**
     * Sets the error message only; no loadNext follows.
     */
    public static void reportLoadFailure(BaiduExpressAd baiduExpressAd,String i){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.setErrorMessage(i);
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the instance's logTag; the other tag getters below return this same field.
     */
    public static String getLpClosedTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String sx = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sx;
    }
    /**
     * Moves the loader on by calling loadNext, with no error message set.
     */
    public static void notifyNoAdFailed(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.loadNext();
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getAdClickTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getNativeLoadTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getNativeFailTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the adId the native manager was created with.
     */
    public static String getAdUnitId(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String s = baiduExpressAd.adId;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    /**
     * Returns the stored response, which is null until a non-empty load has arrived.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse1 = baiduExpressAd.expressResponse;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse1;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getVideoDownloadFailTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the ad listener field unchecked, so callers must still handle null.
     */
    public static AdListener5 getClickListenerOrNull(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 clickListener = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickListener;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getRenderFailTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the price through setEcpm. Passing a null Double goes to setEcpm as-is, while loadAd
     * always passes a boxed primitive.
     */
    public static void reportBiddingPrice(BaiduExpressAd baiduExpressAd,Double price){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.setEcpm(price);

        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Calls loadNext only; the error message is not touched.
     */
    public static void notifyRenderFailed(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.loadNext();
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the ad listener unchanged; onAdExposed checks the field for null before calling it.
     */
    public static AdListener5 getExposureListener(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 exposureListener = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exposureListener;
    }
    /**
     * Replaces the stored response and returns the same object. Setting null makes showAd report
     * an error and reportBiddingFail skip the SDK call.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd,ExpressResponse response){
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse=response;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
    /**
     * Sets the error message only.
     */
    public static void reportNoAdFailure(BaiduExpressAd baiduExpressAd,String i){
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setErrorMessage(i);
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getExposedTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getExposedInfoTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getRenderSuccessTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getVideoDownloadSuccessTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
    /**
     * Sets the error message only.
     */
    public static void reportNativeFailure(BaiduExpressAd baiduExpressAd,String i){
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setErrorMessage(i);
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Calls loadNext only.
     */
    public static void notifyLoadFailed(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.loadNext();
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the shared logTag field.
     */
    public static String getNoAdTag(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        String logTag = baiduExpressAd.logTag;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls loadNext only.
     */
    public static void notifyNativeFailed(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();

        baiduExpressAd.loadNext();
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the ad listener field unchecked, the same value as every other listener getter in
     * this class.
     */
    public static AdListener5 getExposureListenerOrNull(BaiduExpressAd baiduExpressAd){
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.adListener;
        if (System.currentTimeMillis() - startTime > 1716177178661L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

}
