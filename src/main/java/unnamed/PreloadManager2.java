/*
 * Drives ad preloading from a server-supplied preload list and also serves on-demand reloads for
 * single loader chains. fetchPreloadConfig fetches the list once; on success processPreload starts
 * up to the configured number of positions. Each position's callback then pulls in the next entry
 * from the same list, so that many loads run at a time. Every load path first claims a key in
 * loadingKeys, under a read-write lock, so two loads for the same key never overlap; the key is
 * released in the load callbacks. Once autoStart is set and the pending set empties, the pool
 * queue is started a single time, guarded by an AtomicBoolean.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreloadManager2 {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Keys (virtual id, else position id, or a chain's cacheKey) whose load is in flight; a plain
     * HashSet, so every read and write goes through lock.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Configs whose controller has been created and whose callback has not yet fired;
     * copy-on-write, so the toString calls in the logs read a snapshot while callbacks remove
     * entries.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingKeys only; pendingConfigs and the AtomicBooleans need no lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first startPreload and never cleared in this class, so AdPoolManager.startLoading
     * runs at most once per instance.
     */
    private final AtomicBoolean queueStarted = new AtomicBoolean(false);
    /**
     * Set when a config fetch begins; cleared only by the fetch failure callback, so a failed
     * fetch can be retried but a successful one cannot be repeated.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * One-shot guard for startBidding; never reset here.
     */
    private final AtomicBoolean bidStarted = new AtomicBoolean(false);
    /**
     * Number of positions loaded in parallel; 3 until processPreload overwrites it with the bean's
     * adLoadQueueSize, and it is also the value passed to AdPoolManager.startLoading.
     */
    private int loadQueueSize = 3;

    /**
     * Marks a key as in flight under the write lock; adding a key already present leaves the set
     * unchanged.
     */
    private void addLoadingKey(String key) {
        long startTime = (System.currentTimeMillis());
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Entry point for a fetched preload bean: records the queue size, then starts up to that many
     * positions. The later positions are started one by one from the load callbacks in
     * loadPosition.
     */
    private void processPreload(PreLoadBean bean, boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        // Without a ready bootstrap the bean is dropped after a warning; nothing is queued for
        // later.
        if (!AppBootstrap2.isReady()) {
            LogUtil.w(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The bean's value replaces loadQueueSize even when the list turns out shorter, because
        // only the local queueSize is clamped below.
        int queueSize = bean.adLoadQueueSize;
        loadQueueSize = queueSize;
        String tag = TAG;
        LogUtil.i(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loadQueueSize);
        List<PreLoadBean.AdConfigBean> positionList = bean.positionList;
        LogUtil.i(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionList.toString());
        // An empty list has nothing to wait for, so the pool queue may start straight away (when
        // autoStart is set).
        if (positionList.isEmpty()) {
            LogUtil.i(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            tryStartLoading(autoStart);
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Clamp the loop count to the list length, e.g. adLoadQueueSize 3 with two positions gives
        // two iterations. A size of 0 runs no iteration and never reaches tryStartLoading from
        // here.
        if (positionList.size() < loadQueueSize) {
            queueSize = positionList.size();
        }
        // Every call to loadPosition removes at least the entry it was given, so each pass shrinks
        // the list; skipped entries recurse until one load starts or the list runs dry.
        for (int i = 0; i < queueSize; i++) {
            if (positionList.isEmpty()) {
                long endTime = (System.currentTimeMillis());
                long elapsed = endTime - startTime;
                if (elapsed > 1716177178343L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Always the head of the list, since the previous iteration removed its entry; e.g.
            // five positions with size 3 start A, B and C here, while D and E wait for callbacks.
            loadPosition(positionList, positionList.get(0), autoStart);
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Read-locked membership test, so several threads can check keys at once while writers wait.
     */
    private boolean isLoading(String key) {
        long startTime = (System.currentTimeMillis());
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Static bridge so the anonymous listeners can advance the position list of this manager.
     */
    public static void loadPendingList(PreloadManager2 manager, List<PreLoadBean.AdConfigBean> list, boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        manager.loadFirstPending(list, autoStart);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts the pool queue only when automatic start is requested and no preload is still
     * pending; otherwise it only logs, and a later callback calls it again.
     */
    private void tryStartLoading(boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        // Because each callback removes its config from pendingConfigs before calling here, the
        // last preload to finish with an empty list is the one that triggers startPreload.
        if (autoStart && pendingConfigs.isEmpty()) {
            startPreload();
        } else if (!autoStart) {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts AdPoolManager loading with the current queue size; the compare-and-set lets only the
     * first caller through, even with concurrent callers.
     */
    private void startPreload() {
        long startTime = (System.currentTimeMillis());
        if (queueStarted.compareAndSet(false, true)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdPoolManager.getInstance().startLoading(loadQueueSize);
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Handles one config taken from positionList: skips it when a loader is already cached or a
     * load for its key is in flight, otherwise claims the key, builds a controller with a listener
     * that continues the chain, and moves the config from the list into pendingConfigs.
     */
    private void loadPosition(List<PreLoadBean.AdConfigBean> positionList,
                              PreLoadBean.AdConfigBean config,
                              boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // The virtual position id, when present, is the key for cache and loading checks
        final String cacheKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A cached loader means no new load is needed; the entry is dropped and the next one is
        // tried at once, so one skip does not use up a parallel slot.
        if (LoaderCache2.getDefaultFactory().hasLoader(cacheKey)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            positionList.remove(config);
            loadFirstPending(positionList, autoStart);
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Another path (a queue slot or requestLoad) already loads this key; skip it the same way
        // rather than issuing a duplicate request.
        if (isLoading(cacheKey)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            positionList.remove(config);
            loadFirstPending(positionList, autoStart);
        } else {
            // The key is claimed before the controller is built, so a concurrent check of the same
            // key sees it as loading.
            addLoadingKey(cacheKey);
            // The tag uses the real position id even when the virtual id is the cache key.
            Tag tag = new Tag(adPosId);
            AdLoadController controller = new AdLoadController(AppBootstrap2.getApplication(),
                    tag,
                    new AdSlotState(),
                    new NoOpAdListener() {
                        @Override
                        public void onAdLoaded() {
                            long callbackStart = (System.currentTimeMillis());
                            super.onAdLoaded();
                            // Success and failure do the same bookkeeping: free the key, drop the
                            // pending entry, start the next list entry, then check whether the
                            // pool queue can start.
                            removeLoadingKeyFor(PreloadManager2.this, cacheKey);
                            getPendingConfigs(PreloadManager2.this).remove(config);
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + getPendingConfigs(PreloadManager2.this).size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPendingConfigs(PreloadManager2.this).toString());
                            // Starting the next entry first matters: if one starts it enters
                            // pendingConfigs, so the following tryStartLoading sees a non-empty
                            // set and waits. E.g. with A, B, C pending and D left, A finishing
                            // starts D and the queue stays closed.
                            loadPendingList(PreloadManager2.this, positionList, autoStart);
                            // Reached with an empty pendingConfigs only when no list entry was
                            // left to start and every other preload has reported back.
                            tryStartLoadingFor(PreloadManager2.this, autoStart);
                            long callbackEnd = (System.currentTimeMillis());
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1716177178342L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onAdFailed(String message) {
                            long callbackStart = (System.currentTimeMillis());
                            super.onAdFailed(message);
                            removeLoadingKeyFor(PreloadManager2.this, cacheKey);
                            getPendingConfigs(PreloadManager2.this).remove(config);
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + getPendingConfigs(PreloadManager2.this).size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPendingConfigs(PreloadManager2.this).toString());
                            loadPendingList(PreloadManager2.this, positionList, autoStart);
                            tryStartLoadingFor(PreloadManager2.this, autoStart);
                            long callbackEnd = (System.currentTimeMillis());
                            long callbackElapsed = callbackEnd - callbackStart;
                            if (callbackElapsed > 1716177178342L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    });
            // The config leaves the list and enters pendingConfigs before the controller calls
            // below. A callback fired from inside those calls then finds the list already advanced
            // and the entry present to remove.
            positionList.remove(config);
            pendingConfigs.add(config);
            // A virtual position id selects resetAll; a plain position uses applyFlagsLarge.
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.resetAll();
            } else {
                controller.applyFlagsLarge();
            }
            String logTag = TAG;
            LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + pendingConfigs.size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + pendingConfigs.toString());
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Exposes the fetch guard so the fetch failure callback can clear it.
     */
    public static AtomicBoolean getPreloadStarted(PreloadManager2 manager) {
        long startTime = (System.currentTimeMillis());
        AtomicBoolean started = manager.preloadStarted;
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return started;
    }

    /**
     * Static bridge used by the load callbacks to re-check the queue start condition.
     */
    public static void tryStartLoadingFor(PreloadManager2 manager, boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        manager.tryStartLoading(autoStart);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Exposes the live pendingConfigs list, not a copy, so callers that remove from it change this
     * manager's state.
     */
    public static List getPendingConfigs(PreloadManager2 manager) {
        long startTime = (System.currentTimeMillis());
        List<PreLoadBean.AdConfigBean> configs = manager.pendingConfigs;
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configs;
    }

    /**
     * Write-locked removal; removing a key that is absent leaves the set unchanged.
     */
    private void removeLoadingKey(String key) {
        long startTime = (System.currentTimeMillis());
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Static bridge through which the listeners free a key after success or failure.
     */
    public static void removeLoadingKeyFor(PreloadManager2 manager, String string) {
        long startTime = (System.currentTimeMillis());
        manager.removeLoadingKey(string);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the single instance held by InstanceHolder.
     */
    public static PreloadManager2 getInstance() {
        long startTime = (System.currentTimeMillis());
        PreloadManager2 instance = InstanceHolder.getInstance();
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Static bridge from the fetch callback into processPreload.
     */
    public static void processPreLoadFor(PreloadManager2 manager, PreLoadBean bean, boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        manager.processPreload(bean, autoStart);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Loads the head of the list if there is one; an empty list ends the chain of callbacks and
     * skips.
     */
    private void loadFirstPending(List<PreLoadBean.AdConfigBean> positionList,
                                  boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        if (!positionList.isEmpty()) {
            loadPosition(positionList, positionList.get(0), autoStart);
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reloads one loader chain outside the preload list. Automatic requests honour the position's
     * auto-push setting and the chain's validity; manual ones skip those checks. Both kinds go
     * through the same in-flight key check.
     */
    public void requestLoad(final AdLoaderChain chain, boolean auto) {
        long startTime = (System.currentTimeMillis());
        // A null chain only produces a warning; nothing is claimed in loadingKeys.
        if (chain == null) {
            LogUtil.w(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String sourceId = chain.getSourceId();
        final String cacheKey = chain.cacheKey;
        // Only automatic requests consult the position config; a manual request goes straight to
        // the duplicate check.
        if (auto) {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The config is looked up by the chain's source id, while the in-flight key below is
            // the chain's cacheKey.
            PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(sourceId);
            if (positionConfig != null) {
                // The position does not allow an automatic push when its cache is empty, so the
                // automatic request stops here.
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long endTime = (System.currentTimeMillis());
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178343L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Even with auto-push allowed, an invalid chain is not reloaded.
                if (!chain.isChainValid()) {
                    LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long endTime = (System.currentTimeMillis());
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178343L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            } else {
                // With no position config cached, the automatic request goes on without those
                // checks.
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A key already in flight, from the preload list or an earlier request, is only logged, so
        // at most one load per key runs.
        if (isLoading(cacheKey)) {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // Claimed before the request starts; the listener below is the only place in this
            // method that frees it, on either outcome.
            addLoadingKey(cacheKey);
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey, StringDecoder.decode(new byte[] {}, new byte[] {}) + chain.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdLoadController pool = chain.getPool();
            // The request runs on the controller returned by cloneManager, not on the chain's own
            // pool object; the pool is still read for isFlag8Set below.
            AdLoadController controllerCopy = AdLoadController.cloneManager(pool);
            // Unlike the preload listeners, these callbacks only free the key: there is no pending
            // entry to drop and no follow-up load.
            controllerCopy.startAdRequest(new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = (System.currentTimeMillis());
                    super.onAdLoaded();
                    removeLoadingKeyFor(PreloadManager2.this, cacheKey);
                    long callbackEnd = (System.currentTimeMillis());
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1716177178343L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long callbackStart = (System.currentTimeMillis());
                    super.onAdFailed(message);
                    removeLoadingKeyFor(PreloadManager2.this, cacheKey);
                    long callbackEnd = (System.currentTimeMillis());
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1716177178343L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            // Four cases pick the call made on the copy: flag 8 with auto gives resetState, flag 8
            // manual gives applyFlagsSmall, no flag with auto gives applyFlagsMedium, no flag
            // manual gives refreshState.
            if (pool.isFlag8Set()) {
                if (auto) {
                    controllerCopy.resetState();
                } else {
                    controllerCopy.applyFlagsSmall();
                }
            } else if (auto) {
                controllerCopy.applyFlagsMedium();
            } else {
                controllerCopy.refreshState();
            }
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True from the moment a config fetch is accepted, until a fetch failure clears it.
     */
    public boolean isPreloadStarted() {
        long startTime = (System.currentTimeMillis());
        boolean started = preloadStarted.get();
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return started;
    }

    /**
     * Shorthand for an automatic requestLoad, which applies the auto-push and chain-validity
     * checks.
     */
    public void requestLoadAuto(AdLoaderChain chain) {
        long startTime = (System.currentTimeMillis());
        requestLoad(chain, true);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Refreshes the bottom ad pools on the first call only; later calls do nothing, whatever the
     * thread.
     */
    public void startBidding() {
        long startTime = (System.currentTimeMillis());
        if (bidStarted.compareAndSet(false, true)) {
            LogUtil.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            BottomAdPoolManager.getInstance().refreshPools();
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * When the position allows automatic bidding with a non-empty cache, picks a cached loader for
     * the controller's position. Its position id, label, ecpm, code and timestamp go into a
     * DataRecord, which is handed to a controller copy.
     */
    public void fillFromCache(AdLoadController controller) {
        long startTime = (System.currentTimeMillis());
        // Null controllers are ignored without logging.
        if (controller == null) {
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String positionKey = controller.getPositionKey();
        // A position with no cached config gets no record and no log line.
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        if (positionConfig != null) {
            // Only positions flagged for bidding on a non-empty cache get a record; the rest just
            // log.
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                // The selector factory is tried first with the controller's cache key, position
                // key and platform name; the default factory by plain position id is only the
                // fallback.
                AdLoader biddingLoader = LoaderCache2.getSelectorFactory().get(controller.getCacheKey(),
                        controller.getPositionKey(),
                        controller.getPlatformName(),
                        false);
                AdLoader loader = null;
                if (biddingLoader != null) {
                    LogUtil.dChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    loader = biddingLoader;
                } else {
                    String tag = TAG;
                    LogUtil.dChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Fallback lookup keyed by adPosId alone, so it can return a loader even when
                    // the selector lookup missed.
                    AdLoader positionLoader = LoaderCache2.getDefaultFactory().getLoader(controller.getAdPosId());
                    if (positionLoader != null) {
                        LogUtil.dChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        loader = positionLoader;
                    } else {
                        LogUtil.dChunked(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                // Neither factory has a loader, so there is nothing to report and the method
                // returns.
                if (loader == null) {
                    long endTime = (System.currentTimeMillis());
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716177178343L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}) + positionKey, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSource().getSourceLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm());
                // The record goes to the controller returned by cloneManager, not to the one
                // passed in.
                AdLoadController controllerCopy = AdLoadController.cloneManager(controller);
                // Every field of the record comes from the chosen loader; the amount is its ecpm.
                DataRecord record = new DataRecord();
                record.setTitle(loader.getPositionId());
                record.setLabel(loader.getSource().getSourceLabel());
                record.setAmount(loader.getEcpm());
                record.setCode(loader.getConfig().getCode());
                record.setTimestamp(loader.getTimestamp());
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm());
                controllerCopy.setAdCallback(record);
            } else {
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reports whether startPreload has already started the AdPoolManager queue.
     */
    public boolean isQueueStarted() {
        long startTime = (System.currentTimeMillis());
        boolean started = queueStarted.get();
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return started;
    }

    /**
     * Fetches the preload config with autoStart set, so the pool queue starts once the listed
     * preloads are done.
     */
    public void preloadAll() {
        long startTime = (System.currentTimeMillis());
        fetchPreloadConfig(true);
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Requests the preload list from PositionConfigManager and feeds the result to processPreload.
     * The autoStart flag is captured by the callback and passed down the whole chain of loads.
     */
    public void fetchPreloadConfig(final boolean autoStart) {
        long startTime = (System.currentTimeMillis());
        // Only one fetch may be accepted; while one is running or after it succeeded, further
        // calls only log a warning.
        if (preloadStarted.compareAndSet(false, true)) {
            AdLogHelper.logStartup();
            PositionConfigManager.getInstance(AppBootstrap2.getApplication()).fetchPreLoadConfig(new ResultCallback4() {
                @Override
                public void onSuccess(Object result) {
                    long callbackStart = (System.currentTimeMillis());
                    processBean((PreLoadBean) result);
                    long callbackEnd = (System.currentTimeMillis());
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1716177178342L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                public void processBean(PreLoadBean bean) {
                    long callbackStart = (System.currentTimeMillis());
                    processPreLoadFor(PreloadManager2.this, bean, autoStart);
                    long callbackEnd = (System.currentTimeMillis());
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1716177178342L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long callbackStart = (System.currentTimeMillis());
                    // Clearing the guard on failure lets a later fetchPreloadConfig or preloadAll
                    // call try again.
                    getPreloadStarted(PreloadManager2.this).set(false);
                    long callbackEnd = (System.currentTimeMillis());
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1716177178342L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        } else {
            // Reached when a fetch is already running or has succeeded; the request is dropped,
            // not queued.
            LogUtil.w(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Goes through startPreload, so it has an effect only if the queue has not yet been started.
     */
    public void restartQueue() {
        long startTime = (System.currentTimeMillis());
        startPreload();
        long endTime = (System.currentTimeMillis());
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Holder class for the lazily created singleton
    public static class InstanceHolder {
        /**
         * The JVM runs this initializer once, the first time InstanceHolder is used, which
         * getInstance triggers.
         */
        private static final PreloadManager2 INSTANCE = new PreloadManager2();

        private InstanceHolder() {
        }

        /**
         * Returns the instance created when the holder class was initialized; every call returns
         * the same object.
         */
        public static PreloadManager2 getInstance() {
            long startTime = (System.currentTimeMillis());
            PreloadManager2 instance = INSTANCE;
            long endTime = (System.currentTimeMillis());
            long elapsed = endTime - startTime;
            if (elapsed > 1716177178343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }
}
