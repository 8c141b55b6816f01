/*
 * Keeps per-key display counts, one count for the current day and one running total. They are
 * stored as JSON in a `CacheStorage` store. The first `getData` call loads the data and caches it
 * in memory, and later calls reuse that object. On each access, `getData` also resets the daily
 * map once the synced day differs from the stored creation time. `increment` bumps both maps and
 * then queues a write on a single-thread executor; the getters only read and default missing keys
 * to 0.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {

    private static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storeFile;
    private static final String dataKey;

    public static class ShowCountData {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;

        /**
         * Marks the start of the current counting day; `getData` compares it with the current time
         * to decide on a reset.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    static {
        storeFile = StringDecoder.decode(new byte[]{},
                new byte[]{});
        dataKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The holder class is initialized on its first access, so the single instance is created
     * lazily and only once by the JVM's class initialization.
     */
    public static class SingletonHolder {
        private static final ShowCounter instance = new ShowCounter();

        private SingletonHolder() {}

        public static ShowCounter getInstance() {
            return SingletonHolder.instance;
        }
    }

    public static ShowCounter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A single worker thread runs the queued saves one at a time, in the order they were
     * submitted.
     */
    private ShowCounter() {
        executor = Executors.newSingleThreadExecutor();
    }

    private ShowCountData cachedData;
    private final ExecutorService executor;

    /**
     * A missing entry, unparsable JSON or any other exception all produce a fresh object with an
     * empty map and creation time now.
     */
    private ShowCountData loadData() {
        ShowCountData data;
        try {
            data = JSON.parseObject(CacheStorage.getInstance().getStore(storeFile).decodeString(dataKey),
                    ShowCountData.class);
        } catch (Exception e) {
            data = null;
        }

        if (data == null) {
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayShowCounts = new ConcurrentHashMap<>();
            data.totalShowCounts = new ConcurrentHashMap<>();
        }

        // Ensure maps are initialized (in case of null from parsing)
        if (data.todayShowCounts == null) {
            data.todayShowCounts = new ConcurrentHashMap<>();
        }
        if (data.totalShowCounts == null) {
            data.totalShowCounts = new ConcurrentHashMap<>();
        }

        return data;
    }

    private void saveAsync(ShowCountData data) {
        // The JSON is produced when the task runs, not when it is queued. It therefore reflects
        // the shared object's state at that moment. Save errors are dropped, so a failure loses
        // only persistence.
        executor.execute(() -> {
            try {
                CacheStorage.getInstance().getStore(storeFile).encode(dataKey, JSON.toJSONString(data));
            } catch (Exception e) {
                // Ignore save errors
            }
        });
    }

    private ShowCountData getData() {
        ShowCountData data;
        // Storage is read only on the first call; afterwards the cached object is returned and
        // changed in place.
        if (cachedData == null) {
            data = loadData();
            cachedData = data;
        } else {
            data = cachedData;
        }

        long currentTime = System.currentTimeMillis();
        long creationTime = data.creationTime;

        // A new day starts: reset today's counts
        if (!TimeSync.isSameSyncedDay(currentTime, creationTime)) {
            data.creationTime = System.currentTimeMillis();
            data.todayShowCounts = new ConcurrentHashMap<>();
            String reset = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return data;
    }

    public int getTodayCount(String key) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> todayCounts = data.todayShowCounts;
        Integer count;
        int currentCount;

        // A key that is absent, or an empty map, yields null, which becomes 0 below.
        if (todayCounts.isEmpty() || !todayCounts.containsKey(key)) {
            count = null;
        } else {
            count = todayCounts.get(key);
        }

        if (count != null) {
            currentCount = count;
        } else {
            currentCount = 0;
        }

        return currentCount;
    }

    /**
     * For example, today 2 and total 5 become 3 and 6. Both maps are updated before a single save
     * is queued.
     */
    public void increment(String key) {
        ShowCountData data = getData();

        ConcurrentHashMap<String, Integer> todayCounts = data.todayShowCounts;
        Integer todayCountObj;
        int todayCount;

        if (todayCounts.isEmpty() || !todayCounts.containsKey(key)) {
            todayCountObj = null;
        } else {
            todayCountObj = todayCounts.get(key);
        }

        if (todayCountObj != null) {
            todayCount = todayCountObj + 1;
        } else {
            todayCount = 1;
        }
        todayCounts.put(key, todayCount);

        ConcurrentHashMap<String, Integer> totalCounts = data.totalShowCounts;
        Integer totalCountObj;
        int totalCount;

        // The total map is never cleared by the day reset, so this count keeps growing across
        // days.
        if (totalCounts.isEmpty() || !totalCounts.containsKey(key)) {
            totalCountObj = null;
        } else {
            totalCountObj = totalCounts.get(key);
        }

        if (totalCountObj != null) {
            totalCount = totalCountObj + 1;
        } else {
            totalCount = 1;
        }
        totalCounts.put(key, totalCount);

        String log1 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String log2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;

        saveAsync(data);
    }

    /**
     * Reads the same cached object as `increment`, so it sees updates that are not yet saved; a
     * missing key returns 0.
     */
    public int getTotalCount(String key) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> totalCounts = data.totalShowCounts;
        Integer count;
        int currentCount;

        if (totalCounts.isEmpty() || !totalCounts.containsKey(key)) {
            count = null;
        } else {
            count = totalCounts.get(key);
        }

        if (count != null) {
            currentCount = count;
        } else {
            currentCount = 0;
        }

        return currentCount;
    }
}
