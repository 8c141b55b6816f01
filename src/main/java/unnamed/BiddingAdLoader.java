/*
 * Loads a CSJ (TTAdSdk) ad through a server-side bid when bidding is on, and through the plain
 * path otherwise. beginBidRequest sends the token from getBidToken to BidProvider and gets the
 * reply back on the main thread. A winning reply stores adMarkup and passes the price and the
 * win/loss notice URL lists, as JSON strings, to setupParams. Any failure goes through
 * dispatchLoad and loadWithCode, which report the error and then run onLowerBidReady. buildAdSlot
 * later attaches adMarkup to the AdSlot with withBid. The notice and exposure methods read JSON
 * URL lists from the inherited extraInfo and sourceTag, fill in placeholders and send each URL
 * over HTTP, only logging the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader extends BiddingAdLoader2 {

    /**
     * Only buildAdSlot reads this flag, and it calls supportRenderControl on the builder only when
     * the flag is true.
     */
    public boolean renderControl;//启用(true)/禁用(false)穿山甲平台的自渲染能力

    /**
     * Keeps no state of its own; every argument, adloadSeq included, goes to the superclass.
     */
    public BiddingAdLoader(Context context, AdLoaderBase adContext, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener5 adListener, AdSlotState adContainer, String adloadSeq) {
        super(context, adContext, positionConfigItem, adListener, adContainer, adloadSeq);
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Scales computedPrice down by 100,000; for example, 250000 becomes 2.5.
        double realEcpm = computedPrice / 1000D / 100D;
        // When a forced refresh is configured, the markup is left untouched and only logged.
        // Otherwise a non-empty markup has its placeholder replaced by the price.
        if (AdConfigManager2.getInstance().shouldForceRefresh()) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!TextUtils.isEmpty(adMarkup)) {
            // String.replace is literal and replaces every occurrence. The price is written in
            // Double form, so 2.5 gives "2.5" and 3 gives "3.0".
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(realEcpm));
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + realEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The markup is rewritten before the superclass load runs, so a later buildAdSlot call
        // passes the priced markup to withBid.
        super.startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null here. reportAdInfo uses this value only in its error path, so without an
     * override the ad class name is never recorded there.
     */
    public Object getExtraData() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Called from buildAdSlot before render control and the bid markup are applied. When prime rit
     * is enabled it sets primeRit and the int adloadSeq field on the builder; otherwise it only
     * logs.
     */
    public void configureSlotBuilder(AdSlot.Builder adSlotBuilder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isPrimeRitEnabled()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);

            adSlotBuilder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null map is ignored. Both values are logged whatever their type, but only String values
     * reach adInfoPresenter, so a non-String entry leaves the earlier value in place.
     */
    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object stgName = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object remark = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stgName);
            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + remark);

            if (stgName instanceof String) {
                adInfoPresenter.setStgName((String) stgName);
            }
            if (remark instanceof String) {
                adInfoPresenter.setRemark((String) remark);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean shouldPreload() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void fireExposureUrls() {
        long startTime = System.currentTimeMillis();
        super.fireExposureUrls();
        List<String> exposureUrls = JSON.parseArray(extraInfo, String.class);
        // Nothing is sent when parsing gives no list.
        if (exposureUrls != null) {
            for (String url : exposureUrls) {
                String fixUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fixUrl);
                // reportSuccessError and reportLoadError only log the result, so a failed exposure
                // request is not retried.
                HttpRequest.builder(AppContext.getApplication()).url(fixUrl).successListener(this::reportSuccessError).errorListener(this::reportLoadError).build().send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always true in this class.
     */
    public boolean isRenderable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void beginBidRequest() {
        long startTime = System.currentTimeMillis();
        if (isBiddingEnabled()) {
            // A null or empty token counts as missing. dispatchLoad still runs the failure path on
            // the main thread, which also fires onLowerBidReady.
            if (TextUtils.isEmpty(getBidToken())) {
                dispatchLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The callback may be invoked off the main thread. onResponse therefore posts
            // handleResponse to the main thread, while onFailure relies on dispatchLoad doing the
            // same.
            ResultCallback4 callback = new ResultCallback4() {
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // adMarkup is overwritten from the response before the status is checked, so a
                    // failing reply also replaces the stored markup.
                    adMarkup = resp.getAdm();

                    // A bid counts as won only when the status equals the expected code and the
                    // adm is non-empty. Anything else falls through to the failure call below with
                    // the reply's status code.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            // The price goes through its string form so that a value that cannot
                            // be parsed lands in the catch block, which turns the case into a
                            // failure with code 512 instead of a success.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                            //竞价胜利，回传竞价结果
                            BiddingAdLoader.notifyBidResult(BiddingAdLoader.this, adMarkup, price,
                                    JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }

                    // The reply's description is passed on as given. Only an empty or null one is
                    // replaced by the default message.
                    String desc = resp.getDesc();
                    BiddingAdLoader.notifyBidFailure(BiddingAdLoader.this, statusCode,
                            TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    ThreadUtils2.runOnMainThread(() -> handleResponse(resp));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onFailure(String errMsg) {
                    long startTime = System.currentTimeMillis();
                    final String desc = TextUtils.isEmpty(errMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errMsg;
                    // A transport failure always maps to code 510. An empty errMsg is swapped for
                    // the default text.
                    BiddingAdLoader.notifyBidFailure(BiddingAdLoader.this, String.valueOf(510), desc);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // The SDK result is cast without a check, so an object that is not a Resp
                    // throws ClassCastException here.
                    onResponse((CSJS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            //执行穿山甲 广告 竞价请求
            BidProvider.getInstance().requestBid(getBidToken(), positionId, adId, adId, callback);
        } else {
            onLoadStarted();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Supplied by each source. A null or empty value makes beginBidRequest fail fast with code
     * 504.
     */
    public abstract String getBidToken();

    @Override
    public void onUpperBidReady() {
        long startTime = System.currentTimeMillis();
        if (sourceTag != null && isBiddingEnabled()) {
            List<String> lossNoticeUrls = JSON.parseArray(sourceTag, String.class);
            if (lossNoticeUrls != null) {
                for (String url : lossNoticeUrls) {
                    HttpRequest.builder(AppContext.getApplication()).url(url).successListener(this::reportTrackingSuccess).errorListener(this::reportTrackingError).build().send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLowerBidReady() {

        long startTime = System.currentTimeMillis();
        if (extraInfo != null && isBiddingEnabled()) {
            // Stays empty when there is no lowerLoader or when its source name matches none of the
            // branches. The placeholder is then replaced with an empty string.
            String accountPQ = "";
            if (lowerLoader != null) {
                // 按下游加载器的广告源名称选择渠道标识
                String sourceName = lowerLoader.getSourceName();
                if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountPQ = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountPQ = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountPQ = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountPQ = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountPQ = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> paidWinNoticeUrls = JSON.parseArray(extraInfo, String.class);
            if (paidWinNoticeUrls != null) {
                for (String url : paidWinNoticeUrls) {
                    // The three replacements run in this order on one string. Text inserted by an
                    // earlier replacement is therefore searched by the later ones.
                    String fixUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpmResult))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), accountPQ);
                    LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + accountPQ);
                    // Each URL is a separate fire-and-forget request. reportSuccessResult and
                    // reportRequestError only log the outcome.
                    HttpRequest.builder(AppContext.getApplication()).url(fixUrl).successListener(this::reportSuccessResult).errorListener(this::reportRequestError).build().send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the requests sent by onLowerBidReady; it only logs.
     */
    private void reportSuccessResult(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the exposure requests from fireExposureUrls; it only logs.
     */
    private void reportSuccessError(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the exposure requests from fireExposureUrls; the error object is not
     * inspected.
     */
    private void reportLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the requests sent by onLowerBidReady; the error object is not inspected.
     */
    private void reportRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success callback for the sourceTag URLs sent by onUpperBidReady.
     */
    private void reportTrackingSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the sourceTag URLs sent by onUpperBidReady; it only logs.
     */
    private void reportTrackingError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //======================================穿山甲 广告====================================================//
    //穿山甲独有逻辑
    public String adMarkup;

    //竞价胜利，回传竞价结果
    public static void notifyBidResult(BiddingAdLoader adLoader, String adMarkup, Double bidPrice, String winNoticeUrls, String lossNoticeUrls) {
        // Static so that the anonymous callback can pass its outer instance explicitly. The
        // markup, price and both serialized notice lists are handed unchanged to setupParams.
        long startTime = System.currentTimeMillis();
        adLoader.setupParams(adMarkup, bidPrice, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every failure path, whether a missing token, a bad reply or a transport error, funnels
     * through here into dispatchLoad.
     */
    public static void notifyBidFailure(BiddingAdLoader adLoader, String resultCode, String resultMsg) {
        long startTime = System.currentTimeMillis();
        adLoader.dispatchLoad(resultCode, resultMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchLoad(String resultCode, String resultMsg) {
        long startTime = System.currentTimeMillis();
        // Posts to the main thread, so loadWithCode always runs there whichever thread reported
        // the failure.
        ThreadUtils2.runOnMainThread(() -> loadWithCode(resultCode, resultMsg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadWithCode(String resultCode, String resultMsg) {
        long startTime = System.currentTimeMillis();
        // A cancelled load drops the failure silently: no error is reported and no notice URLs are
        // sent.
        if (cancelled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Order matters here: prepareLoad runs first, then the error is reported as code,
        // separator and message, and finally onLowerBidReady fires the URLs in extraInfo if they
        // are set.
        prepareLoad();
        reportError(resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultMsg);
        onLowerBidReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        // Creates a new TTAdNative from the inherited context on each call; nothing is cached.
        TTAdNative res = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public AdSlot buildAdSlot() {
        // Builds the request for a single ad. Images are sized in pixels and the express view in
        // dp, both from the app screen size, so a 1080 px width at density 3 gives 360 dp.
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(1);//期望视频的播放方向

        // The hook runs before render control and the bid markup are applied, so a subclass
        // override of configureSlotBuilder cannot undo them.
        configureSlotBuilder(adSlotBuilder);
        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }
        // withBid is added only when a bid produced markup; the non-bidding path builds a slot
        // without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // For splash ads the container size overrides the screen size once the container has been
        // laid out. A container that still measures 0 falls back to the screen size, and a missing
        // container keeps the earlier values.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdSlotState adContainerWrapper = adSlotState;
            if (adContainerWrapper != null) {
                ViewGroup adContainer = adContainerWrapper.getContainer();
                if (adContainer != null) {
                    int containerWidth = adContainer.getWidth();
                    int containerHeight = adContainer.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        adSlotBuilder.setImageAcceptedSize(containerWidth, containerHeight)
                                .setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(width, height)
                                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSlot;
    }

    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject adServiceJson = null;
        try {
            // A fetched object that is not a JSONObject throws ClassCastException here, which the
            // Throwable catch absorbs.
            JSONObject jsonObject = (JSONObject) fetchAdObject();

            if (jsonObject != null && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The value under the key is itself a JSON string, parsed into a new object. Two
                // fields from the outer object are then copied into it, and a missing field is
                // stored as null.
                adServiceJson = new JSONObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                adServiceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adServiceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable tr) {
            // On any error it logs a warning and, if getExtraData returns something, records that
            // object's class name instead.
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getExtraData() != null) {
                adInfoPresenter.setAdClassName(getExtraData().getClass().getName());
            }
        } finally {
            // adServiceJson is assigned before the put calls, so a failure in a put still
            // publishes the parsed fields here. A failure during parsing leaves it null and
            // nothing is set.
            if (adServiceJson != null) {
                adInfoPresenter.setNote(adServiceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoPresenter.setTitle2(adServiceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoPresenter.setContent(adServiceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoPresenter.setDetail(adServiceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfoPresenter.setMode(adServiceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178676L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    //======================================穿山甲 广告 end====================================================//

    /** The loaded native ad, rendered by {@link #showNativeAd()}. */
    public NativeAdController<?> nativeAdController;

    /** Lets a source wrap the rendered style before the native ad is bound to it. */
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        // Returns its argument unchanged by default.
        return adLoadResult;
    }

    /** Renders the loaded native ad in the position's style into the slot's container and binds the ad to it. */
    public void showNativeAd() {
        // Returns silently when nothing is loaded or the slot has no container. A null style from
        // the factory is also ignored.
        ViewGroup container = adSlotState != null ? adSlotState.getContainer() : null;
        if (nativeAdController == null || container == null) {
            return;
        }
        AdLoadResult result = ViewStyleFactory.createNativeStyle(positionConfigItem.getAdStyle(), container.getContext(), container,
                nativeAdController);
        if (result != null) {
            container.addView(result.getAdContainer()); // the style goes into the slot's container (AdViewWrapper then wraps it in place)
            // The ad is bound only after the style view is attached to the container.
            wrapListener(result).setNativeDate(nativeAdController);
        }
    }

    /**
     * Ignores the activity and renders into the slot container.
     */
    public void showNativeAd(Activity activity) {
        showNativeAd();
    }

    /** CSJ "prime rit" loading: the position's main ad id and this load's sequence in the waterfall (set when the waterfall uses it). */
    public String primeRit;
    /**
     * Only configureSlotBuilder reads this value, and only when prime rit is enabled.
     */
    public int adloadSeq;

    /** The app user an ad (a reward) is verified for. */
    public String getUserId() {
        // Read on each buildAdSlot call, so a change in the store applies to the next slot built.
        return AppBootstrap2.getStore().getUserId();
    }

    /** The extra data the slot carries, handed to CSJ as media extra (returned with server-side reward verification). */
    public String getMediaExtra() {
        // Null when the slot or its extra data is missing. Otherwise it is the toString form of
        // that data.
        return adSlotState != null && adSlotState.getExtraData() != null ? adSlotState.getExtraData().toString() : null;
    }
}
