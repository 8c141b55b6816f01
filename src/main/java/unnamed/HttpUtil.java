/*
 * Sends signed POST requests asynchronously through one lazily built OkHttpClient and routes each
 * outcome to Volley-style listeners on the main thread. post builds a device-info JSON, adds a
 * time value and a signature from Convert.sign, sends it as a header, and sends the parameters
 * wrapped in an outer object and encoded by Convert.encode as the body. The response is decoded
 * with Convert.decode: result code 0 goes to the success listener, any other code becomes a
 * YGServerError, and transport failures, missing bodies and parse exceptions become VolleyError
 * subclasses. Each method times itself and prints the elapsed time when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    /**
     * Log tag used by printRequest and printFailure for every line they write.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built on the first getClient call and reused for every later post, so all requests share its
     * connection pool and settings.
     */
    private static OkHttpClient httpClient;

    public static void post(Context context, String uri, JSONObject requestParams, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(context);

        try {
            // The time value is put before signing so the signature covers it; the signature goes
            // in afterwards under its own key, so it is not part of its own input.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
        }
        // If either put threw, the JSON is sent without the missing fields; the string is taken
        // once and reused by the header and all log calls, so the logs show exactly what was sent.
        final String deviceInfoJson = deviceInfo.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii is used because the JSON may hold non-ASCII characters, which
        // Headers.Builder.add would reject.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);

        Request.Builder requestBuilder = new Request.Builder().url(uri).headers(headersBuilder.build());
        // With null params no body is attached and the builder keeps its default GET method.
        if (requestParams != null) {
            JSONObject data = new JSONObject();
            try {
                // Params are nested under one key of an outer object; if this put fails, the empty
                // outer object is still encoded and sent.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(data.toString()));
            requestBuilder.post(requestBody);
        }
        final Request request = requestBuilder.build();

        // enqueue returns at once and OkHttp calls back on its own worker thread, which is why
        // every listener call is posted to the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long callbackStart = System.currentTimeMillis();
                // With no errorListener the failure is not even logged, since logFailure runs only
                // inside the posted task.
                if (errorListener != null) {
                    ThreadUtils2.runOnMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        logFailure(call, deviceInfoJson, requestParams, e);
                        // Wrapping the IOException message in a VolleyError gives callers the same
                        // error type as the other failure paths; the original exception itself is
                        // not passed on.
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1716177178869L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178869L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body into memory and can only be called once
                        // per response.
                        String string = body.string();
                        // A decoding or JSON parse failure throws into the catch below and reaches
                        // the caller as a ParseError.
                        final JSONObject responseData = new JSONObject(Convert.decode(string));
                        // optInt returns 0 when the key is missing or not numeric, so a response
                        // such as {} or one with code "abc" is treated as success.
                        int code = responseData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successListener != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, deviceInfoJson, requestParams, responseData);
                                    // optJSONObject yields null when the key is absent or not an
                                    // object, so the success listener may receive null.
                                    successListener.onSuccess(responseData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1716177178869L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty string when the message key is missing.
                            String message = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only the code and message reach the error listener; the full
                            // response is still logged through logRequest.
                            final YGServerError yyServerError = new YGServerError();
                            yyServerError.setErrorCode(code);
                            yyServerError.setMessage(message);

                            if (errorListener != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, deviceInfoJson, requestParams, responseData);
                                    errorListener.onError(yyServerError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1716177178869L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a synthetic
                        // NullPointerException, and copying its stack trace makes the error point
                        // at where that exception was created.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils2.runOnMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, deviceInfoJson, requestParams, e);
                                errorListener.onError(error);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1716177178869L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // This catches failures from reading, decoding and parsing; exceptions thrown
                    // by the listeners are not caught here because they run later in posted tasks.
                    if (LogUtil.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.runOnMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, deviceInfoJson, requestParams, e);
                            errorListener.onError(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1716177178869L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716177178869L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This measures only building and enqueueing the request, not network time, since enqueue
        // does not wait for the response.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes verbose lines only while LogUtil is enabled; a null requestData prints as an empty
     * string, while a null reponseData prints as "null" through string concatenation.
     */
    private static void printRequest(@NonNull Call call, String deviceInfo, JSONObject requestData, JSONObject reponseData) {
        long start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestData == null ? "" : requestData.toString()));
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfo);
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reponseData);
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for success and server-error logging, called from the main-thread tasks in
     * post.
     */
    public static void logRequest(Call call, String deviceInfo, JSONObject requestData, JSONObject reponseData) {
        long start = System.currentTimeMillis();
        printRequest(call, deviceInfo, requestData, reponseData);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as printRequest, except the last data line shows the exception message instead
     * of the response.
     */
    private static void printFailure(@NonNull Call call, String deviceInfo, JSONObject requestData, Exception e) {
        long start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestData == null ? "" : requestData.toString()));
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfo);
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used by post for transport failures, missing bodies and parse exceptions.
     */
    public static void logFailure(Call call, String deviceInfo, JSONObject requestData, Exception e) {
        long start = System.currentTimeMillis();
        printFailure(call, deviceInfo, requestData, e);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the shared client on first use with a 30-second connect timeout, a
     * TimingEventListener factory for per-call events and retries on connection failure, then
     * returns that instance on every call.
     */
    public static OkHttpClient getClient() {
        long start = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

}
