/*
 * Loads one template-rendered ad from the ad SDK for a bidding slot, renders it, and later shows
 * it inside the slot's container. onLoadStarted requests the ad with the slot from buildAdSlot,
 * attaches listeners to the first result and calls render. Render success stores the view and its
 * size and reports load success, while an error, an empty result or a failed render passes control
 * to loadNext. showAd re-registers the listeners and places the stored view in a new centered
 * FrameLayout. getBidToken reuses buildAdSlot, fetchAdObject reads reflected data from the loaded
 * ad, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 巨量引擎（穿山甲）模板渲染广告
 */
public class TtExpressAd extends BiddingAdLoader {
    /**
     * First ad from the latest load, or null before a load and after destroy; showAd and
     * extractMediaExtraInfo both check for null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept as a field so showAd can register the same callbacks that the load created.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /** {@link TTNativeExpressAd#render()}：{@link TTNativeExpressAd.ExpressAdInteractionListener#onRenderSuccess(View, float, float)} 的回传 */
    private View adView;
    /**
     * Pixel size reported by onRenderSuccess; it stays zero until then, which makes showAd fall
     * back to the view's own size.
     */
    private int adWidth, adHeight;

    public TtExpressAd(Context context,
                       AdLoaderBase adLoader,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdListener5 listener,
                       AdSlotState adSlotState,
                       String chainLogPrefix) {
        super(context, adLoader, positionConfigItem, listener, adSlotState, chainLogPrefix);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the ad is destroyed and cleared, so a second destroy call
        // skips the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot as the load, so container width and any bid markup
        // feed into it.
        AdSlot adSlot = buildAdSlot();
        TTAdManager adManager = TTAdSdk.getAdManager();
        return adManager.getBiddingToken(adSlot,
                true,
                5);
    }

    @Override
    public void onLoadStarted() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative ttAdNative = createAdNative2();
        // The load is asynchronous and its result arrives in exactly one of the two callbacks
        // below.
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                setErrorMessage(errorCode + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                LogUtil.e(logTag,
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                // A failed request is not reported here; the next loader in the chain is tried
                // instead.
                loadNext();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // No ads is treated as no fill and moves on without setting an error message.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                LogUtil.i(logTag,
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // The slot asks for one ad (setAdCount(1)), so only the first entry is used.
                expressAd = ads.get(0);

                applyExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener(TtExpressAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdClicked();
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener == null) {
                            return;
                        }
                        adListener.onAdShow();
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.e(logTag,
                                StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg);
                        setErrorMessage(code + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Load success is reported only after rendering, not on load, because
                        // showAd needs this view.
                        adView = view;
                        adWidth = DensityUtils2.spToPx(width);
                        adHeight = DensityUtils2.spToPx(height);
                        LogUtil.i(logTag,
                                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        // With no listener, success is not reported, but the rendered view and
                        // size are still kept.
                        if (adListener == null) {
                            return;
                        }
                        notifyLoadSuccess();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    /**
     * 广告展示
     * <p>
     * - 需要 adSlotState 提供容器，否则不添加广告 View；<br>
     * - adWidth 和 adHeight 都大于0 时才强制设置宽高，否则传入 View 会使用自己的宽高。
     *
     * @param activity 用于创建容器和设置不喜欢回调的 Activity
     *
     * @see #adWidth
     * @see #adHeight
     */
    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            LogUtil.e(logTag,
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Listeners are set again on each show, each time with a new AppDownloadListener. The
        // dislike callback needs the Activity, so it can only be set here.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (expressAd != null) {
                        // Only the ad view is detached; the wrapping FrameLayout stays in the
                        // container.
                        ViewHelper.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener == null) {
                        return;
                    }
                    adListener.onAdClosed();
                }
                @Override
                public void onCancel() {

                }
                @Override
                public void onShow() {
                }
            });
        }
        // The null-parent check stops a repeated showAd from adding an already attached view a
        // second time.
        if (adView != null && adView.getParent() == null) {
            if (adSlotState == null
                    || adSlotState.getContainer() == null) {
                // Without a container, the method returns without showing anything and without
                // logging.
                return;
            }
            ViewGroup container = adSlotState.getContainer();
            // The wrapper spans the container width, wraps its content height and is centered.
            FrameLayout.LayoutParams layoutP = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout fl = new FrameLayout(activity);
            layoutP.gravity = Gravity.CENTER;
            container.addView(fl, layoutP);
            // If render reported, say, 300 by 150 pixels, the view gets exactly that size,
            // centered; if either value is zero, it keeps its own layout size.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adViewP = new FrameLayout.LayoutParams(adWidth, adHeight);
                adViewP.gravity = Gravity.CENTER;
                fl.addView(adView, adViewP);
            } else {
                fl.addView(adView);
            }
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Returns the reflected material info, or null when no ad is loaded.
        return extractMediaExtraInfo();
    }

    public AdSlot buildAdSlot() {
        // 320 dp is the fallback when there is no container or it has no width yet, for example
        // before layout.
        int expressViewWidth = 320;
        int expressViewHeight = 0; // height = 0 表示高度自适应
        if (adSlotState != null
                && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            // Example: a 1080 px container with 24 px padding on each side gives 1032 px, which is
            // 344 dp at density 3.
            int containerWidth = container.getWidth()
                    - container.getPaddingLeft()
                    - container.getPaddingRight();
            if (containerWidth > 0) {
                expressViewWidth = SizeUtils.px2dp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320);
        // With bid markup present, the slot loads that specific bid response instead of a plain
        // request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The shared hook runs last, so it can change any setting made above.
        configureSlotBuilder(builder);
        return builder.build();
    }

    public JSONObject extractMediaExtraInfo() throws Throwable {
        // The field is read once into a local, so every step below works on the same instance.
        TTNativeExpressAd expressAd = this.expressAd;
        if (expressAd == null) {
            return null;
        }
        // 通过反射逐层读取 SDK 内部对象，取出素材信息
        Object firstField = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .get();
        Object secondField = ReflectUtils.reflect(firstField)
                .field(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .get();
        return ReflectUtils.reflect(secondField)
                .method(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                .get();
    }
}
