/*
 * Sends three JSON requests through the request builder inherited from ApiRequester and runs each
 * one at once. postParams posts a name/fun pair and discards the outcome. requestWithCallbacks and
 * postParamsWithCallbacks hand their results to listeners the caller supplies. Each URL comes from
 * concatWithTimestamp, given the access token, a decoded segment and one of the path constants.
 * Each request uses Volley's default timeout and backoff multiplier with at most one retry.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionApiRequest extends ApiRequester {
    private static final String funNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each path constant picks an endpoint: listPath for requestWithCallbacks, savePath for
     * postParamsWithCallbacks and queryPath for postParams.
     */
    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String savePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunctionApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The listeners here are empty, so the caller gets no result and no failure signal from this
     * request.
     */
    public void postParams(String name, String fun) {
        String requestUrl = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getAccessToken(), StringDecoder.decode(new byte[]{}, new byte[]{}), queryPath);
        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fun);
        } catch (JSONException e) {
            // Ignore
        }
        requestBuilder()
                .setUrl(requestUrl)
                .setParams(request)
                .setSuccessListener(new Callbacks.SuccessListener() {
                    public void handleResponse(JSONObject response) {
                    }

                    // The untyped response is cast to JSONObject, so a response of any other type
                    // throws ClassCastException here.
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((JSONObject) response);
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                    }
                })
                .setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build3()
                .execute();
    }

    /**
     * setParams(null) means no JSON body is attached, and the response goes straight to the
     * caller's listeners.
     */
    public void requestWithCallbacks(Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        String requestUrl = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getAccessToken(), StringDecoder.decode(new byte[]{}, new byte[]{}), listPath);
        requestBuilder()
                .setUrl(requestUrl)
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build3()
                .execute();

    }

    public void postParamsWithCallbacks(String fieldName, String fieldValue, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        JSONObject postJsonObject = new JSONObject();
        try {
            postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fieldName);
            postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL is built after the payload here, the reverse of postParams; neither step depends
        // on the other.
        String requestUrl = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getAccessToken(), StringDecoder.decode(new byte[]{}, new byte[]{}), savePath);
        requestBuilder()
                .setUrl(requestUrl)
                .setParams(postJsonObject)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build3()
                .execute();
    }
}
