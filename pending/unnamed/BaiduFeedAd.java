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

public class BaiduFeedAd extends BaseAdAdapter {

    private NativeResponse nativeResponse;

    private BaiduNativeManager baiduManager;

    public BaiduFeedAd(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfig, AdListener callback, AdContainer adContainer,
                       String positionId) {
        super(context, adContext, positionConfig, callback, adContainer, positionId);
        baiduManager = new BaiduNativeManager(context, this.positionId);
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
        RequestParameters requestParameters = buildRequestParameters().build();
        baiduManager.setAppSid(AppContext.getConfig().getAccountScore());
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long l = System.currentTimeMillis();
                Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdFailed();
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1716177178655L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                nativeResponse = list.get(0);
                if (isLoadSucceeded()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                switch (nativeResponse.getStyleType()) {
                    case 37:
                        Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adTarget = new VideoAdDelegate(context, nativeResponse, listener);
                        // 预加载视频素材
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                        break;
                    default:
                        Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adTarget = new ImageAdDelegate(nativeResponse, listener);
                        break;
                }

                if (listener != null) {
                    listener.onAdLoaded();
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
                Logger.e(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setError(error);
                notifyAdFailed();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long l = System.currentTimeMillis();
                String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger.e(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setError(error);
                notifyAdFailed();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716177178656L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                Logger.i(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        if (adTarget != null) {
            if (adTarget instanceof VideoAdDelegate) {
                ((VideoAdDelegate) adTarget).setContext(activity);
            }
            adTarget.setAdListener(new AdEventCallback(listener, null) {
                @Override
                public void onAdReady() {
                    long l = System.currentTimeMillis();
                    super.onAdReady();
                    if (isLoadSucceeded() && nativeResponse != null) {
                        Logger.dChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdContext().getSourceName()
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
        adState = 2;
        onAdShown();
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
            Logger.dChunked(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdContext().getSourceName()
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
