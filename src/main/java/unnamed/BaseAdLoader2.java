/*
 * Loads ads from the KsAdSDK source, with optional server-to-server bidding before the load.
 * beginBidRequest gets a bid token from the SDK load manager and sends it through
 * KuaiShouBiddingFunction. On a valid first bid it rewrites the price, stores the response as JSON
 * in bidResponse and passes the price and notice URLs to setupParams. Every failure goes through
 * notifyFailure and scheduleLoad to loadAdInternal on the main thread. createSceneBuilder reads
 * bidResponse, and the two bid-ready hooks fill URL templates with prices and send them, only
 * logging the outcome.
 */
package unnamed;

import org.json.JSONObject;

import android.view.ViewGroup;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for the concrete ad formats of this source; subclasses can override wrapListener
 * to wrap the rendered native style.
 */
public abstract class BaseAdLoader2 extends BiddingAdLoader2 {

    private static final int STATE_READY = 1;

    private static final int STATE_FAILED = 2;

    /**
     * JSON text of the winning bid response, written only after a successful bid in
     * beginBidRequest; while it is null or empty, createSceneBuilder builds scenes without a bid
     * response.
     */
    public String bidResponse;

    public BaseAdLoader2(Context context, AdLoaderBase sourceLoader, PositionConfigBean.PositionConfigItem config, AdListener5
            listener, AdSlotState slotState, String positionId) {
        super(context, sourceLoader, config, listener, slotState, positionId);
    }

    /**
     * Success callback for the request sent by onUpperBidReady; it only logs, and the response is
     * otherwise unused.
     */
    private void reportLoadSuccess(JSONObject response) {
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure path that does nothing once the load is cancelled; otherwise it reports the code and
     * message joined by a fixed separator, then still runs onLowerBidReady so the lower-bid report
     * is sent.
     */
    private void loadAdInternal(String errorCode, String errorMessage) {
        if (cancelled) {
            return;
        }
        prepareLoad();
        reportError(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        onLowerBidReady();
    }

    /**
     * A missing load manager yields null, which beginBidRequest handles like an empty token (code
     * 504); the token is built from a fresh scene, so it includes bidResponse if one is already
     * set.
     */
    private String getBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        } else {
            return KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        }
    }

    /**
     * Static entry used by the bidding callback; it only forwards to scheduleLoad, so failure
     * handling moves to the main thread from whatever thread the callback runs on.
     */
    public static void notifyFailure(BaseAdLoader2 loader, String errorCode, String errorMessage) {
        loader.scheduleLoad(errorCode, errorMessage);
    }

