/*
 * Loads one draw-feed video ad through TTAdSdk, keeps it, and exposes it to the bidding loader
 * base class for bidding, showing and teardown. onLoadStarted sends a slot from buildAdSlot to
 * loadDrawFeedAd. On success the first ad is stored, its media extras are applied, and it is
 * wrapped in a TtNativeAdAdapter set as nativeAdController before success is reported. On error or
 * an empty result the base loader moves on with loadNext and records an error message. The static
 * accessors give the anonymous SDK listener access to the wrapper's fields. showAd and
 * readExtraJson both rely on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends BiddingAdLoader {
    /**
     * Null until onDrawFeedAdLoad stores the first ad of a result. showAd and readExtraJson
     * dereference it, so they need a finished load.
     */
    private TTDrawFeedAd drawFeedAd;

    /**
     * Like the other static helpers, this lets the anonymous listener in onLoadStarted read or
     * write this wrapper's fields through an explicit argument.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        TTDrawFeedAd tTDrawFeedAd = drawFeedAdWrapper.drawFeedAd;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tTDrawFeedAd;
    }

    /**
     * Used on an empty result list. It only advances the base loader through loadNext, the same
     * call resetAdState makes on an SDK error.
     */
    public static void notifyLoadFailed(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.loadNext();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener5 getAdCallback(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        AdListener5 adListener6 = drawFeedAdWrapper.adListener;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener6;
    }

    public static void resetAdState(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.loadNext();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared by the error path for the SDK error code and its message. reportLoadError does the
     * same for the empty-result case.
     */
    public static void reportError(DrawFeedAdWrapper drawFeedAdWrapper, String str) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.setErrorMessage(str);
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportLoadError(DrawFeedAdWrapper drawFeedAdWrapper, String str) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.setErrorMessage(str);
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getAdTag(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        String str = drawFeedAdWrapper.logTag;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the ad it stored so the caller can chain on it. The wrapper keeps the reference
     * until destroy releases it.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper, TTDrawFeedAd tTDrawFeedAd) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.drawFeedAd = tTDrawFeedAd;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tTDrawFeedAd;
    }

    /**
     * Returns the same adListener field as getAdCallback and getAdCallbackRef.
     */
    public static AdListener5 getAdCallbackOrNull(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        AdListener5 adListener6 = drawFeedAdWrapper.adListener;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener6;
    }

    public static AdListener5 getAdCallbackRef(DrawFeedAdWrapper drawFeedAdWrapper) {
        final long _t = System.currentTimeMillis();
        AdListener5 adListener6 = drawFeedAdWrapper.adListener;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adListener6;
    }

    /**
     * onDrawFeedAdLoad calls this only after the ad is stored, so the adapter always wraps the ad
     * just loaded.
     */
    public static NativeAdController setAdRenderer(DrawFeedAdWrapper drawFeedAdWrapper, NativeAdController nativeAdController) {
        final long _t = System.currentTimeMillis();
        drawFeedAdWrapper.nativeAdController = nativeAdController;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nativeAdController;
    }

    public DrawFeedAdWrapper(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener6, AdSlotState adSlotState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener6, adSlotState, str);
    }

    /**
     * Returns exactly what readExtraJson yields, so any reflection failure there propagates as a
     * Throwable to the base loader.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        final long _t = System.currentTimeMillis();
        JSONObject readExtraJson = readExtraJson();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return readExtraJson;
    }

    @Override
    public void destroy() {
        final long _t = System.currentTimeMillis();
        // The null check covers destroy before any successful load. The SDK ad is released before
        // the base class runs its own teardown.
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBidToken() {
        final long _t = System.currentTimeMillis();
        // Builds the slot with buildAdSlot, the same builder the load request uses, so the token
        // and the later load describe the same slot.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    @Override
    public void onLoadStarted() {
        final long _t = System.currentTimeMillis();
        // The request is asynchronous. This method returns once it is posted, and the outcome
        // arrives in exactly one of the two callbacks below.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onError(int i, String str) {
                final long _t = System.currentTimeMillis();
                // Error order: advance with loadNext, then store the code and the SDK message
                // joined by a separator, then log under the wrapper's tag.
                DrawFeedAdWrapper.resetAdState(DrawFeedAdWrapper.this);
                DrawFeedAdWrapper.reportError(DrawFeedAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                LogUtil.i(DrawFeedAdWrapper.getAdTag(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _t_e = System.currentTimeMillis() - _t;
                if (_t_e > 1716177178690L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                final long _t = System.currentTimeMillis();
                // A null or empty list is treated as a failure. drawFeedAd keeps its previous
                // value and no adapter is created.
                if (list == null || list.isEmpty()) {
                    DrawFeedAdWrapper.notifyLoadFailed(DrawFeedAdWrapper.this);
                    DrawFeedAdWrapper.reportLoadError(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _t_e = System.currentTimeMillis() - _t;
                    if (_t_e > 1716177178690L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept and any others are dropped. Its extras are applied
                // before the ad is wrapped.
                DrawFeedAdWrapper.setDrawFeedAd(DrawFeedAdWrapper.this, list.get(0));
                DrawFeedAdWrapper drawFeedAdWrapper = DrawFeedAdWrapper.this;
                drawFeedAdWrapper.applyExtras(DrawFeedAdWrapper.getDrawFeedAd(drawFeedAdWrapper).getMediaExtraInfo());
                DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this).setCanInterruptVideoPlay(true);
                // The adapter gets the ad, the listener and this wrapper. It is set as
                // nativeAdController before notifyLoadSuccess runs.
                DrawFeedAdWrapper.setAdRenderer(DrawFeedAdWrapper.this, new TtNativeAdAdapter(DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this), DrawFeedAdWrapper.getAdCallbackRef(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // Success is reported only when a listener is attached. Without one, the ad stays
                // loaded and wrapped but nothing is notified.
                if (DrawFeedAdWrapper.getAdCallback(DrawFeedAdWrapper.this) != null) {
                    notifyLoadSuccess();
                }
                long _t_e = System.currentTimeMillis() - _t;
                if (_t_e > 1716177178690L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        final long _t = System.currentTimeMillis();
        // Super's result is kept if it is already a VideoDrawBannerRender, or if there is no slot
        // state or container. Otherwise it is replaced. For example, a container with null sizes
        // and a count of 0 yields a new renderer with no overrides.
        AdLoadResult adLoadResultWrapAd = super.wrapListener(adLoadResult);
        if (adLoadResultWrapAd instanceof VideoDrawBannerRender) {
            long _t_e = System.currentTimeMillis() - _t;
            if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoadResultWrapAd;
        }
        ViewGroup container = this.adSlotState == null ? null : this.adSlotState.getContainer();
        if (container == null) {
            long _t_e = System.currentTimeMillis() - _t;
            if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoadResultWrapAd;
        }
        VideoDrawBannerRender videoDrawBannerRender = new VideoDrawBannerRender(this.context, container);
        // A null value keeps the renderer's default gradient.
        if (this.adSlotState.getSizes() != null) {
            videoDrawBannerRender.setGradientColors(this.adSlotState.getSizes());
        }
        // A count of 0 means no text color override.
        if (this.adSlotState.getCount() != 0) {
            videoDrawBannerRender.setTextColor(this.adSlotState.getCount());
        }
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return videoDrawBannerRender;
    }

    @Override
    public void showAd(Activity activity) {
        final long _t = System.currentTimeMillis();
        // With a non-null activity this dereferences drawFeedAd, so it needs a completed load
        // first. A null activity skips the download hook, and the ad is still shown.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        showNativeAd();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Walks the SDK ad's internal fields by reflection to reach its extra JSON data
    public JSONObject readExtraJson() throws Throwable {
        final long _t = System.currentTimeMillis();
        // Reads a field of the ad, then a field of that value, then calls a no-argument method on
        // the result and casts it to JSONObject. A failure at any step, or a result that is not a
        // JSONObject, is thrown to the caller.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178691L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jSONObject;
    }
}
