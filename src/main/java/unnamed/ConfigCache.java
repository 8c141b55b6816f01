/*
 * Keeps one process-wide map from an ad position string to its AdPositionConfig, reached through a
 * lazily created singleton. Callers get the instance with getInstance, then store configs with
 * putCached and read them back with getCached. The timing code around each call never changes what
 * is stored or returned.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ConfigCache {

    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile ConfigCache instance;

    /**
     * Gson's LinkedTreeMap keeps entries in insertion order; a later put for the same position
     * replaces the earlier config.
     */
    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<>();

    public static ConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigCache.class) {
                try {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new ConfigCache();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178364L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public AdPositionConfig getCached(String position) {
        long startTime = System.currentTimeMillis();
        // A null or empty position returns null without touching the map.
        if (TextUtils.isEmpty(position)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An unknown position also yields null, so callers cannot tell "never stored" from "stored
        // as null".
        AdPositionConfig config = cache.get(position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void putCached(String position, AdPositionConfig config) {
        long startTime = System.currentTimeMillis();

        cache.put(position, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
