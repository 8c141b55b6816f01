/*
 * Decides whether an ad ID may be shown for a position type, and keeps each position's ad cache
 * filled, either as one batch or one position at a time. A batch starts in startLoading, which
 * gets the config items from the cached bean while a remote fetch succeeded in the last twelve
 * hours, or from a new remote fetch otherwise. Those items become pendingItems: loadBatch starts
 * up to a given number of them, and each load callback pulls the next item through loadNext. A
 * read-write-locked set of in-flight position types blocks duplicate requests, and the running
 * flag marks an open batch until both the queue and that set are empty, when bidding is started.
 * After each load, a position still below its minimum cache gets a delayed retry whose delay grows
 * with a per-position counter, and listeners hear about each successful load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器
 */
public final class AdPoolManager {

    /**
     * Log tag shared by every LogUtil call that passes TAG; it is decoded once, when the class is
     * initialised.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 配置项列表：存放所有待加载广告位的配置信息
    private List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    // 正在请求中的广告位 key，避免重复请求
    private final Set<String> loadedPositions = new HashSet<>();
    // 广告位重试计数，用于计算重试延迟
    private final Map<String, Integer> positionCounts = new HashMap<>();
    // 已安排延迟重试的广告位集合，避免重复安排
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    // 使用读写锁保护 loadedPositions 的读写操作
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of AdSlotInfo events, sent after each successful load. This is a plain ArrayList,
     * so add, remove and dispatch are not synchronized with each other.
     */
    private final List<Listener2<AdSlotInfo>> listeners = new ArrayList<>();
    // 运行标记：表示当前是否处于一轮批量加载中
    private final AtomicBoolean running = new AtomicBoolean(false);
    // 最近一次获取到配置的时间戳（毫秒）
    private long lastRequestTime;
    // 最近一次成功拉取远程配置的时间戳，用于判断缓存配置是否过期
    private long lastConfigTime;
    // 本次获取配置开始的时间戳
    private long requestStartTime;

    /**
     * Returns the single instance kept by InstanceHolder.
     */
    public static AdPoolManager getInstance() {
        long __mt = System.currentTimeMillis();
        AdPoolManager __ret = InstanceHolder.getInstance();
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __ret;
    }

