/*
 * Builds network requests step by step. Each with-method forwards its value to an inner
 * ApiRequest.Builder obtained from JsonApiRequest.newBuilder and returns the same instance, so
 * calls can be chained in any order. Plain string parameters are kept apart in the public params
 * map, which is created on the first put. build hands this whole object to ResponseRequest, which
 * thereby receives both the inner builder and the params map. Setters that write the same builder
 * field overwrite each other, so the last call wins.
 */
package unnamed;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求构造器(链式调用）
 */
public final class RequestBuilder2 {

    /**
     * Stays null until the first put, so any reader has to handle a null map when no string
     * parameters were added.
     */
    public Map<String, String> params;
    /**
     * Created once per instance in the constructor; every with-method except put writes into it.
     */
    public final ApiRequest.Builder builder;

    /**
     * Private, so instances come only from create.
     */
    private RequestBuilder2(Context context) {
        builder = JsonApiRequest.newBuilder(context);
    }

    /**
     * 创建一个请求构造器。
     *
     * @param context 上下文。
     * @return 请求构造器。
     */
    public static RequestBuilder2 create(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 requestBuilder2 = new RequestBuilder2(context);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder2;
    }

    /**
     * 设置请求的重试策略。
     *
     * @param retryPolicy 重试策略。
     * @return 请求构造器。
     */
    public RequestBuilder2 withCallback(RetryPolicy retryPolicy) {
        long startTime = System.currentTimeMillis();
        builder.setCallback(retryPolicy);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求超时。
     *
     * @param timeoutMs 超时时长。
     * @return 请求构造器。
     */
    public RequestBuilder2 withTimeout(int timeoutMs) {
        // The value is forwarded unchanged; no range check is done here, so zero or negative
        // values reach the inner builder as given.
        long startTime = System.currentTimeMillis();
        builder.setTimeout(timeoutMs);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 传递一个请求参数。
     *
     * @param key 参数的 Key。
     * @param value 参数的具体值。
     * @return 请求构造器。
     */
    public RequestBuilder2 put(String key, String value) {
        long startTime = System.currentTimeMillis();
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的 Json 回调。
     *
     * @param listener 回调函数。
     * @return 请求构造器。
     */
    public RequestBuilder2 withJsonCallback(Callbacks.SuccessListener<JSONObject> listener) {
        long startTime = System.currentTimeMillis();
        builder.setSuccessListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的 Json 数组参数。
     *
     * @param array Json 数组。
     * @return 请求构造器。
     */
    public RequestBuilder2 withArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        builder.setParamsArray(array);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 构造一个请求。
     *
     * @param <T> 请求的结果类型。
     * @return 构造的请求。
     */
    public <T> ResponseRequest<T> build() {
        long startTime = System.currentTimeMillis();
        ResponseRequest<T> response = new ResponseRequest<>(this);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * 设置 Json 参数合集。
     *
     * @param json 请求参数合集。
     * @return 请求构造器。
     */
    public RequestBuilder2 withJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        builder.setParams(json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的URL。
     *
     * @param url 请求 URL。
     * @return 请求构造器。
     */
    public RequestBuilder2 withUrl(String url) {
        long startTime = System.currentTimeMillis();
        builder.setUrl(url);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的错误监听。
     *
     * @param errorListener 错误监听对象。
     * @return 请求构造器。
     */
    public RequestBuilder2 withListener(Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        builder.setErrorListener(errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置最大重试次数。
     *
     * @param maxRetryCount 最大重试次数。
     * @return 请求构造器。
     */
    public RequestBuilder2 withRetries(int maxRetryCount) {
        // Example: withRetries(3) installs a DefaultRetryPolicy with Volley's default initial
        // timeout, 3 retries and the default backoff multiplier; timeout and backoff cannot be
        // tuned through this method, and it replaces any policy set by withCallback.
        long startTime = System.currentTimeMillis();
        builder.setCallback(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, maxRetryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177184059L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求方法。
     *
     * @param method 请求方法（Request.Method）。
     * @return 请求构造器。
     */
    public RequestBuilder2 withMethod(int method) {
        builder.setMethod(method);
        return this;
    }
}
