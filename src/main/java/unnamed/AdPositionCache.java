/*
 * Persists ad position configs, source configs, the high-eCPM config and show-count statistics as
 * fastjson strings in MMKV, and keeps two in-memory collections: one of position ids and one of
 * fallback position configs. Writers serialize and then write either on the calling thread or from
 * a task posted to a background executor. Most readers parse the stored text back and, if parsing
 * throws, upload an ErrorInfo2 with the raw string instead of rethrowing. Position lookups try the
 * persisted copy first and the in-memory map second. The three stats readers always return a
 * non-null object with non-null maps, ready to be changed and passed to the matching save method.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static, so all callers in the process share one set of stores. Position configs
 * live in one MMKV instance keyed by position id. Shared config and stats blobs live in a second
 * instance under fixed keys. The string map uses a third instance named by its own key.
 */
public class AdPositionCache {
    /**
     * MMKV instance id whose keys are raw position ids and whose values are PositionConfigBean
     * JSON; savePositionConfig and savePositionAsync write it, getPositionConfigFromCache reads
     * it.
     */
    private static final String positionMmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV instance id holding the source configs, their save time, the decrypted ad-source list,
     * the high-eCPM config and the three stats blobs, each under one of the keys below.
     */
    private static final String cacheMmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the AdConfigHolder JSON; saveSourceConfigs writes it only when the holder has at
     * least one source item.
     */
    private static final String sourceConfigsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key for the wall-clock millis of the last source-config write, stored as a long next to
     * sourceConfigsKey.
     */
    private static final String creationTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves as both the MMKV instance id and the key inside that instance, so saveStringMap and
     * getStringMap must keep using this one value for both roles.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the plain JSON array that saveEncodedId produces after decryption and
     * getAdSourceConfigs parses.
     */
    private static final String adSourceConfigsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Keys for the three stats blobs; each save method and its matching get method must use the
     * same key or reads will fall back to fresh empty stats.
     */
    private static final String positionStatsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String typeStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled by addPositionId and queried by containsCachedId; it is never persisted, so it starts
     * empty in each process.
     */
    private static final Set<String> positionIdSet = new HashSet<>();
    /**
     * In-memory fallback that getPositionConfig reads only after the MMKV lookup misses; nothing
     * in this class removes entries, so they last for the life of the process.
     */
    private static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    /**
     * Stores the config in memory only. getPositionConfig returns it only when there is no
     * persisted entry for the same id, because the MMKV copy takes precedence.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean config) {
        // Each method here reads the clock before and after its work and prints the elapsed millis
        // only above a fixed threshold; this timing never changes what the method returns or
        // stores.
        long startTime = System.currentTimeMillis();
        positionConfigCache.put(positionId, config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from the in-memory set alone, so an id persisted through savePositionConfig but
     * never passed to addPositionId reports false.
     */
    public static boolean containsCachedId(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean contains = positionIdSet.contains(positionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * The lambda captures the stats reference and serializes it when the task runs, not at call
     * time. Changes made to the object after this call but before the task executes therefore end
     * up in the stored JSON.
     */
    public static void savePositionStats(PositionStats stats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.postTask(() -> {
            long start = System.currentTimeMillis();
            try {
                // A write or serialization failure is swallowed; the previous stats stay stored
                // and the caller is never told.
                MmkvProvider.getMmkv(cacheMmkvId)
                        .encode(positionStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only the persisted config, not the in-memory fallback. It returns stgId only when
     * limitStg is null or empty. For example, a stored config with limitStg "x" yields null even
     * if stgId is set, as does a missing or unparseable entry.
     */
    public static String getStgId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getPositionConfigFromCache(positionId);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String stgId = config.getStgId();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same deferred, fire-and-forget write as savePositionStats, but under typeStatsKey;
     * getTypeStats reads it back.
     */
    public static void saveTypeStats(TypeStats stats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.postTask(() -> {
            long start = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(cacheMmkvId)
                        .encode(typeStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result comes from CacheStore.hasCachedData, not from any MMKV entry this class reads.
     */
    public static boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean hasCache = CacheStore.hasCachedData();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }

    /**
     * Returns at once; serialization and the MMKV write happen on a background thread started by
     * ThreadUtils2.runAsync.
     */
    public static void savePositionAsync(String positionId, PositionConfigBean config, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> {
            long start = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(positionMmkvId)
                        .encode(positionId, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                // Because this sits in finally, the callback is posted to the main thread whether
                // the write succeeded or threw, so it signals completion, not success.
                ThreadUtils2.runOnMainThread(callback);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716177178363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same deferred write pattern under sourceStatsKey; getSourceStats reads it back.
     */
    public static void saveSourceStats(SourceStats stats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.postTask(() -> {
            long start = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(cacheMmkvId)
                        .encode(sourceStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards to CacheStore.updateItem; compare recordAdEvent, which forwards the same item
     * type to saveItem instead.
     */
    public static void reportAdEvent(Inventory.Store item) {
        long start = System.currentTimeMillis();
        CacheStore.updateItem(item);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of savePositionAsync: the JSON is built and written on the calling
     * thread. A thrown exception is dropped, so the earlier stored value remains.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionMmkvId);
            String configStr = JSON.toJSONString(config);
            // The whole JSON is logged before the write, so it shows up in the log even if encode
            // then fails.
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configStr);
            mmkv.encode(positionId, configStr);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the parsed AdConfigHolder, or null when nothing is stored or when parsing throws;
     * only the throwing case sends an error report.
     */
    public static AdConfigHolder getSourceConfigs() {
        long startTime = System.currentTimeMillis();
        String configJson = null;
        try {
            // decodeString with a null default returns null for a missing key, and that null goes
            // straight to the parser.
            configJson = MmkvProvider.getMmkv(cacheMmkvId).decodeString(sourceConfigsKey, null);
            AdConfigHolder config = JSON.parseObject(configJson, AdConfigHolder.class);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } catch (Exception e) {
            // The raw string, possibly null, is uploaded so a corrupt entry can be inspected;
            // control then falls through to return null.
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = configJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Tries the persisted entry first, then the in-memory map filled by cachePositionConfig, and
     * returns null when both miss. A persisted hit comes back with configFromCache set to true; an
     * in-memory hit comes back exactly as it was stored.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getPositionConfigFromCache(positionId);
        if (config != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        PositionConfigBean cachedConfig = positionConfigCache.get(positionId);
        if (cachedConfig != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedConfig;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both lookups missed here, so cachedConfig is null and so is the result.
        return cachedConfig;
    }

    /**
     * Three outcomes: an absent key returns null with no report; JSON that fails to parse returns
     * null and uploads a report; otherwise the parsed bean is returned.
     */
    public static PositionConfigBean getPositionConfigFromCache(String positionId) {
        long startTime = System.currentTimeMillis();
        String configJson = null;
        try {
            configJson = MmkvProvider.getMmkv(positionMmkvId).decodeString(positionId, null);
            if (configJson != null) {
                PositionConfigBean config = JSON.parseObject(configJson, PositionConfigBean.class);
                if (config != null) {
                    // Marks each object rebuilt from storage; configs taken from the in-memory map
                    // are not marked by this class.
                    config.setConfigFromCache(true);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177178363L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            // The position id is reported next to the raw content so the report shows which entry
            // is corrupt.
            errorInfo.key = positionId;
            errorInfo.content = configJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the whole stored map with this one; a serialization or write failure is ignored and
     * the old value stays.
     */
    public static void saveStringMap(Map<String, String> stringMap) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(stringMapKey);
            String mapJson = JSON.toJSONString(stringMap);
            mmkv.encode(stringMapKey, mapJson);
        } catch (Exception ignored) {
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new HashMap built from the stored JSON object, or null when nothing is stored or
     * the text cannot be parsed.
     */
    public static Map<String, String> getStringMap() {
        long startTime = System.currentTimeMillis();
        String mapJson = null;
        Map<String, String> result = null;
        try {
            mapJson = MmkvProvider.getMmkv(stringMapKey).decodeString(stringMapKey, null);
            result = JSON.parseObject(mapJson, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = mapJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only forwards to CacheStore.saveItem; the item is not checked here.
     */
    public static void recordAdEvent(Inventory.Store item) {
        long startTime = System.currentTimeMillis();
        CacheStore.saveItem(item);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In memory only; adding an id twice leaves one entry because the backing collection is a set.
     */
    public static void addPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        positionIdSet.add(positionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decrypts the input with EncryptedJsonParser and stores only the plain result under
     * adSourceConfigsKey. Null or empty input, or a failed decryption, leaves the stored value
     * unchanged.
     */
    public static void saveEncodedId(String encodedConfigStr) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedConfigStr)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(cacheMmkvId);
                String decryptedConfig = EncryptedJsonParser.decrypt(encodedConfigStr);
                mmkv.encode(adSourceConfigsKey, decryptedConfig);
            } catch (Exception ignored) {
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects null holders and null or empty source lists before any write, so an empty response
     * cannot replace a non-empty config saved earlier.
     */
    public static void saveSourceConfigs(AdConfigHolder config) {
        long startTime = System.currentTimeMillis();
        if (config == null || config.sourceItems == null || config.sourceItems.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178363L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String sourceConfigsJson = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheMmkvId);
            sourceConfigsJson = JSON.toJSONString(config);
            // The config is written before the timestamp. If serialization or this first encode
            // throws, the timestamp is not updated, so the save time still describes the last
            // config actually written.
            mmkv.encode(sourceConfigsKey, sourceConfigsJson);
            mmkv.encode(creationTimeKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MMKV's single-argument decodeLong returns 0 for a missing key, so 0 here means no source
     * config was ever saved in this store.
     */
    public static long getSourceConfigsSaveTime() {
        long startTime = System.currentTimeMillis();
        long saveTime = MmkvProvider.getMmkv(cacheMmkvId).decodeLong(creationTimeKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saveTime;
    }

    /**
     * Unlike saveSourceConfigs, it makes no emptiness check, so any value that serializes replaces
     * the stored one.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheMmkvId);
            String configJson = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, configJson);
        } catch (Exception ignored) {
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails; only the failure case also uploads an
     * error report.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        String configJson = null;
        HighEcpmPositionConfigBean config = null;
        try {
            configJson = MmkvProvider.getMmkv(cacheMmkvId).decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(configJson, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = configJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds a map keyed by upper-cased platform. Entries with a null platform are dropped, and on
     * duplicate keys the later array element wins; for example, platforms "abc" then "ABC" leave
     * only the second entry under "ABC". The result is never null: a parse failure yields an empty
     * map, and a failure partway through the loop yields the entries added so far.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> adSourceConfigMap = new HashMap<>();
        try {
            String configArray = MmkvProvider.getMmkv(cacheMmkvId)
                    .decodeString(adSourceConfigsKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(configArray, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    if (config.platform != null) {
                        adSourceConfigMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigMap;
    }

    /**
     * Never returns null. A missing or unparseable blob gives a fresh object stamped with the
     * current time. A stored blob that lacks its map gets an empty ConcurrentHashMap and keeps its
     * stored creationTime.
     */
    public static SourceStats getSourceStats() {
        long startTime = System.currentTimeMillis();
        String statsJson = null;
        SourceStats stats = null;
        try {
            statsJson = MmkvProvider.getMmkv(cacheMmkvId)
                    .decodeString(sourceStatsKey);
            stats = JSON.parseObject(statsJson, SourceStats.class);
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = statsJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }
        if (stats == null) {
            stats = new SourceStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todaySourcesShowCounts == null) {
            stats.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Recovers each of the three maps separately, so a partial stored blob keeps the maps it had
     * and gains empty ones for the rest; a missing or unparseable blob gets all three plus a fresh
     * creationTime.
     */
    public static TypeStats getTypeStats() {
        long startTime = System.currentTimeMillis();
        String statsJson = null;
        TypeStats stats = null;
        try {
            statsJson = MmkvProvider.getMmkv(cacheMmkvId).decodeString(typeStatsKey);
            stats = JSON.parseObject(statsJson, TypeStats.class);
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = statsJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }

        if (stats == null) {
            stats = new TypeStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (stats.todayTypeExcludeBingomobiCounts == null) {
            stats.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stats;
    }

    /**
     * Unlike the other two stats readers, it skips an empty stored string before parsing, so that
     * case builds a fresh object without calling the parser. Both fallbacks below make the result
     * non-null, which matches the NonNull annotation.
     */
    @NonNull
    public static PositionStats getPositionStats() {
        long startTime = System.currentTimeMillis();
        String statsJson = null;
        PositionStats stats = null;
        try {
            statsJson = MmkvProvider.getMmkv(cacheMmkvId).decodeString(positionStatsKey);
            if (!TextUtils.isEmpty(statsJson)) {
                stats = JSON.parseObject(statsJson, PositionStats.class);
            }
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.content = statsJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader2.uploadObject(errorInfo);
        }

        if (stats == null) {
            stats = new PositionStats();
            stats.creationTime = System.currentTimeMillis();
            stats.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        if (stats.adPositionShowCounts == null) {
            stats.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stats;
    }

    /**
     * Returns whatever CacheStore.getCache provides; nothing is parsed or defaulted here.
     */
    public static Inventory getEventRecord() {
        long startTime = System.currentTimeMillis();
        Inventory inventory = CacheStore.getCache();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    /**
     * Only forwards to CacheStore.saveCacheAsync; any threading or timing of the write is decided
     * there.
     */
    public static void dispatchEvent(Inventory inventory) {
        long startTime = System.currentTimeMillis();
        CacheStore.saveCacheAsync(inventory);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178363L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSONField names fix the property names in the stored JSON. Renaming the Java fields is
     * harmless, but changing an annotation name would stop existing stored blobs from filling that
     * field.
     */
    public static class SourceStats {
        /**
         * Set to the current time only when a getter has to build a fresh object; a value read
         * from storage is kept as it is.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;
    }

    /**
     * Same layout, with per-position counts keyed by string; getPositionStats makes sure the map
     * is non-null on every object it returns.
     */
    public static class PositionStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
    }

    /**
     * Three Integer-keyed count maps share one creationTime; getTypeStats fills any missing map on
     * its own, without touching the others.
     */
    public static class TypeStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingomobiCounts;
    }

}
