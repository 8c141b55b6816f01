/*
 * Loads one Pangle banner express ad, renders it, and later puts its view into the slot's
 * container. onLoadStarted builds an AdSlot sized from the container, requests the ad, keeps the
 * first result in expressAd, sets its download and interaction listeners, then calls render. Load
 * success is reported only after a successful render, while a load error or render failure calls
 * loadNext. showAd needs a stored expressAd and adds a dislike callback that removes the view and
 * reports the close. The static accessors let the anonymous callbacks read and write this
 * instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Pangle SDK banner express ad.
 */
public class BannerExpressAd extends BiddingAdLoader {

    /** Whether the banner has been shown / clicked. */
    public boolean adShown;
    public boolean adClicked;

    /**
     * Set by the load callback and cleared by destroy; showAd and getMediaExtraJson read it, and
     * showAd returns early while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built anew on each successful load, then set again on the ad in showAd so the same callbacks
     * stay attached.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the height to setExpressViewAcceptedSize; nothing in this class changes it.
     */
    public int expressHeight = 0;

    public BannerExpressAd(
        Context context,
        AdLoaderBase adLoaderBase,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener5 adListener,
        AdSlotState adSlotState,
        String str
    ) {
        super(
            context,
            adLoaderBase,
            positionConfigItem,
            adListener,
            adSlotState,
            str
        );
    }

