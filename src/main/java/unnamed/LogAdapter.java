package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Decides which log lines the app writes, and writes them with its {@link LogConfig}; the start-up sets
 * the one the app uses.
 */
public abstract class LogAdapter {

    private static volatile LogAdapter filter;

    private final LogConfig config;

    protected LogAdapter(LogConfig config) {
        this.config = config;
    }

    public static void setFilter(LogAdapter adapter) {
        filter = adapter;
    }

    /** Writes the line when the adapter set at start-up lets it through (none set: nothing is written). */
    public static void log(int level, @Nullable String tag, String message) {
        LogAdapter adapter = filter;
        if (adapter == null || level < adapter.config.level || !adapter.shouldLog(level, tag)) {
            return;
        }
        String line = adapter.config.showThread ? "[" + Thread.currentThread().getName() + "] " + message : message;
        Log.println(level, tag == null || tag.isEmpty() ? adapter.config.tag : tag, line);
    }

    public LogConfig getConfig() {
        return config;
    }

    public abstract boolean shouldLog(int level, @Nullable String tag);
}
