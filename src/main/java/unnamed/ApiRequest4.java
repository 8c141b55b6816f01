/*
 * Supplies a host value, a function name and a request sender for an ApiRequester subclass.
 * sendRequest builds its URL through the inherited getUrl, sends an empty JSON body through
 * JsonApiRequest, and reports failures to the caller's error listener. Each method times its own
 * body and prints the elapsed milliseconds only when they exceed the local constant j.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest4 extends ApiRequester {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest4(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long j = 1716177178814L;
        long time = System.currentTimeMillis();
        // The host value is whatever DeviceInfoUtils.getAccessToken returns; nothing here checks
        // it for null or empty.
        String accessToken = DeviceInfoUtils.getAccessToken();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accessToken;
    }

    @Override
    public String getFunName() {
        long j = 1716177178814L;
        long time = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void sendRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long j = 1716177178814L;
        long time = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject args = new JSONObject();
            // DefaultRetryPolicy(30000, 1, 1.0f) gives a 30000 ms first timeout and one retry;
            // with multiplier 1.0 Volley adds the timeout to itself, so the retry waits 60000 ms.
            JsonApiRequest.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setParams(args).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setCallback(new DefaultRetryPolicy(30000, 1, 1.0f)).build3().execute();
        } catch (Exception e) {
            // Exceptions from building or executing are logged, then wrapped in a VolleyError so
            // callers see them through the same errorListener path as network errors; with a null
            // listener the failure is only logged.
            LogUtil.logThrowable(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > j) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