    /**
     * Error callback for the onUpperBidReady request; it only logs.
     */
    private void reportRequestError(VolleyError error) {
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportResponseSuccess(JSONObject response) {
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error callback for the onLowerBidReady request; like the success callback, it only logs.
     */
    private void reportResponseError(VolleyError error) {
        LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleLoad(String errorCode, String errorMessage) {
        ThreadUtils2.runOnMainThread(() -> loadAdInternal(errorCode, errorMessage));
    }

    /**
     * beginBidRequest passes the ecpm divided by 100 as price, so an ecpm of 1250 arrives here as
     * 12.5.
     */
    public static void reportBidResult(BaseAdLoader2 loader, String bidResponse, Double price, String winNoticeUrl,
                                       String loseNoticeUrl) {
        loader.setupParams(bidResponse, price, winNoticeUrl, loseNoticeUrl);
    }

    @Override
    public void onLowerBidReady() {
        // Runs only when extraInfo holds a report template. lowerSubType is 1 when the lower
        // loader's source type matches the first tag and 2 otherwise. In the second case lowerCode
        // is picked by matching further tags, with a default at the end. With no lowerLoader the
        // source type is the empty string and goes through the same matching.
        if (extraInfo != null) {
            String sourceTag = lowerLoader != null ? lowerLoader.getAdSource().getSourceType() : "";
            int lowerSubType;
            String lowerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                lowerSubType = 1;
            } else {
                lowerSubType = 2;
                if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lowerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // fill the placeholders of the report template before sending it
            String sourceTagReal = extraInfo.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpmResult))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerSubType))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCode);
            // ecpmResult, lowerSubType and lowerCode fill the three placeholders in that order;
            // the raw template and the filled URL are both logged before sending.
            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTagReal);
            // The filled template is the request URL itself; success and failure are only logged,
            // and nothing is retried.
            HttpRequest.builder(AppBootstrap2.getApplication()).url(sourceTagReal)
                    .successListener(response -> reportResponseSuccess(response))
                    .errorListener(error -> reportResponseError(error)).build().send();
        }
    }

    /**
     * Runs the task at once on the caller's thread when the SDK load manager exists; otherwise it
     * reports an error after prepareLoad, and the task never runs.
     */
    public void runWhenSdkReady(Runnable task) {
        if (KsAdSDK.getLoadManager() == null) {
            prepareLoad();
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            task.run();
        }
    }

    @Override
    public boolean isSupportBidding() {
        // Uses the same isBiddingEnabled check that beginBidRequest branches on.
        return isBiddingEnabled();
    }

    public KsScene.Builder createSceneBuilder() {
        // adId must be a decimal number, because Long.parseLong throws NumberFormatException for
        // anything else, including an empty id.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adId));
        Map<String, String> map = new HashMap<>();
        // requestId and sourceTag reach the SDK as reward callback extra data under two fixed
        // keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);
        builder.rewardCallbackExtraData(map);
        // The bid response is attached only when non-empty, so scenes built before a bid wins
        // carry none.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean shouldPreload() {
        return true;
    }

    @Override
    public void beginBidRequest() {
        // Without bidding no token is requested, and onLoadStarted runs directly.
        if (isBiddingEnabled()) {
            String bidToken = getBidToken();
            if (!TextUtils.isEmpty(bidToken)) {
                // The request carries the token, the ad id and the secret resolved from the app
                // config; the outcome arrives through the Callback2 below.
                KuaiShouBiddingFunction.getInstance().requestBidding(bidToken, adId, AppBootstrap2.getConfig().resolveSecret(),
                        new Callback2<KuaiShouS2SBiddingBean.Resp>() {
                            @Override
                            public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
                                handleResponse(resp);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // A failed bidding request is reported with code 510 and the
                                // callback's message.
                                notifyFailure(BaseAdLoader2.this, String.valueOf(510), errorMsg);
                            }

                            private void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                                KuaiShouS2SBiddingBean.KsOriginResponse response = resp.getKsOriginResponse();
                                String errorCode = String.valueOf(response.getResult());
                                String errorMessage = response.getErrorMsg();
                                List<KuaiShouS2SBiddingBean.AdBids> adBids = response.getAdBidsList();
                                boolean isValid = true;
                                // A response counts only with result 1 and at least one bid; only
                                // the first bid is used.
                                if (response.getResult() != 1 || adBids.isEmpty()){
                                    isValid = false;
                                }
                                KuaiShouS2SBiddingBean.AdBids bids = null;
                                if (isValid) {
                                    bids = adBids.get(0);
                                    if (TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))){
                                        isValid = false;
                                    }
                                }
                                if (isValid) {
                                    // finalPrice from getEcpm goes both into the win URL
                                    // placeholder and into the bid's bidEcpm, so an ecpm of 800
                                    // gives a win URL carrying 800 and a serialized bidEcpm of
                                    // 800.
                                    long finalPrice = bids.getEcpm();
                                    // winUrl 替换最终价格
                                    String winUrl = bids.getWinNoticeUrl();
                                    if (!TextUtils.isEmpty(winUrl)) {
                                        winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                String.valueOf(finalPrice));
                                    }
                                    // 替换报价重新序列化
                                    try {
                                        // Protobuf messages are immutable, so the response is
                                        // rebuilt around a modified copy of bid 0.
                                        response = response.toBuilder().setAdBids(0,
                                                response.getAdBids(0).toBuilder()
                                                        .setBidEcpm(finalPrice)
                                                        // 替换winUrl
                                                        .setWinNoticeUrl(winUrl).build()).build();
                                        // JsonFormat prints the rebuilt response as JSON text,
                                        // which createSceneBuilder later hands to setBidResponse.
                                        bidResponse = new JsonFormat().printToString(response);
                                        reportBidResult(BaseAdLoader2.this, bidResponse, bids.getEcpm() / 100.0,
                                                winUrl, bids.getLossNoticeUrl());
                                        // Returning here skips the failure report below.
                                        return;
                                    } catch (Exception e1) {
                                        // Any exception while rebuilding or printing falls through
                                        // to the failure report with code 512 and a fixed message.
                                        errorCode = String.valueOf(512);
                                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                // Fallbacks so the failure report always has a code and a message:
                                // an empty code becomes 512.
                                if (TextUtils.isEmpty(errorCode)) {
                                    errorCode = String.valueOf(512);
                                }
                                if (TextUtils.isEmpty(errorMessage)) {
                                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                notifyFailure(BaseAdLoader2.this, errorCode, errorMessage);
                            }
                        });
            } else {
                // An empty or null token is reported as code 504 through the same main-thread
                // failure path.
                scheduleLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // With bidding off, loading starts right away.
            onLoadStarted();
        }
    }

    @Override
    public void reportAdInfo() {
        AdInfo adInfo;
        // The fetched ad object is cast to AdInfo; a failed fetch or cast is logged and ends the
        // report without touching adInfoPresenter.
        try {
            adInfo = (AdInfo) fetchAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo == null) {
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // When the ad names an app, the app, company and package names are reported; otherwise
            // the product name is used as the app name and the other two stay unset.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                adInfoPresenter.setAppName(adInfo.adBaseInfo.appName);
                adInfoPresenter.setCorporationName(adInfo.adBaseInfo.corporationName);
                adInfoPresenter.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                adInfoPresenter.setAppName(adInfo.adBaseInfo.productName);
            }
            // The description is set in both cases, as long as adBaseInfo exists.
            adInfoPresenter.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * Copies one entry of the map as a string into adInfoPresenter; a null map, or a missing or
     * null value, leaves it unchanged.
     */
    public void applyExtraInfo(Map<String, Object> extraInfo) {
        if (extraInfo != null) {
            Object value = extraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                adInfoPresenter.setExtraData(value.toString());
            }
        }
    }

    @Override
    public void onUpperBidReady() {
        // sourceTag is used as a URL template here: two placeholders receive getPrice() and
        // computedPrice, and the result is sent with the outcome only logged. Nothing is sent when
        // sourceTag is null.
        if (sourceTag != null) {
            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice());
            String requestInfo = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getPrice()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(computedPrice));
            LogUtil.dChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo);
            HttpRequest.builder(AppBootstrap2.getApplication()).url(requestInfo).successListener(s -> reportLoadSuccess(s))
                    .errorListener(error -> reportRequestError(error)).build().send();
        }
    }

    /** The loaded native ad, rendered by {@link #showNativeAd()}. */
    public NativeAdController<?> nativeAdController;

    /** Lets a source wrap the rendered style before the native ad is bound to it. */
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        return adLoadResult;
    }

    /** Renders the loaded native ad in the position's style into the slot's container and binds the ad to it. */
    public void showNativeAd() {
        // With no slot state, no container or no loaded ad there is nowhere or nothing to render,
        // so the method returns without effect.
        ViewGroup container = adSlotState != null ? adSlotState.getContainer() : null;
        if (nativeAdController == null || container == null) {
            return;
        }
        AdLoadResult result = ViewStyleFactory.createNativeStyle(positionConfigItem.getAdStyle(), container.getContext(), container,
                nativeAdController);
        // A null result from the style factory skips both adding the view and binding the ad.
        if (result != null) {
            container.addView(result.getAdContainer()); // the style goes into the slot's container (AdViewWrapper then wraps it in place)
            // The ad is bound through wrapListener's result, which by default is the same result
            // that was added to the container.
            wrapListener(result).setNativeDate(nativeAdController);
        }
    }
}
