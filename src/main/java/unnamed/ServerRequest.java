/*
 * Sends JSON requests through ApiRequester. Each public request method builds a URL with getUrl,
 * fills a JSONObject body, builds a JsonApiRequest with method 1 and executes it. getUrl joins the
 * device id, the name from getFunName and a per-call type through
 * DeviceInfoUtils.concatWithTimestamp. Results reach the caller only through the success and error
 * listeners passed in, since the methods return nothing, and requestString wraps its listener so
 * callers receive the response's string form.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class ServerRequest extends ApiRequester {

    public ServerRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getUrl(String type) {
        long startTime = System.currentTimeMillis();
        // getUrl is evaluated on every request, so the URL is rebuilt each time rather than
        // stored.
        String s = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getDeviceId(), getFunName(), type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void requestWithList(String oId, List<String> oIds, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed, so the request still goes out with whatever
        // fields were put before the failure.
        try {
            // With Android's JSONObject, putting a null oId removes the key, so the body then
            // lacks that field.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oId);
            // The list field is added only when oIds is non-null and non-empty; an empty list
            // sends just the single id field.
            if (oIds != null && oIds.size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(oIds));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The builder result is cast to JsonApiRequest, and every request method here uses the
        // same build3 chain with method 1.
        final JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build3();
        request.execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParam(String oId, SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        // Unlike requestWithList, the body never carries a list, only the single oId field.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build3();
        request.execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestString(final SuccessListener<String> successListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Converts the response to its string form before passing it to the
                    // String-typed listener.
                    successListener.onSuccess(response.toString());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177178439L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3();
        request.execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