    /**
     * create {@link AdSlot} object
     *
     * @return AdSlot
     */
    public AdSlot buildAdSlot() {
        // Fallback width in dp, used when there is no container or its inner width is not
        // positive.
        int adWidth = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup viewGroup = adSlotState.getContainer();
            // Inner width in pixels, measured between the start and end padding. For example, 1080
            // px with 24 px padding on each side gives 1032 px, which px2dp turns into 344 dp at
            // density 3.
            int travelWidth = viewGroup.getWidth() -
                viewGroup.getPaddingStart() - viewGroup.getPaddingEnd();
            // A container that has not been laid out yet reports width 0, so the result is zero or
            // negative and the 320 dp fallback is kept.
            if (travelWidth > 0) {
                adWidth = SizeUtils.px2dp(travelWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(adWidth, expressHeight)
            .setImageAcceptedSize(640, 320);
        // A non-empty adMarkup attaches the bid response, so the SDK loads that won bid instead of
        // a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Lets the inherited hook add more settings to the builder before the slot is built.
        configureSlotBuilder(builder);
        return builder.build();
    }

    @Override
    public void onLoadStarted() {
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // The code and message are kept as the error message, and then loading moves on to
                // the next source.
                logError(BannerExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(BannerExpressAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the callback with no further call.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used; the slot asks for one ad.
                setExpressAd(BannerExpressAd.this, ads.get(0));
                applyExtras(getExpressAd(BannerExpressAd.this).getMediaExtraInfo());
                getExpressAd(BannerExpressAd.this).setDownloadListener(new AppDownloadListener(BannerExpressAd.this));
                //设置广告与用户的交互回调
                setInteractionListener(BannerExpressAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {


                    @Override
                    public void onAdShow(View view, int type) {
                        // Both flags are set to false on each show event.
                        setAdShown(BannerExpressAd.this, false);
                        setAdClicked(BannerExpressAd.this, false);
                        if (getListenerForLog(BannerExpressAd.this) != null) {
                            getListenerForShow(BannerExpressAd.this).onAdShow();
                        }
                        // Each debug log in this listener uses the loader's logTag.
                        LogUtil.dChunked(getTagForShow(BannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Success is signalled here, after render, not in onNativeExpressAdLoad,
                        // so the listener hears of it only once a view exists.
                        if (getListenerForRender(BannerExpressAd.this) != null) {
                            notifyLoadSuccess();
                        }
                        LogUtil.dChunked(getTagForRender(BannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (getListenerForClick(BannerExpressAd.this) != null) {
                            getListener(BannerExpressAd.this).onAdClicked();

                        }
                        LogUtil.dChunked(getTagForClick(BannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));


                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure goes the same way as a load error, to the next source.
                        notifyRenderFailed(BannerExpressAd.this);
                        LogUtil.e(getTag(BannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
                // Registered before render() so that onRenderSuccess and onRenderFail reach this
                // listener.
                getExpressAd(BannerExpressAd.this).setExpressInteractionListener(getInteractionListener(BannerExpressAd.this));
                //调用render方法后等待onRenderSuccess回调
                getExpressAd(BannerExpressAd.this).render();
            }
        });

    }

    /**
     * Bidding load , get token.
     *
     * @return String
     */
    @Override
    public String getBidToken() {
        // Builds the same slot as a real load, so the token is requested with the same code id and
        // size.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Exceptions from the reflection chain are passed on to the caller.
        return getMediaExtraJson();
    }

    /**
     * Reads the ad's extra JSON through two reflected fields and a reflected method.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        // Each step reads from the object the step before returned, so a missing field or method
        // at any level throws out of this method.
        Object outerValue = ReflectUtils.reflect((Object) expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(outerValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtraJson = (JSONObject) ReflectUtils.reflect(innerValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtraJson;
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd == null) {
            return;
        }
        // A view that already has a parent is already attached; addView would throw
        // IllegalStateException for it.
        if (expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (adSlotState == null || adSlotState.getContainer() == null) {
            return;
        }
        //设置下载监听
        expressAd.setDownloadListener(new AppDownloadListener(this));


        ((TTNativeExpressAd) expressAd).setExpressInteractionListener(interactionListener);
        //设置dislike弹窗
        ((TTNativeExpressAd) expressAd).setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {


                // destroy may have cleared expressAd before the user picks a dislike reason, so it
                // is checked again here.
                if (getExpressAd(BannerExpressAd.this) != null) {
                    ViewHelper.removeFromParent(getExpressAd(BannerExpressAd.this).getExpressAdView());
                }
                if (getListenerForClose(BannerExpressAd.this) != null) {
                    getListenerForDismiss(BannerExpressAd.this).onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Attaching the view is the last step, after every callback is in place.
        adSlotState.getContainer().addView(expressAd.getExpressAdView());
    }

    // 广告销毁
    @Override
    public void destroy() {
        // The base class cleans up first; then the SDK ad is released and cleared, so a later
        // showAd returns early.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * These tag accessors all return the same logTag field; the names only tell the call sites
     * apart.
     */
    public static String getTag(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.logTag;
    }

    public static void logError(BannerExpressAd bannerExpressAd, String format) {
        bannerExpressAd.setErrorMessage(format);
    }

    public static String getTagForClick(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.logTag;
    }

    public static String getTagForShow(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.logTag;
    }

    public static String getTagForRender(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.logTag;
    }

    /**
     * A load error and a render failure both go through loadNext.
     */
    public static void notifyLoadFailed(BannerExpressAd bannerExpressAd) {
        bannerExpressAd.loadNext();
    }

    public static void notifyRenderFailed(BannerExpressAd bannerExpressAd) {
        bannerExpressAd.loadNext();
    }

    /**
     * Each listener accessor returns the same adListener field, so a null check through one
     * accessor covers a call made through another.
     */
    public static AdListener5 getListener(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForClose(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForClick(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForShow(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForRender(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForLoad(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForDismiss(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static AdListener5 getListenerForLog(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.adListener;
    }

    public static TTNativeExpressAd getExpressAd(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.expressAd;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(BannerExpressAd bannerExpressAd) {
        return bannerExpressAd.interactionListener;
    }

    /**
     * Each setter returns the value it assigned, so it can be used inside an expression.
     */
    public static TTNativeExpressAd setExpressAd(BannerExpressAd bannerExpressAd, TTNativeExpressAd tTNativeExpressAd) {
        return bannerExpressAd.expressAd = tTNativeExpressAd;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(BannerExpressAd bannerExpressAd, TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        return bannerExpressAd.interactionListener = expressAdInteractionListener;
    }

    public static boolean setAdShown(BannerExpressAd bannerExpressAd, boolean z) {
        return bannerExpressAd.adShown = z;
    }

    public static boolean setAdClicked(BannerExpressAd bannerExpressAd, boolean z) {
        return bannerExpressAd.adClicked = z;
    }
}
