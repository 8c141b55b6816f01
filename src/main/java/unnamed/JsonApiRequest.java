/*
 * Builds Volley requests that send a JSON object and hand a JSONObject back through the app's
 * success and error callbacks. The Builder fills in an empty params object, requires a url and
 * constructs a JsonApiRequest. createRequest then wraps it in a JsonResponseRequest whose
 * listeners route through notifySuccess and notifyError. Inside JsonResponseRequest,
 * parseNetworkResponse turns the raw bytes into a string, and deliverResponse passes it to
 * handleResponse. handleResponse checks the envelope's code and either forwards the data string to
 * a lambda that parses it into a JSONObject, or delivers a YGServerError. Many methods time
 * themselves and print the elapsed milliseconds when they run over a threshold.
 */
package unnamed;






import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiRequest extends ApiRequest<JsonApiRequest, JSONObject> {
    /**
     * Elapsed times in this class are compared against this value, and a line is printed only when
     * a call takes longer than this many milliseconds.
     */
    private static final long TIMING_THRESHOLD = 1716177178866L;
    public static class Builder extends ApiRequest.Builder {
        private static final long TIMING_THRESHOLD = 1716177178865L;
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * A null params is replaced with an empty JSONObject, so a request built without params
         * still has an object to send. A null url is rejected with IllegalArgumentException before
         * any request exists. The timing print runs before the throw, so a slow failing call is
         * still reported.
         */
        public JsonApiRequest createApiCall() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw exception;
            } else {
                JsonApiRequest request = new JsonApiRequest(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return request;
            }
        }

        @Override
        public ApiRequest build3() {
            long startTime = System.currentTimeMillis();

            // Delegates to createApiCall, so the same url check and params default apply here, and
            // the elapsed time measured here includes createApiCall's own.
            JsonApiRequest request = createApiCall();
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }
    }
    public JsonApiRequest(ApiRequest.Builder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        // timeout is later passed to JsonResponseRequest as its last argument, where it becomes
        // expectedCode. With it at zero, handleResponse treats an envelope code of 0 as success.
        timeout = 0;
    }

    public static ApiRequest.Builder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Every builder made here is bound to the queue from RequestQueues.getSmallQueue for the
        // given context.
        JsonApiRequest.Builder builder = new Builder(context, RequestQueues.getSmallQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Logs the method, url, params, token and response when logging is enabled, then forwards the
     * response to successListener. The token is used only for logging.
     */
    private void notifySuccess(String token, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params != null ? params.toString() : "").toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +token);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response != null ?response.toString() : "").toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The null check lets a request run with no success listener, in which case the parsed
        // response is dropped.
        if (successListener != null) {
            successListener.onSuccess(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors notifySuccess for failures: it logs the error's message when logging is enabled,
     * then forwards the error to errorListener if one is set.
     */
    private void notifyError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params != null ? params.toString() : "").toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +token);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ?error.getMessage() : "").toString());
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onError(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Request<?> createRequest(String string, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The lambdas capture the token so that notifySuccess and notifyError can log it alongside
        // the result.
        Callbacks.SuccessListener<JSONObject> successListener2 = jsonObject2 -> notifySuccess(string, jsonObject2);
        Callbacks.ErrorListener errorListener2 = volleyError -> notifyError(string, volleyError);
        // shouldCache is passed where JsonResponseRequest expects its compressed flag, and timeout
        // is passed where it expects the success code.
        Request<String> volleyRequest = new JsonResponseRequest(method, url, jsonObject, string, shouldCache, successListener2, errorListener2, timeout);
        // callback, when set, is used directly as the retry policy.
        if(this.callback != null){
            volleyRequest.setRetryPolicy(this.callback);
        }else{
            // The default policy has a 10000 ms initial timeout and one retry. With a backoff
            // multiplier of 1.0, the retry waits the same 10000 ms.
            RetryPolicy aRetryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
            volleyRequest.setRetryPolicy(aRetryPolicy);
        }

        if (LogUtil.isEnabled()) {
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +url);
            // paramsArray takes priority in the log when present; otherwise params is logged, or
            // an empty string if it is null.
            if(paramsArray != null){
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +paramsArray.toString());
            }else {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params !=null? params.toString():""));
            }

            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +string);
            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return volleyRequest;
    }


    public static class JsonResponseRequest extends BaseRequest3 {
        private static final long TIMING_THRESHOLD = 1716177178866L;
        public final static int METHOD_GET = 0;
        /**
         * Taken from shouldCache. When true, parseNetworkResponse passes the body through
         * Convert.li1llI1ll before use.
         */
        private boolean compressed;

        public JsonResponseRequest(int method, String url, final JSONObject requestParams,
                String token, boolean shouldCache,
                final Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener,
                int expectedErrorCode) {
            // The body handed to the base class is Convert.illIIl applied to
            // requestParams.toString(), so requestParams must not be null. The success lambda
            // receives the string that handleResponse delivers and parses it. A JSONException is
            // reported through errorListener rather than thrown.
            super(method, url, Convert.illIIl(requestParams.toString()), response -> {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onSuccess(new JSONObject((String) response));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, errorListener);
            compressed = shouldCache;
            if (LogUtil.isEnabled()) {
                LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +Convert.illIIl(requestParams.toString()));
            }
            // Field initializers run before the constructor body whatever their position in the
            // source, so this assignment overrides the initial 0 given below.
            expectedCode = expectedErrorCode;
            mToken = token;
            // mToken starts as the raw token. If the token parses as a JSON object containing a
            // particular key, that key is removed and the re-serialised object is used instead. A
            // token that is not valid JSON is kept unchanged, because the JSONException is
            // ignored.
            try {
                JSONObject jsonObject = new JSONObject(token);
                if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mToken = jsonObject.toString();
                }
            } catch (JSONException e) {
            }

        }

        private String mToken;
        private int expectedCode = 0;

        /**
         * Unwraps the response envelope. It calls super.deliverResponse because this class's own
         * deliverResponse routes back into handleResponse; calling that instead would re-parse the
         * already-unwrapped data.
         */
        public void handleResponse(String result) {
            long startTime = System.currentTimeMillis();
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            if (result == null) {
                // A null result delivers a fixed placeholder string instead of failing.
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when the field is missing or not numeric. With the default
                // expectedCode of 0, an envelope lacking the code field therefore takes the
                // success path.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns an empty string for a missing field, so a missing data
                    // field gets the same placeholder as an explicitly empty one.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        //空数据的情况
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The data string must be JSON object text. For example, array text makes
                        // the constructor's lambda hit a JSONException, which reaches
                        // errorListener as a VolleyError.
                        super.deliverResponse(data);
                    }
                } else {
                    // Any code other than expectedCode becomes a YGServerError carrying that code
                    // and the envelope's reason text. deliverError routes it to the error
                    // listener.
                    String reason = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(reason);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // Any failure while reading the envelope, such as result not being JSON, becomes a
                // ParseError. The original exception's stack trace is copied onto it.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // The content type comes from one fixed decoded string, so every request of this class
            // reports the same type.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                String jsonString;
                // If Convert.li1llI1ll returns null for a non-empty body, the raw text is used
                // instead. For an empty body, a null result is kept, and handleResponse then takes
                // its null branch.
                if(compressed){
                    jsonString = Convert.li1llI1ll(new String(response.data));
                    if(response.data.length > 0 && jsonString == null){
                        jsonString = new String(response.data);
                    }
                }else{
                    // new String(byte[]) uses the platform default charset, not any charset named
                    // in the response headers.
                    jsonString = new String(response.data);
                }
                // Cache metadata for Volley is derived from the response headers. The cast only
                // narrows the generic type.
                Response<String> aSuccess = (Response<String>) Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return aSuccess;
            } catch (Exception e) {
                // Any exception during conversion is returned as a ParseError response, so Volley
                // sends it to the error listener.
                Response<String> aFailed = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return aFailed;
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty mToken produces a map with that single header and skips the base class's
            // headers entirely. A null or empty token falls back to super.getHeaders().
            if (!TextUtils.isEmpty(mToken)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return headers;
        }

        @Override
        public void deliverResponse(Object t) {
            long startTime = System.currentTimeMillis();
            handleResponse((String) t);
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > TIMING_THRESHOLD ) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
