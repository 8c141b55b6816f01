/*
 * Loads, renders and shows one full-screen vertical-feed express ad from the Pangle (TTAdSdk) SDK
 * as one bidding loader in a chain of loaders. onLoadStarted builds an AdSlot sized to the slot's
 * container or the screen and requests the ad. The first returned ad is rendered, and success is
 * reported only once rendering succeeds. A load error, an empty result or a render failure each
 * hands control to the next loader through loadNext. The loaded ad is kept in expressAd, which
 * showAd attaches to the container, fetchAdObject inspects by reflection and destroy releases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressDrawAd extends BiddingAdLoader {

    /**
     * The SDK ad from the last successful load. It is set in onNativeExpressAdLoad and is null
     * before that and after destroy, so every reader must check it first.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressDrawAd(
            Context context,
            AdLoaderBase loaderBase,
            PositionConfigBean.PositionConfigItem requestParamsBean,
            AdListener5 adListener6,
            AdSlotState adSlotState,
            String logTag
    ) {
        super(context, loaderBase, requestParamsBean, adListener6, adSlotState, logTag);
    }

    /**
     * The anonymous SDK callbacks below reach the loader through static helpers like this one.
     * This helper hands control to the next loader after a load error.
     */
    public static void notifyLoadFailed(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        nativeExpressDrawAd.loadNext();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other get*Listener helpers, this returns the same adListener field. The click, show
     * and render callbacks differ only in which helper they call.
     */
    public static AdListener5 getRenderListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    public static AdListener5 getShowListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    public static String getLogTag(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        String logTag = nativeExpressDrawAd.logTag;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Records the load error text through setErrorMessage. The onError callback builds that text
     * from the SDK error code, a separator and the message.
     */
    public static void setLoadError(NativeExpressDrawAd nativeExpressDrawAd, String str) {
        long elapsed;
        long start = System.currentTimeMillis();
        nativeExpressDrawAd.setErrorMessage(str);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    public static void setRenderError(NativeExpressDrawAd nativeExpressDrawAd, String str) {
        long elapsed;
        long start = System.currentTimeMillis();
        nativeExpressDrawAd.setErrorMessage(str);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the SDK reports success but returns no ad. It is handled like a failure and
     * moves on to the next loader.
     */
    public static void notifyNoAd(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        nativeExpressDrawAd.loadNext();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderLogTag(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        String logTag = nativeExpressDrawAd.logTag;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getExposureListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    public static AdListener5 getClickListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * Called from onRenderFail, so an ad that loaded but could not render also falls through to
     * the next loader.
     */
    public static void notifyRenderFailed(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        nativeExpressDrawAd.loadNext();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot shared by the load and the bid token request, so both describe the
     * same size and options. The size starts as the app screen in pixels and is replaced by the
     * container's measured size only when both sides are positive. A container that is not yet
     * laid out reports 0 and is ignored.
     */
    private AdSlot buildAdSlot6() {
        long elapsed;
        long start = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        // Worked case: a 1080x2340 screen with a container measuring 1080x0 keeps 1080x2340. A
        // container measuring 1080x1600 uses 1080x1600 instead.
        int expressWidth = width;
        int expressHeight = height;
        if (this.adSlotState != null) {
            ViewGroup container = adSlotState.getContainer();
            if (container != null) {
                int viewWidth = container.getWidth();
                int viewHeight = container.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    //宽高都有值，才替换
                    expressWidth = viewWidth;
                    expressHeight = viewHeight;
                }
            }
        }

        // Only one ad is requested, which is why the load callback reads just the first list
        // entry. The express size is converted to dp, as the SDK expects, while the image size
        // stays in pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size，单位dp
                .setExpressViewAcceptedSize(SizeUtils.px2dp(expressWidth), SizeUtils.px2dp(expressHeight))
                .setImageAcceptedSize(expressWidth, expressHeight)
                .setOrientation(1);
        // A non-empty adMarkup means a bidding response is already held. The slot is then tied to
        // that bid instead of a plain code-id request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // This runs after every setting above, so any builder setting it makes replaces the one
        // chosen here.
        configureSlotBuilder(builder);
        AdSlot build = builder.build();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    public static AdListener5 getAdListener(NativeExpressDrawAd nativeExpressDrawAd) {
        long elapsed;
        long start = System.currentTimeMillis();
        AdListener5 adListener6 = nativeExpressDrawAd.adListener;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * Returns the JSON object pulled out of the loaded ad by reflectJsonObject. It is meaningful
     * only after a successful load has set expressAd, and any reflection or cast failure is thrown
     * to the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long elapsed;
        long start = System.currentTimeMillis();
        JSONObject reflectObject = reflectJsonObject();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectObject;
    }

    /**
     * The base class is released first, then the SDK ad. Nulling the field afterwards makes
     * showAd, fetchAdObject and a repeated destroy see no ad.
     */
    @Override
    public void destroy() {
        long elapsed;
        long start = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK for a bidding token for a slot built exactly as the real load builds it. The
     * token therefore describes the same request that a later load with adMarkup will make.
     */
    @Override
    public String getBidToken() {
        long elapsed;
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 9);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the asynchronous load. The result arrives in one of the two listener callbacks below,
     * on the SDK's schedule, and nothing is reported from this method itself.
     */
    @Override
    public void onLoadStarted() {
        long elapsed;
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot6();
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long elapsed;
                long start = System.currentTimeMillis();
                // Logs the code and message, stores them as the error text, then moves to the next
                // loader. The error is stored before control leaves this loader.
                LogUtil.e(getLogTag(NativeExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setLoadError(NativeExpressDrawAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(NativeExpressDrawAd.this);
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long elapsed;
                long start = System.currentTimeMillis();
                // A null list and an empty list are both treated as no fill and skip to notifyNoAd
                // below. Only index 0 is used, matching the ad count of 1 set in the slot.
                if ((ads != null) && (ads.size() != 0)) {
                    expressAd = ads.get(0);
                    // The SDK's media extra info is handed to applyExtras before the ad is
                    // configured or rendered.
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setCanInterruptVideoPlay(true);
                    expressAd.setDownloadListener(new AppDownloadListener(NativeExpressDrawAd.this));
                    // 设置渲染监听
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long elapsed;
                            long start = System.currentTimeMillis();
                            // Checks the listener through one helper and calls it through another.
                            // Both read the same adListener field, so the null check covers the
                            // call.
                            if (getAdListener(NativeExpressDrawAd.this) != null) {
                                getClickListener(NativeExpressDrawAd.this).onAdClicked();
                            }
                            elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178679L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long elapsed;
                            long start = System.currentTimeMillis();
                            // Exposure is forwarded only when a listener is set. A missing
                            // listener silently drops the event.
                            if (getShowListener(NativeExpressDrawAd.this) != null) {
                                getExposureListener(NativeExpressDrawAd.this).onAdShowed();
                            }
                            elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178679L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long elapsed;
                            long start = System.currentTimeMillis();
                            // Logs the render message, hands control to the next loader, and only
                            // then records the code and message as the error text.
                            LogUtil.e(getRenderLogTag(NativeExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            notifyRenderFailed(NativeExpressDrawAd.this);
                            setRenderError(NativeExpressDrawAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178679L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long elapsed;
                            long start = System.currentTimeMillis();
                            // This is the only place this loader reports success. A fetched ad
                            // that never renders is reported through onRenderFail instead.
                            if (getRenderListener(NativeExpressDrawAd.this) != null) {
                                notifyLoadSuccess();
                            }
                            elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178679L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Rendering is asynchronous, and its outcome arrives in onRenderSuccess or
                    // onRenderFail above.
                    expressAd.render();
                    elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716177178680L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Reached only when no ad came back, since the success path returns early above.
                notifyNoAd(NativeExpressDrawAd.this);
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the rendered ad view to the slot's container. It does nothing when no ad is loaded,
     * when there is no container, or when the view already has a parent. Android's addView throws
     * if a view already has a parent, so the parent check also makes repeated calls harmless.
     */
    @Override
    public void showAd(Activity activity) {
        long elapsed;
        long start = System.currentTimeMillis();
        if ((this.expressAd != null) && (expressAd.getExpressAdView().getParent() == null)) {
            if ((this.adSlotState != null) && (adSlotState.getContainer() != null)) {
                // 将广告view添加进专属容器
                adSlotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks into the loaded SDK ad by reflection. It reads one field, then a field of that value,
     * then calls a method on the result. The names are built at runtime by StringDecoder.decode,
     * and the method's return value is cast to JSONObject, so a missing member or a different
     * return type fails with an exception.
     */
    public JSONObject reflectJsonObject() throws Throwable {
        long elapsed;
        long start = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object result = ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) result;
    }
}
