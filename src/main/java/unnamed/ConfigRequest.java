/*
 * Sends requests to the four endpoints held in the static URL fields, using the request builder
 * inherited from ApiRequester. Every address first passes through getNewUrl, which gives the
 * access token, the decoded function name and the base URL to DeviceInfoUtils.concatWithTimestamp.
 * All four requests use method code 1, build3 and execute. They report only through the caller's
 * success and error listeners, so no method returns a result. Each method times its own body and
 * prints when the elapsed milliseconds pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends ApiRequester {
    /**
     * Each endpoint is decoded once at class load and is only used after getNewUrl has combined it
     * with the token and function name.
     */
    private static final String loginUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String submitUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the function name that getNewUrl places in every address, so changing it changes
     * the URL of every request this class sends.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String url) {
        long startTime = System.currentTimeMillis();
        // The access token is read again on every call, so the next request picks up a token that
        // changed between requests.
        String result = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getAccessToken(), getFunName(), url);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchConfig(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(configUrl))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build3()
                .execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postParams(Map<String, String> params, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Each map entry becomes one JSON object with two decoded field names holding its key and
        // value, in the map's iteration order. For example, {a=1, b=2} yields a two-element array.
        // An empty map sends an empty array, and a null map throws before any request is built.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // The array goes through setParamsArray rather than setParams and is sent to batchUrl.
        requestBuilder()
                .setUrl(getNewUrl(batchUrl))
                .setParamsArray(jsonArray)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build3()
                .execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchList(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(submitUrl))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build3()
                .execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitUserInfo(String uid, String androidId, String oaid, String deviceType, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // The four identifiers go into one flat object under separate decoded keys; a null
        // argument leaves its key out, since org.json's put removes the mapping for a null value.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getNewUrl(loginUrl))
                .setParams(jsonObject)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build3()
                .execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
