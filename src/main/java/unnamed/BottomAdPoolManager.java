/*
 * Keeps a per-position reserve of ads filled from a bottom pool config, one load at a time.
 * loadConfig refreshes the high-eCPM config when it has expired, then refreshPools merges success
 * and error pool items into one list that applyPoolItems walks: loadFirstPool skips the head item
 * when its position has enough cached ads or running loads, else starts a load whose listener
 * passes the shrunken list back through dispatchItems. Once the list is empty, refillIfNeeded
 * reruns loadConfig after 30 seconds while any recorded position is short, up to maxRetryCount
 * attempts. refreshPools does nothing until setPoolConfig or updateConfig supplies a config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * BottomAdPoolManager: 负责配置缓存和底价池管理的核心类。
 * 主要功能：
 * 1. 加载和缓存广告配置信息。
 * 2. 管理多个广告池（底价池）的初始化和刷新。
 * 3. 提供单例模式以确保全局唯一访问入口。
 * 各方法会测量自身耗时，超过阈值时输出到标准输出。
 */
public class BottomAdPoolManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Set by setPoolConfig or updateConfig; refreshPools returns early while it is null, and
     * getMinCacheCount reads each position's minimum from it.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True from scheduleDelayedReset until resetLoading runs; while true, refreshPools returns
     * without starting a pass.
     */
    private boolean retryScheduled = false;
    /**
     * Counts consecutive passes that ended with some position still short; reset to 0 when every
     * position is filled or when it reaches maxRetryCount.
     */
    private final AtomicInteger attemptCount = new AtomicInteger(0);
    /**
     * Guards failureCounts: isCacheFull reads under the read lock, incrementFailure and
     * decrementFailure write under the write lock.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();
    /**
     * Position types of the success pools only, rebuilt by recordPositionTypes; refillIfNeeded and
     * updateConfig iterate exactly this set.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Number of short passes allowed before retries stop; starts at 2 and updateConfig can only
     * raise it.
     */
    private int maxRetryCount = 2;
    /**
     * Per position key, the loads started by loadFirstPool that have not answered yet: plus one
     * when a load starts, minus one when it loads or fails.
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();
    /**
     * True while a pass is walking its item list; refreshPools skips while it is set, and
     * applyPoolItems clears it when the list runs out.
     */
    private final AtomicBoolean poolAvailable = new AtomicBoolean(false);

    /**
     * Delay before resetLoading retries; scheduleDelayedReset logs it divided by 1000, i.e. 30.
     */
    private static final int LOAD_TIMEOUT_MS = 30000;
    /**
     * Added to a position's minimum cache count in updateConfig to derive maxRetryCount: a minimum
     * of 3 gives 5.
     */
    private static final int DEFAULT_CACHE_SIZE = 2;
    public static final int RETRY_LIMIT = 2;

    private BottomAdPoolManager() {
    }


    /**
     * 恢复加载状态，并触发重新加载配置。
     */
    private void resetLoading() {
        long startTime = System.currentTimeMillis();
        // Cleared before loadConfig, because refreshPools returns without loading while it still
        // sees a retry pending.
        retryScheduled = false;
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查底价池是否可用。
     *
     * @return 如果底价池可用，返回true；否则返回false。
     */
    private boolean isPoolAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = poolAvailable.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }



    /**
     * 应用一组底价池项，用于填充广告池。
     *
     * @param items 包含底价池项的列表。
     */
    private void applyPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // An empty list ends the pass: clearing the flag lets later refreshPools calls start
        // again, and refillIfNeeded decides whether a retry is needed.
        if (items == null || items.isEmpty()) {
            poolAvailable.set(false);
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the head item is loaded, so refreshPools does not start a second pass over
        // the same config while this one runs.
        poolAvailable.set(true);
        loadFirstPool(items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 收集所有可用的底价池项。
     *
     * @param config 底价池配置对象
     * @return 包含所有可用底价池项的列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // Success pool items come first and error pool items after them, so error items are
        // reached only after every success item; loadFirstPool removes the head item on each step.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }


    /**
     * 在仍有广告位需要补充时调用：增加尝试计数并安排延迟重试。
     * 如果尝试次数已达最大限制，则记录日志、重置计数并停止重试。
     */
    private void handleAttemptFailure() {
        long startTime = System.currentTimeMillis();
        // Worked example with maxRetryCount 2: the first short pass gets count 1 and schedules a
        // retry; the second gets 2, which resets the count to 0 and schedules nothing, so retries
        // stop until another shortfall starts a new round.
        int count = attemptCount.incrementAndGet();
        if (count >= maxRetryCount) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            attemptCount.set(0);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleDelayedReset(LOAD_TIMEOUT_MS);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度延迟重置操作，稍后尝试重新加载广告池。
     *
     * @param delayMillis 延迟时间（毫秒）
     */
    private void scheduleDelayedReset(long delayMillis) {
        long startTime = System.currentTimeMillis();
        retryScheduled = true;
        // resetLoading runs later on the main thread; the flag set above keeps refreshPools from
        // starting a pass in the meantime.
        ThreadUtils2.postMainDelayed(this::resetLoading, delayMillis);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将底价池项列表交给指定实例处理。
     *
     * @param instance 处理列表的实例
     * @param items    包含底价池项的列表
     */
    public static void dispatchItems(BottomAdPoolManager instance, List items) {
        long startTime = System.currentTimeMillis();
        // Static entry the load listener in loadFirstPool uses to continue the pass with the same
        // list it was given.
        instance.applyPoolItems(items);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载第一个底价池项，并尝试填充广告池直到达到要求为止。
     *
     * @param items 包含底价池项的列表
     */
    private void loadFirstPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // The list is non-empty here, since applyPoolItems handles the empty case before calling
        // this.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // The position type as a string is the key into failureCounts and into the loader store
        // read by readCacheLimit.
        final String positionTypeKey = String.valueOf(positionType);
        boolean needsAds = needsMoreAds(positionType);
        // Two ways to skip: the position already has at least its minimum cached, or the loads in
        // flight for it already reach that minimum. E.g. minimum 2, 1 cached and 0 in flight: a
        // load starts; with 1 in flight instead it is skipped. Error pool items whose position is
        // not also in a success pool have minimum 0, so needsMoreAds is false and they are dropped
        // without loading.
        if (!needsAds || isCacheFull(positionTypeKey, positionType)) {
            String adPoolState = !needsAds
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolState
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // Removing the item and calling applyPoolItems again walks on to the next one; this
            // recursion ends in refillIfNeeded once the list is empty.
            items.remove(item);
            applyPoolItems(items);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counted before the load starts, so any later isCacheFull check for this position sees
        // the load as in flight.
        incrementFailure(positionTypeKey);
        Tag tag = new Tag(adPoolId);
        AdLoadController loader = new AdLoadController(
                AppBootstrap2.getApplication(),
                tag,
                new AdSlotState(),
                new NoOpAdListener() {
                    @Override
                    public void onAdLoaded() {
                        long loadedStart = System.currentTimeMillis();
                        super.onAdLoaded();
                        // Lowering the in-flight count first frees the slot before the pass
                        // continues with the rest of the list.
                        BottomAdPoolManager.decrementFailureOf(BottomAdPoolManager.this, positionTypeKey);
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        // The pass continues with the list as it stands; this item was removed
                        // from it after the loader was set up.
                        BottomAdPoolManager.dispatchItems(BottomAdPoolManager.this, items);
                        long loadedElapsed = System.currentTimeMillis() - loadedStart;
                        if (loadedElapsed > 1716177178349L) {
                            System.out.println(loadedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        long failedStart = System.currentTimeMillis();
                        super.onAdFailed(errorMessage);
                        // Same as onAdLoaded: a failed load still frees its slot and moves the
                        // pass on, so one failure does not stop the remaining items.
                        BottomAdPoolManager.decrementFailureOf(BottomAdPoolManager.this, positionTypeKey);
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        BottomAdPoolManager.dispatchItems(BottomAdPoolManager.this, items);
                        long failedElapsed = System.currentTimeMillis() - failedStart;
                        if (failedElapsed > 1716177178349L) {
                            System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        BottomAdItemHolder holder = new BottomAdItemHolder(item);
        loader.setCallback(holder);
        // Removed from the list the listener holds, so when the load answers the pass resumes at
        // the item after this one.
        items.remove(item);
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 读取指定广告位当前已缓存的广告数量。
     *
     * @param positionTypeInt 投放位置类型。
     * @return 当前已缓存的广告数量。
     */
    private int readCacheLimit(int positionTypeInt) {
        long startTime = System.currentTimeMillis();
        // The count comes from the loader store keyed by the position type as a string;
        // needsMoreAds compares it with the configured minimum.
        int count = LoaderCache2.getStoreFactory()
                .getLoaderPriority(String.valueOf(positionTypeInt), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }



    /**
     * 检查指定广告位正在进行的加载数是否已达到最小缓存数量。
     *
     * @param adPositionStr 投放位置字符串。
     * @param positionType  投放位置类型。
     * @return 如果已达到最小缓存数量则返回true，否则false。
     */
    private boolean isCacheFull(String adPositionStr, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean full;
        countLock.readLock().lock();
        try {
            // A position never counted reads as 0. E.g. minimum 2 with 2 loads in flight gives
            // true and with 1 gives false; a minimum of 0 gives true for any count.
            int current = failureCounts.get(adPositionStr) != null
                    ? failureCounts.get(adPositionStr) : 0;
            int needed = getMinCacheCount(positionType);
            full = current >= needed;
        } finally {
            countLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return full;
    }


    /**
     * 对指定广告位的计数减一（不小于0）。
     *
     * @param adPositionStr 投放位置字符串。
     */
    private void decrementFailure(String adPositionStr) {
        long startTime = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            // The key was put by incrementFailure in loadFirstPool before the load whose listener
            // calls this was started.
            int current = failureCounts.get(adPositionStr);
            int next = Math.max(0, current - 1);
            failureCounts.put(adPositionStr, next);
        } finally {
            countLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 判断是否需要先重新获取高价广告位配置。
     *
     * @return 如果需要先获取配置则返回true，否则false。
     */
    private boolean isHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        // The result is whether AdPoolManager considers the cached high-eCPM config expired; true
        // makes loadConfig fetch it remotely before refreshing.
        HighEcpmPositionConfigBean configBean = AdPositionCache.getHighEcpmConfig();
        boolean expired = AdPoolManager.getInstance().isConfigExpired(configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    /**
     * 记录所有底层广告池中的位置类型。
     *
     * @param config 底层广告池配置信息。
     */
    private void recordPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> itemList = config.poolConfigs;
        // Cleared first, so the set reflects only the latest config; error pool position types are
        // recorded only when they also appear in a success pool.
        positionTypes.clear();
        if (itemList != null) {
            for (PositionConfigBean configBean : itemList) {
                int positionType = configBean.getAdPositionType();
                positionTypes.add(positionType);
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取是否已安排了重试任务。
     *
     * @return 如果重试已被安排则返回true，否则false。
     */
    private boolean isRetryScheduled() {
        long startTime = System.currentTimeMillis();
        boolean scheduled = this.retryScheduled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }


    /**
     * 判断指定位置的广告预留数量现在是否低于最小预留数量，需要继续生成新的广告了。
     *
     * @param positionType 投放位置类型。
     * @return 如果需要补充广告则返回true，否则false。
     */
    private boolean needsMoreAds(int positionType) {
        long startTime = System.currentTimeMillis();
        // E.g. 1 cached with minimum 2 gives true, 2 with minimum 2 gives false; a position whose
        // minimum is 0 needs more only if the store count is negative.
        int current = readCacheLimit(positionType);
        int min = getMinCacheCount(positionType);
        boolean needsMore = current < min;
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + needsMore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsMore;
    }


    /**
     * 对指定广告位的计数加一。
     *
     * @param adPositionStr 投放位置字符串。
     */
    private void incrementFailure(String adPositionStr) {
        long startTime = System.currentTimeMillis();
        countLock.writeLock().lock();
        try {
            Integer existing = failureCounts.get(adPositionStr);
            // A position with no entry starts at 1.
            int next = existing != null ? existing + 1 : 1;
            failureCounts.put(adPositionStr, next);
        } finally {
            countLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取配置中指定广告位的最小缓存广告数；属于出错池或未配置时返回0。
     */
    private int getMinCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            // Success items are searched first, so a position listed in both pools takes the
            // success item's minimum.
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178349L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        // A match in the error pools yields 0 and logs that item's error message, which makes
        // loadFirstPool skip the position.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178349L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Static access the anonymous listener in loadFirstPool uses to reach the private
     * decrementFailure.
     */
    public static void decrementFailureOf(BottomAdPoolManager instance, String adPositionStr) {
        long startTime = System.currentTimeMillis();
        instance.decrementFailure(adPositionStr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BottomAdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolManager instance = INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs when a pass has used up its list and decides whether another pass should follow.
     */
    private void refillIfNeeded() {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean anyNeedsMoreAds = false;
        // Every recorded position is checked without stopping at the first short one, so each
        // one's counts are evaluated.
        for (int positionType : positionTypes) {
            boolean needsMore = needsMoreAds(positionType);
            if (needsMore) {
                anyNeedsMoreAds = true;
            }
        }
        // One short position is enough to count a failed attempt; when none is short the counter
        // resets, so the next shortfall gets the full number of retries.
        if (anyNeedsMoreAds) {
            handleAttemptFailure();
        } else {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attemptCount.set(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry point of a refill; resetLoading calls it again after each retry delay.
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // When the high-eCPM config has expired, refreshPools runs only after the remote fetch
        // answers, on success and on failure alike.
        if (isHighEcpmEnabled()) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().fetchConfigRemote(new ResultCallback4() {
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long itemsStart = System.currentTimeMillis();
                    BottomAdPoolManager.this.refreshPools();
                    long itemsElapsed = System.currentTimeMillis() - itemsStart;
                    if (itemsElapsed > 1716177178349L) {
                        System.out.println(itemsElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long successStart = System.currentTimeMillis();
                    onItemsLoaded((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) result);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1716177178349L) {
                        System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long failureStart = System.currentTimeMillis();
                    BottomAdPoolManager.this.refreshPools();
                    long failureElapsed = System.currentTimeMillis() - failureStart;
                    if (failureElapsed > 1716177178349L) {
                        System.out.println(failureElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            refreshPools();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // A null bean leaves the current config, position types and retry limit as they are.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces the pool config with one built from the bean's bottom and error bottom pool
        // lists.
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordPositionTypes(poolConfig);
        // maxRetryCount becomes the largest of its current value and each success position's
        // minimum plus 2; e.g. minimums 1 and 3 with the default 2 give max(2, 3, 5) = 5. It is
        // never lowered here.
        for (int positionType : positionTypes) {
            int minCache = getMinCacheCount(positionType);
            maxRetryCount = Math.max(maxRetryCount, minCache + DEFAULT_CACHE_SIZE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告源是否未被指定广告位屏蔽；缺少配置时默认允许。
     */
    public boolean isAllowedForPosition(String sourceId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        AdConfigHolder config = AdPositionCache.getSourceConfigs();
        // Missing position config, missing source config or no pool items: every source is
        // allowed.
        if (positionConfig == null || config == null || config.poolItems == null || config.poolItems.size() == 0) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Only in debug mode: builds one log line listing each pool's position type and blocked
        // ids.
        if (AppBootstrap2.isDebugMode()) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigHolder.PoolItem pn : config.poolItems) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(pn.positionType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> blocked = pn.blockedIds;
                if (blocked != null) {
                    for (String b : blocked) {
                        sb.append(b).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.dChunked(TAG, sb.toString());
        }
        final int positionType = positionConfig.getAdPositionType();
        // The first pool item with the same position type decides; later items for that type are
        // never consulted.
        for (AdConfigHolder.PoolItem item : config.poolItems) {
            if (positionType != item.positionType) {
                continue;
            }
            List<String> blockedIds = item.blockedIds;
            // A non-empty blocked list allows the source unless it contains sourceId, e.g. blocked
            // [a, b] allows c but not a; a null or empty list allows every source.
            if (blockedIds != null && !blockedIds.isEmpty()) {
                boolean allowed = !item.blockedIds.contains(sourceId);
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // No pool item for this position type: the source is allowed.
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a pass over the configured pools unless one is already running or a retry is pending.
     */
    public void refreshPools() {
        long startTime = System.currentTimeMillis();
        // Without a config there is nothing to load; setPoolConfig or updateConfig must run first.
        if (poolConfig == null) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A pass already walking its list owns the pool, so this call returns instead of starting
        // a second one.
        boolean isAvailable = isPoolAvailable();
        if (isAvailable) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // While a delayed retry is pending, resetLoading will call loadConfig later, so this call
        // returns.
        boolean scheduled = isRetryScheduled();
        if (scheduled) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh list on each call, because a pass consumes its list by removing items as it
        // goes.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(poolConfig);
        if (!items.isEmpty()) {
            applyPoolItems(items);
        } else {
            // Both pool lists are empty: nothing is loaded, poolAvailable stays false and no retry
            // is scheduled.
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPoolConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178349L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces the config and the recorded position types but, unlike updateConfig, leaves
        // maxRetryCount unchanged.
        poolConfig = config;
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordPositionTypes(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
