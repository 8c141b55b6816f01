package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 统计事件跟踪：合并公共属性后记录事件；未就绪前的事件先排队，flushPending 时一并发出。
 */
public class EventTracker3 {

    private static final String TAG = "EventTracker";
    private static final EventTracker3 INSTANCE = new EventTracker3();

    private final JSONObject commonData = new JSONObject();
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean ready;

    public static EventTracker3 getInstance() {
        return INSTANCE;
    }

    /** 合并公共属性（后来的值覆盖先前的） */
    public synchronized void mergeData(JSONObject data) {
        if (data == null) {
            return;
        }
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                commonData.put(key, data.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public void track(JSONObject data) {
        track(null, data);
    }

    public void trackEventWithData(String event, JSONObject data) {
        track(event, data);
    }

    public synchronized void track(String event, JSONObject data) {
        JSONObject record = new JSONObject();
        try {
            Iterator<String> keys = commonData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                record.put(key, commonData.opt(key));
            }
            if (data != null) {
                Iterator<String> dataKeys = data.keys();
                while (dataKeys.hasNext()) {
                    String key = dataKeys.next();
                    record.put(key, data.opt(key));
                }
            }
            if (event != null) {
                record.put("event", event);
            }
        } catch (JSONException ignored) {
        }
        if (ready) {
            send(record);
        } else {
            pending.add(record);
        }
    }

    /** 就绪后发出排队的事件；discard 为 true 时丢弃排队的事件 */
    public synchronized void flushPending(boolean discard) {
        ready = true;
        if (!discard) {
            for (JSONObject record : pending) {
                send(record);
            }
        }
        pending.clear();
    }

    private void send(JSONObject record) {
        Log.i(TAG, record.toString());
    }
}
