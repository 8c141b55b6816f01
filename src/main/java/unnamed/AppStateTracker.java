package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the ad positions with an ad on its way (tagged while loading) and whether a rewarded
 * ad holds the foreground; work for a position waits until its tag is gone.
 */
public final class AppStateTracker {

    private static final AppStateTracker INSTANCE = new AppStateTracker();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> tags = new HashSet<>();
    private final Map<String, List<Runnable>> waiting = new HashMap<>();
    private volatile boolean foreground;

    private AppStateTracker() {
    }

    public static AppStateTracker getInstance() {
        return INSTANCE;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public synchronized void addTag(String tag) {
        tags.add(tag);
    }

    /** Runs the task now when the position is free; otherwise tags it and runs the task when it frees. */
    public void runWhenTagAbsent(String tag, Runnable task) {
        synchronized (this) {
            if (tags.contains(tag)) {
                List<Runnable> list = waiting.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    waiting.put(tag, list);
                }
                list.add(task);
                return;
            }
            tags.add(tag);
        }
        task.run();
    }

    /** Frees the position on the main thread and runs the next task that waited for it. */
    public void removeTagAsync(String tag) {
        mainHandler.post(() -> {
            Runnable next = null;
            synchronized (this) {
                List<Runnable> list = waiting.get(tag);
                if (list != null && !list.isEmpty()) {
                    next = list.remove(0);
                } else {
                    tags.remove(tag);
                    waiting.remove(tag);
                }
            }
            if (next != null) {
                next.run();
            }
        });
    }
}
