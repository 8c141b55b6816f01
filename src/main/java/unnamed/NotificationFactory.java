package unnamed;

import android.app.Activity;

/**
 * Makes the listener that shows a download to the user (a notification, a page's progress ...). It knows the
 * controller of the download it serves.
 */
public abstract class NotificationFactory {

    protected DownloadController controller;

    void attach(DownloadController controller) {
        this.controller = controller;
    }

    public abstract DownloadListener createNotifier(CacheKey cacheKey, Activity activity);
}
