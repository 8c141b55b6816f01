/*
 * Builds JSON request bodies for a commerce endpoint and sends them through the inherited
 * requestBuilder chain. Each of the three request methods gets its URL from getHostCommerceNew and
 * wraps the caller's params in a new JSONObject, each in a different shape. Each then attaches a
 * 15-second retry policy, uses method code 1 and executes with the caller's listeners. The methods
 * return nothing, so responses reach the caller only through the success or error listener.
 * getFunName overrides a superclass hook and returns a decoded constant.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceApiRequest extends ApiRequester {

    /**
     * Log tag shared by all three request methods when they pass the built body to
     * LogUtil.dChunked.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String __ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when costTime in milliseconds exceeds this fixed
        // threshold; every method in these files repeats this pattern.
        if(costTime > 1716177178503L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * The body always carries the tag. When params is non-null, its JSON text is encoded by
     * ValueCodec.encodeValue and stored together with a true flag. When params is null, the body
     * holds only the tag.
     */
    public void requestWithTag(String tag, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject header = new JSONObject();
        try {
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            if(params != null) {
                // If encoding or a put throws, the catch below stores the raw params object
                // instead. The body then still carries the data, but unencoded, next to whatever
                // keys were already put.
                String payload = ValueCodec.encodeValue(params.toString());
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // Runs only in debug builds with non-null params. It logs the plain params beside the tag,
        // not the encoded payload. Any failure here is swallowed, so logging can never stop the
        // request from being sent.
        if(DebugConfig.isDebug() && params != null) {
            // 打印 tag 和 值
            try {
                JSONObject jsonLog = new JSONObject();
                jsonLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
                jsonLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                LogUtil.dChunked(TAG, JsonFormatter.formatJson(jsonLog.toString()));
            } catch (Exception e) {

            }
        }
        // 请求超时15秒
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1f);
        // DefaultRetryPolicy(15000, 1, 1f) allows one retry. Volley grows the timeout by timeout
        // times multiplier, so the first try waits 15000 ms and the retry waits 30000 ms. The
        // policy object is handed over through setCallback.
        requestBuilder()
                .setUrl(url)
                .setParams(header)
                .setCallback(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3()
                .execute();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178503L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a true flag plus params as a nested object, without encoding. With org.json, putting a
     * null value removes the key, so a null params leaves only the flag. Unlike requestWithTag,
     * the body is logged whether or not debug mode is on.
     */
    public void requestWithParams(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.dChunked(TAG, JsonFormatter.formatJson(json.toString()));
        // 请求超时15秒
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1f);
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setCallback(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3()
                .execute();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178503L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends params alone under a single key, with no flag and no encoding. A null params yields an
     * empty object "{}".
     */
    public void requestWithPayload(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.dChunked(TAG, JsonFormatter.formatJson(json.toString()));
        // 请求超时15秒
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1f);
        requestBuilder()
                .setUrl(url)
                .setParams(json)
                .setCallback(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build3()
                .execute();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178503L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
