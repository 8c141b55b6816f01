package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Hands the SDK's events to its event buffer (filtered, stored, sent on flush) and calls tracking
 * addresses (a plain GET whose answer is not used).
 */
public class DataSyncManager {
    private final Context context;

    public DataSyncManager(Context context) {
        this.context = context;
    }

    public void postSave(String eventName, JSONObject data) {
        EventSinkManager.getInstance(context).onEvent(eventName, data);
    }

    public void fetch(String url) {
        VolleyQueues.getContextQueue(context).add(new StringRequest(Request.Method.GET, url, response -> {
        }, error -> LogUtil.w(null, String.valueOf(error.getMessage()))));
    }
}
