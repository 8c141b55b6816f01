/*
 * Base class for JSON API requests, each of which is built with a fluent Builder whose fields the
 * constructor copies. execute signs a device-info request body, wraps the parameters, passes both
 * to the subclass's createRequest and adds the resulting Volley request to the queue. Subclasses
 * supply the concrete Volley Request through createRequest and the builder's build3. If building
 * the body throws a JSONException, its stack trace is printed and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    @NonNull
    public String url;
    public JSONArray paramsArray;
    public JSONObject params;
    public int method;
    public int timeout;
    public RequestQueue requestQueue;
    public Callbacks.SuccessListener<U> successListener;
    public Callbacks.ErrorListener errorListener;
    /**
     * Despite its name, this holds a Volley RetryPolicy; it is only stored in this class and never
     * applied here.
     */
    public RetryPolicy callback;
    public boolean shouldCache;

    public ApiRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramsArray = builder.paramsArray;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.callback = builder.callback;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeout = builder.timeout;
        this.shouldCache = builder.shouldCache;
    }

    public abstract Request<?> createRequest(String requestBody, JSONObject params);

    /**
     * The body is always built uncompressed here. requestQueue has to be non-null, because add is
     * called on it without a check.
     */
    public void execute() {
        try {
            Request<?> request = createRequest(buildRequestBody(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty paramsArray takes priority. A null or empty array falls back to wrapping params,
     * which may itself still be null.
     */
    public JSONObject buildParams() {
        return (paramsArray != null && paramsArray.length() > 0)
                ? DeviceInfoUtils.wrapArray(paramsArray)
                : DeviceInfoUtils.wrapObject(params);
    }

    /**
     * The server time is put into deviceInfo before conversion, so the encoded data includes it.
     * The encoded string is then stored under a second key, and signing runs last, once both keys
     * are present.
     */
    public String buildRequestBody(boolean shouldCompress) throws JSONException {
        JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeSync.getServerTime());
        // shouldCompress chooses between two Convert encodings; execute only passes false.
        String data = shouldCompress ? Convert.l1I1(deviceInfo) : Convert.i1l111II(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        SignHelper.addSignature(deviceInfo);
        return deviceInfo.toString();
    }

    public abstract static class Builder<T extends ApiRequest<T, U>, U> {
        public Context context;
        public String url;
        public JSONObject params;
        public JSONArray paramsArray;
        public Callbacks.SuccessListener<U> successListener;
        public Callbacks.ErrorListener errorListener;
        public RetryPolicy callback;
        public boolean shouldCache;
        public int method = Request.Method.POST;
        public RequestQueue requestQueue;
        public int timeout;

        /**
         * shouldCache starts as true, method as POST and timeout as 0 unless their setters are
         * called.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T, U> setParamsArray(JSONArray paramsArray) {
            this.paramsArray = paramsArray;
            return this;
        }

        public Builder<T, U> setSuccessListener(Callbacks.SuccessListener<U> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, U> setCallback(RetryPolicy callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T, U> setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        /**
         * Subclasses implement this to create the concrete request type T from this builder's
         * collected fields.
         */
        public abstract T build3();
    }
}
