package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告缓存有效期管理：按广告位和平台配置的有效期判断缓存是否仍可用。
 */
public class AdCacheManager3 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Map<String, Long> loadTimes = new HashMap<>();
    private static final Map<String, Map<String, AdConfig4.PlatformLimit>> poolConfigs = new HashMap<>();

    public static boolean isFresh(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getServiceClass());
        if (loadTime == null) {
            Logger.dChunked(
                TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.resolveClickAction() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Integer ttl = getTtlSeconds(loader, true);
        long ttlMillis = ttl != null ? ttl * 1000L : 0;
        long cacheTime = SystemClock.elapsedRealtime() - loadTime;
        boolean isFresh = cacheTime <= ttlMillis;
        Logger.dChunked(
            TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.resolveClickAction() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttlMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFresh
        );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFresh;
    }

    public static Integer getTtlSeconds(AdLoader loader, boolean log) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isPoolEmpty()) {
            if (log) {
                Logger.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String clickAction = String.valueOf(loader.resolveClickAction());
        String platform = loader.resolveLabel().getSourceName();
        boolean isCachedOrAvailable = loader.isCached() || loader.isAvailable();
        Map<String, AdConfig4.PlatformLimit> platformLimitMap = poolConfigs.get(clickAction);
        if (platformLimitMap == null || platformLimitMap.size() == 0) {
            if (log) {
                Logger.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig4.PlatformLimit platformLimit = platformLimitMap.get(platform);
        if (platformLimit == null) {
            if (log) {
                Logger.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!platformLimit.blocked && isCachedOrAvailable) {
            if (log) {
                Logger.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getServiceClass()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (log) {
            Logger.dChunked(
                TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.ttlSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheDir()
            );
        }
        Integer ttlSeconds = platformLimit.ttlSeconds;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttlSeconds;
    }

    public static void recordLoadTime(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String serviceClass = loader.getServiceClass();
        loadTimes.put(serviceClass, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateConfig(AdConfig4 adConfig4) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.dChunked(
            TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        poolConfigs.clear();
        if (adConfig4 != null && adConfig4.adPosition != null) {
            for (AdConfig4.ImpressionLimit impressionLimit : adConfig4.adPosition) {
                Map<String, AdConfig4.PlatformLimit> platformLimitMap = new HashMap<>();
                for (AdConfig4.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    platformLimitMap.put(platformLimit.platformId, platformLimit);
                }
                Logger.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionLimit.key
                );
                poolConfigs.put(impressionLimit.key, platformLimitMap);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasConfig(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasConfig = getTtlSeconds(loader, false) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }

    private static boolean isPoolEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEmpty = poolConfigs.size() == 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }
}
