/*
 * Sends POST requests for ad and configuration data through the ApiRequester base class. Each
 * request method picks one of two decoded endpoint paths from AppBootstrap2's useSecondaryUrl flag
 * and passes it through getNewUrl, which adds the session key and getFunName(). It then builds a
 * JSON or protobuf body from shared state: the network name, the NetworkCounterStore counter,
 * AdPositionCache strategy ids and the AdSourceRegistry source. Finally it hands the body to a
 * request builder together with the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends ApiRequester {

    private static final String urlTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Returns a decoded constant that getNewUrl uses as the function-name part of every URL this
     * class builds.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the session key from DeviceInfoUtils, getFunName() and the given path to
     * DeviceInfoUtils.concatWithTimestamp, so each request URL is built fresh from the current
     * session key.
     */
    @Override
    public String getNewUrl(String url) {
        long start = System.currentTimeMillis();
        String result = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSessionKey(), getFunName(), url);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Sends a JSON ad request for one position and batch id. Any exception raised while filling
     * the body or building the request goes to errorListener instead of the caller, so
     * errorListener must not be null.
     */
    public void postAdRequest(String position, String batchId, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The flag is read on each call, so switching it in AppBootstrap2 affects the next request
        // without recreating this fetcher.
        String url = AppBootstrap2.getInstance().useSecondaryUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject random = new JSONObject();
            random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), batchId);
            random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.getNetworkName(AppBootstrap2.getApplication()));
            random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkCounterStore.getInstance().getCounter());
            // The strategy id key is only sent when AdPositionCache already holds one for this
            // position. Otherwise the request goes out without that key and the miss is only
            // logged.
            if (AdPositionCache.containsCachedId(position)) {
                random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgId(position));
            } else {
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdSourceRegistry.SourceInfo sourceInfo = AdSourceRegistry.resolveSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The extra boolean field is only added when the source resolves and its targetCode is
            // 220 or higher. A null source, or for example a targetCode of 219, leaves the field
            // out.
            if (sourceInfo != null && sourceInfo.targetCode >= 220) {
                random.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            // Method 1 is Volley's Request.Method.POST value. DefaultRetryPolicy(15000, 3, 1.0f)
            // allows three retries, and with a 1.0 backoff multiplier Volley doubles the timeout
            // each time: 15 s, 30 s, 60 s, 120 s.
            JsonApiRequest.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setParams(random).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setCallback(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f)).build3().execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a protobuf AdConfigRequest from pairConfig. getUrl is used as the position, getTitle
     * as the session id and getCount as the real-time bid type. Unlike the JSON methods, it has no
     * try/catch, so exceptions from building the body reach the caller.
     */
    public void requestPositionConfig(Config pairConfig, Callbacks.SuccessListener<PositionConfigBean> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = AppBootstrap2.getInstance().useSecondaryUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String fields go through nullToEmpty because protobuf-java setters throw
        // NullPointerException on null. The long counter is cast to int, so values above
        // Integer.MAX_VALUE wrap.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(SafeStrings.nullToEmpty(pairConfig.getUrl())).setSessionId(SafeStrings.nullToEmpty(pairConfig.getTitle())).setRealtimeBid(true).setNetworkType(SafeStrings.nullToEmpty(NetworkInfoHelper.getNetworkName(AppBootstrap2.getApplication()))).setOperationCount((int) NetworkCounterStore.getInstance().getCounter()).setRealTimeBidType(pairConfig.getCount());

        // As in postAdRequest, the previous strategy id is only attached when the cache has one
        // for this position.
        if (AdPositionCache.containsCachedId(pairConfig.getUrl())) {
            builder.setPreStgId(SafeStrings.nullToEmpty(AdPositionCache.getStgId(pairConfig.getUrl())));
        } else {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + pairConfig.getUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}) + pairConfig.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdSourceRegistry.SourceInfo sourceInfo = AdSourceRegistry.resolveSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sourceInfo != null && sourceInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }
        // Only a positive level is written. Zero or a negative value leaves stgType at the
        // protobuf default.
        if (pairConfig.getLevel() > 0) {
            builder.setStgType(pairConfig.getLevel());
        }
        // The null checks are needed because protobuf setters and putAll reject null, so an absent
        // weight or score map simply leaves those fields unset.
        if (pairConfig.getWeight() != null) {
            builder.setCachePrice(pairConfig.getWeight());
        }
        if (pairConfig.getScores() != null) {
            builder.putAllMaxBidEcpmMap(pairConfig.getScores());
        }
        // The policy stays null unless AdConfigManager allows this position. When it is allowed,
        // the timeout is the holder's requestTimeout, or 5000 ms when there is no holder, with
        // zero retries.
        TimeoutRetryPolicy retryPolicy = null;
        if (AdConfigManager.getInstance().isAdAllowed(pairConfig.getUrl())) {
            AdConfigHolder sourceConfigs = AdPositionCache.getSourceConfigs();
            retryPolicy = new TimeoutRetryPolicy(sourceConfigs != null ? sourceConfigs.requestTimeout : 5000, 0, 1.0f);
        }
        // Converts each AdConfigResp into a PositionConfigBean through ConfigConverter. When
        // successListener is null the response is received but discarded.
        Callbacks.SuccessListener<AdConfigProto.AdConfigResp> respListener = resp -> {
            long inner = System.currentTimeMillis();
            if (successListener != null) {
                successListener.onSuccess(ConfigConverter.convertAdConfig(resp));
            }
            long innerDuration = System.currentTimeMillis() - inner;
            if (innerDuration > 1716177178189L)
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        ProtoRequest.create(AppBootstrap2.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).setRequestBody(builder.build()).setUrl(url).setMethod(1).setCallback(retryPolicy).setSuccessListener(respListener).setErrorListener(errorListener).build3().execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts an empty JSON body to the endpoint chosen from the flag. Exceptions from the builder
     * are not caught here.
     */
    public void requestDefaultConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = AppBootstrap2.getInstance().useSecondaryUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        JsonApiRequest.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setParams(object).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f)).build3().execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Follows the same flow as requestDefaultConfig, with its own decoded endpoint path pair and
     * an empty body.
     */
    public void requestBaseConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = AppBootstrap2.getInstance().useSecondaryUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        JsonApiRequest.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setParams(object).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f)).build3().execute();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the NetworkCounterStore counter, read at call time. As in postAdRequest, any
     * failure in put or in building the request is routed to errorListener, which must therefore
     * be non-null.
     */
    public void requestWithOperationCount(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = AppBootstrap2.getInstance().useSecondaryUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkCounterStore.getInstance().getCounter());
            JsonApiRequest.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setParams(object).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new com.android.volley.DefaultRetryPolicy(15000, 3, 1.0f)).build3().execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178189L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
