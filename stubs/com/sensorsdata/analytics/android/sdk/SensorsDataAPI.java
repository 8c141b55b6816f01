// Stand-in for the SensorsData analytics SDK (not served): records the events, super properties,
// identity and profile the app hands it, in memory and in the log; it sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private SAConfigOptions options;
    private String distinctId;
    private boolean dataCollectEnabled = true;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.options = options;
            INSTANCE.dataCollectEnabled = !options.dataCollectDisabled;
        }
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, false);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!dataCollectEnabled) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            JSONObject props = new JSONObject();
            merge(props, superProperties, false);
            merge(props, properties, false);
            event.put("properties", props);
        } catch (JSONException ignored) {
        }
        events.add(event);
        if (options != null && options.logEnabled) {
            Log.d(TAG, event.toString());
        }
    }

    /** The events recorded so far, oldest first (a copy). */
    public synchronized List<JSONObject> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    public void trackInstallation(String eventName) {
        track(eventName, new JSONObject());
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties, false);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        merge(profile, properties, true);
    }

    /** Lets the pages of the web view report through the app; the recorder has no web bridge, so it keeps nothing. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    private static void merge(JSONObject into, JSONObject from, boolean onlyMissing) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (onlyMissing && into.has(key)) {
                continue;
            }
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
