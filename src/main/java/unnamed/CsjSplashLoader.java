/*
 * Loads and shows one splash ad through the ad SDK's TTAdNative and CSJSplashAd API, either as a
 * plain splash or in a mode where a small floating "click eye" view takes over when the splash
 * closes. getBidToken and onLoadStarted both build their request slot through buildAdSlot2. The
 * render-success callback stores the ad in splashAd, which showAd, getExtraData and
 * readMediaInfoJson read later, so showing only works after a successful render. Show, click and
 * close events go to the inherited adListener, and load or render failures record an error and
 * call loadNext. In floating mode, showAd hands the splash view to a ClickEyeHandler and the
 * shared SplashClickEyeManager singleton, whose displayed flag decides at close time who clears
 * the floating-view resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告加载器，支持普通开屏广告与点睛开屏广告
 */
public class CsjSplashLoader extends BiddingAdLoader {

    /**
     * Rendered ad, assigned only by setSplashAd from onSplashRenderSuccess. It stays null until a
     * render succeeds, and while it is null showAd does nothing, getExtraData returns null and
     * readMediaInfoJson has no object to reflect on.
     */
    private CSJSplashAd splashAd;
    /**
     * 是否使用点睛模式
     */
    private final boolean useIcon;
    /**
     * Set only in bindClickEye, so it stays null until a floating-mode show binds a non-null ad
     * and view. reportBiddingResult skips its floating-mode report while it is null.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * Handler registered on the ad by bindClickEye. A new one replaces the old one on each
     * successful bind.
     */
    private ClickEyeHandler clickEyeListener;

    /**
     * useIcon is read from the config once and is final, so slot building, showing and close-time
     * cleanup all follow the same mode for the whole life of this loader.
     */
    public CsjSplashLoader(
            Context context,
            AdLoaderBase previousLoader,
            PositionConfigBean.PositionConfigItem config,
            AdListener5 listener,
            AdSlotState slotState,
            String adMarkup
    ) {
        super(context, previousLoader, config, listener, slotState, adMarkup);
        this.useIcon = config.isUseIcon();
    }

