/*
 * Sends a JSON POST request on the shared OkHttp client and turns the gzip-compressed JSON reply
 * into success or error callbacks. execute builds the request from the inherited URL and JSON
 * params, and places the body text in a header. It then enqueues the call. The OkHttp callback
 * goes through the static onResponseReceived and notifyFailure helpers into handleResponse and
 * deliverError. Listeners must be set before execute. cancel clears them, so any callback that
 * arrives later is dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest3 extends BaseRequest2 {
    private RequestBuilder2 requestParams;
    private Call call;

    /**
     * The builder is kept so getBodyText can merge its extra params into the body.
     */
    public ApiRequest3(RequestBuilder2 builder) {
        super(builder.builder);
        requestParams = builder;
    }

    public void setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
        this.successListener = successListener;
    }

    public void setErrorListener(Callbacks.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public JSONObject getJsonParams() {
        return super.getJsonParams();
    }

    // 执行请求
    public final void execute() {
        Request request = buildRequest();
        call = OkHttpClientHolder.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(ApiRequest3.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    return;
                }
                onResponseReceived(ApiRequest3.this, response);
            }
        });
    }

    @Override
    // 获取请求体文本
    public String getBodyText(boolean fromCache) {
        try {
            String bodyText = super.getBodyText(fromCache);
            Map<String, String> params = requestParams.params;
            // Params are merged only when there is body text and a params map; otherwise the
            // inherited text is returned unchanged.
            if (!TextUtils.isEmpty(bodyText) && params != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject(bodyText);
                    Set<String> keySet = params.keySet();
                    for (String key : keySet) {
                        // Keys already in the body win: body {"a":1} with params {a:"x", b:"y"}
                        // becomes {"a":1,"b":"y"}.
                        if (!object.has(key)) {
                            object.put(key, params.get(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return object.toString();
            }
            return bodyText;
        } catch (Throwable t) {
            // Rethrows any throwable unchanged without declaring it.
            throw sneakyThrow(t);
        }
    }

    // 取消请求
    public final void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Clearing both listeners makes deliverError return early and skips the success callback
        // for any reply already in flight.
        errorListener = null;
        successListener = null;
    }

    // 构建请求体
    private RequestBody buildRequestBody() {
        return RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), getJsonParams().toString());
    }

    // 构建请求头
    private Headers buildHeaders() {
        String bodyText = null;
        try {
            // A failure while building the body text is only logged, and the request then goes out
            // with no extra header.
            bodyText = getBodyText(false);
        } catch (Exception e) {
            LogUtils2.logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (bodyText == null || bodyText.isEmpty()) {
            return Headers.of();
        }
        // addUnsafeNonAscii lets non-ASCII characters from the JSON text into the header value,
        // which a plain add would reject.
        return new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyText).build();
    }

    // 构建请求
    private Request buildRequest() {
        return new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
    }

    // 处理响应
    private void handleResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Reads the whole body into memory and gunzips it, so the reply is expected to be
        // gzip-compressed.
        String string = FileUtils4.gunzipToString(body.bytes());
        try {
            JSONObject result = new JSONObject(string);
            // optInt yields 0 when the field is missing, so a missing code takes the error branch
            // unless SUCCESS_CODE is 0.
            int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == SUCCESS_CODE) {
                // optJSONObject yields null when the field is absent, so the listener can receive
                // null.
                JSONObject data = result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field is copied to a local first so a concurrent cancel cannot null it
                // between the check and the call.
                Callbacks.SuccessListener<JSONObject> successListener = this.successListener;
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            } else {
                String optString = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(optString);
                deliverError(error);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
    }

    // 投递错误
    private void deliverError(Exception exception) {
        if (errorListener == null) {
            return;
        }
        VolleyError error = ErrorUtils.convertException(exception);
        // When convertException returns null, the error is dropped without any callback.
        if (error != null) {
            errorListener.onError(error);
        }
    }

    public static void onResponseReceived(ApiRequest3 request, Response response) throws IOException {
        request.handleResponse(response);
    }

    public static void notifyFailure(ApiRequest3 request, Exception e) {
        request.deliverError(e);
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast does no check at runtime. The original throwable
        // propagates, and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
