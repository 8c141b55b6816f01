package unnamed;

import java.io.File;

/**
 * Hears how a download goes: started, progress (bytes done of total), failed, file complete, file checked
 * and ready; refreshNotification asks a notifier to redraw. Every step is optional.
 */
public interface DownloadListener {

    default void onStart() {
    }

    default void onDownloadProgress(long completed, long total) {
    }

    default void onError(Throwable error) {
    }

    default void onComplete(File file) {
    }

    default void onSuccess(File file) {
    }

    default void refreshNotification() {
    }
}
