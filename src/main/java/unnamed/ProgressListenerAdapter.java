/*
 * Ignores the cache key and activity and returns, for every download, the one listener given at
 * construction.
 */
package unnamed;

import android.app.Activity;

/**
 * Hands a download's steps to a given listener.
 */
public class ProgressListenerAdapter extends NotificationFactory {

    private final DownloadListener listener;

    public ProgressListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createNotifier(CacheKey cacheKey, Activity activity) {
        return listener;
    }
}
