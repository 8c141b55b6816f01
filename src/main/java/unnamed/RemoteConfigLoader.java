/*
 * The first load call starts one background probe. Calls that arrive while it runs only queue
 * their callbacks under the waiting lock. When the probe ends, loaded stays true for good, so
 * later calls answer at once with the same result and nothing is probed again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Probes the candidate addresses the SDK reports with its device state (setting "sdk.probe.urls",
 * comma-separated; none set = nothing to probe): load() checks them once in the background, keeps the
 * reachable ones (getValidUrls()) and the first of them (getSelectedUrl()), and hands the selected one
 * ("" when none answered) to the callback on the main thread.
 */
public class RemoteConfigLoader {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile RemoteConfigLoader instance;

    /**
     * Written by the probe thread and copied from any thread, hence synchronized; LinkedHashSet
     * keeps the probe order.
     */
    private final Set<String> validUrls = Collections.synchronizedSet(new LinkedHashSet<>());
    private volatile String selectedUrl;
    private volatile boolean loaded;
    private final List<LoadCallback> waiting = new ArrayList<>();
    private boolean loading;

    public interface LoadCallback {
        void onLoaded(String selectedUrl);
    }

    public static RemoteConfigLoader getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigLoader.class) {
                if (instance == null) {
                    instance = new RemoteConfigLoader();
                }
            }
        }
        return instance;
    }

    public void load(Context context, LoadCallback callback) {
        synchronized (waiting) {
            if (loaded) {
                deliver(callback);
                return;
            }
            if (callback != null) {
                waiting.add(callback);
            }
            // A probe already running will deliver to this callback, so no second probe starts.
            if (loading) {
                return;
            }
            loading = true;
        }
        ThreadUtils2.runAsync(this::probe);
    }

    private void probe() {
        String setting = System.getProperty("sdk.probe.urls", "");
        // Example: "a, ,b" gives "a", "", "b"; only a and b are checked, in order. With no
        // setting, the single empty entry is skipped and callbacks get "".
        for (String candidate : setting.split(",")) {
            String url = candidate.trim();
            if (!TextUtils.isEmpty(url) && reachable(url)) {
                validUrls.add(url);
                if (selectedUrl == null) {
                    selectedUrl = url;
                }
            }
        }
        List<LoadCallback> callbacks;
        // Setting loaded and draining the queue happen in one locked step. A concurrent load
        // either queues first and is delivered here, or sees loaded and delivers for itself.
        synchronized (waiting) {
            loaded = true;
            loading = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (LoadCallback callback : callbacks) {
            deliver(callback);
        }
    }

    private void deliver(LoadCallback callback) {
        if (callback == null) {
            return;
        }
        // The value is read now and captured, so the main-thread callback gets the result as of
        // this call.
        String value = selectedUrl == null ? "" : selectedUrl;
        ThreadUtils2.runOnMainThread(() -> callback.onLoaded(value));
    }

    private static boolean reachable(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            // Any status from 1 to 499 counts, so 404 is reachable and 503 is not. Each check may
            // take up to 2 s to connect and 2 s more to read.
            return code > 0 && code < 500;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    public Set<String> getValidUrls() {
        return new LinkedHashSet<>(validUrls);
    }
}
