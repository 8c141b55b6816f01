/*
 * Holds one process-wide map from type key to AdSourceIDConfig, loaded from AdPositionCache and
 * reached through getInstance. init must run before getInstance, which otherwise throws. init,
 * clear and reset all reload the same shared map. Lookups handle a null map by returning an empty
 * map or null instead of failing. Each method times its own body and prints the elapsed
 * milliseconds with a decoded suffix only when that time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdSourceConfigManager instance;
    /**
     * Replaced as a whole on every init, so a caller still holding a map from an earlier
     * getConfigMap call keeps that old reference and does not see the reload.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceConfigManager() {

    }

    /**
     * 初始化方法
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // Created once; later init calls reuse the same instance and only refresh its map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Stores whatever the cache returns as is, including null, which getConfigMap and
        // getConfig handle.
        instance.configMap = AdPositionCache.getAdSourceConfigs();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Prints only when the elapsed milliseconds exceed this threshold.
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Empties the current map in place before reset swaps in a fresh one from the cache.
            instance.configMap.clear();
        }
        // Because reset reloads through init, the manager ends up holding the cache's current
        // configs rather than staying empty after clear.
        reset();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset() {
        long startTime = System.currentTimeMillis();
        // Going through init also creates the instance if clear or reset runs before any explicit
        // init.
        init(null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例的方法，确保在使用前调用过 init 方法
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // Reached when init has not run yet; the elapsed-time check still runs before the
            // throw.
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取配置映射的方法
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            // Returns a new empty map on each call while nothing is loaded, so entries put into it
            // are not kept.
            Map<String, AdSourceIDConfig> result = new HashMap<>();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * 获取指定类型的配置的方法
     */
    public AdSourceIDConfig getConfig(String type) {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key returns null, the same as an absent map; a key stored with a null value
        // also yields null from the get below.
        if (!configMap.containsKey(type)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig temp = configMap.get(type);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
