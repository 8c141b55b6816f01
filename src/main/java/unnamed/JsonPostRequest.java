/*
 * Defines a Volley request that posts a JSON object encoded with GZEncodeUtils and returns the
 * decoded reply as a JSONObject. parseNetworkResponse decompresses and decodes the raw bytes into
 * text, and deliverResponse checks the envelope's code and sub-code. Only a passing reply reaches
 * the constructor's lambda, which parses the text again for the success listener. deliverError
 * rewraps failures into a CommonServerError whose response is a small JSON object, but envelope
 * and parse failures bypass that rewrap. ReportLogger receives a record of each parsed reply.
 */
package unnamed;





import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest3<String> {
    private String requestBody;
    private String requestUrl;
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CODE_OK = 1;

    /**
     * Defaults to true. In this class it only selects which of two decoded prefixes getCacheKey
     * puts before the URL.
     */
    private boolean logEnabled = true; // 决定 getCacheKey 使用哪个前缀

    /**
     * Builds the error for a reply whose envelope fails the check, using the code as status. It
     * also records the request URL, the request body and the envelope through
     * ReportLogger.logJson.
     */
    public static CommonServerError buildServerError(
            String url, String body, JSONObject response, String response2, int status) {

        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response2);

        ReportLogger.getInstance().logJson(url, body, response);
        return error;
    }

    /**
     * 设置 getCacheKey 使用的前缀分支
     */
    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public JsonPostRequest(int method, String url, JSONObject jsonObject,
                           final Callbacks.SuccessListener<JSONObject> successListener,
                           final Callbacks.ErrorListener errorListener) {
        // jsonObject must be non-null because toString is called before super. The lambda parses
        // the already decoded reply text again and passes a parse failure to the error listener as
        // a VolleyError.
        super(method, url, GZEncodeUtils.aEn3(jsonObject.toString()), response -> {
            if (successListener != null) {
                try {
                    JSONObject resp = new JSONObject(response);
                    successListener.onSuccess(resp);
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);

        requestUrl = url;
        // The plain JSON text is kept for logging and error reports, because the body given to the
        // superclass is the encoded form.
        requestBody = jsonObject.toString();
        setRetryPolicy();
    }

    private void setRetryPolicy() {
        // A 10000 ms timeout with 0 retries and a backoff of 0.0 means each request is tried
        // exactly once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0f));
    }

    public JsonPostRequest(String url, JSONObject jsonObject,
                           final Callbacks.SuccessListener<JSONObject> successListener,
                           final Callbacks.ErrorListener errorListener) {
        // Passes -1 as the method value to the main constructor.
        this(-1, url, jsonObject, successListener, errorListener);
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // A null reply goes through this class's deliverError, so it is rewrapped as a
                // CommonServerError like a network failure.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json;
            JSONObject body = json = new JSONObject(response);
            if (DebugConfig.isDebugEnabled()){
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                Object[] args = new Object[]{requestUrl, requestBody, json.toString()};
                logMessage = String.format(logMessage, args);
                logMessage = "\n" + logMessage;
            }
            // body is rebound from the whole reply to its envelope object. A missing envelope
            // throws JSONException, which becomes a ParseError.
            body = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subCode = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Code 1 with sub-code 0 delivers the original text, while code 1 with sub-code 3
            // delivers a server error with status 1. super.deliverError is used, so the rewrap in
            // deliverError is skipped.
            if (code == CODE_OK && subCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(requestUrl, requestBody, body, response, code));
            }
            // This runs after either branch, so both passing and failing envelopes are logged.
            ReportLogger.getInstance().logLargeJson(requestUrl, requestBody, body);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        if (logEnabled){
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject errorJson = new JSONObject();

        try {
            // The flag is set first, so the error JSON contains it even when no response data can
            // be attached.
            errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignore) {}

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // new String uses the platform default charset. Data that is not a JSON object is
                // dropped without notice, and only the flag remains.
                JSONObject data = new JSONObject(new String(error.networkResponse.data));
                errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (Exception ignore) {}
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorJson.toString());

        // The listener is notified before any debug logging. The original VolleyError is replaced,
        // so listeners see only the CommonServerError and never the original error's type.
        super.deliverError(serverError);

        // 上报日志
        if (DebugConfig.isDebugEnabled()){
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            Object[] args = new Object[]{requestUrl, requestBody, error.toString()};
            logMessage = String.format(logMessage, args);
            String logLine = "\n" + logMessage;

            ReportLogger.getInstance().logError(requestUrl, logMessage);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // FileUtils2 decompresses the bytes and aDe3 then decodes them. Any exception from
            // either step becomes a ParseError instead of propagating.
            String decompressed = FileUtils2.decompressToString(response.data);
            String result = GZEncodeUtils.aDe3(decompressed);
            // Cache headers come from the HTTP response, and Volley stores the entry under the key
            // that getCacheKey builds.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
