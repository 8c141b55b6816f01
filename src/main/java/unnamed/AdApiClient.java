/*
 * Sends JSON request bodies to an ad server through HttpRequest, with one public method per
 * endpoint, each turning one of the path constants into a URL with the inherited getUrl. Every
 * send method follows the same order: resolve the URL, fill a JSONObject from the arguments, build
 * an HttpRequest with the caller's success and error listeners and method code 1, then call send.
 * Results reach the caller only through those listeners, since the methods return nothing. getHost
 * and getFunName override ApiRequester, supplying the host from DeviceInfoUtils and a fixed
 * decoded name. Each method also times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends ApiRequester {
    /**
     * Path constants are decoded once when the class loads and are shared by all instances; each
     * post method passes exactly one of them to getUrl.
     */
    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bidPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to ApiRequester, and the post methods read it back as mContext when
     * building each HttpRequest.
     */
    public AdApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long costTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - costTime;
        // The print runs only if the elapsed milliseconds exceed this fixed threshold; every
        // method in this file ends with the same check.
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long costTime = System.currentTimeMillis();
        // The host is fetched from DeviceInfoUtils on each call rather than cached in this class.
        String host = DeviceInfoUtils.getDefaultHost();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * requestId and buyerId are added only when non-empty, while sessionId, width and height are
     * always put. With Android's org.json, putting a null sessionId removes that key instead of
     * writing null, so a null session gives a body without it.
     */
    public void postBidRequest(String requestId, String sessionId, int width, int height, String buyerId, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(bidPath);
        JSONObject body = new JSONObject();
        // If any put throws, the remaining keys are skipped but the partly filled body is still
        // sent below.
        try {
            if (!TextUtils.isEmpty(requestId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            if (!TextUtils.isEmpty(buyerId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buyerId);
            }
        } catch (JSONException ignore) {
        }
        // The listeners are passed straight through, so success or failure is reported only
        // through them and never by this method.
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty deviceId leaves body null rather than an empty object, so the builder
     * receives no body at all.
     */
    public void postTokenRequest(String deviceId, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(tokenPath);
        JSONObject body = null;
        if (!TextUtils.isEmpty(deviceId)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            } catch (JSONException ignore) {
            }
        }
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes only listeners and always sends an empty JSON object.
     */
    public void postEventRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(configPath);
        JSONObject body = new JSONObject();
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adId is optional, while templateId and productId are always put, plus a constant 1 under a
     * fixed key. For example, an empty adId gives a body with exactly three keys.
     */
    public void postReportRequest(String adId, String templateId, int productId, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(reportPath);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(adId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), templateId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignore) {
        }
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postTokenRequest, the body is never null here: deviceId is put unconditionally, so a
     * null deviceId gives an empty object and an empty string is sent as an empty value.
     */
    public void postFeedbackRequest(String deviceId, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(logPath);
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        } catch (JSONException ignore) {
        }
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same rule as postTokenRequest: the body stays null unless deviceId is non-empty.
     */
    public void postConfigRequest(String deviceId, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(feedbackPath);
        JSONObject body = null;
        if (!TextUtils.isEmpty(deviceId)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            } catch (JSONException ignore) {
            }
        }
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * paramList is sent as a single string value without parsing; when it is null or empty the
     * body is an empty object.
     */
    public void postLogRequest(String paramList, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long costTime = System.currentTimeMillis();
        String url = getUrl(eventPath);
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(paramList)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramList);
            }
        } catch (JSONException ignore) {
        }
        HttpRequest request = HttpRequest.builder(mContext).url(url).body(body).successListener(successListener).errorListener(errorListener).method(1).build();
        request.send();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178814L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
