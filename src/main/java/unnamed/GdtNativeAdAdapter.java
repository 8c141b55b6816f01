/*
 * Adapts the com.qq.e unified native ad to the BiddingRewardAd flow. onLoadStarted requests one
 * ad. A successful load stores the first result in nativeAdData, passes its price and extra info
 * to the base class, and builds a GdtNativeAd controller, while an empty result or an error calls
 * loadNext. The loss notice in requestAd and the win notice in startLoading are each sent only
 * once nativeAdData is set. showAd swaps the controller's listener before calling showNativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇（广点通）信息流广告适配器。
 */
public class GdtNativeAdAdapter extends BiddingRewardAd {
    /**
     * Null until onADLoaded gets a non-empty list. Every method here except readExtraJson checks
     * it for null before use.
     */
    private NativeUnifiedADData nativeAdData;

    public GdtNativeAdAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfig,
                              AdListener5 listener, AdSlotState adSlotState, String posId) {
        super(context, adLoader, positionConfig, listener, adSlotState, posId);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Needs a completed load, because readExtraJson dereferences nativeAdData without a null
        // check.
        return readExtraJson();
    }

    @Override
    public void requestAd(String lossReason, int winnerEcpm) {
        // Skipped silently when nothing loaded. Otherwise it logs, then sends the winner's ecpm, a
        // fixed 1 and the reason to the SDK.
        if (this.nativeAdData != null) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm);
            this.nativeAdData.sendLossNotification(winnerEcpm, 1, lossReason);
        }
    }

    @Override
    public void startLoading() {
        // Sends a bidding win notice with computedPrice rather than loading anything. It does
        // nothing before a successful load.
        IBidding bidding = this.nativeAdData;
        if (bidding != null) {
            bidding.sendWinNotification(this.computedPrice);
        }
    }

    @Override
    public void onLoadStarted() {
        // The listener goes to a NativeUnifiedAD that takes requestId only when requestId is
        // non-empty, and loadData(1) asks for a single ad.
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // A null or empty list is handled like a failure: it calls loadNext and leaves
                // loadSucceeded and the controller untouched.
                if (adList == null || adList.isEmpty()) {
                    GdtNativeAdAdapter.this.loadNext();
                    return;
                }
                GdtNativeAdAdapter.this.nativeAdData = adList.get(0);
                // The price and extras are applied before the controller is created, so the base
                // class has them by the time notifyLoadSuccess runs.
                GdtNativeAdAdapter.this.applyPrice(GdtNativeAdAdapter.this.nativeAdData.getECPM(), GdtNativeAdAdapter.this.nativeAdData.getECPMLevel());
                GdtNativeAdAdapter.this.handleExtras(GdtNativeAdAdapter.this.nativeAdData.getExtraInfo());
                VideoOption videoOption = null;
                // 同一配置值：非 0 时启用视频选项，等于 1 时静音
                if (GdtNativeAdAdapter.this.soundMode != 0) {
                    // For example, soundMode 2 builds an option with both muted flags false, while
                    // soundMode 0 skips the builder and passes null.
                    boolean z = GdtNativeAdAdapter.this.soundMode == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(z)
                            .setDetailPageMuted(z)
                            .build();
                }
                GdtNativeAdAdapter.this.nativeAdController = new GdtNativeAd(GdtNativeAdAdapter.this.nativeAdData, videoOption, GdtNativeAdAdapter.this.requestId, GdtNativeAdAdapter.this.getLoaderBase().getSourceName(), GdtNativeAdAdapter.this.adId, GdtNativeAdAdapter.this.adListener);
                // Set whether or not a listener exists. notifyLoadSuccess runs only when
                // adListener is non-null.
                GdtNativeAdAdapter.this.loadSucceeded = true;
                if (GdtNativeAdAdapter.this.adListener != null) {
                    notifyLoadSuccess();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports with an empty string, 0 and 3, logs the SDK code and message, and calls
                // loadNext. The error text is recorded only after loadNext returns.
                GdtNativeAdAdapter.this.reportUrl("", 0, 3);
                LogUtil.e(GdtNativeAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAdAdapter.this.loadNext();
                GdtNativeAdAdapter.this.setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        (TextUtils.isEmpty(this.requestId) ? new NativeUnifiedAD(this.context, this.adId, loadListener) : new NativeUnifiedAD(this.context, this.adId, loadListener, this.requestId)).loadData(1);
    }

    @Override
    public boolean isReady() {
        // Returns true regardless of load state, as hasActivity below also does.
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // When a controller exists, its listener becomes a CompositeAdListener wrapping adListener
        // with a null second listener. The onAdReady override only calls super. showNativeAd runs
        // even without a controller.
        NativeAdController nativeAdController = this.nativeAdController;
        if (nativeAdController != null) {
            nativeAdController.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdReady() {
                    super.onAdReady();
                }
            });
        }
        showNativeAd(activity);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad data is destroyed if one was loaded.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }

    // 通过反射逐层读取 SDK 内部对象中的 JSON 数据
    public JSONObject readExtraJson() throws Throwable {
        // Reads three levels deep: a field of the ad data, then a field of that object, then a
        // field declared on the second object's superclass, cast to JSONObject. A null ad data or
        // null intermediate value throws NullPointerException at getClass.
        NativeUnifiedADData adData = this.nativeAdData;
        Object inner = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerData = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(innerData, innerData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        // Calls super first, then resumes the SDK ad data only when one has loaded.
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
    }
}
