/*
 * Loads a Baidu feed ad for one configured position, wraps the first returned response in a
 * controller chosen by its style, and reports bidding wins and losses back to that response. The
 * constructor binds a BaiduNativeManager to the inherited adId. A successful loadAd fills
 * nativeResponse, which showAd, fetchAdObject and reportBiddingFail then read. A null or empty
 * result, a failure and a no-ad result each store an error message and call loadNext, so the base
 * loader can move on. showAd sets state 2 and hands display to showNativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Holds the first response from the latest successful load and stays null until onNativeLoad
     * receives a non-empty list; a later empty or failed load leaves the previous value in place.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader and reused by every loadAd call on this instance.
     */
    private BaiduNativeManager baiduManager;

    public BaiduFeedAd(Context context, AdLoaderBase adContext, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 callback, AdSlotState adContainer,
                       String positionId) {
        super(context, adContext, positionConfig, callback, adContainer, positionId);
        // adId is read after super(...) runs, so the base constructor must already have set it.
        baiduManager = new BaiduNativeManager(context, this.adId);
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        boolean b = super.isValid();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // The parameters come from the base-class builder, and the app SID is set from the
        // resolved channel before each request so that it applies to this load.
        RequestParameters requestParameters = buildRequestParameters().build();
        baiduManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long l = System.currentTimeMillis();
                LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list is handled the same as an empty one: an error message is recorded
                // and loadNext is called without touching nativeResponse or the controller.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1716177178655L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The price is parsed from the response's ECPM level string only while
                // isLoadedState() holds; otherwise the stored eCPM is left unchanged.
                if (isLoadedState()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                // Style type 37 gets BaiduNativeAd4, which also takes the Context and has its
                // video material preloaded through a cast to XAdNativeResponse, so such responses
                // must be that subtype. Every other style goes to BaiduNativeAd3.
                switch (nativeResponse.getStyleType()) {
                    case 37:
                        LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdController = new BaiduNativeAd4(context, nativeResponse, adListener);
                        // 预加载视频素材
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                        break;
                    default:
                        LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdController = new BaiduNativeAd3(nativeResponse, adListener);
                        break;
                }

                // The controller is built either way, but success is only signalled when a
                // listener is attached.
                if (adListener != null) {
                    notifyLoadSuccess();
                }

                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178655L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long l = System.currentTimeMillis();
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.e(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setErrorMessage(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long l = System.currentTimeMillis();
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.e(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setErrorMessage(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                LogUtil.i(adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // If no controller exists because no load succeeded, the listener swap is skipped, but
        // state 2 is still set and showNativeAd is still called.
        if (nativeAdController != null) {
            if (nativeAdController instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) nativeAdController).setContext(activity);
            }
            nativeAdController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdReady() {
                    long l = System.currentTimeMillis();
                    // The wrapped listener is notified first. The win is reported only while
                    // isLoadedState() holds and a response exists, and it uses the response's own
                    // ECPM level as the price.
                    super.onAdReady();
                    if (isLoadedState() && nativeResponse != null) {
                        LogUtil.dChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1716177178656L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        setState(2);
        showNativeAd();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long l = System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap map = buildReportMap(winner);
            LogUtil.dChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(priceStatus, map);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716177178656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
