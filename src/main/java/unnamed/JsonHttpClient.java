/*
 * Sends a JSON request through one shared OkHttp client and turns the asynchronous result into a
 * success or error callback. postJson builds the request, optionally encoding the body with
 * GZEncodeUtils, and enqueues it. The response handler reads the body, decodes it when gzip is
 * set, and checks a nested envelope object's code and a second flag before choosing a callback.
 * Network failures, parse failures, a missing body and business errors all reach the error
 * listener as a CommonServerError. The debug helpers run only when DebugConfig reports debug mode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 OkHttp 的 JSON 网络客户端。
 */
public class JsonHttpClient {

    /**
     * This is the only envelope code treated as success. Any other value goes to the error path,
     * including the 0 that optInt returns when the field is absent.
     */
    public static final int SUCCESS_CODE = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * getClient creates this on first use, and every later request reuses it, so all calls share
     * its connection pool and timeouts.
     */
    private static OkHttpClient client;

    /**
     * 发起 JSON 请求（有请求体时为 POST，可选经 GZEncodeUtils 编码），并回调成功/失败。
     */
    public static Call postJson(boolean gzip, String url,
                                final JSONObject requestJson,
                                final Callbacks.SuccessListener<JSONObject> success,
                                final Callbacks.ErrorListener error) {
        // Without a request body the builder keeps OkHttp's default GET method. A non-null
        // requestJson switches it to POST.
        Request.Builder builder = new Request.Builder().url(url);
        if (requestJson != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With gzip set, the body is the GZEncodeUtils.aEn3 output of the JSON text rather
            // than the JSON itself. The same media type is used in both cases.
            builder.post(gzip
                    ? RequestBody.create(GZEncodeUtils.aEn3(requestJson.toString()), mediaType)
                    : RequestBody.create(requestJson.toString(), mediaType));
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        // The call runs asynchronously, and both callbacks run on an OkHttp worker thread, not the
        // caller's thread, so listeners that touch the UI must switch threads themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection-level failures, such as timeouts, arrive here. The error carries only
                // the exception's text as its response.
                logError(call, requestJson, e);
                if (error != null) {
                    CommonServerError err = new CommonServerError();
                    err.setResponse(e.toString());
                    error.onError(err);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    Exception parseError = null;
                    JSONObject raw = null;
                    JSONObject payload = null;
                    int code = 0;
                    int mod = 0;
                    CommonServerError serverError;
                    try {
                        // The body can be read only once, so its text is kept in body2 for every
                        // parse attempt below.
                        String body2 = body.string();
                        if (gzip) {
                            // In gzip mode, a reply that starts and ends with the two checked
                            // markers is parsed directly. Anything else is first decoded with
                            // aDe3, and if that result is not valid JSON the raw text is parsed
                            // instead, so a plain JSON reply still works.
                            if (body2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && body2.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                raw = new JSONObject(body2);
                            } else {
                                try {
                                    raw = new JSONObject(GZEncodeUtils.aDe3(body2));
                                } catch (JSONException e) {
                                    raw = new JSONObject(body2);
                                }
                            }
                        } else {
                            raw = new JSONObject(body2);
                        }
                        // getJSONObject throws when the envelope key is missing or is not an
                        // object, and the catch then runs with raw already set. optInt returns 0
                        // for a missing code, and the second field defaults to 0.
                        payload = raw.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mod = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        parseError = e;
                    }
                    if (parseError == null) {
                        // Both conditions must hold. Code 1 with flag 0 succeeds, while code 1
                        // with flag 2, or code 0 with flag 0, is reported as a server error whose
                        // status is the code.
                        if (code == JsonHttpClient.SUCCESS_CODE && mod == 0) {
                            logResponse(call, requestJson, raw);
                            if (success != null) {
                                success.onSuccess(raw);
                            }
                        } else {
                            logResponse(call, requestJson, raw);
                            if (error != null) {
                                CommonServerError err = buildServerError(payload, raw.toString(), code);
                                error.onError(err);
                            }
                        }
                        // Returning here keeps a parsed reply from also reaching the parse-error
                        // handling below.
                        return;
                    }
                    serverError = new CommonServerError();
                    // A non-null raw means the text parsed but the envelope lookup failed, so the
                    // whole reply becomes the message. Otherwise only the parse exception's
                    // message is available.
                    if (raw != null) {
                        serverError.setMessage(raw.toString());
                    } else {
                        serverError.setMessage(parseError.getMessage());
                    }
                    logError(call, requestJson, serverError);
                    if (error != null) {
                        error.onError(serverError);
                    }
                } else {
                    // A response without a body never reaches the parsers and is reported with a
                    // fixed decoded message.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logError(call, requestJson, serverError);
                    if (error != null) {
                        error.onError(serverError);
                    }
                }

            }
        });
        return call;
    }

    /**
     * 发起 JSON POST 请求。
     */
    public static Call postCompressed(String url,
                                      final JSONObject requestJson,
                                      final Callbacks.SuccessListener<JSONObject> success,
                                      final Callbacks.ErrorListener error) {
        // This always uses the encoded mode, so both the request body and the reply go through
        // GZEncodeUtils.
        return postJson(true, url, requestJson, success, error);
    }

    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * 根据业务返回体构造服务端错误。
     */
    private static CommonServerError buildServerError(JSONObject payload, String response, int status) {
        // The status argument is the envelope code, while errorCode and message come from two
        // other envelope fields. A missing errorCode becomes 0 and a missing message becomes an
        // empty string. The constructor text is a decoded prefix followed by the envelope's JSON.
        int errorCode = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);
        return error;
    }

    /**
     * 调试模式下拼接失败请求的信息（拼接结果不输出）。
     */
    private static void logError(@NonNull Call call, JSONObject requestJson, Exception e) {
        // Nothing is built unless debug mode is on. The exception is either a network IOException
        // or a CommonServerError from the response handler, so CommonServerError is itself an
        // Exception.
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(requestJson == null ? "" : requestJson.toString())
                    .toString();
            String messageLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 调试模式下拼接请求与响应的信息（拼接结果不输出）。
     */
    private static void logResponse(@NonNull Call call, JSONObject requestJson, JSONObject response) {
        // This is called for both success and server-error replies and receives the full parsed
        // reply, never the envelope alone.
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(requestJson == null ? "" : requestJson.toString())
                    .toString();
            String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
