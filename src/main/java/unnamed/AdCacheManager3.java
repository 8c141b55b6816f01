/*
 * Decides whether an ad loader's cached ad may still be used by comparing how long ago it was
 * loaded with a time limit looked up by ad position type and platform name. updateConfig rebuilds
 * that two-level lookup, recordLoadTime stamps each ad id with the monotonic clock, and isFresh
 * combines the stamp with the limit from getTtlSeconds. hasConfig reuses the same lookup without
 * logging. Both maps are static and shared by every caller, so updateConfig must run before any
 * limit is found, and recordLoadTime before isFresh can return true.
 */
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

    /**
     * Ad id to SystemClock.elapsedRealtime() at load, in milliseconds; recording the same id again
     * overwrites the earlier time.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Outer key is String.valueOf(adPositionType), inner key is the platform name taken from
     * limitedPlatform; updateConfig replaces the whole content.
     */
    private static final Map<String, Map<String, AdConfigHolder.PlatformLimit>> poolConfigs = new HashMap<>();

    public static boolean isFresh(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getAdId());
        // An ad id that was never recorded is never fresh, whatever the config says.
        if (loadTime == null) {
            LogUtil.dChunked(
                TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Integer ttl = getTtlSeconds(loader, true);
        // A null limit (no matching config, or an unlimited platform) becomes 0 ms, so the ad is
        // fresh only if checked in the same millisecond it was recorded.
        long ttlMillis = ttl != null ? ttl * 1000L : 0;
        // Both this reading and recordLoadTime use elapsedRealtime, so wall-clock changes do not
        // shift the age; mixing in currentTimeMillis here would give meaningless ages.
        long cacheTime = SystemClock.elapsedRealtime() - loadTime;
        // The boundary is inclusive: with a limit of 30 s, ttlMillis is 30000, an age of 30000 ms
        // is fresh and 30001 ms is stale.
        boolean isFresh = cacheTime <= ttlMillis;
        LogUtil.dChunked(
            TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + ttlMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFresh
        );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFresh;
    }

    /**
     * Returns null when no config is loaded, the position type has no platforms, the platform has
     * no entry, or the platform is not bidding-limited while the loader is cached or available;
     * otherwise returns limitedTime in seconds. The log flag only switches debug output.
     */
    public static Integer getTtlSeconds(AdLoader loader, boolean log) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isPoolEmpty()) {
            if (log) {
                LogUtil.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Stringified so it matches the key format written by updateConfig.
        String clickAction = String.valueOf(loader.getAdPosType());
        String platform = loader.getSource().getSourceName();
        // Computed up front but only consulted by the limitedBidding check below.
        boolean isCachedOrAvailable = loader.isCached() || loader.isAvailable();
        Map<String, AdConfigHolder.PlatformLimit> platformLimitMap = poolConfigs.get(clickAction);
        // An empty inner map counts as absent; updateConfig produces one for an ImpressionLimit
        // with no platform limits.
        if (platformLimitMap == null || platformLimitMap.size() == 0) {
            if (log) {
                LogUtil.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfigHolder.PlatformLimit platformLimit = platformLimitMap.get(platform);
        if (platformLimit == null) {
            if (log) {
                LogUtil.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // With limitedBidding off, an ad that is already cached or available gets no limit; with
        // it on, the limit applies regardless of cache state.
        if (!platformLimit.limitedBidding && isCachedOrAvailable) {
            if (log) {
                LogUtil.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (log) {
            LogUtil.dChunked(
                TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
            );
        }
        // Cast to int; isFresh treats this as seconds and multiplies it by 1000.
        Integer ttlSeconds = (int) platformLimit.limitedTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttlSeconds;
    }

    /**
     * Keyed by ad id only, so loaders sharing an ad id share one load time.
     */
    public static void recordLoadTime(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String serviceClass = loader.getAdId();
        loadTimes.put(serviceClass, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing first drops position types missing from the new config; a null config or null
     * impressionLimits leaves the map empty, so every lookup returns null. A repeated
     * adPositionType replaces the earlier entry, and a repeated platform within one entry keeps
     * the last one.
     */
    public static void updateConfig(AdConfigHolder adConfig4) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.dChunked(
            TAG,
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        poolConfigs.clear();
        if (adConfig4 != null && adConfig4.impressionLimits != null) {
            for (AdConfigHolder.ImpressionLimit impressionLimit : adConfig4.impressionLimits) {
                Map<String, AdConfigHolder.PlatformLimit> platformLimitMap = new HashMap<>();
                for (AdConfigHolder.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    platformLimitMap.put(platformLimit.limitedPlatform, platformLimit);
                }
                LogUtil.dChunked(
                    TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(impressionLimit.adPositionType)
                );
                poolConfigs.put(String.valueOf(impressionLimit.adPositionType), platformLimitMap);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when getTtlSeconds yields a value, so a cached or available loader on a platform
     * without limitedBidding reports false even though its platform is configured.
     */
    public static boolean hasConfig(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasConfig = getTtlSeconds(loader, false) != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }

    /**
     * Empty both before the first updateConfig and after one that carried no impression limits.
     */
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
