package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计与错误上报的入口：把事件整理成 JSON 交给统计通道（日志）。
 */
public class ReportUploader2 {

    public static String defaultTag = "ReportUploader";

    /** 上报一个 JSON 事件 */
    public static void reportJson(String event, JSONObject params) {
        Log.i(defaultTag, event + " " + (params != null ? params.toString() : "{}"));
    }

    /** 上报一条配置错误 */
    public static void uploadObject(ErrorInfo2 errorInfo) {
        if (errorInfo == null) {
            return;
        }
        reportJson(defaultTag, toJson(errorInfo));
    }

    private static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** 新的请求/上报 id */
    public static String getIdentifier() {
        return java.util.UUID.randomUUID().toString();
    }
}