    /**
     * Requests the bidding token with the same slot that the load uses. In floating mode the token
     * request therefore carries the same image size and bid markup as the later loadSplashAd call.
     */
    @Override
    public String getBidToken() {
        long m;
        m = System.currentTimeMillis();

        try {
            final AdSlot adSlot_v2;
            adSlot_v2 = buildAdSlot2();

            String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot_v2, true, 3);
            return biddingToken;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts an asynchronous load and returns at once. Every outcome arrives in the anonymous
     * listener below, and 5000 is passed to loadSplashAd as the load timeout in milliseconds.
     */
    @Override
    public void onLoadStarted() {

        long m;
        m = System.currentTimeMillis();

        try {
            final AdSlot adSlot_v2;
            adSlot_v2 = buildAdSlot2();
            TTAdNative adNative;

            adNative = createAdNative2();
            adNative.loadSplashAd(adSlot_v2, new TTAdNative.CSJSplashAdListener() {
                // Runs when the ad has loaded and rendered. This is the only point where the
                // loader reports success, and it is where the per-ad event listener is attached.
                @Override
                public void onSplashRenderSuccess(CSJSplashAd splashAd) {

                    long m;
                    m = System.currentTimeMillis();

                    try {
                        final CsjSplashLoader loader = CsjSplashLoader.this;
                        LogUtil.i(getPositionCode(loader), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // splashAd must be stored before notifyLoadSuccess. A listener that reacts
                        // to success by calling showAd right away would otherwise find splashAd
                        // null and show nothing.
                        CsjSplashLoader.setSplashAd(CsjSplashLoader.this, splashAd);
                        // Passes the ad's media extra info to the inherited applyExtras before
                        // success is announced.
                        CsjSplashLoader.this.applyExtras(splashAd.getMediaExtraInfo());

                        // getRenderCallback returns adListener, so success is announced only when
                        // a listener is attached. With no listener, the ad is still stored and can
                        // be shown later.
                        if (getRenderCallback(CsjSplashLoader.this) != null) {
                            notifyLoadSuccess();
                        }

                        // The download listener is attached only when the ad reports interaction
                        // type 4. Every other interaction type gets no download listener.
                        int interactionType = splashAd.getInteractionType();
                        if (interactionType == 4) {
                            splashAd.setDownloadListener(new AppDownloadListener(CsjSplashLoader.this));
                        }

                        // Show, close and click events are wired after success has been announced.
                        // They only fire once the ad is actually shown through showAd.
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            // Forwards the show event to adListener.onAdShowed. The null check and
                            // the call use two different getters, but both return the same
                            // adListener field.
                            @Override
                            public void onSplashAdShow(CSJSplashAd splashAd) {
                                long m;
                                m = System.currentTimeMillis();

                                try {
                                    LogUtil.i(getShowTag(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    //上报展示事件
                                    if (getShowCallback(CsjSplashLoader.this) != null) {
                                        getShowCallbackAlt(CsjSplashLoader.this).onAdShowed();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - m;
                                    if (elapsed > 1716177178689L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            // Every branch below ends in onAdClosed when a listener exists. Only
                            // close types 2 and 4 call reset() on the listener first. Types other
                            // than 1 to 4 take the final else branch, so they are still reported
                            // as closed.
                            @Override
                            public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {

                                long m;
                                m = System.currentTimeMillis();

                                try {
                                    LogUtil.i(getPositionCodeForClose(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                                    // The floating-view displayed flag is reported before the
                                    // cleanup further down, so the log reflects the state as it
                                    // was when the splash closed.
                                    reportBiddingClose(CsjSplashLoader.this);

                                    if (closeType == 1) {
                                        LogUtil.i(getCloseTagB(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (getCloseCallbackD(CsjSplashLoader.this) != null) {
                                            getCloseCallback(CsjSplashLoader.this).onAdClosed();
                                        }
                                    } else if (closeType == 2 || closeType == 4) {
                                        LogUtil.i(getCloseTagAlt(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (getCloseCallbackC(CsjSplashLoader.this) != null) {
                                            getCloseCallbackE(CsjSplashLoader.this).reset();
                                            CsjSplashLoader.getCloseCallbackK(CsjSplashLoader.this).onAdClosed();
                                        }
                                    } else if (closeType == 3) {
                                        LogUtil.i(getCloseTag(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (getCloseCallbackAlt(CsjSplashLoader.this) != null) {
                                            getCloseCallbackG(CsjSplashLoader.this).onAdClosed();
                                        }
                                    } else {
                                        if (getCloseCallbackB(CsjSplashLoader.this) != null) {
                                            getCloseCallbackF(CsjSplashLoader.this).onAdClosed();
                                        }
                                    }

                                    // Cleanup is split by the displayed flag. If
                                    // ClickEyeHandler.onSplashClickEyeReadyToShow has already set
                                    // it, clearing is left to that handler's animation end or
                                    // close callbacks. Example: useIcon is true and the SDK never
                                    // offered the floating view, so isDisplayed is false and the
                                    // manager is cleared here.
                                    final SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
                                    boolean isDisplayed = instance.isDisplayed();
                                    //使用点睛但点睛未展示时清理点睛资源
                                    if (CsjSplashLoader.isUseIcon(CsjSplashLoader.this) && !isDisplayed) {
                                        SplashClickEyeManager.getInstance().clear();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - m;
                                    if (elapsed > 1716177178689L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            // Forwards the click to adListener.onAdClicked when a listener exists.
                            @Override
                            public void onSplashAdClick(CSJSplashAd splashAd) {

                                long m;
                                m = System.currentTimeMillis();

                                try {
                                    LogUtil.i(getClickTag(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    //上报广告点击事件
                                    if (getClickCallback(CsjSplashLoader.this) != null) {
                                        getClickCallbackAlt(CsjSplashLoader.this).onAdClicked();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - m;
                                    if (elapsed > 1716177178689L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
                    } finally {
                        long elapsed = System.currentTimeMillis() - m;
                        if (elapsed > 1716177178689L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // A render failure is handled like a load failure. The loader moves on via
                // loadNext, then records the SDK error as its code joined to its message by a
                // decoded separator.
                @Override
                public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {

                    long m;
                    m = System.currentTimeMillis();

                    try {
                        closeSplashOnClick(CsjSplashLoader.this);
                        String errorMsg = error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg();
                        reportRenderError(CsjSplashLoader.this, errorMsg);
                        LogUtil.i(getRenderFailTag(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - m;
                        if (elapsed > 1716177178689L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // Intentionally does nothing. The loader reports success only after rendering, so
                // an ad that loads but fails to render goes through onSplashRenderFail instead.
                @Override
                public void onSplashLoadSuccess() {

                    long m;
                    m = System.currentTimeMillis();

                    try {
                    } finally {
                        long elapsed = System.currentTimeMillis() - m;
                        if (elapsed > 1716177178689L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // Load failure: the loader calls loadNext, then records the error code and message
                // through reportLoadError. adListener is not called directly here.
                @Override
                public void onSplashLoadFail(CSJAdError error) {

                    long m;
                    m = System.currentTimeMillis();

                    try {
                        closeSplashOnFail(CsjSplashLoader.this);
                        String errorMsg = error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg();
                        reportLoadError(CsjSplashLoader.this, errorMsg);
                        LogUtil.i(getLoadFailTag(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - m;
                        if (elapsed > 1716177178689L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, 5000);
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always reports this loader as a SPLASH source, whatever the config or mode.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long m;
        m = System.currentTimeMillis();

        try {
            return AdSourceType.SPLASH;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the raw CSJSplashAd so callers can reach it directly. The result is null until a
     * render succeeds.
     */
    @Override
    public Object getExtraData() {
        long m;
        m = System.currentTimeMillis();

        try {
            return splashAd;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Needs a rendered ad, a slot state and a container. If any of them is null, the method
     * returns silently and logs nothing.
     */
    @Override
    public void showAd(Activity activity) {

        long m;
        m = System.currentTimeMillis();

        try {
            if (splashAd != null && adSlotState != null && adSlotState.getContainer() != null) {
                splashAd.showSplashView(adSlotState.getContainer());

                // Binding comes after showSplashView because the view passed to the floating-view
                // manager is read from the ad with getSplashView once it has been shown.
                if (useIcon) {
                    LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final View splashView = splashAd.getSplashView();
                    bindClickEye(activity, splashAd, splashView);
                } else {
                    LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to readMediaInfoJson, so any reflection failure is thrown to the caller and no
     * null fallback is returned.
     */
    @Override
    public Object fetchAdObject() throws Throwable {

        long m;
        m = System.currentTimeMillis();

        try {
            JSONObject obj = readMediaInfoJson();
            return obj;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过反射从开屏广告内部对象中读取 JSON 数据
     */
    public JSONObject readMediaInfoJson() throws Throwable {
        long m;
        m = System.currentTimeMillis();

        try {
            // Follows two fields and then calls a method, all by reflection and with decoded
            // names, from the ad object down to a JSONObject. A missing member surfaces as an
            // exception from ReflectUtils, which the throws clause passes straight on.
            Object objects = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objects2 = ReflectUtils.reflect(objects).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            JSONObject obj = ReflectUtils.reflect(objects2).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            return obj;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wires the floating view after the splash is shown. The visibility flag is read from
     * adSlotState now, so a later change to it does not reach this handler. If the ad or the view
     * is null, nothing is registered and clickEyeManager keeps its previous value.
     */
    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {

        long m;
        m = System.currentTimeMillis();

        try {
            if (splashAd != null && splashView != null) {
                //绑定点睛事件
                clickEyeListener = new ClickEyeHandler(activity, splashAd, adSlotState.getContainer(), splashView, adSlotState.getIsVisible());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeManager = SplashClickEyeManager.getInstance();
                // The singleton manager gets the ad, the splash view and the activity's decor
                // view, and its displayed flag is what the close callback checks later.
                clickEyeManager.bindSplashAd(splashAd, splashView, activity.getWindow().getDecorView());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录点睛展示状态，调试模式下点睛未展示时弹出提示
     */
    private void reportBiddingResult() {
        long m;
        m = System.currentTimeMillis();

        try {
            // There are three outcomes. In floating mode with a bound manager, the displayed flag
            // is logged, and in debug mode a toast also appears when it is false. In floating mode
            // where bindClickEye never bound, nothing happens. In plain mode only a debug line is
            // logged.
            if (useIcon && clickEyeManager != null) {
                boolean displayed = clickEyeManager.isDisplayed();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + displayed;
                LogUtil.w(null, msg);
                if (AppBootstrap2.isDebugMode() && !displayed) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            } else if (!useIcon) {
                LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only floating mode builds its own slot. Plain mode uses the inherited buildAdSlot unchanged.
     */
    private AdSlot buildAdSlot2() {
        long m;
        m = System.currentTimeMillis();

        try {
            final AdSlot adSlot_v2;
            if (useIcon) {
                // 1080 by 1920 is the starting image size. It is kept only when adSlotState has no
                // container.
                AdSlot.Builder builder = new AdSlot.Builder()
                        .setCodeId(this.adId)
                        .setImageAcceptedSize(1080, 1920);

                ViewGroup adContainer = adSlotState.getContainer();
                if (adContainer != null) {
                    // 如果布局存在的情况下，尝试获取布局宽高作为广告拉取宽高，否则使用屏幕宽高
                    int width = adContainer.getWidth();
                    int height = adContainer.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }

                // The bid markup is attached only when it is non-empty, so an empty or null markup
                // makes the request without a bid.
                if (!TextUtils.isEmpty(adMarkup)) {
                    builder.withBid(adMarkup);
                }

                // configureSlotBuilder runs after the size and bid are set, just before build, so
                // it sees those values on the builder.
                configureSlotBuilder(builder);

                adSlot_v2 = builder.build();
            } else {
                adSlot_v2 = buildAdSlot();
            }

            return adSlot_v2;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge that lets the anonymous close listener call the private reportBiddingResult.
     */
    public static void reportBiddingClose(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.reportBiddingResult();
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls loadNext on the loader. It is used by onSplashRenderFail, not by any click path.
     */
    public static void closeSplashOnClick(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.loadNext();
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the render-failure text through the inherited setErrorMessage.
     */
    public static void reportRenderError(CsjSplashLoader loader, String msg) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.setErrorMessage(msg);
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls loadNext on the loader. It is used by onSplashLoadFail.
     */
    public static void closeSplashOnFail(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.loadNext();
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the load-failure text through the inherited setErrorMessage.
     */
    public static void reportLoadError(CsjSplashLoader loader, String msg) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.setErrorMessage(msg);
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the inherited logTag. getPositionCode, getCloseTagB, getClickTag, getCloseTagAlt,
     * getCloseTag, getPositionCodeForClose, getRenderFailTag and getLoadFailTag return the same
     * field.
     */
    public static String getShowTag(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getPositionCode(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the inherited adListener, which may be null. Every other getter here typed
     * AdListener5 returns this same field, so a null check through one getter covers a call
     * through another.
     */
    public static AdListener5 getClickCallback(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getCloseTagB(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackD(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallback(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackB(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackF(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used to gate notifyLoadSuccess in the render-success callback.
     */
    public static AdListener5 getRenderCallback(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getLoadedCallback(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getClickTag(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getClickCallbackAlt(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getCloseTagAlt(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackC(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackE(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackG(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getCloseTag(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getPositionCodeForClose(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackAlt(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getCloseCallbackK(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used as the null check before the show event is forwarded.
     */
    public static AdListener5 getShowCallback(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getShowCallbackAlt(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getRenderFailTag(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLoadFailTag(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the anonymous close listener read the private final useIcon field.
     */
    public static boolean isUseIcon(CsjSplashLoader loader) {
        long m;
        m = System.currentTimeMillis();

        try {
            return loader.useIcon;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the ad on the loader and returns the same object unchanged.
     */
    public static CSJSplashAd setSplashAd(CsjSplashLoader loader, CSJSplashAd csjSplashAd) {
        long m;
        m = System.currentTimeMillis();

        try {
            loader.splashAd = csjSplashAd;
            return csjSplashAd;
        } finally {
            long elapsed = System.currentTimeMillis() - m;
            if (elapsed > 1716177178690L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the SDK's floating-view callbacks for one shown splash. It animates the splash view
     * into the container and sets or clears the shared manager's displayed flag, which the
     * loader's close handler reads.
     */
    public static class ClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Soft reference, so this handler does not keep the activity reachable. showClickEye and
         * finishActivity give up once the reference has been cleared.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;

        /**
         * The false default is always overwritten by the constructor with the slot's visibility
         * flag captured at bind time.
         */
        private boolean enableClickEye = false;

        public ClickEyeHandler(Activity hostActivity, CSJSplashAd splashAd, ViewGroup container, View clickEye, boolean isVisible) {
            this.activityRef = new SoftReference<>(hostActivity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEye;
            this.enableClickEye = isVisible;
        }

        /**
         * The displayed flag is set before showClickEye, even when enableClickEye is false and no
         * animation runs. The loader's close handler then does not clear the manager itself.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {

            long m;
            m = System.currentTimeMillis();

            try {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                manager.setDisplayed(true);

                showClickEye(ad);
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Animates only when the activity is still reachable, this handler's ad and container
         * exist, and enableClickEye is true. Otherwise it returns with the displayed flag already
         * set.
         */
        private void showClickEye(CSJSplashAd splashAd) {

            long m;
            m = System.currentTimeMillis();

            try {
                if (activityRef.get() != null && this.splashAd != null && container != null) {

                    if (!enableClickEye) {

                        return;
                    }

                    // The manager moves the floating view into the container, and the callback
                    // finishes the hand-off once the animation ends.
                    SplashClickEyeManager.getInstance().animateIntoGroup(clickEyeView, container, new SplashClickEyeManager.AnimationCallback() {
                        @Override
                        public void onStart(int duration) {

                            long m;
                            m = System.currentTimeMillis();

                            try {
                            } finally {
                                long elapsed = System.currentTimeMillis() - m;
                                if (elapsed > 1716177178689L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onEnd() {

                            long m;
                            m = System.currentTimeMillis();

                            try {
                                // Uses the ad passed to this callback, not the handler's field, to
                                // show the floating view in the stored container. The manager is
                                // then cleared because the hand-off is complete.
                                splashAd.showSplashClickEyeView(getContainer(ClickEyeHandler.this));
                                SplashClickEyeManager.getInstance().clear();
                            } finally {
                                long elapsed = System.currentTimeMillis() - m;
                                if (elapsed > 1716177178689L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
                }
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * When the floating view closes, the shared manager is cleared, releasing what
         * bindSplashAd bound.
         */
        @Override
        public void onSplashClickEyeClose() {

            long m;
            m = System.currentTimeMillis();

            try {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                manager.isDisplayed();
                manager.clear();
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Clicks on the floating view are only logged here and are not forwarded to the loader's
         * adListener.
         */
        @Override
        public void onSplashClickEyeClick() {

            long m;
            m = System.currentTimeMillis();

            try {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Finishes the host activity if the soft reference still holds it, and returns quietly
         * once it has been cleared.
         */
        private void finishActivity() {

            long m;
            m = System.currentTimeMillis();

            try {
                if (activityRef.get() == null) {
                    return;
                }

                activityRef.get().finish();
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Static accessor that lets the anonymous animation callback read the private container
         * field.
         */
        public static ViewGroup getContainer(ClickEyeHandler clickEyeHandler) {
            long m;
            m = System.currentTimeMillis();

            try {
                return clickEyeHandler.container;
            } finally {
                long elapsed = System.currentTimeMillis() - m;
                if (elapsed > 1716177178690L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
