/*
 * Keeps ad show counters in memory, loads them lazily from AdPositionCache and writes them back
 * after each change. It holds three stats objects: position counts keyed by string, type counts
 * keyed by the integer ad type, and source counts keyed by a source string. Each private getter
 * loads its object on first use. When TimeSync says the object's creation time is not on the
 * current synced day, the getter stamps a new creation time and replaces that object's daily maps
 * with empty ones. increment writes position counts, recordAdLoad writes type and source counts,
 * and the public get methods read them, returning 0 for any key with no stored value. Callers
 * reach everything through one shared instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class CounterCache {

    /**
     * Position stats, null until getTotalCounts first loads them; the other two fields likewise
     * start null and are filled by their own getters.
     */
    private AdPositionCache.PositionStats totalCache = null;
    private AdPositionCache.TypeStats dailyCache;
    /**
     * Holds the per-source stats; like the other two fields it is reset when the synced day
     * changes, not on any hourly boundary.
     */
    private AdPositionCache.SourceStats hourlyCache;

    // Private constructor to prevent external instantiation
    private CounterCache() {
    }

    // Inner class to hold the singleton instance
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, so JVM class initialization gives one
         * instance without explicit locking.
         */
        private static final CounterCache INSTANCE = new CounterCache();

        private InstanceHolder() {
        }

        public static CounterCache getInstance() {
            // Timing pattern repeated in every method: elapsed milliseconds are measured around
            // the body and printed only when they exceed the fixed constant; it never changes the
            // returned value.
            long startTime = System.currentTimeMillis();
            CounterCache instance = INSTANCE;
            long taskTime = System.currentTimeMillis() - startTime;
            if (taskTime > 1716177178344L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    // Public method to provide access to the singleton instance
    public static CounterCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        CounterCache instance = InstanceHolder.getInstance();
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getTotalCounts() {
        long startTime = System.currentTimeMillis();

        // Load the totalCache if not loaded yet
        if (totalCache == null) {
            // The lines below dereference totalCache at once, so this relies on getPositionStats
            // returning an object.
            totalCache = AdPositionCache.getPositionStats();
        }

        // Check if it's a new day; if so, reset the cache
        long lastUpdate = totalCache.creationTime;
        // If the stats were created on an earlier synced day, the map is swapped for an empty one
        // in memory only; the reset reaches storage at the next savePositionStats call in
        // increment.
        boolean isSameDay = TimeSync.isSameSyncedDay(System.currentTimeMillis(), lastUpdate);
        if (!isSameDay) {
            totalCache.creationTime = System.currentTimeMillis();
            totalCache.adPositionShowCounts = new ConcurrentHashMap<>();
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Ensure the counts map is not null
        if (totalCache.adPositionShowCounts == null) {
            // A loaded object may still carry a null map, so one is created here to honour the
            // @NonNull return.
            totalCache.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        // The live map is returned, not a copy, so increment's put changes totalCache directly
        // before it is saved.
        ConcurrentHashMap<String, Integer> counts = totalCache.adPositionShowCounts;

        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    // Method to load TypeStats cache lazily
    private AdPositionCache.TypeStats getDailyCache() {
        long startTime = System.currentTimeMillis();

        // Load the dailyCache if not loaded yet
        if (dailyCache == null) {
            // As in getTotalCounts, the following dereference relies on getTypeStats returning an
            // object.
            dailyCache = AdPositionCache.getTypeStats();
        }

        // Check if it's a new day; if so, reset the dailyCache
        long lastUpdate = dailyCache.creationTime;
        boolean isSameDay = TimeSync.isSameSyncedDay(System.currentTimeMillis(), lastUpdate);
        if (!isSameDay) {
            dailyCache.creationTime = System.currentTimeMillis();
            // Only the two per-day maps are reset; totalTypeShowCounts is left as is and keeps
            // counting across days.
            dailyCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            dailyCache.todayTypeExcludeBingomobiCounts = new ConcurrentHashMap<>();
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        AdPositionCache.TypeStats ret = dailyCache;
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // Method to load SourceStats cache lazily
    private AdPositionCache.SourceStats getHourlyCache() {
        long startTime = System.currentTimeMillis();

        // Load the hourlyCache if not loaded yet
        if (hourlyCache == null) {
            hourlyCache = AdPositionCache.getSourceStats();
        }

        // Check if it's a new day; if so, reset the hourlyCache
        long lastUpdate = hourlyCache.creationTime;
        boolean isSameDay = TimeSync.isSameSyncedDay(System.currentTimeMillis(), lastUpdate);
        if (!isSameDay) {
            hourlyCache.creationTime = System.currentTimeMillis();
            hourlyCache.todaySourcesShowCounts = new ConcurrentHashMap<>();
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The reset done above is kept in memory until recordAdLoad calls saveSourceStats.
        AdPositionCache.SourceStats ret = hourlyCache;
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getCount(String key) {
        long startTime = System.currentTimeMillis();
        // Reads the per-source map that recordAdLoad fills; a key with no entry, or a null value,
        // gives 0.
        ConcurrentHashMap<String, Integer> counts = getHourlyCache().todaySourcesShowCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer value = counts.get(key);
            if (value != null) {
                int ret = value;
                long taskTime = System.currentTimeMillis() - startTime;
                if (taskTime > 1716177178345L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public int getIntCount(int typeCode) {
        long startTime = System.currentTimeMillis();
        // Reads totalTypeShowCounts, which getDailyCache neither resets nor creates, so this count
        // spans days.
        ConcurrentHashMap<Integer, Integer> counts = getDailyCache().totalTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(typeCode)) {
            Integer value = counts.get(typeCode);
            if (value != null) {
                int ret = value;
                long taskTime = System.currentTimeMillis() - startTime;
                if (taskTime > 1716177178345L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Increments the counter for the specified key.
     *
     * @param key the key whose count is to be incremented
     */
    public void increment(String key) {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys, so a null key is ignored instead of reaching put.
        if (key == null) {
            long taskTime = System.currentTimeMillis() - startTime;
            if (taskTime > 1716177178345L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = getTotalCounts();
        int newCount;
        // Example: a key with no entry becomes 1; a key stored as 4 becomes 5.
        if (counts.isEmpty() || !counts.containsKey(key)) {
            newCount = 1;
        } else {
            Integer oldCount = counts.get(key);
            if (oldCount != null) {
                newCount = oldCount + 1;
            } else {
                newCount = 1;
            }
        }
        counts.put(key, newCount);
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);

        // The whole position stats object is saved on every increment, which also persists any day
        // reset that getTotalCounts just made.
        AdPositionCache.savePositionStats(totalCache);
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retrieves the count for the specified key.
     *
     * @param key the key whose count is to be retrieved
     * @return the current count for the key, or 0 if there is no count for this key
     */
    public int getStoredCount(String key) {
        long startTime = System.currentTimeMillis();
        // Load the cache if it's not initialized

        ConcurrentHashMap<String, Integer> counts = getTotalCounts();
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer value = counts.get(key);
            if (value != null) {
                int ret = value;
                long taskTime = System.currentTimeMillis() - startTime;
                if (taskTime > 1716177178345L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void recordAdLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // adLoader is dereferenced at once, so callers must pass a non-null loader.
        int type = adLoader.getAdType();

        // Fetching the type stats first applies any day reset before the new load is counted.
        AdPositionCache.TypeStats typeStats = getDailyCache();
        ConcurrentHashMap<Integer, Integer> counts = typeStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> otherCounts = typeStats.todayTypeExcludeBingomobiCounts;

        int todayCount;
        if (counts.isEmpty() || !counts.containsKey(type)) {
            todayCount = 1;
        } else {
            Integer value = counts.get(type);
            todayCount = value != null ? value + 1 : 1;
        }
        counts.put(type, todayCount);

        AdLoaderBase lastAdLoader = adLoader.getAdSource();
        // With no source the id is null, and String.equals(null) is false, so such a load is still
        // counted in the second map.
        String lastAdLoaderAdLoaderId = lastAdLoader != null ? lastAdLoader.getSourceType() : null;
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lastAdLoaderAdLoaderId)) {
            int otherTodayCount;
            if (otherCounts.isEmpty() || !otherCounts.containsKey(type)) {
                otherTodayCount = 1;
            } else {
                Integer value = otherCounts.get(type);
                otherTodayCount = value != null ? value + 1 : 1;
            }
            otherCounts.put(type, otherTodayCount);
        }

        // Same increment rule applied to the all-days map. Example: type 3 recorded twice
        // yesterday and once today gives todayCount 1 and allCount 3.
        counts = typeStats.totalTypeShowCounts;
        int allCount;
        if (counts.isEmpty() || !counts.containsKey(type)) {
            allCount = 1;
        } else {
            Integer value = counts.get(type);
            allCount = value != null ? value + 1 : 1;
        }
        counts.put(type, allCount);
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + allCount);

        // Type stats are saved after all three type maps are updated and before any source
        // counting.
        AdPositionCache.saveTypeStats(typeStats);

        lastAdLoader = adLoader.getAdSource();
        // Without a source the whole source block is skipped, so source stats are neither changed
        // nor saved.
        if (lastAdLoader != null) {
            String loaderId = lastAdLoader.getSourceType();
            AdPositionCache.SourceStats sourceStats = getHourlyCache();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceStats.todaySourcesShowCounts;

            int todayLoaderCount;
            int todayAllCount;
            // An empty map sets both counts to 1; otherwise the per-source key and the decoded
            // aggregate key are each incremented separately.
            if (!sourceCounts.isEmpty()) {
                if (sourceCounts.containsKey(loaderId)) {
                    Integer value = sourceCounts.get(loaderId);
                    todayLoaderCount = value != null ? value + 1 : 1;
                } else {
                    todayLoaderCount = 1;
                }

                if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer value = sourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    todayAllCount = value != null ? value + 1 : 1;
                } else {
                    todayAllCount = 1;
                }
            } else {
                todayAllCount = 1;
                todayLoaderCount = 1;
            }
            // The aggregate entry is bumped on every recorded load that has a source, so it is the
            // sum over sources for the day; getTotalCount reads it back.
            sourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), todayAllCount);
            sourceCounts.put(loaderId, todayLoaderCount);
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + todayAllCount);
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayLoaderCount);


            // Saved only in this branch, so a day reset applied by getHourlyCache persists only
            // once a load with a source is recorded.
            AdPositionCache.saveSourceStats(sourceStats);
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a text listing of the current counters.
     *
     * @return a string representation of the counter state
     */
    public String dump() {
        long taskStartTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getTotalCounts();
        // ConcurrentHashMap iteration does not throw on concurrent changes; a value removed
        // meanwhile reads back as null and is skipped.
        for (String s : counts.keySet()) {
            Integer value = counts.get(s);
            if (value != null) {
                // Each entry is written as key, decoded separator, value and two newlines; an
                // empty map gives an empty string.
                sb.append(s);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(value);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String ret = sb.toString();
        long taskTime = System.currentTimeMillis() - taskStartTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        // Uses the same decoded key as the aggregate entry written by recordAdLoad, so the result
        // is the day's load count over all sources, or 0 before any load.
        int ret = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getOtherIntCount(int typeCode) {
        long startTime = System.currentTimeMillis();
        // Reads the second type map, which recordAdLoad fills only when the source type differs
        // from the decoded constant and which resets each synced day.
        ConcurrentHashMap<Integer, Integer> counts = getDailyCache().todayTypeExcludeBingomobiCounts;
        if (!counts.isEmpty() && counts.containsKey(typeCode)) {
            Integer value = counts.get(typeCode);
            if (value != null) {
                int ret = value;
                long taskTime = System.currentTimeMillis() - startTime;
                if (taskTime > 1716177178345L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public int getThirdIntCount(int typeCode) {
        long startTime = System.currentTimeMillis();
        // Reads the per-day type counts, which count every recorded load and reset each synced
        // day; compare getIntCount, which never resets.
        ConcurrentHashMap<Integer, Integer> counts = getDailyCache().todayTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(typeCode)) {
            Integer value = counts.get(typeCode);
            if (value != null) {
                int ret = value;
                long taskTime = System.currentTimeMillis() - startTime;
                if (taskTime > 1716177178345L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long taskTime = System.currentTimeMillis() - startTime;
        if (taskTime > 1716177178345L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
