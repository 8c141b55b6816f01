/*
 * Sends statistics and data requests as JSON to a host read from the stat_host setting, falling
 * back to a local address. Every request goes on the shared application Volley queue. sendRequest
 * posts to the event path and drops the answer, while postJson and getJson use the data path and
 * pass answers to optional callbacks. The single shared instance keeps no state, and the host is
 * read again on every call.
 */
package unnamed;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 统计数据的上报通道（EventTracker 使用）：事件与数据以 JSON 发往统计主机。
 * 主机由设置 stat_host 给出（见 {@link ConfigManager}），未设置时指向本机。
 */
public class JsonRequestManager2 {

    private static final String LOCAL_HOST = "http://localhost:8080/";
    private static final JsonRequestManager2 INSTANCE = new JsonRequestManager2();

    public static JsonRequestManager2 getInstance() {
        return INSTANCE;
    }

    private String getHost() {
        // Because this is read per call, a changed stat_host applies to the next request. A host
        // without a trailing slash gets one, so appending event or data gives a single separator.
        String host = ConfigManager.getInstance().getConfig().getString("stat_host", LOCAL_HOST);
        return host.endsWith("/") ? host : host + "/";
    }

    /** 上报一条事件；category 为空时只发数据 */
    public void sendRequest(String category, JSONObject body) {
        Uri.Builder builder = Uri.parse(getHost() + "event").buildUpon();
        // A null category adds no query. An empty string still adds category with an empty value.
        if (category != null) {
            builder.appendQueryParameter("category", category);
        }
        // Both listeners are empty, so the answer and any error are discarded.
        VolleyQueues.getApplicationQueue().add(new JsonObjectRequest(Request.Method.POST,
                builder.build().toString(), body, response -> { }, error -> { }));
    }

    /** 以 POST 发送数据，应答交给回调 */
    public void postJson(JSONObject body,
                         Callbacks.SuccessListener<JSONObject> listener,
                         Callbacks.ErrorListener errorListener) {
        VolleyQueues.getApplicationQueue().add(new JsonObjectRequest(Request.Method.POST,
                getHost() + "data", body,
                response -> {
                    if (listener != null) listener.onSuccess(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onError(error);
                }));
    }

    /** 以 GET 查询数据（字段作查询参数），应答交给回调 */
    public void getJson(JSONObject params,
                        Callbacks.SuccessListener<JSONObject> listener,
                        Callbacks.ErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(getHost() + "data").buildUpon();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each field becomes one query parameter, in the order keys() returns them.
                // String.valueOf turns a JSON null or a nested object into its text form.
                builder.appendQueryParameter(key, String.valueOf(params.opt(key)));
            }
        }
        // The body is null, so this GET carries only the query string.
        VolleyQueues.getApplicationQueue().add(new JsonObjectRequest(Request.Method.GET,
                builder.build().toString(), null,
                response -> {
                    if (listener != null) listener.onSuccess(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onError(error);
                }));
    }
}
