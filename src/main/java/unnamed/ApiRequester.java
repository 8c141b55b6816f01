/*
 * Base class for API clients that build URLs and send Volley requests through a queue obtained
 * once in the constructor. Subclasses supply getFunName, which the URL helpers place between a
 * host and the api name through DeviceInfoUtils.concatWithTimestamp. get and post hand this
 * requester to ApiRequestHelper.requestModel with the matching HTTP method, and requestBuilder
 * wraps the same context and queue. destroy cancels the queue's requests and clears both fields,
 * so later calls pass a null context and queue on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiRequester {
    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;
    /**
     * 默认广告接口超时时间
     */
    public static final int DEFAULT_AD_TIMEOUT = 1000 * 5;
    public Context mContext;
    public RequestQueue mRequestQueue;

    public ApiRequester(Context context) {
        // The application context is stored rather than the one passed in, and it is assigned
        // before getSmallQueue receives it.
        mRequestQueue = RequestQueues.getSmallQueue(mContext = context.getApplicationContext());
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // 取消队列中的全部请求
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // Clearing the field makes a second destroy call skip the cancel.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public <T extends BaseModel> void get(Object tag, String apiName, Class<T> modelClazz,
                                          @Nullable ResponseCallback<JSONObject> errorListener,
                                          @NonNull ResponseCallback<ApiResponse<T>> successListener) {
        ApiRequestHelper.requestModel(this, tag, Request.Method.GET, apiName, modelClazz, errorListener, successListener);
    }

    public String getHost() {
        return DeviceInfoUtils.getDefaultHost();
    }

    public String getHostCommerceNew(String apiName) {
        return DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getCommerceNewHost(), getFunName(), apiName);
    }

    public String getHostXmsensors(String apiName) {
        return DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getXmsensorsHost(), getFunName(), apiName);
    }

    public String getNewUrl(String apiName) {
        return DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getNewHost(), getFunName(), apiName);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getUrl(String apiName) {
        // Only this overload and getUrl(funName, apiName) go through getHost, so overriding
        // getHost changes them but not the commerce, xmsensors or new-host URLs.
        return getUrl(getFunName(), apiName);
    }

    public <T extends BaseModel> void post(Object tag, String apiName, Class<T> modelClazz,
                                           @Nullable ResponseCallback<JSONObject> errorListener,
                                           @NonNull ResponseCallback<ApiResponse<T>> successListener) {
        ApiRequestHelper.requestModel(this, tag, Request.Method.POST, apiName, modelClazz, errorListener, successListener);
    }

    public ApiRequest.Builder<JsonApiRequest, JSONObject> requestBuilder() {
        return new JsonApiRequest.Builder(mContext, mRequestQueue);
    }

    public abstract String getFunName();

    public String getUrl(String funName, String apiName) {
        return DeviceInfoUtils.concatWithTimestamp(getHost(), funName, apiName);
    }
}
