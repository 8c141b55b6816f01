/*
 * Sends a server-to-server bidding request for one ad position and delivers the result to a
 * Callback2 as a KuaiShouS2SBiddingBean.Resp. requestBidding is the entry point: it reads a flag
 * from AdConfigManager2 and then sends either a JSON POST through a small request queue
 * (sendBiddingJson) or a protobuf request through ProtoRequest (sendBiddingProto). Both paths
 * report through the same callback with onSuccess or onError, so callers get one response type
 * whichever transport is used. One shared instance is kept by the nested Holder class and reached
 * through getInstance.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Built with the application context; mContext, which sendBiddingProto uses, is not declared here
 * and so comes from ApiRequester.
 */
public class KuaiShouBiddingFunction extends ApiRequester {
    public KuaiShouBiddingFunction() {
        super(AppContext.getApplication());
    }
    /**
     * The instance is created when Holder is first initialized, which happens on the first call to
     * Holder.getInstance; JVM class initialization runs once, so every caller gets the same
     * object.
     */
    public static class Holder {
        private final static KuaiShouBiddingFunction instance = new KuaiShouBiddingFunction();
        private Holder() {}
        public static KuaiShouBiddingFunction getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingFunction result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178091L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * Delegates to Holder, so loading the outer class alone does not create the instance.
     */
    public static KuaiShouBiddingFunction getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingFunction result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is the session key from DeviceInfoUtils, the same value that sendBiddingProto
        // uses as the base of its URL.
        String host = DeviceInfoUtils.getSessionKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Sends traceId as the SDK token and one AdImpInfo whose position id is templateId parsed as a
     * long, so "12345" becomes 12345; a non-numeric templateId makes Long.parseLong throw before
     * any request is sent, and because this method has no try block the exception reaches the
     * caller instead of the callback.
     */
    private void sendBiddingProto(String traceId, String templateId, Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        KuaiShouS2SBiddingBean.Req proto = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtoConverter.convert(traceId))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(templateId)).build()).build();
        // The URL joins the session key with two decoded parts through concatWithTimestamp.
        String api = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSessionKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing Resp's default instance ties the request to the Resp type, which is what the
        // success listener hands to callback.onSuccess.
        ProtoRequest request = (ProtoRequest) ProtoRequest.create(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(proto).setUrl(api).setMethod(1).setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // The response is printed as JSON text only when logging is enabled, so the
                    // conversion is skipped otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    }
                    callback.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178092L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the exception's message is passed on, so the callback may receive null
                    // if the exception has no message.
                    callback.onError(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178092L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build3();
        // Both listeners are attached before build3 and execute, so a reply cannot arrive without
        // a handler.
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * host and req go into the body exactly as given, while the target url is a decoded constant,
     * so the host argument does not change where the request is sent.
     */
    private void sendBiddingJson(String traceId, String templateId, String host, String req, Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), req);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceId);
            // The array holds a single item at index 0 carrying templateId as a string, unparsed,
            // plus the integer 1; unlike the protobuf path, a non-numeric templateId does not fail
            // here.
            JSONArray jsonArray = new JSONArray();
            JSONObject objItem = new JSONObject();
            objItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), templateId);
            objItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonArray.put(0, objItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The task is only created and queued here; its listeners run later, when the queue
            // delivers a reply or an error.
            BiddingTask request = new BiddingTask(Request.Method.POST, url, jsonObject, responseObj -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseObj.toString());
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // map the JSON response onto the protobuf response type
                try {
                    // Missing numbers default to -1 and missing strings to empty text, so a reply
                    // lacking these fields still builds a Resp; for example an empty object {}
                    // gives result -1, llsid -1 and no ad bids.
                    long result = responseObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String errorMsg = responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = responseObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder t = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray adBidsJson = responseObj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty array leaves the response without AdBids, and entries
                    // that are not objects are skipped.
                    if (adBidsJson != null && adBidsJson.length() > 0) {
                        for (int i = 0; i < adBidsJson.length(); i++) {
                            JSONObject adBidsS = adBidsJson.optJSONObject(i);
                            if (adBidsS != null) {
                                // Creative id defaults to -1 while ecpm and bid ecpm default to 0,
                                // so an entry without a price reads as zero rather than failing.
                                KuaiShouS2SBiddingBean.AdBids.Builder tb = KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(adBidsS.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                        .setEcpm(adBidsS.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(adBidsS.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(adBidsS.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(adBidsS.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                t.addAdBids(tb.build());
                            }
                        }
                    }
                    KuaiShouS2SBiddingBean.KsOriginResponse value = t.build();
                    // The request id is the llsid as text, so llsid 987 gives "987" and a missing
                    // llsid gives "-1".
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(value).build();
                    callback.onSuccess(resp);
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178092L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackStart = System.currentTimeMillis();
                // The decoded default message is kept only when the error object is null;
                // otherwise the error's own message replaces it.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    msg = error.getMessage();
                }
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(msg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178092L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Failures while building the body or queueing the task are caught below and sent to
            // onError, so this path reports problems through the callback instead of throwing.
            RequestQueues.getSmallQueue(AppContext.getApplication()).add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is read on every call, so a change in AdConfigManager2 takes effect with the next
     * request; only the JSON path uses req and getConfigUrl, and the protobuf path ignores req.
     */
    public final void requestBidding(String traceId, String templateId, String req, Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // JSON request when enabled by the cache manager, otherwise the protobuf request
        if (AdConfigManager2.getInstance().isFallbackEnabled()) {
            sendBiddingJson(traceId, templateId, AdConfigManager2.getInstance().getConfigUrl(), req, callback);
        } else {
            sendBiddingProto(traceId, templateId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
