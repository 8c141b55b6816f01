/*
 * Callbacks a content page receives as it moves through its lifecycle. Each one carries a map of
 * event data; onEvent also adds a numeric code and a name.
 */
package unnamed;

import java.util.Map;

/**
 * 内容页生命周期事件
 */
public interface EventCallback {
    void onInit(Map<String, Object> map);

    void onResume(Map<String, Object> map);

    void onEvent(int code, String name, Map<String, Object> map);

    void onPause(Map<String, Object> map);

    void onClose(Map<String, Object> map);

    void onError(Map<String, Object> map);

    void onLoad(Map<String, Object> map);

    void onFinish(Map<String, Object> map);

    void onStart(Map<String, Object> map);

    void onRelease(Map<String, Object> map);
}
