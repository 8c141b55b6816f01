/*
 * Sends requests for a global configuration through the ApiRequester base in two forms.
 * fetchGlobalConfig sends a protobuf request and converts the response into an AdConfigHolder
 * before the caller sees it. postGlobalConfig sends a JSON body and hands back the raw JSONObject.
 * Both build their URL through getNewUrl, which combines the current session key, the name from
 * getFunName and a decoded path. Both send the same two values: the counter from
 * NetworkCounterStore and the support-group packages from AppBootstrap2's config. Each method
 * times itself and prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigFetcher extends ApiRequester {
    private static final String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long l0 = System.currentTimeMillis();
        // The name is decoded again on every call, and the result becomes the middle argument of
        // getNewUrl.
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        // The print runs only if the time between the two clock reads exceeds this constant.
        // Otherwise the method just returns the decoded name.
        if (diff > 1716177178187L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getNewUrl(String url) {
        long l0 = System.currentTimeMillis();
        // The session key is read on each call, so every request URL uses whatever key
        // DeviceInfoUtils holds at that moment.
        String temp = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSessionKey(), getFunName(), url);
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178187L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfigHolder> listener,
                                          Callbacks.ErrorListener errorListener) {
        long l0 = System.currentTimeMillis();
        String fullUrl = getNewUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter is narrowed to int by the cast, so its value must fit the int field of the
        // protobuf request.
        GlobalConfigBeanPb.Req.Builder body = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) NetworkCounterStore
                        .getInstance().getCounter())
                .setSupportGroupPackages(
                        AppBootstrap2.getConfig().getSupportGroupPackages());

        // The default Resp instance is the prototype for parsing the reply. The retry policy gives
        // a 10000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also waits
        // 10000 ms.
        ProtoRequest.create(AppBootstrap2.getApplication(), GlobalConfigBeanPb.Resp
                        .getDefaultInstance())
                .setRequestBody(body.build())
                .setUrl(fullUrl)
                .setMethod(1)
                .setSuccessListener((Callbacks.SuccessListener<GlobalConfigBeanPb.Resp>) response -> {
                    long l00 = System.currentTimeMillis();
                    // With a null listener the request is still sent, but the response is neither
                    // converted nor delivered.
                    if (listener != null) {
                        listener.onSuccess(ConfigConverter.convertResp(response));
                    }
                    long l01 = System.currentTimeMillis();
                    long diff0 = l01 - l00;
                    if (diff0 > 1716177178187L) {
                        System.out.println(diff0 +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setCallback(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0F))
                .build3().execute();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178187L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postGlobalConfig(Callbacks.SuccessListener<JSONObject> successListener,
                                         Callbacks.ErrorListener errorListener) {
        long l0 = System.currentTimeMillis();
        String fullUrl = getNewUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // jsonBody is assigned before either put. If a put throws, the exception is swallowed and
        // the object built so far, possibly missing one or both fields, is still sent.
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppBootstrap2.getConfig().getSupportGroupPackages());
            jsonBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkCounterStore.getInstance().getCounter());
        } catch (JSONException ignored) {
        }
        (JsonApiRequest.newBuilder(AppBootstrap2.getApplication())
                .setUrl(fullUrl)
                .setParams(jsonBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setCallback(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0F))
                .build3())
                .execute();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178187L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
