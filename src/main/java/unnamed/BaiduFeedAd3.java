/*
 * Loads one native feed ad through the SDK's BaiduNativeManager and adapts it to the app's loader
 * base class. loadAd sends a request sized to the slot's container, and the anonymous
 * FeedAdListener stores the first response. Depending on the response's style type, that listener
 * then builds either a video or a plain render controller in the inherited nativeAdController
 * field, or hands control back to the base class through loadNext() on empty or failed results.
 * showAd later wires bidding-success reporting into the controller's ready callback, while
 * reportBiddingFail reports a lost auction on the same stored response. The static helpers at the
 * end read or write this instance's fields for the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * First response from the last successful load; stays null until onNativeLoad receives a
     * non-empty list, and is read by showAd, reportBiddingFail and fetchAdObject.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader; every loadAd call reuses it.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAd3(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 loadListener, AdSlotState adSlotState, String sdk) {
        super(context, loaderBase, positionConfigItem, loadListener, adSlotState, sdk);
        // adId is the value the base constructor leaves in the inherited field, so the manager is
        // bound to that placement id for the life of this loader.
        nativeManager = new BaiduNativeManager(context, adId);
    }

    /**
     * Every method here follows the same pattern: it takes the time before its body and compares
     * the elapsed time after it with a fixed constant. The print runs only above that constant and
     * never changes the result.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Validity is wholly the base class's decision; this loader adds no checks of its own.
        boolean valid = super.isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is always FEED regardless of what the response turns out to be, video or
        // plain.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder comes from the base class; only the width is adjusted here before the
        // request is built.
        RequestParameters.Builder builder = this.buildRequestParameters();
        AdSlotState adSlotState = this.adSlotState;
        ViewGroup container;
        // The width falls to 0 when there is no slot state, no container, or the container has not
        // been laid out yet; for example, a 1080px wide container gives 1080, while an unmeasured
        // one gives 0.
        int paramWidth = adSlotState != null && (container = adSlotState.getContainer()) != null ? container.getWidth() : 0;
        // A zero width is skipped so the builder keeps whatever default the base class set, rather
        // than requesting a zero-width ad.
        if (paramWidth > 0) {
            builder.setWidth(paramWidth);
        }

        // The app sid must be set before loadFeedAd, because the request is sent with whatever sid
        // the manager holds at that moment.
        nativeManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // Results arrive asynchronously through this listener, so loadAd returns before any of the
        // fields below are set.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAd3.getLoadLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty list is handled the same as a null one: an error message is recorded
                // and loadNext() runs, with no controller or response stored.
                if (responses == null || responses.size() == 0) {
                    BaiduFeedAd3.setEmptyLoadReason(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.finishEmptyLoad(BaiduFeedAd3.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716177178663L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further ads in the list are dropped.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, responses.get(0));
                // The price is applied only when isLoadedState() is true; parsePrice turns the
                // response's ECPM level string into the Double that setEcpm expects.
                if (BaiduFeedAd3.this.isLoadedState()) {
                    BaiduFeedAd3.applyEcpm(BaiduFeedAd3.this, BaiduFeedAd3.this.parsePrice(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel()));
                }
                // Style type 37 selects the video path; every other style goes to the plain render
                // controller. The video path also casts the response to XAdNativeResponse to
                // preload its material, so a response of another concrete type would throw
                // ClassCastException there.
                if (BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                    LogUtil.i(BaiduFeedAd3.getVideoLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video controller gets the loader's Context now; showAd replaces it with
                    // the showing Activity later.
                    BaiduFeedAd3.setAdDelegate(BaiduFeedAd3.this, new BaiduNativeAd4(BaiduFeedAd3.getContext(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getVideoAdListener(BaiduFeedAd3.this)));
                    ((XAdNativeResponse) BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                } else {
                    LogUtil.i(BaiduFeedAd3.getNativeLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The render controller takes no Context, so showAd does not need to patch it.
                    BaiduFeedAd3.setRenderDelegate(BaiduFeedAd3.this, new BaiduNativeAd3(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getRenderListener(BaiduFeedAd3.this)));
                }
                // Success is signalled only when a listener is registered; with none, the
                // controller is still stored and showAd can use it.
                if(BaiduFeedAd3.getAdListener(BaiduFeedAd3.this) != null){
                    notifyLoadSuccess();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure text is the numeric code, a decoded separator and the SDK message
                // joined in that order, so code 40000 with message m gives "40000", the separator,
                // then m.
                String failMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(BaiduFeedAd3.getNoAdLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                // The same text is stored as the error message before loadNext() runs, so the base
                // class can read it while it continues.
                BaiduFeedAd3.setNoAdReason(BaiduFeedAd3.this, failMessage);
                BaiduFeedAd3.resetAfterNoAd(BaiduFeedAd3.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download outcomes are only logged; neither success nor failure changes the
                // stored response or controller.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAd3.getVideoSuccessLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAd3.getVideoFailLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Built exactly as in onNoAd; this path differs only in log tag and in which
                // helper pair records the message and calls loadNext().
                String failMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(BaiduFeedAd3.getFailLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAd3.applyFailMessage(BaiduFeedAd3.this, failMessage);
                BaiduFeedAd3.finishLoad(BaiduFeedAd3.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page is logged only; no state is touched.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(BaiduFeedAd3.getLpClosedLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177178663L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no controller, either nothing has loaded or the load failed; the wiring is skipped
        // but showNativeAd() still runs below.
        if (nativeAdController != null) {
            // Only the video controller needs an Activity, so the loader's Context passed at load
            // time is swapped for the one doing the showing.
            if(nativeAdController instanceof BaiduNativeAd4){
                BaiduNativeAd4 baiduNativeAd = (BaiduNativeAd4) nativeAdController;
                baiduNativeAd.setContext(context);
            }
            // The composite wraps adListener, so the app's own callbacks still fire while
            // onAdReady gains the bidding report below.
            nativeAdController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super runs first so the wrapped listener sees readiness before the SDK
                    // receives the bidding result.
                    super.onAdReady();
                    // The win is reported only when the loader is in its loaded state and a
                    // response exists, and it uses the same ECPM level that set the price in
                    // onNativeLoad.
                    if (BaiduFeedAd3.this.isLoadedState() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        LogUtil.dChunked(BaiduFeedAd3.getBiddingLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getPlacementId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716177178664L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The base class does the actual display; it runs after the listener swap so the composite
        // is in place when ready fires.
        showNativeAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class reports first; the SDK call below runs only when a response was stored,
        // so a loader that never loaded an ad stops after super.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // Status and caller map both come from the base class; the map is logged in full and
            // then passed unchanged to biddingFail.
            String status = getPriceStatus();
            HashMap caller = buildReportMap(adLoader);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + caller.toString());
            nativeResponse.biddingFail(status, caller);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the stored response by reflection; a null response, or a field
        // name the response class lacks, makes this throw, which the method passes on as
        // Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Like the other log-tag getters below, this returns the shared logTag; each exists only so
     * one listener callback has its own accessor.
     */
    public static String getVideoFailLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * This helper, applyFailMessage and setNoAdReason all call setErrorMessage; the three differ
     * only in which callback uses them.
     */
    public static void setEmptyLoadReason(BaiduFeedAd3 baiduFeedAd3, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * finishLoad, finishEmptyLoad and resetAfterNoAd all just call loadNext(); they are used by
     * the fail, empty-result and no-ad paths respectively.
     */
    public static void finishLoad(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void finishEmptyLoad(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAfterNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and setRenderDelegate both write nativeAdController, and each onNativeLoad call runs
     * only one of them, so a later load replaces the earlier controller.
     */
    public static NativeAdController setAdDelegate(BaiduFeedAd3 baiduFeedAd3, NativeAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeAdController = controller;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Returns positionId, which is only ever logged next to the ECPM level when a win is reported.
     */
    public static String getPlacementId(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduFeedAd3.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getVideoLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void applyFailMessage(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener as getAdListener, getVideoAdListener and getRenderListener.
     */
    public static AdListener5 getLoadListener(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd3.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setNoAdReason(BaiduFeedAd3 baiduFeedAd3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNativeLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBiddingLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The listener handed to the video controller is the loader's own adListener, not the
     * composite built in showAd.
     */
    public static AdListener5 getVideoAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd3.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The loader's Context as stored by the base class; the video controller gets this at load
     * time.
     */
    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * The listener handed to the plain render controller, again the loader's own adListener.
     */
    public static AdListener5 getRenderListener(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd3.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * A null Double, if parsePrice returns one, is passed on to setEcpm as is.
     */
    public static void applyEcpm(BaiduFeedAd3 baiduFeedAd3, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so callers can chain; onNativeLoad ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getFailLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoSuccessLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLpClosedLogTag(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Can return null before a successful load, which is why showAd and reportBiddingFail check it
     * before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd3.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Called only on the non-video path; the video path writes the same field through
     * setAdDelegate.
     */
    public static NativeAdController setRenderDelegate(BaiduFeedAd3 baiduFeedAd3, NativeAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd3.nativeAdController = controller;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * onNativeLoad checks this for null to decide whether notifyLoadSuccess runs.
     */
    public static AdListener5 getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd3.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178664L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
