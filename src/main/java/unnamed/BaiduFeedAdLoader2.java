/*
 * Requests a Baidu native feed ad for one position through BaiduNativeManager, keeps the first
 * returned NativeResponse and wraps it in BaiduNativeAd2 as the controller used at show time. Load
 * failures and empty results record an error message and hand the request on through loadNext. In
 * loaded state the response's ECPM level becomes this loader's price. At show time a win is
 * reported to the response, and reportBiddingFail reports a loss with the price status and a
 * report map. The later methods read the response stored by a successful load.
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
 * 百度 feed 广告加载器。
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * Assigned only in onNativeLoad from the first ad of the batch, so it stays null until a load
     * succeeds; the null checks in the show callback and in reportBiddingFail depend on that.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(
            Context context,
            AdLoaderBase loader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener5 adListener,
            AdSlotState adSlotState,
            String positionId
    ) {
        super(context, loader, positionConfigItem, adListener, adSlotState, positionId);
        // Built after the super call, using the adId field as the base constructor leaves it; the
        // same manager serves every loadAd call.
        nativeManager = new BaiduNativeManager(context, this.adId);
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // 构造请求参数
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app sid is set from the resolved channel before every request, so a channel change
        // applies from the next load on.
        nativeManager.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // 关闭落地页时将调用此回调方法。
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // 当广告物料加载失败时将调用此方法。
                message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reason code and SDK message are stored as the error before the request moves
                // on.
                setErrorMessage(message);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                // 广告加载成功回调
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure and takes the same path as
                // onNativeFail.
                if (ads == null || ads.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setErrorMessage(msg);
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further ads in the list are ignored.
                nativeResponse = ads.get(0);
                // 竞价时按 ecpm 等级设置价格
                if (isLoadedState()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // 将原生广告返回包装
                nativeAdController = new BaiduNativeAd2(context, nativeResponse, adListener);
                if (adListener != null) {
                    notifyLoadSuccess();
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                // 广告请求成功但广告为空
                message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                // An empty fill is handled exactly like a load failure.
                loadNext();
            }

            // Only logged; load state and controller are unchanged.
            @Override
            public void onVideoDownloadFailed() {
                // 原生视频广告 下载失败
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 原生视频广告 下载完成
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a controller the listener wrapping is skipped, but showNativeAd still runs.
        if (nativeAdController != null) {
            // Hands the wrapper the showing Activity in place of the Context it was built with.
            if (nativeAdController instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdController).setContext(activity);
            }
            // The wrapper still forwards callbacks to the original listener and adds the win
            // report on onAdReady.
            nativeAdController.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdReady() {
                    super.onAdReady();
                    // The winning price reported is the response's own ECPM level, and only in
                    // loaded state with a stored response.
                    if (isLoadedState() && nativeResponse != null) {
                        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        showNativeAd();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the stored response by reflection; any reflection failure surfaces as
        // the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader winLoader) {
        // Base handling runs first; the SDK loss report is sent only if a response was loaded.
        super.reportBiddingFail(winLoader);
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap reportMap = buildReportMap(winLoader);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            nativeResponse.biddingFail(priceStatus, reportMap);
        }
    }

}
