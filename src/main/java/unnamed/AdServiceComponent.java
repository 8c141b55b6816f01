package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 接入方提供的事件服务组件：SDK 把事件交给它处理/上报
 */
public interface AdServiceComponent {

    void onEvent(Context context, String event, JSONObject params);

    default void report(Context context, String event, JSONObject params) {
        onEvent(context, event, params);
    }
}
