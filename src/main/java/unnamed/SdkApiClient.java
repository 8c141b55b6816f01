/*
 * Sends JSON POST requests through JsonApiRequest, a request type built on Volley, on top of the
 * ApiRequester base class. Both request methods work the same way. Each builds a JSON body of one
 * or two string fields and resolves the endpoint through the base class's getUrl. It then executes
 * the request with a 15-second timeout and one retry. Success and failure both go to the caller's
 * listeners. The overrides getFunName and getHost supply the values the base class asks for, and
 * getHost returns DeviceInfoUtils.getAccessToken().
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkApiClient extends ApiRequester {

    public SdkApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();

        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178507L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Sends value and extraValue as two fields of one JSON object. If building that object fails,
     * the failure goes to errorListener instead of being thrown.
     */
    public void postRequestWithParams(String value, String extraValue, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value leaves the field out, because JSONObject.put with a null value removes
            // the key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            // Method 1 is Volley's POST. The Volley retry policy starts at 15000 ms, allows 1
            // retry, and uses a backoff multiplier of 1.0. The retry's timeout therefore grows to
            // 15000+15000 = 30000 ms, so the worst case is about 45 seconds before errorListener
            // is called.
            JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap2.getApplication())
                                                          .setUrl(url)
                                                          .setParams(jsonObject)
                                                          .setSuccessListener(listener)
                                                          .setErrorListener(errorListener)
                                                          .setMethod(1)
                                                          .setCallback(new DefaultRetryPolicy(15000, 1, 1.0F))
                                                          .build3();
            jsonApiRequest.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178507L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single-field version of postRequestWithParams, with the same POST method, retry policy and
     * error handling.
     */
    public void postRequest(String value, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap2.getApplication())
                                                          .setUrl(url)
                                                          .setParams(jsonObject)
                                                          .setSuccessListener(listener)
                                                          .setErrorListener(errorListener)
                                                          .setMethod(1)
                                                          .setCallback(new DefaultRetryPolicy(15000, 1, 1.0F))
                                                          .build3();
            jsonApiRequest.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178507L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHost() {

        long startTime = System.currentTimeMillis();

        // The host given to the base class is the value of DeviceInfoUtils.getAccessToken(). It is
        // read again on each call rather than cached here.
        String ret = DeviceInfoUtils.getAccessToken();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178507L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
