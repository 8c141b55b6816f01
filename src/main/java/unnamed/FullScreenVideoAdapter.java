/*
 * Loads and shows one full-screen video ad through the TTAdSdk native loader and relays its events
 * to the AdListener5 held by the BiddingAdLoader base. onLoadStarted builds an AdSlot with
 * buildAdSlot and starts an asynchronous load whose results go to a FullScreenVideoLoadListener.
 * On success, that listener stores the ad and a newly built interaction listener in this adapter's
 * two fields, then signals load success. On failure, it asks the base to load the next source and
 * records an error text. showAd and fetchMediaExtraInfo read the stored ad, so both depend on a
 * successful load first; the static accessors let the inner classes read and write this adapter's
 * inherited and private fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频
 */
public class FullScreenVideoAdapter extends BiddingAdLoader {

    /**
     * The loaded ad. It stays null until onFullScreenVideoAdLoad stores it through
     * setFullScreenAd, and each later load replaces it. showAd skips showing while it is null, and
     * fetchMediaExtraInfo reflects on it directly, so call that only after a load has succeeded.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Event relay built afresh in every onFullScreenVideoAdLoad. It is attached to the ad at once
     * and attached again in showAd, so the ad being shown always carries the listener from its own
     * load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BiddingAdLoader; adId, adMarkup, logTag, positionId,
     * adListener, adSlotState and application, read further down, are inherited and not set here.
     */
    public FullScreenVideoAdapter(Context application, AdLoaderBase context, PositionConfigBean.PositionConfigItem config,
                                  AdListener5 callback, AdSlotState adSlotState, String marketToken) {
        super(application, context, config, callback, adSlotState, marketToken);
    }

