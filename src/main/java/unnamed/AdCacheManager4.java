/*
 * Keeps at most one ready ad loader per label, together with the time it was stored, and starts
 * new ad requests only while fewer than five labels are in flight. loadSlots and loadAd both go
 * through doLoad. doLoad skips labels that already have a fresh loader or are already loading, and
 * queues labels when five are active. Otherwise it starts an AdLoadController whose callbacks
 * store the result, free the label's active slot, start one queued label and possibly reload
 * expired loaders. pollLoader hands a fresh loader to the caller and drops it from the cache,
 * while getValidLoader only peeks. Expiry compares loadTimes against one shared duration, 45
 * minutes unless changed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载缓存管理类
 * 性质：广告加载的缓存类
 */
public class AdCacheManager4 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance does not hand another thread a partly
     * built manager.
     */
    private static volatile AdCacheManager4 instance;
    // 存储加载器
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    // 存储加载时间
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    // 广告加载请求进行时的广告位集合
    private volatile Set<Tag> activeSlots = new HashSet<>();
    // 广告加载读写锁
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // 缓存过期时间，默认为45分钟
    private static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45);
    // 上次检查过期缓存的时间
    private volatile long lastCleanupTime;
    private static final int MAX_PENDING = 5; // 允许 5 个广告位同时拉取
    // 存储等待的广告位队列
    private Queue<Tag> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private AdCacheManager4() {
    }

    /**
     * 获取广告缓存管理类的实例（单例模式）
     * @return 广告缓存中类实例
     */
    public static AdCacheManager4 getInstance() {
        // Start time for the elapsed-time check in finally, which runs on every return path,
        // including when an exception is thrown.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdCacheManager4.class) {
                    // The second null check, made under the class lock, stops two threads that
                    // both saw null from each creating a manager.
                    if (instance == null) {
                        instance = new AdCacheManager4();
                    }
                }
            }
            return instance;
        } finally {
            // The elapsed time is compared with a fixed threshold and printed with a decoded
            // suffix only when it is above it; every method in this class ends with this same
            // pattern.
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载所有的广告位
     * @param activity 广告加载绑定的Activity
     * @param labels 广告标签的列表
     */
    public void loadSlots(Activity activity, List<String> labels) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or empty list loads nothing.
            if (labels != null && !labels.isEmpty()) {
                for (String label : labels) {
                    // 遍历广告标签列表，以此给每个广告标签加载广告能
                    Tag tag = new Tag(label);
                    loadAd(activity, tag);
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从缓存中获取Loader
     * 如果缓存中Loader还未过期，则返回Loader
     * 如果缓存未命中或Loader已过期，则返回null
     * @param labelId 获取广告缓存的广告标签
     * @return 可读的Loader
     */
    public AdLoader pollLoader(String labelId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null label is treated as a cache miss, not as an error.
            if (labelId == null) {
                return null;
            }
            // Presence and expiry are checked first and the entry is removed after. The caller
            // takes ownership, and later polls for the same label return null until a new load
            // completes.
            if (getValidLoader(labelId) != null) {
                // 如果缓存中Loader还未过期，则返回Loader
                return loaders.remove(labelId);
            }
            return null;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从缓存中获取Loader
     * 缓存命中且未过期时返回Loader，否则返回null
     */
    public AdLoader getValidLoader(String labelId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoader loader = loaders.get(labelId);
            // Expired entries are not removed here; they stay in loaders so that
            // reloadStaleLoaders can later find their tags and fetch them again.
            if (loader == null || isExpired(labelId)) {
                // 缓存未命中或Loader已过期
                return null;
            }
            // 返回Loader
            return loader;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从缓存管理类中移除指定的AdLoader
     * @param labelId Loader绑定的广告标签
     * @param loader 需要移除的 AdLoader
     */
    public void removeLoader(String labelId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Reference comparison removes the entry only while it is still this exact loader, so
            // a newer loader stored later under the same label is kept.
            if (loaders.get(labelId) == loader) {
                loaders.remove(labelId);
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加载广告（如果该广告位未加载中，且没有加载完成的Loader，则会加载广告）
     * @param activity 广告加载绑定的Activity
     */
    public void loadAd(Activity activity, Tag tag) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Requests made through loadAd pass false, which doLoad hands to the slot state's
            // shown setting.
            boolean fromUser = false;
            doLoad(activity, tag, fromUser);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void doLoad(Activity activity, Tag tag, boolean fromUser) {
        long currentTimeMillis = System.currentTimeMillis();
        String labelId;
        try {
            // Without a usable context nothing is recorded or queued; the request is simply
            // dropped after a warning.
            if (activity == null || activity.getApplicationContext() == null) {
                // 传入的 activity 为空或上下文为空，不参与广告加载
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            labelId = tag.getLabel();
            // A present loader still inside the expiry window stops the request; a present but
            // expired one falls through and is loaded again.
            if (loaders.get(labelId) != null && !isExpired(labelId)) {
                // 缓存未过期，不参与广告加载
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);
                return;
            }
            // The label is already being fetched, so a second controller is not started for it.
            if (containsSlot(tag)) {
                // 已在加载队列中的广告不加载
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);
                return;
            }
            // Only active labels count toward the limit. With five labels active, a sixth request
            // goes to the waiting queue, and it is tried again after one of the five reports
            // loaded or failed.
            if (activeSlots.size() >= MAX_PENDING) {
                // 当前广告加载请求进行中的非剩余空间时，多余请求通过 enqueue 排队
                enqueue(tag);
                LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);
                return;
            }
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);
            // Every new slot state starts marked expired, and its shown flag comes from fromUser.
            AdSlotState slotState = new AdSlotState();
            slotState.setIsExpired(true);
            slotState.setIsShown(fromUser);
            //创建AdLoadController实例，用于处理广告加载请求
            AdLoadController controller = new AdLoadController(activity, tag, slotState);
            controller.startAdRequest(new AdListener5() {
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        AdLoader loader = controller.getCurrentLoader();
                        if (loader != null) {
                            // The loader returned by findCachedLoader is what gets cached. Its
                            // time is stamped right after, so isExpired measures from the moment
                            // the result arrived.
                            getLoaders(AdCacheManager4.this).put(labelId, loader.findCachedLoader());
                            getLoadTimes(AdCacheManager4.this).put(labelId, System.currentTimeMillis());
                            LogUtil.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);

                            // 清除活动的广告位标签
                            triggerRemoveSlot(AdCacheManager4.this, labelId);
                            // 判断等待队列是否为空，若不为空，则从等待队列中获取一个广告位标签，继续加载下一个广告位
                            triggerLoadNext(AdCacheManager4.this);
                            // triggerReload acts only when no label is active or queued and a full
                            // expiry period has passed since the last reload pass.
                            triggerReload(AdCacheManager4.this);
                        }
                    } finally {
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1716177178170L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // 清除活动的广告位标签
                        triggerRemoveSlot(AdCacheManager4.this, labelId);
                        // 判断等待队列是否为空，若不为空，则从等待队列中获取一个广告位标签，继续加载下一个广告位
                        triggerLoadNext(AdCacheManager4.this);
                        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + labelId);
                        // 检查并重新加载过期的广告
                        triggerReload(AdCacheManager4.this);
                    } finally {
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1716177178170L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // 表示广告位被激活了，上面判断当前加载请求是否大于或等于5个广告位的逻辑
            addActiveSlot(tag);
            // The label is put into activeSlots before restart. A result reported during restart
            // still finds the entry to remove, and concurrent doLoad calls already see the label
            // as busy.
            controller.restart();
        } finally {
            long costTime2 = System.currentTimeMillis() - currentTimeMillis;
            if (costTime2 > 1716177178170L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor the anonymous listener uses to reach the cache; it returns the live map
     * itself, so puts through it change the manager's state.
     */
    public static ConcurrentMap getLoaders(AdCacheManager4 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return manager.loaders;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as getLoaders, but for the load-time map that isExpired reads.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager4 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return manager.loadTimes;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge from the listener callbacks to the private removeActiveSlots.
     */
    public static void triggerRemoveSlot(AdCacheManager4 manager, String labelId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            manager.removeActiveSlots(labelId);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge to loadNextQueued, which starts at most one queued label per call.
     */
    public static void triggerLoadNext(AdCacheManager4 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            manager.loadNextQueued();
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置缓存过期时间
     * @param minutes 缓存过期时间（分钟）
     */
    public void setCacheExpiryMillis(int minutes) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // For example, 30 minutes becomes 1,800,000 ms. The field is static and read at check
            // time, so the new value applies at once to loaders already cached.
            cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断缓存是否已过期
     */
    private boolean isExpired(String labelId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Long time = loadTimes.get(labelId);
            // A label that was never stored counts as expired, so doLoad treats it as needing a
            // load.
            if (time == null) {
                return true;
            }
            // With the default 2,700,000 ms, a loader stored at time T is still valid at
            // T+2,699,999 and expired at T+2,700,000, because the comparison is >=.
            return System.currentTimeMillis() - time >= cacheExpiryMillis;
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查当前广告位是否正在加载
     */
    private boolean containsSlot(Tag tag) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The read lock lets several checks run together but waits while addActiveSlot or
            // removeActiveSlots holds the write lock.
            lock.readLock().lock();
            try {
                for (Tag t : activeSlots) {
                    // Matching is by label, so two different Tag objects for the same label count
                    // as one slot.
                    if (t.getLabel().equals(tag.getLabel())) {
                        return true;
                    }
                }
                return false;
            } finally {
                lock.readLock().unlock();
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addActiveSlot(Tag tag) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The write lock keeps this add from overlapping a containsSlot scan or a removal on
            // the same HashSet.
            lock.writeLock().lock();
            try {
                activeSlots.add(tag);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeActiveSlots(String labelId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                // Matches are collected first and removed after the loop, because removing from a
                // HashSet while iterating it with for-each throws ConcurrentModificationException.
                // Every tag carrying the label is removed, not just one.
                List<Tag> toRemove = new ArrayList<>();
                for (Tag tag : activeSlots) {
                    if (tag.getLabel().equals(labelId)) {
                        toRemove.add(tag);
                    }
                }
                activeSlots.removeAll(toRemove);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void enqueue(Tag tag) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // LinkedBlockingQueue created without a capacity does not reject add for lack of room.
            // Nothing checks the queue for the label first, so the same label can be queued more
            // than once.
            waitingQueue.add(tag);
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取等待队列中的下一个广告位标签，继续加载下一个广告位
     */
    private void loadNextQueued() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // 获取当前Activity
            Activity activity = AppBootstrap2.getCurrentActivity();
            if (activity != null) {
                // 获取等待队列中的下一个广告位标签
                Tag next = waitingQueue.poll();

                // A polled tag whose label is null or empty is discarded rather than loaded.
                if (next != null && !TextUtils.isEmpty(next.getLabel())) {
                    // The tag goes through doLoad again. It may be skipped because a fresh loader
                    // now exists, or be queued again at the tail if five labels became active in
                    // the meantime.
                    loadAd(activity, next);
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查缓存是否过期，如果过期则重新加载广告
     */
    private void reloadStaleLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            long now = System.currentTimeMillis();
            // lastCleanupTime starts at 0, so the first call passes. After that a pass runs at
            // most once per expiry period; with 45 minutes and a pass at T, calls before
            // T+2,700,000 ms do nothing.
            if (now - lastCleanupTime >= cacheExpiryMillis) {
                // 如果距离上次检查的时间大于缓存过期时间
                if (activeSlots.size() == 0 && waitingQueue.size() == 0) {
                    // 当前没有正在请求中的 或 等待请求中的 广告标记，则重新检查已加载的广告标记
                    LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 重新设定缓存时间
                    lastCleanupTime = now;
                    // 重新加载过期的loaders
                    for (String key : loaders.keySet()) {
                        final String adKey = key; // 创建一个final变量来存储key的值
                        // Only keys still in loaders are visited, so labels taken out by
                        // pollLoader are not reloaded here.
                        if (loaders.get(key) != null && !isExpired(key)) {
                            continue; // 如果当前key对应的loaders值不为空，且未过期，则跳过
                        }
                        // 获取当前的 Activity
                        Activity activity = AppBootstrap2.getCurrentActivity();
                        if (activity != null) {
                            AdLoader adLoader = loaders.get(adKey);
                            if (adLoader != null) {
                                // The tag comes from the stale loader itself, and doLoad sees that
                                // label as expired. Each reload occupies a slot, so when more than
                                // five labels are stale the rest go to the waiting queue.
                                loadAd(activity, adLoader.getTag());
                            }
                        }
                    }
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called at the end of both load callbacks, so reload passes happen only after a request
     * finishes.
     */
    public static void triggerReload(AdCacheManager4 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            manager.reloadStaleLoaders();
        } finally {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1716177178170L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