    /**
     * Returns false only when the first pool item whose positionType equals the bean's position
     * type has a non-empty adIds list containing adId. Every other case returns true: no bean, no
     * pool config, no matching type, or an empty list. Example: type 3 with adIds [a, b] gives
     * false for a and true for c.
     */
    public boolean isAdAllowed(String adId, PositionConfigBean positionConfigBean) {
        long __mt = System.currentTimeMillis();
        AdConfigHolder adSourceConfigs = AdPositionCache.getSourceConfigs();
        // With no position bean, or no or empty source config, there is nothing to filter by, so
        // the ad is allowed.
        if (positionConfigBean == null || adSourceConfigs == null
                || adSourceConfigs.poolItems == null || adSourceConfigs.poolItems.size() == 0) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // In debug mode the whole pool config is logged, one entry per pool item with its type and
        // IDs. A null adIds list logs only the separators.
        if (AppBootstrap2.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigHolder.PoolItem poolItem : adSourceConfigs.poolItems) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(poolItem.positionType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> filterAdIds1 = poolItem.adIds;
                if (filterAdIds1 != null) {
                    for (String id : filterAdIds1) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.dChunked(TAG, sb.toString());
        }

        int adPositionType = positionConfigBean.getAdPositionType();
        // The first pool item with a matching type decides the result; later items with the same
        // type are never checked.
        for (AdConfigHolder.PoolItem poolItem : adSourceConfigs.poolItems) {
            if (adPositionType == poolItem.positionType) {
                List<String> adIds = poolItem.adIds;
                // A matching entry that lists no IDs blocks nothing.
                if (adIds == null || adIds.isEmpty()) {
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }

                // The listed IDs are the blocked ones, hence the negation.
                boolean result = !poolItem.adIds.contains(adId);
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        // No pool item has this type, so nothing blocks the ad.
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Starts a batch load. It marks the batch as running, gets the config (cached or remote), then
     * starts up to processCount position loads at once. compareAndSet does not check whether the
     * flag was already set, so the call goes ahead either way.
     */
    public void startLoading(final int processCount) {
        long __mt = System.currentTimeMillis();
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);

        // fetchConfig calls back at once when the cached config is fresh, or later after a remote
        // fetch.
        fetchConfig(new ResultCallback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                long __mt = System.currentTimeMillis();
                onLoaded(result);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void onLoaded(List<HighEcpmPositionConfigItem> list) {
                long __mt = System.currentTimeMillis();
                // The collected list replaces pendingItems wholesale. collectItems always builds a
                // new list, so removing entries during the batch leaves the cached bean untouched.
                setPendingItems(list);
                // loadBatch also handles a null or empty list, ending the batch at once.
                loadBatchStatic(processCount);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Reached only when the remote fetch failed and no cached bean exists. No batch was
            // started, so the running flag is cleared and preloadPosition stops returning early.
            @Override
            public void onFailure(String message) {
                long __mt = System.currentTimeMillis();
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                getRunning().compareAndSet(true, false);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads one position type on demand, always fetching the config remotely and falling back to
     * the cached bean if the fetch fails. Only the first item whose type string equals
     * positionType is considered, and it is loaded only when its cache is below minCacheCount.
     */
    public void loadConfigForType(final String positionType) {
        long __mt = System.currentTimeMillis();
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        fetchConfigRemote(new ResultCallback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                long __mt = System.currentTimeMillis();
                onLoaded(result);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void onLoaded(List<HighEcpmPositionConfigItem> list) {
                long __mt = System.currentTimeMillis();
                // An empty or null item list means there is nothing to match, so no load starts.
                if (list == null || list.isEmpty()) {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (HighEcpmPositionConfigItem item : list) {
                    // Types are compared as strings, so positionType must be the plain decimal
                    // form of the int type. For example "5" matches, but "05" does not.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isCacheSufficient(item)) {
                            triggerLoadItem(item);
                        } else {
                            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Stops after the first matching item, even if later items share the type.
                        return;
                    }
                }

                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String message) {
                long __mt = System.currentTimeMillis();
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Looks up the item for a type in the cached bean, but only while isConfigExpired reports the
     * cache as fresh. If the cache is expired or no item matches, it returns null, and callers
     * then treat the position as needing a reload. Success items are searched before error items
     * because collectItems puts them first.
     */
    private HighEcpmPositionConfigItem findItem(String adPositionType) {
        long __mt = System.currentTimeMillis();
        HighEcpmPositionConfigBean
                cached = AdPositionCache.getHighEcpmConfig();
        if (!isConfigExpired(cached)) {
            List<HighEcpmPositionConfigItem> items = collectItems(cached);
            for (HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(adPositionType)
                ) {
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return item;
                }
            }
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Thin wrapper over hasEnoughCache, used by the on-demand paths.
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        boolean result = hasEnoughCache(item);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The same on-demand load as loadConfigForType, except the config comes through fetchConfig,
     * so a bean fetched in the last twelve hours is reused without a network call. Retries
     * scheduled by loadPositionInternal arrive here through loadPosition.
     */
    public void refreshAndLoad(final String paramString) {
        long __mt = System.currentTimeMillis();
        // Does nothing until PreloadManager2 reports its queue as started. A retry that arrives
        // before then ends here, and no further retry is scheduled from it because no load result
        // comes back.
        if (!PreloadManager2.getInstance().isQueueStarted()) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString);

        fetchConfig(new ResultCallback4<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> configList) {
                long __mt = System.currentTimeMillis();
                onLoaded(configList);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Same matching rule as loadConfigForType: the first item whose type string equals
            // paramString decides.
            private void onLoaded(List<HighEcpmPositionConfigItem> configList) {
                long __mt = System.currentTimeMillis();
                if (configList == null || configList.isEmpty()) {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                for (HighEcpmPositionConfigItem item : configList) {
                    if (paramString.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isCacheSufficient(item)) {
                            triggerLoadItem(item);
                        } else {
                            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }

                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String message) {
                long __mt = System.currentTimeMillis();
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A single-item load that does not use pendingItems; see loadAdForItem.
     */
    private void triggerLoadItem(final HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        loadAdForItem(item);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for checking one position outside a batch. It returns early while a batch is
     * running or while a delayed retry for positionId is already scheduled, because that batch or
     * retry will handle the position. result is used only in the log message.
     */
    public void preloadPosition(String positionId, String result) {
        long __mt = System.currentTimeMillis();
        if (running.get()) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loadingPositions.contains(positionId)) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A null item, from an expired cache or an unknown type, also triggers a reload, so a
        // stale config is refreshed before anything loads.
        HighEcpmPositionConfigItem position = findItem(positionId);
        if (position == null || !hasEnoughCache(position)) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInstance returns this same object.
            getInstance().loadConfigForType(positionId);
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves the batch on after one item is done. While items are queued, the head is loaded, and
     * loadItem removes it so the queue shrinks each time. With an empty queue, the batch ends only
     * once no request is in flight, so the last callback to arrive is the one that clears running
     * and starts bidding.
     */
    private void loadNext() {
        long __mt = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else if (!hasPending()) {
            // 全部完成
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // running is cleared before bidding starts, so preloadPosition accepts requests again.
            running.compareAndSet(true, false);
            PreloadManager2.getInstance().startBidding();
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks a type as in flight. isLoaded then makes loadItem and loadAdForItem skip that type
     * until a load callback calls removeLoaded. Items with the same type share one key.
     */
    private void addLoaded(String key) {
        long __mt = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.add(key);
        } finally {
            lock.writeLock().unlock();
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from each load callback, success or failure, so a type is never left marked in flight
     * after its result arrives.
     */
    private void removeLoaded(String key) {
        long __mt = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.remove(key);
        } finally {
            lock.writeLock().unlock();
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while any position type still has a request in flight. loadNext uses this to tell
     * whether the batch has fully finished.
     */
    private boolean hasPending() {
        long __mt = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loadedPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one queued item as part of a batch. If a request for the same type is already in
     * flight, the item is dropped from the queue and the next one is tried at once; this recurses
     * through loadNext until a loadable item or the end of the queue is reached. Otherwise a
     * controller is created for the item's pool ID and the request starts. Each callback frees the
     * type, moves the queue on and reports the result for retry handling.
     */
    private void loadItem(final HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        String adPositionSceneType = item.getAdPoolId();

        if (isLoaded(positionType)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
            // The item is removed before loadNext is called; otherwise get(0) would return this
            // same item again and recurse without end.
            pendingItems.remove(item);
            loadNext();
        } else {
            final Tag currentTag = new Tag(adPositionSceneType);
            // A batch load gets a fresh AdSlotState, whereas loadAdForItem passes null.
            final AdLoadController loader = new AdLoadController(AppBootstrap2.getApplication(), currentTag, new AdSlotState());
            loader.startAdRequest(new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long __mt = System.currentTimeMillis();
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);

                    // The type is freed before loadNext runs. Otherwise the hasPending check there
                    // would still count this request and the batch would never close.
                    removeLoaded(positionType);
                    triggerLoadNext();
                    // Listeners receive the controller's current state, with the item's position
                    // type as the event type.
                    dispatchEventTo(loader.getCurrentState(), item.getAdPositionType());
                    // A success resets the retry counter, and may still schedule a refill if the
                    // cache is below its minimum.
                    dispatchLoadResult(true, positionType, item);
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdFailed(String error) {
                    long __mt = System.currentTimeMillis();
                    LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);

                    // Same order as on success: free the type, then move the queue on.
                    removeLoaded(positionType);
                    triggerLoadNext();

                    List<PositionConfigItem> adList = item.getAdConfig();
                    List<PositionConfigItem> listBid = item.getBidConfigs();
                    // A failed item is passed to retry handling only if it has ad configs or bid
                    // configs. With neither, no retry is scheduled for it.
                    boolean canLoadBottom = (adList != null && !adList.isEmpty()) || (listBid != null && !listBid.isEmpty());

                    if (canLoadBottom) {
                        dispatchLoadResult(false, positionType, item);
                    }
                    long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178326L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
            loader.setSessionId(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
            // Passes the loader the time this config fetch started and the time the config was
            // last obtained.
            loader.updateConfig(item, requestStartTime, lastRequestTime);
            // Removing the item here is what moves pendingItems.get(0) in loadBatch and loadNext
            // on to the next item.
            pendingItems.remove(item);
            addLoaded(positionType);
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads one item on demand; it is used by loadConfigForType and refreshAndLoad. It does
     * nothing if the type is already in flight, does not touch pendingItems, and creates the
     * controller with a null state. Its callbacks move the batch on only while a batch is running
     * with an empty queue, so an on-demand load that finishes last can close the batch. Unlike
     * loadItem, a failure here is always passed to retry handling.
     */
    private void loadAdForItem(final HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        String adPositionSceneType = item.getAdPoolId();
        final Tag currentTag = new Tag(adPositionSceneType);
        if (isLoaded(positionType)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        final AdLoadController loader = new AdLoadController(AppBootstrap2.getApplication(), currentTag, null);
        loader.startAdRequest(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long __mt = System.currentTimeMillis();
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
                removeLoaded(positionType);
                // Outside a batch, or while items are still queued, the batch is left to its own
                // callbacks.
                if (running.get() && pendingItems.isEmpty()) {
                    triggerLoadNext();
                }

                dispatchEventTo(loader.getCurrentState(), item.getAdPositionType());
                dispatchLoadResult(true, positionType, item);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long __mt = System.currentTimeMillis();
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
                removeLoaded(positionType);
                if (running.get() && pendingItems.isEmpty()) {
                    triggerLoadNext();
                }
                // Sent whatever the item's ad or bid configs contain.
                dispatchLoadResult(false, positionType, item);
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionSceneType);
        loader.updateConfig(item, requestStartTime, lastRequestTime);
        addLoaded(positionType);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a batch from pendingItems. Items whose cache already meets minCacheCount are dropped
     * first, and if none remain the batch ends at once. Otherwise up to batchSize items are
     * started, and the rest wait until a callback calls loadNext. Example: 5 queued, 2 already
     * full and batchSize 2 leaves 3, starts 2 and keeps 1 queued. A batchSize of 0 or less starts
     * nothing and leaves running set.
     */
    private void loadBatch(int batchSize) {
        long __mt = System.currentTimeMillis();

        // Covers a null list from the config callback as well as an empty one.
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);

            PreloadManager2.getInstance().startBidding();
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Items are collected first and removed afterwards, because removing from pendingItems
        // while iterating it would throw ConcurrentModificationException.
        List<HighEcpmPositionConfigItem> filterAdIds = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : pendingItems) {
            boolean loadFromBottom = hasEnoughCache(item);
            if (loadFromBottom) {
                filterAdIds.add(item);
            }
        }
        pendingItems.removeAll(filterAdIds);

        // Every item was already full, so the batch is over without any request.
        if (pendingItems.isEmpty()) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            PreloadManager2.getInstance().startBidding();
            running.compareAndSet(true, false);
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Caps the loop at the queue size, for example batchSize 4 with 2 items gives 2.
        if (pendingItems.size() < batchSize) {
            batchSize = pendingItems.size();
        }
        // The isEmpty check is needed because loadItem skips in-flight duplicates, and one
        // iteration can then use up several queued items.
        for (int i = 0; i < batchSize; i++) {
            if (pendingItems.isEmpty()) {
                long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            loadItem(pendingItems.get(0));
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers config items, from the cached bean when isConfigExpired is false and from a remote
     * fetch otherwise. requestStartTime and lastRequestTime are later passed to each loader's
     * updateConfig. lastConfigTime starts at 0 and is set only by a successful remote fetch, so
     * the first call after this instance is created always fetches remotely, even if a cached bean
     * exists.
     */
    private void fetchConfig(final ResultCallback4<List<HighEcpmPositionConfigItem>> callback) {
        long __mt = System.currentTimeMillis();
        // Stamped before any branch, so it marks the start of this config request whether the
        // cache or the network answers.
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = AdPositionCache.getHighEcpmConfig();

        if (isConfigExpired(cached)) {
            PositionConfigManager.getInstance(AppBootstrap2.getApplication())
                    .fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean result) {
                            long __mt = System.currentTimeMillis();
                            onLoaded(result);
                            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onFailure(String message) {
                            long __mt = System.currentTimeMillis();
                            // On failure an error report is uploaded and a stale cached bean, if
                            // there is one, is used instead. lastConfigTime is left unchanged, so
                            // the next call tries the network again.
                            lastRequestTime = System.currentTimeMillis();
                            ErrorInfo2 bean = new ErrorInfo2();
                            bean.key = StringDecoder.decode(new byte[]{}, new byte[]{});

                            bean.message = message;
                            ReportUploader2.uploadObject(bean);

                            // With no cached bean either, the caller's onFailure runs and no items
                            // are delivered.
                            if (cached != null) {
                                BottomAdPoolManager.getInstance().updateConfig(cached);
                                callback.onSuccess(collectItems(cached));
                            } else {
                                callback.onFailure(message);
                            }
                            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        private void onLoaded(HighEcpmPositionConfigBean result) {
                            long __mt = System.currentTimeMillis();
                            // Records the fetch time, gives the bean to BottomAdPoolManager and
                            // passes the items to the caller; only then is the bean stored in
                            // AdPositionCache.
                            lastConfigTime = System.currentTimeMillis();
                            lastRequestTime = System.currentTimeMillis();
                            BottomAdPoolManager.getInstance().updateConfig(result);
                            callback.onSuccess(collectItems(result));

                            AdPositionCache.saveHighEcpmConfig(result);
                            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178327L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        } else {
            // Fresh cache: lastRequestTime is updated but lastConfigTime is not, so the
            // twelve-hour window still counts from the last remote success.
            lastRequestTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(cached);
            callback.onSuccess(collectItems(cached));
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always fetches the config remotely, whatever its age. Failure handling matches fetchConfig,
     * including the fallback to a cached bean.
     */
    public void fetchConfigRemote(final ResultCallback4<List<HighEcpmPositionConfigItem>> callback) {
        long __mt = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();

        final HighEcpmPositionConfigBean cached = AdPositionCache.getHighEcpmConfig();

        PositionConfigManager.getInstance(AppBootstrap2.getApplication())
                .fetchHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean result) {
                        long __mt = System.currentTimeMillis();
                        onLoaded(result);
                        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFailure(String message) {
                        long __mt = System.currentTimeMillis();
                        lastRequestTime = System.currentTimeMillis();
                        ErrorInfo2 bean = new ErrorInfo2();
                        bean.key = StringDecoder.decode(new byte[]{}, new byte[]{});

                        bean.message = message;
                        ReportUploader2.uploadObject(bean);

                        // Same fallback as fetchConfig: use the stale bean if there is one,
                        // otherwise report failure to the caller.
                        if (cached != null) {
                            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BottomAdPoolManager.getInstance().updateConfig(cached);
                            callback.onSuccess(collectItems(cached));
                        } else {
                            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onFailure(message);
                        }
                        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void onLoaded(HighEcpmPositionConfigBean result) {
                        long __mt = System.currentTimeMillis();
                        lastConfigTime = System.currentTimeMillis();
                        lastRequestTime = System.currentTimeMillis();
                        BottomAdPoolManager.getInstance().updateConfig(result);
                        callback.onSuccess(collectItems(result));

                        AdPositionCache.saveHighEcpmConfig(result);
                        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The cache counts as expired when no bean is cached, or when more than twelve hours have
     * passed since this instance's last successful remote fetch.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cached) {
        long __mt = System.currentTimeMillis();
        // 12 * 60 * 60 * 1000 = 43,200,000 ms; the product fits in an int before it is widened to
        // long.
        final long COFFEE_EXPIRE = 12 * 60 * 60 * 1000;
        boolean result = System.currentTimeMillis() - lastConfigTime > COFFEE_EXPIRE || cached == null;
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A position has enough cache when the default factory reports at least minCacheCount loaders
     * for its type string; the second argument to countLoaders is always true here. Example:
     * minCacheCount 2 with 1 cached loader gives false, so a load starts.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();

        boolean result;
        String positionType = String.valueOf(item.getAdPositionType());
        {
            LoaderCache3 loaderCache = LoaderCache2.getDefaultFactory();
            int cacheCount = loaderCache.countLoaders(positionType, true);
            result = cacheCount >= item.minCacheCount;
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        }

        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The read lock lets checks run in parallel, while addLoaded and removeLoaded take the write
     * lock.
     */
    private boolean isLoaded(String key) {
        long __mt = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loadedPositions.contains(key);
        } finally {
            lock.readLock().unlock();
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadBatchStatic(int batchSize) {
        long __mt = System.currentTimeMillis();
        loadBatch(batchSize);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeps the given reference rather than a copy; loadBatch and loadItem then remove from it as
     * items start.
     */
    private void setPendingItems(List<HighEcpmPositionConfigItem> list) {
        long __mt = System.currentTimeMillis();
        pendingItems = list;
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same AtomicBoolean as the field, for use from the anonymous callback in
     * startLoading.
     */
    private AtomicBoolean getRunning() {
        long __mt = System.currentTimeMillis();
        AtomicBoolean __ret = running;
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __ret;
    }

    /**
     * Wrapper over loadNext, used by the load callbacks.
     */
    private void triggerLoadNext() {
        long __mt = System.currentTimeMillis();
        loadNext();
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new list with success items first and error items after. Either list may be null or
     * empty, in which case it is skipped. The result is a fresh ArrayList, so callers may remove
     * from it.
     */
    private List<HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean configBean) {
        long __mt = System.currentTimeMillis();

        List<HighEcpmPositionConfigItem> combined = new ArrayList<>();

        List<SuccessPositionConfigItem> successItems = configBean.poolConfigs;

        if (successItems != null && !successItems.isEmpty()) {
            combined.addAll(successItems);
        }

        List<ErrorPositionConfigItem> errorItems = configBean.errorPoolConfigs;

        if (errorItems != null && !errorItems.isEmpty()) {
            combined.addAll(errorItems);
        }

        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return combined;
    }

    /**
     * Listeners are not deduplicated; adding the same listener twice delivers each event twice.
     */
    public void addListener(Listener2<AdSlotInfo> listener) {
        long __mt = System.currentTimeMillis();
        listeners.add(listener);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes only the first occurrence, and returns whether one was found.
     */
    public boolean removeListener(final Listener2<AdSlotInfo> listener) {
        long __mt = System.currentTimeMillis();
        boolean result = listeners.remove(listener);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds a new AdSlotInfo for each listener, with the fixed value 2 and the given event type.
     * A listener that adds or removes listeners inside onEvent would make this loop throw
     * ConcurrentModificationException.
     */
    private void dispatchEvent(AdSourceConfig place, int eventType) {
        long __mt = System.currentTimeMillis();
        for (Listener2<AdSlotInfo> listener : listeners) {
            listener.onEvent(new AdSlotInfo(place, 2, eventType));
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchEventTo(AdSourceConfig place, int eventType) {
        long __mt = System.currentTimeMillis();
        dispatchEvent(place, eventType);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wrapper over loadPositionInternal; both load paths call it from their callbacks.
     */
    private void dispatchLoadResult(boolean isSuccess, String positionType,
                                    HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        loadPositionInternal(isSuccess, positionType, item);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether a position needs a delayed refill after a load result. A success zeroes the
     * counter first. Nothing more happens if the cache already meets its minimum, or if a retry is
     * already scheduled for the type. Otherwise the attempt number is the stored count plus one,
     * and its delay comes from computeDelay.
     */
    private void loadPositionInternal(boolean isSuccess, String positionType, HighEcpmPositionConfigItem item) {
        long __mt = System.currentTimeMillis();
        if (isSuccess) {
            resetCount(positionType);
        }

        // A full cache needs no refill, whether the load succeeded or failed.
        if (hasEnoughCache(item)) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only one retry per type is scheduled at a time; loadPosition clears the mark when that
        // retry runs.
        if (loadingPositions.contains(positionType)) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Example: a stored count of 2 gives attempt 3, whose delay is minDuration + 2 * delta,
        // capped at maxDuration. The count itself is stored only when the retry runs.
        int count = getCount(positionType) + 1;
        int delay = computeDelay(count, item);
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        // The runnable captures item, type and attempt number, and runs loadPosition on the main
        // thread after the delay.
        ThreadUtils2.postMainDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        loadPosition(item, positionType, count);
                    }
                }
                , delay);

        // Marks the type as having a retry scheduled, which blocks further scheduling here and in
        // preloadPosition until loadPosition removes the mark.
        loadingPositions.add(positionType);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread when a scheduled retry fires. If the cache filled in the meantime,
     * the counter is reset and the retry ends. Otherwise the attempt number is saved, the
     * scheduled mark is cleared and refreshAndLoad starts a load, whose result comes back into
     * loadPositionInternal, where the next delay is computed.
     */
    private void loadPosition(HighEcpmPositionConfigItem item, String positionType, int newCount) {
        long __mt = System.currentTimeMillis();
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCount(positionType);
            loadingPositions.remove(positionType);
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Saving the attempt number makes the next failure schedule attempt newCount + 1, so the
        // delay keeps growing until a success resets it.
        putCount(positionType, newCount);
        // Cleared before refreshAndLoad so that the result of that load can schedule the next
        // retry.
        loadingPositions.remove(positionType);
        refreshAndLoad(positionType);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Makes sure the key maps to a non-null Integer, defaulting to 0, so that getCount can unbox
     * it without a NullPointerException.
     */
    private void ensureCount(String key) {
        long __mt = System.currentTimeMillis();
        if (positionCounts.containsKey(key)) {
            Integer value = positionCounts.get(key);
            if (value == null) {
                positionCounts.put(key, 0);
            }
        } else {
            positionCounts.put(key, 0);
        }
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A type never seen before reads as 0, so its first retry is attempt 1.
     */
    private int getCount(String key) {
        long __mt = System.currentTimeMillis();
        ensureCount(key);
        int result = positionCounts.get(key);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void putCount(String key, int value) {
        long __mt = System.currentTimeMillis();
        positionCounts.put(key, value);
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called on a successful load and when a retry finds the cache full.
     */
    private void resetCount(String key) {
        long __mt = System.currentTimeMillis();
        positionCounts.put(key, 0);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns an attempt number into a retry delay. The delay rises in a straight line from
     * minDuration towards maxDuration over stepCount steps, is capped at maxDuration and is then
     * multiplied by 1000. Example: min 2, max 10 and stepCount 5 give steps 4 and delta 2, so
     * attempts 1, 3 and 6 give 2000, 6000 and 10000 (12 is capped to 10).
     */
    public static int computeDelay(int count, HighEcpmPositionConfigItem c) {
        long __mt = System.currentTimeMillis();

        // A stepCount of 0, 1 or 2 gives one step, so attempt 2 already reaches maxDuration; the
        // max with 1 also avoids division by zero.
        int steps = Math.max(1, c.stepCount - 1);
        int duration = c.maxDuration - c.minDuration;
        // Integer division can make the ramp fall short. Example: min 0, max 10 and stepCount 4
        // give delta 3, so attempt 4 is 9 and attempt 5 is capped at 10.
        int delta = duration / steps;
        // Attempt 1 always gets exactly minDuration.
        int stepDelay = c.minDuration + (count - 1) * delta;

        // Later attempts stay at maxDuration however large count grows.
        int length = Math.min(stepDelay, c.maxDuration);
        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + c.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta + StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int __ret = length * 1000;
        long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178329L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __ret;
    }

    /**
     * Holds the instance so that it is built only when getInstance first touches this class. Class
     * initialisation runs once per class loader, which makes the creation thread-safe.
     */
    public static class InstanceHolder {
        private static final AdPoolManager INSTANCE = new AdPoolManager();

        public static AdPoolManager getInstance() {
            long __mt = System.currentTimeMillis();
            AdPoolManager __ret = INSTANCE;
            long __dt = System.currentTimeMillis() - __mt; if (__dt > 1716177178328L) System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __ret;
        }
    }
}