    /**
     * Returns true whether or not fullScreenAd has been loaded, so a caller that needs a loaded ad
     * has to wait for the load-success notice rather than rely on this answer.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 返回广告内部的扩展数据
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Hands back whatever fetchMediaExtraInfo returns; any reflection or cast failure there
        // propagates to the caller as the declared Throwable.
        long startTime = System.currentTimeMillis();
        JSONObject object = fetchMediaExtraInfo();
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 获取竞价 token
     */
    @Override
    public String getBidToken() {
        // Builds the same AdSlot as the load path, so the token is requested for the slot settings
        // that a later load will use; if adMarkup is already set, that slot also carries it
        // through withBid. The literal arguments true and 8 go to the SDK unchanged.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load and returns at once. Nothing is reported from here; success and
     * failure both arrive later on the FullScreenVideoLoadListener created below, whose methods
     * write back into this adapter.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        AdSlot adSlot1 = adSlot;
        // createAdNative2 comes from the base class; the loader it returns is used for this single
        // request only.
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot1, new FullScreenVideoLoadListener());
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the constant FULL_VIDEO source type for every instance, independent of load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Does nothing when no ad has been loaded or the activity is null, so calling it before
     * onFullScreenVideoAdLoad is silently ignored.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenAd;
        if (fullScreenVideoAd != null && activity != null) {
            // A new AppDownloadListener is created on each show, replacing the one attached at
            // load time, before the interaction listener stored at load is attached again.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad in the given activity with the GAME_GIFT_BONUS scene constant and a
            // null scene name.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射读取广告对象内部的 JSON 数据
     *
     * @throws Throwable
     */
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        // Walks a three-step chain on the loaded ad: reads a field of the ad, reads a field of
        // that inner object, then invokes a method on the result and casts the return value to
        // JSONObject. A return value of a different type throws ClassCastException, while a null
        // return passes through as null.
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ttFullScreenVideoAd = fullScreenAd;
        ReflectUtils adReflect = ReflectUtils.reflect(ttFullScreenVideoAd);
        Object innerAd = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils innerReflect = ReflectUtils.reflect(innerAd);
        Object adData = innerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils dataReflect = ReflectUtils.reflect(adData);
        Object data = dataReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The cast is unchecked beyond the language's own check, so callers receive either a
        // JSONObject or an exception, never some other object.
        JSONObject object = (JSONObject) data;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Shared by getBidToken and onLoadStarted, so any change here affects both the bid token and
     * the actual load. It sets the code id from adId, a 500 by 500 accepted express size,
     * deep-link support and orientation 1, and adds bid markup only when some is present.
     */
    public AdSlot buildAdSlot(){
        long startTime = System.currentTimeMillis();
        // 广告位id
        String adId = this.adId;
        // 竞价数据
        String token = this.adMarkup;
        final AdSlot.Builder builder = new AdSlot
                .Builder()
                .setCodeId(adId)
                // 设置期望的模板广告尺寸
                .setExpressViewAcceptedSize(500, 500)
                // 是否支持 DeepLink 直接打开目标应用页面
                .setSupportDeepLink(true)
                //设置全屏视频方向
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so an absent or empty adMarkup builds a
        // plain slot without withBid.
        if (!TextUtils.isEmpty(token)) {
            builder.withBid(token);
        }
        // The base-class hook runs last, after the fixed settings and the bid markup, so it sees
        // and can extend the builder as configured above.
        configureSlotBuilder(builder);
        AdSlot result = builder.build();
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 自定义广告加载listener
     */
    class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

        /**
         * 全屏视频错误回调
         *
         * @param code
         * @param message
         */
        @Override
        public void onError(int code, String message) {
            // Logs the position id, code id, error code and message, then moves the base on to its
            // next load before storing the combined error text.
            long startTime = System.currentTimeMillis();
            String tag = getTag(FullScreenVideoAdapter.this);
            String positionId = getPositionIdForError(FullScreenVideoAdapter.this);
            String codeId = getCodeIdForError(FullScreenVideoAdapter.this);
            LogUtil.e(tag, toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // loadNext is called before setErrorMessage, so whatever loadNext triggers runs before
            // the error text for this failure has been stored.
            reloadAd(FullScreenVideoAdapter.this);
            // The stored text is the numeric code followed by a separator and the SDK message;
            // with code 40001 and message "no fill", it begins with 40001 and ends with "no fill".
            String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            notifyError(FullScreenVideoAdapter.this, errorMessage);
            long endTime = System.currentTimeMillis();
            long resultTime = endTime - startTime;
            if (resultTime > 1716177178684L){
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 全屏广告缓存完毕的回调
         */
        @Override
        public void onFullScreenVideoCached() {
            // The cache notice without an ad argument only writes a log line; it changes no state
            // and sends nothing to adListener.
            long startTime = System.currentTimeMillis();
            String tag = getTagForCached(FullScreenVideoAdapter.this);
            LogUtil.i(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long resultTime = endTime - startTime;
            if (resultTime > 1716177178684L){
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 全屏视频素材加载完成的回调
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // The overload that receives the ad does no work, and the ad passed here is not
            // stored; only the instance given to onFullScreenVideoAdLoad is kept.
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long resultTime = endTime - startTime;
            if (resultTime > 1716177178684L){
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 全屏视频广告加载回调
         *
         * @param ttFullScreenVideoAd
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Order matters here: the ad is stored first because every following step reads it
            // back through getFullScreenAd. Extras and a download listener are then applied, and
            // the interaction listener is built, stored and attached before load success is
            // signalled, so the ad is fully wired by the time anyone is told it is ready.
            long startTime = System.currentTimeMillis();
            String tag = getTagForLoad(FullScreenVideoAdapter.this);
            String positionId = getPositionIdForLoad(FullScreenVideoAdapter.this);
            String codeId = getCodeIdForLoad(FullScreenVideoAdapter.this);
            LogUtil.i(tag, toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
            // Overwrites any ad left from an earlier load, so showAd and fetchMediaExtraInfo
            // always refer to the most recent successful load.
            setFullScreenAd(FullScreenVideoAdapter.this, ttFullScreenVideoAd);
            // applyExtras is inherited and receives the SDK's media extra info taken from the
            // newly stored ad.
            applyExtras(getFullScreenAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
            getFullScreenAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
            // Built once per load and kept in the interactionListener field so that showAd can
            // attach the same instance again just before showing.
            setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                /**
                 * 广告展示回调
                 */
                @Override
                public void onAdShow() {
                    // Logs the show, forwards onAdShowed when a listener is present, and then
                    // reports the impression through AppSingleton with the slot's request id.
                    long startTime = System.currentTimeMillis();
                    String tag = getTagForShow(FullScreenVideoAdapter.this);
                    String positionId = getPositionId(FullScreenVideoAdapter.this);
                    String codeId = getCodeId(FullScreenVideoAdapter.this);
                    LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    );
                    AdListener5 globalCallback = getCallback(FullScreenVideoAdapter.this);
                    // The null check and the call read adListener through two different accessors
                    // that return the same field, so the check guards the call that follows.
                    if(globalCallback != null){
                        globalCallback = getCallbackForShow(FullScreenVideoAdapter.this);
                        globalCallback.onAdShowed();
                    }
                    // 上报展示
                    AppSingleton appSingleton = AppSingleton.getInstance(getApplication(FullScreenVideoAdapter.this));
                    // Starts as the empty string and is replaced only when adSlotState is present,
                    // so track runs on every show, even when no slot state is set.
                    String requestId = "";
                    AdSlotState adSlotState = getConfigForExtra(FullScreenVideoAdapter.this);
                    if(adSlotState != null){
                        adSlotState = getConfig(FullScreenVideoAdapter.this);
                        requestId = adSlotState.getRequestId();
                    }
                    appSingleton.track(requestId);
                    long endTime = System.currentTimeMillis();
                    long resultTime = endTime - startTime;
                    if (resultTime > 1716177178684L){
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告条点击回调
                 */
                @Override
                public void onAdVideoBarClick() {
                    // Logs the click and forwards onAdClicked only when adListener is set; no
                    // other state changes.
                    long startTime = System.currentTimeMillis();
                    String tag = getTagForClick(FullScreenVideoAdapter.this);
                    LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdListener5 globalCallback = getCallbackForClicked(FullScreenVideoAdapter.this);
                    // 视频点击回调
                    if (globalCallback != null){
                        globalCallback = getCallbackForClick(FullScreenVideoAdapter.this);
                        globalCallback.onAdClicked();
                    }
                    long endTime = System.currentTimeMillis();
                    long resultTime = endTime - startTime;
                    if (resultTime > 1716177178684L){
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 视频跳过回调
                 */
                @Override
                public void onSkippedVideo() {
                    // Logs the skip and forwards onSkippedVideo to adListener when one is set.
                    long startTime = System.currentTimeMillis();
                    String tag = getTagForSkip(FullScreenVideoAdapter.this);
                    LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdListener5 globalCallback = getCallbackForSkipped(FullScreenVideoAdapter.this);
                    if (globalCallback != null){
                        globalCallback = getCallbackForSkip(FullScreenVideoAdapter.this);
                        globalCallback.onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis();
                    long resultTime = endTime - startTime;
                    if (resultTime > 1716177178684L){
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoComplete() {
                    // Logs completion, forwards onVideoFinish when a listener exists, then
                    // releases the AppSingleton obtained for the same application.
                    long startTime = System.currentTimeMillis();
                    String tag = getTagForComplete(FullScreenVideoAdapter.this);
                    LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdListener5 globalCallback = getCallbackForCompleted(FullScreenVideoAdapter.this);
                    // 通知播放完成
                    if (globalCallback != null){
                        globalCallback = getCallbackForComplete(FullScreenVideoAdapter.this);
                        globalCallback.onVideoFinish();
                    }
                    // 视频播放完成回调
                    AppSingleton appSingleton = AppSingleton.getInstance(getApplicationForVideo(FullScreenVideoAdapter.this));
                    // release runs after the optional listener call and also runs when adListener
                    // is null.
                    appSingleton.release();
                    long endTime = System.currentTimeMillis();
                    long resultTime = endTime - startTime;
                    if (resultTime > 1716177178684L){
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClose() {
                    // Sends onAdClosing and then onAdClosed, in that order and only together, so a
                    // listener that depends on the first call having happened before the second
                    // can rely on it.
                    long startTime = System.currentTimeMillis();
                    String tag = getTagForClose(FullScreenVideoAdapter.this);
                    LogUtil.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdListener5 globalCallback = getCallbackForClosed(FullScreenVideoAdapter.this);
                    if (globalCallback != null) {
                        globalCallback = getCallbackForClose(FullScreenVideoAdapter.this);
                        globalCallback.onAdClosing();
                        globalCallback = getCallbackForAdClosed(FullScreenVideoAdapter.this);
                        globalCallback.onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    long resultTime = endTime - startTime;
                    if (resultTime > 1716177178684L){
                        System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // 设置全屏视频广告交互回调
            getFullScreenAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
            // Load success is signalled only when adListener is set; without a listener the ad is
            // still stored and wired, but no success notice is sent.
            AdListener5 globalCallback = getCallbackForLoaded(FullScreenVideoAdapter.this);
            if (globalCallback != null) {
                globalCallback = getCallbackForLoad(FullScreenVideoAdapter.this);
                // 加载成功回调
                notifyLoadSuccess();
            }
            long endTime = System.currentTimeMillis();
            long resultTime = endTime - startTime;
            if (resultTime > 1716177178684L){
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the inner listener call the inherited loadNext on this adapter; it adds no logic of its
     * own.
     */
    public static void reloadAd(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        params.loadNext();
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given text through the inherited setErrorMessage; used once, from onError after
     * loadNext.
     */
    public static void notifyError(FullScreenVideoAdapter params, String error) {
        long startTime = System.currentTimeMillis();
        params.setErrorMessage(error);
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adListener when called rather than caching it, so each callback sees whatever listener
     * the base holds at that moment.
     */
    public static AdListener5 getCallback(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; the other getTagFor accessors below return the same field and
     * differ only in the call site that uses them.
     */
    public static String getTag(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only by the no-argument cache notice for its log tag.
     */
    public static String getTagForCached(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the log tag for the load-success line.
     */
    public static String getTagForLoad(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the log tag for the show line in onAdShow.
     */
    public static String getTagForShow(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited positionId used in onAdShow's log line; the ForError and ForLoad
     * variants below read the same field.
     */
    public static String getPositionId(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.positionId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Position id for the onError log line.
     */
    public static String getPositionIdForError(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.positionId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Position id for the load-success log line.
     */
    public static String getPositionIdForLoad(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.positionId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for the click callback.
     */
    public static String getTagForClick(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for the skip callback.
     */
    public static String getTagForSkip(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for the completion callback.
     */
    public static String getTagForComplete(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for the close callback.
     */
    public static String getTagForClose(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.logTag;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adId, the same value buildAdSlot sends as the code id, so each log line names the
     * slot that was actually requested.
     */
    public static String getCodeId(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.adId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Code id for the onError log line.
     */
    public static String getCodeIdForError(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.adId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Code id for the load-success log line.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        String result = params.adId;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read in onFullScreenVideoAdLoad to decide whether load success is signalled.
     */
    public static AdListener5 getCallbackForLoaded(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null check for the close callback; the two accessors after the next one supply the listener
     * that is actually called.
     */
    public static AdListener5 getCallbackForClosed(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read just before load success is signalled; it returns the same adListener as the check
     * above it.
     */
    public static AdListener5 getCallbackForLoad(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onAdClosing.
     */
    public static AdListener5 getCallbackForClose(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onAdClosed, read again after onAdClosing returns.
     */
    public static AdListener5 getCallbackForAdClosed(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onSkippedVideo.
     */
    public static AdListener5 getCallbackForSkip(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null check for the skip callback.
     */
    public static AdListener5 getCallbackForSkipped(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null check for the completion callback.
     */
    public static AdListener5 getCallbackForCompleted(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onAdShowed.
     */
    public static AdListener5 getCallbackForShow(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null check for the click callback.
     */
    public static AdListener5 getCallbackForClicked(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onAdClicked.
     */
    public static AdListener5 getCallbackForClick(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onVideoFinish.
     */
    public static AdListener5 getCallbackForComplete(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = params.adListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the ad into this adapter and returns the same object unchanged; storing null would
     * make showAd skip showing from then on.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter params, TTFullScreenVideoAd result) {
        long startTime = System.currentTimeMillis();
        params.fullScreenAd = result;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the stored ad at call time; onFullScreenVideoAdLoad calls it right after storing, so
     * there it returns the newly loaded ad.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd result = params.fullScreenAd;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the stored interaction listener and returns the value it was given.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter params, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result) {
        long startTime = System.currentTimeMillis();
        params.interactionListener = result;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener stored by the previous call, which onFullScreenVideoAdLoad attaches to
     * the ad immediately.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = params.interactionListener;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adSlotState; onAdShow calls it only after getConfigForExtra has found the same field
     * non-null, so getRequestId is not called on null there.
     */
    public static AdSlotState getConfig(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdSlotState result = params.adSlotState;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Application passed to AppSingleton.getInstance when reporting a show.
     */
    public static Application getApplication(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        Application result = params.application;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same application field, used to get the AppSingleton that is released on completion.
     */
    public static Application getApplicationForVideo(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        Application result = params.application;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adSlotState for the null check in onAdShow that decides whether a request id is read
     * or "" is kept.
     */
    public static AdSlotState getConfigForExtra(FullScreenVideoAdapter params) {
        long startTime = System.currentTimeMillis();
        AdSlotState result = params.adSlotState;
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        if (resultTime > 1716177178684L){
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
