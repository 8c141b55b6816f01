/*
 * Collects a request's settings in a Builder. On send, it turns the device info into an encoded,
 * signed parameter string, wraps the body, and queues a JsonApiRequest2 on a Volley queue. The
 * answer comes back through handleSuccess or handleError to the caller's listeners. build() must
 * run first and rejects a missing url. The constructor copies the builder's settings, but the
 * public fields are read again at send time, so changing one between build() and send() changes
 * what goes out. Each method also times itself and prints only past a fixed limit, which never
 * alters its result.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON request carrying device parameters and adds it to a request queue.
 */
public class HttpRequest {

    /**
     * Log tag for every verbose line this class writes; it is decoded once when the class loads.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every builder made here starts on the small queue from RequestQueues. Builder has no queue
     * setter, so that queue stays for the request's life.
     */
    public static Builder builder(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        Builder builder = Builder.create(context, RequestQueues.getSmallQueue(context));
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Required: build() throws when the url is null, so a built request always has one.
     */
    @NonNull
    public String url;
    /**
     * May be null; handleSuccess checks before calling it, so the response is then only logged.
     */
    public Callbacks.SuccessListener<JSONObject> successListener;
    /**
     * May be null; handleError checks before calling it.
     */
    public Callbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Never null after build(), which replaces a missing body with an empty JSONObject.
     */
    public JSONObject body;
    /**
     * When it has at least one entry, it replaces body as the payload; see buildBody().
     */
    public JSONArray bodyArray;
    /**
     * The queue that send() and sendLegacy() add the request to.
     */
    public RequestQueue requestQueue;
    /**
     * Volley request method; 1 (Request.Method.POST) unless the builder set another value.
     */
    public int method;
    /**
     * Passed unchanged to JsonApiRequest2; 0 by default.
     */
    public int options;
    /**
     * Null means createRequest() applies its own default policy.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * Reads each setting through the builder's static getters, so setter calls made on the builder
     * afterwards do not reach this request.
     */
    public HttpRequest(Builder builder) {
        this.body = Builder.getBody(builder);
        this.bodyArray = Builder.getBodyArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.options = Builder.getOptions(builder);
    }

    /**
     * Encodes the parameters in the current format, builds the body and queues the request. It can
     * be called more than once, and each call queues a fresh request with a new time value.
     */
    public final void send() {
        long startTimeMillis = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildEncodedParams(true), buildBody());
            requestQueue.add(request);
        } catch (JSONException e) {
            // A JSONException while adding parameters is printed and swallowed: nothing is queued
            // and neither listener is called, so the caller gets no outcome at all.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as send(), except the parameters go through Convert.encodeLegacy; failures are
     * handled the same way.
     */
    public final void sendLegacy() {
        long startTimeMillis = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildEncodedParams(false), buildBody());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the payload. A missing or empty bodyArray means the body object is wrapped;
     * otherwise the array is wrapped and the object is ignored. Example: a bodyArray with two
     * entries goes through wrapArray, while a bodyArray of length 0 falls back to
     * wrapObject(body).
     */
    public JSONObject buildBody() {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject wrapped = (bodyArray == null || bodyArray.length() <= 0) ? DeviceInfoUtils.wrapObject(body) : DeviceInfoUtils.wrapArray(bodyArray);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Builds the parameter string in a fixed order: device info, then the current time, then the
     * encoded form of both, then the signature. The result is the whole object as JSON text, which
     * createRequest passes to JsonApiRequest2 next to the body.
     */
    public String buildEncodedParams(boolean useNewFormat) throws JSONException {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject params = DeviceInfoUtils.buildDeviceInfo(context);
        // The time goes in before encoding, so the encoded value covers it and differs from call
        // to call.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The flag picks the encoder: true for Convert.encode, false for Convert.encodeLegacy.
        String encoded = useNewFormat ? Convert.encode(params) : Convert.encodeLegacy(params);
        // The encoded text is added back into the same object under a second key, next to the
        // plain fields it was made from.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // Signing runs last, on an object that already holds the device info, the time and the
        // encoded value.
        SignHelper.addSignature(params);
        String result = params.toString();
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes method, url, body, encoded params and options to JsonApiRequest2. Both callbacks
     * capture encodedParams so the response logs can show what was sent.
     */
    public Request<?> createRequest(String encodedParams, JSONObject body) {
        long startTimeMillis = System.currentTimeMillis();
        JsonApiRequest2 jsonApiRequest2 = new JsonApiRequest2(this.method, this.url, body, encodedParams, (JSONObject response) -> handleSuccess(encodedParams, response), (VolleyError error) -> handleError(encodedParams, error), this.options);
        // A caller-supplied policy is used as is.
        if (this.retryPolicy != null) {
            jsonApiRequest2.setRetryPolicy(this.retryPolicy);
        } else {
            // Default policy: 10000 ms timeout, one retry, backoff multiplier 1.0. Volley's
            // DefaultRetryPolicy grows the timeout by timeout × multiplier, so the retry waits up
            // to 10000 + 10000 × 1.0 = 20000 ms.
            jsonApiRequest2.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs the array whenever one is set, even an empty one; otherwise logs the object body,
        // with empty text for null.
        if (this.bodyArray != null) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bodyArray.toString());
        } else {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? this.body.toString() : ""));
        }
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedParams);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonApiRequest2;
    }

    /**
     * Logs the request and its response, then hands the response to successListener if one is set.
     * A null response is logged as empty text but still passed on.
     */
    private void handleSuccess(String encodedParams, JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? this.body.toString() : ""));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedParams);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener runs on whatever thread the queue delivers responses on; the response is
        // passed as received.
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request and the error message (empty text when error is null), then hands the error
     * to errorListener if one is set.
     */
    private void handleError(String encodedParams, VolleyError error) {
        long startTimeMillis = System.currentTimeMillis();
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? this.body.toString() : ""));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedParams);
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutable settings for one HttpRequest. It is only created through create(), so every builder
     * has a request queue from the start, and each setter returns the builder for chaining.
     */
    public static class Builder {
        /**
         * 1 is Volley's Request.Method.POST.
         */
        private int method = 1;
        private Context context;
        private JSONObject body;
        private JSONArray bodyArray;
        private String url;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;
        private RequestQueue requestQueue;
        private DefaultRetryPolicy retryPolicy;
        /**
         * 0 unless options() sets another value; passed through to JsonApiRequest2.
         */
        private int options = 0;

        /**
         * The only factory; the private constructor prevents a builder without a queue.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long startTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Stored without checks; build() is where a null url is rejected.
         */
        public Builder url(String url) {
            long startTimeMillis = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Any int is stored as given and reaches JsonApiRequest2 unchecked.
         */
        public Builder method(int method) {
            long startTimeMillis = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder options(int options) {
            long startTimeMillis = System.currentTimeMillis();
            this.options = options;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null body here is replaced with an empty object by build().
         */
        public Builder body(JSONObject body) {
            long startTimeMillis = System.currentTimeMillis();
            this.body = body;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes precedence over body in buildBody() only when it has at least one entry.
         */
        public Builder bodyArray(JSONArray bodyArray) {
            long startTimeMillis = System.currentTimeMillis();
            this.bodyArray = bodyArray;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Leaving this unset, or passing null, gives the 10-second, one-retry default in
         * createRequest().
         */
        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTimeMillis = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Optional; without it a successful response is only logged.
         */
        public Builder successListener(Callbacks.SuccessListener<JSONObject> successListener) {
            long startTimeMillis = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Optional; without it a failure is only logged.
         */
        public Builder errorListener(Callbacks.ErrorListener errorListener) {
            long startTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills a missing body with an empty object, then requires a url. Without a url it throws
         * IllegalArgumentException instead of returning a request that cannot be sent.
         */
        public HttpRequest build() {
            long startTimeMillis = System.currentTimeMillis();
            // This changes the builder itself, so a later build() on the same builder also sees
            // the empty object.
            if (this.body == null) {
                this.body = new JSONObject();
            }
            if (this.url != null) {
                HttpRequest apiRequest = new HttpRequest(this);
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1716177178862L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return apiRequest;
            }
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        /**
         * Static getters that the HttpRequest constructor uses to read the builder's private
         * fields.
         */
        public static JSONObject getBody(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            JSONObject body = builder.body;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }

        public static JSONArray getBodyArray(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            JSONArray bodyArray = builder.bodyArray;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyArray;
        }

        public static String getUrl(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        /**
         * Returns the raw SuccessListener type; the constructor assigns it to the field typed for
         * JSONObject.
         */
        public static Callbacks.SuccessListener getSuccessListener(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            Callbacks.ErrorListener errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static Context getContext(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static int getMethod(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static int getOptions(Builder builder) {
            long startTimeMillis = System.currentTimeMillis();
            int options = builder.options;
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }
    }
}
