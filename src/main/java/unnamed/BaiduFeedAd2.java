/*
 * Loads one Baidu native feed ad through BaiduNativeManager and plugs it into the BaseAdLoader
 * flow. loadAd starts an asynchronous request. On success, the first NativeResponse is stored, its
 * eCPM level becomes the price when the loader is in its loaded state, and a BaiduNativeAd2
 * controller is built and announced through notifyLoadSuccess. An empty result or any failure
 * records a message and calls loadNext instead. The stored nativeResponse is shared by the later
 * calls: showAd reports a bidding win once the ad is ready, and reportBiddingFail reports a loss,
 * so both only reach the SDK after a successful load.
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

/**
 * 百度信息流
 */
public class BaiduFeedAd2 extends BaseAdLoader {

    /**
     * Written only in onNativeLoad when the list is non-empty; it stays null until then, and
     * showAd, fetchAdObject and reportBiddingFail all read it.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String fetchTime) {
        super(context, loaderBase, configItem, listener, slotState, fetchTime);
        // One manager per loader, bound to the inherited adId and reused by every loadAd call.
        nativeManager = new BaiduNativeManager(context, adId);
    }

    @Override
    public boolean isValid() {
        // 耗时统计，超过阈值时输出
        long startTime = System.currentTimeMillis();
        // Adds nothing to the base validity check except timing; the base result is returned
        // unchanged.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the return
        // value does not depend on it.
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports INTERACTION as the source type for this loader, whatever the feed
        // response contains.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is set from the resolved channel on every load, so the current channel
        // applies to each request.
        nativeManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure. The error is recorded, loadNext
                // moves on, and the early return keeps nativeResponse and the controller
                // untouched.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178658L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // 上报ecpm
                if (isLoadedState()) {
                    // parsePrice turns the SDK's eCPM level string into a double, and it is only
                    // reported while isLoadedState holds.
                    double broadPrice = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(broadPrice);
                }
                // 创建广告对象
                nativeAdController = new BaiduNativeAd2(context, nativeResponse, adListener);
                // Success is only announced when a listener exists; otherwise the ad is just kept
                // for showAd.
                if (adListener != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric reason and the SDK message around a separator, for example
                // reason 3 with msg "x" gives 3, the separator, then x.
                String message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                // A load failure hands control to the next source, the same as an empty result.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video download outcomes are only logged and change no loader state.
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Closing the landing page triggers nothing here but the timing check.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String msg) {
                long startTime = System.currentTimeMillis();
                String message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                // onNoAd follows exactly the same path as onNativeFail: log, record the message,
                // then loadNext.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded controller, the rebinding below is skipped, but showNativeAd is still
        // called.
        if (nativeAdController != null) {
            // 设置新的上下文对象
            if (nativeAdController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdController).setContext(activity);
            }
            // The wrapper keeps adListener as its delegate, so super.onAdReady still forwards the
            // original ready callback before the bidding report.
            nativeAdController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdReady() {
                    long startTime = System.currentTimeMillis();
                    super.onAdReady();
                    // Once the ad is ready, the win is reported to the SDK using the response's
                    // own eCPM level as the winning price, and only in the loaded state.
                    if (isLoadedState() && nativeResponse != null) {
                        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178659L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the response by reflection. A missing field or null response surfaces
        // as an exception through the throws clause.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Base bookkeeping runs first. The SDK is only told of the loss when a response was
        // actually loaded.
        super.reportBiddingFail(loader);
        if (nativeResponse != null) {
            String reasonState = getPriceStatus();
            // The map is built from the winning loader and sent with the price status to
            // biddingFail, which is the SDK's loss report.
            HashMap winMap = buildReportMap(loader);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonState + StringDecoder.decode(new byte[]{}, new byte[]{}) + winMap.toString());
            nativeResponse.biddingFail(reasonState, winMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
