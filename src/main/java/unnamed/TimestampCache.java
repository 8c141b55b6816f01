/*
 * Keeps, for the life of the process, a thread-safe map from each key to the time it was last
 * stamped, held by a lazily created singleton; nothing is persisted.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    /**
     * Null keys and keys never stamped both yield 0.
     */
    public long getTimestamp(String key) {
        if (key == null) return 0L;
        Long value = timestamps.get(key);
        return value != null ? value : 0L;
    }

    /**
     * Null keys are skipped, since ConcurrentHashMap rejects them.
     */
    public void putTimestamp(String key) {
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
    }
}
