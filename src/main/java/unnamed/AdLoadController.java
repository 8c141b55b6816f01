/*
 * Drives one ad position from load request to display and release. The constructor resolves
 * `positionKey` and creates the composite listener. A flag word then picks the load mode: entry
 * methods such as `restart`, `setLoader`, `updateConfig` and `setCallback` clear the flags, set
 * their bits and call `requestAd()`. `requestAd()` either reuses or selects a cached loader and
 * wraps it in a waterfall chain, or asks `PositionConfigManager` for the position config with an
 * `AdFailureListener` as callback. That listener builds the chain, writes report records into
 * per-key `SessionState` objects and schedules a reset. The `showAd` overloads later take the
 * chain head or the best cached loader and show it.
 */
package unnamed;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载业务控制器：选取广告加载器、执行加载并释放加载资源。
 * <p>
 * 各方法结尾的耗时检查会在耗时超过阈值时打印告警。
 */
public class AdLoadController {

    /**
     * 状态位
     */
    private static final int FLAG_BIT_8 = 256;
    /**
     * Each `FLAG_BIT_n` equals 1 << n. The flag helpers below (`hasFlag4`, `isFlagNative`,
     * `hasFlag512`, and so on) pass the literal values to `hasFlag` instead of these constants, so
     * changing a value here has no effect on them.
     */
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_3 = 8;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_5 = 32;

    /**
     * 日志标记
     */
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // -------------------------------------------------------------------------------------
    private int adPositionType;
    /**
     * 上下文，释放时置空
     */
    private Context context;
    /**
     * Replaced in `requestAd()` with a new `ReportUploader2` identifier on every request. It is
     * the title of the `Config` sent to `PositionConfigManager`, the key handed to
     * `prepareFullReport`, and the value returned by `getAdId()`.
     */
    private String requestId;
    /**
     * Copied from the position config's type name in `requestAd()`, in the 3-arg `showAd` and
     * through `setPositionId` from `AdFailureListener.onConfigLoaded`.
     */
    private String adPositionTypeName;
    /**
     * `release2()` sets this true once a load finishes, and `onConfigLoaded` sets it false after a
     * new chain is built. While it is true, the 3-arg `showAd` shows the current chain head
     * directly, `loadAd` without config fails at once, and `registerReleaseListener` skips
     * cancelling queued waiters.
     */
    private boolean autoRefresh;
    /**
     * Built lazily by `getAdProvider()` from `adPosId` at first use; later changes to `adPosId` do
     * not rebuild it.
     */
    private AdLoaderHolder adPool;
    /**
     * Set by `setCallback`; `doLoad()` reads its item as the ready-made position config result.
     */
    private BottomAdItemHolder adHost;
    /**
     * Set only by `setLoader`. It differs from `getCurrentLoader()`, which returns the chain head.
     * The flag-8 branches of `requestAd()` and `onConfigLoaded` wrap this loader in a new chain.
     */
    private AdLoader currentLoader;
    /**
     * Installed by `loadAd` when no position config is cached yet. `AdFailureListener` forwards
     * every config success or failure to it through `getListener`.
     */
    private AdConfigCallback adCallback;
    /**
     * Created in the constructor through `startAdRequest`. Replacing it (another `startAdRequest`
     * call) drops the previous wrapper, and `release()` detaches the caller's primary listener
     * from it.
     */
    private CompositeAdListener adListener;
    // -------------------------------------------------------------------------------------
    private int flags = 0;
    /**
     * Holds the config's VAdPosId. `getAdPosId()` prefers it over `positionKey` when non-empty,
     * and it is the key under which `AdRequestQueue` queues this controller.
     */
    private String requestId2;
    // -------------------------------------------------------------------------------------
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * `requestTime` and `configTime` are set by `updateConfig`. `deliverCachedResult` stamps
     * `requestTime` into the new slot as its start time. `configTime` is returned by
     * `getLoadStartTime` and used as report window or end time in native (flag 64) mode.
     */
    private long requestTime;
    private long configTime;
    // -------------------------------------------------------------------------------------
    public volatile boolean isActive;
    // -------------------------------------------------------------------------------------
    private final String adPlacementKey;
    /**
     * Resolved once in the constructor: the mapped position id when `AdConfigManager2` knows the
     * label, otherwise the label itself. Every `AdPositionCache` lookup and every new
     * `SessionState` uses it.
     */
    private final String positionKey;
    /**
     * 选中加载器所对应的广告位标识
     */
    public String adPosId;
    private final Map<String, SessionState> loadedAds = new ConcurrentHashMap<>();
    // -------------------------------------------------------------------------------------
    private long lastShowTime;
    private long startLoadTime;
    /**
     * Reset to false at each `requestAd()` and set true when a show path hands a loader over.
     * While true, `getCurrentLoader()` falls back to `selectBestLoader()` when the chain head is
     * missing or expired.
     */
    private boolean isAdDisplayed = false;
    private boolean isPreload;
    // -------------------------------------------------------------------------------------
    private AdLoader cachedLoader = null;
    // -------------------------------------------------------------------------------------
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Request lock. `requestAd()` takes it with compareAndSet(false, true) in active mode.
     * `release2()` (after listener callbacks) and `registerReleaseListener()` (from the delayed
     * reset) hand it back with compareAndSet(true, false), so an extra release is harmless.
     */
    private final AtomicBoolean loading2;
    /**
     * Extra listeners handed to every `CompositeAdListener`. The copy-on-write list lets
     * `addAdLoaderListener` add entries while callbacks iterate it.
     */
    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();
    // -------------------------------------------------------------------------------------
    private final Handler mainHandler;
    /**
     * Created in the constructor for `positionKey`; it collects timing, strategy and result
     * reports for each request of this controller.
     */
    private final AdLoaderState adEventReporter;
    /**
     * Filled by `appendLog` only in debug mode; `getLogBuffer` creates it empty on demand.
     */
    private StringBuilder logBuffer;
    /**
     * Set true by the listener's `onAdClosed` and cleared each time `requestAd(String,
     * PositionConfigBean)` replaces the chain. In debug mode, a chain replaced while its head was
     * never shown and this flag is false triggers a warning toast.
     */
    private boolean autoRefresh2;
    /**
     * The `Tag` given to the constructor. It is passed as callback to `AdChainFactory` for every
     * new chain and reused by `cloneManager`.
     */
    private Tag adRequestParams;
    /**
     * The slot state supplied by the caller. `startLoad` may replace it and `release()` clears it.
     * `getAdConfig()` and `getConfigLoader()` return it, and reports read its ad unit id and extra
     * data.
     */
    private AdSlotState bidResult;
    private LoadConfig loadConfig;
    private AdSceneInfo sceneInfo;
    /**
     * 实例日志标记
     */
    private String logTag;
    // -------------------------------------------------------------------------------------
    public static long TIMEOUT_MS = 5000L;

    /**
     * Delegates with no slot state and no listener callback.
     */
    public AdLoadController(Context context, @NonNull Tag params) {
        this(context, params, null, null);
    }

    /**
     * 执行广告加载：广告适配器数据存在时按其结果回调，否则通知加载失败
     */
    private void doLoad() {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Used in bottom-ad mode (flag 1024), reached through `postCacheCheck` on the main thread.
        // Each call draws a new identifier and stamps that slot's start with uptime, so
        // `AdFailureListener.onConfigFailed` can later compute elapsed time from
        // `getTotalBytes()`.
        if (adHost != null && adHost.getItem() != null) {
            String requestId = ReportUploader2.getIdentifier();
            SessionState cacheConfig = getOrCreateSlot(requestId);
            cacheConfig.setTotalBytes(SystemClock.uptimeMillis());
            // A successful item goes through the normal `onConfigLoaded` path that builds the
            // chain. A failed one reports code -1 with the item's own error message.
            if (adHost.getItem().isSuccess()) {
                new AdFailureListener(this, requestId).onConfigLoaded(adHost.getItem());
            } else {
                new AdFailureListener(this, requestId).onConfigFailed(-1, adHost.getItem().errorMsg);
            }
        } else {
            // Without `adHost` or its item there is no config to deliver, so only the listener is
            // told.
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存池、实时竞价和缓存三处取加载器，选出出价更优者
     *
     * @param bidWinFlag 为{@code false}时标记选中的加载器
     * @return 选中的广告加载器，可能为空
     */
    private AdLoader selectBestLoader(PositionConfigBean positionConfigBean, boolean bidWinFlag) {
        long startTime = System.currentTimeMillis();
        // `getStatus()` and `getCacheKey()` both return `adPositionType` as a string, so the local
        // `positionKey` (which shadows the field) and `entityKey` hold the same value. `cacheKey`
        // is the VAdPosId, or the field `positionKey` when VAdPosId is empty.
        String cacheKey = getAdPosId();
        String positionKey = getStatus();
        String entityKey = getCacheKey();
        // A loaded slot state counts as an entity cache and skips the pool strategy.
        boolean hasEntityCache = getAdConfig() != null && getAdConfig().getIsLoaded();
        // 策略A：缓存池模式
        AdLoader fromCachePool = null;
        // When the pool is allowed for this placement key but has no loader, `refreshAndLoad` is
        // started so a later call may find one; the current call continues with the other
        // strategies.
        if (!hasEntityCache && AdPoolManager.getInstance().isAdAllowed(this.adPlacementKey, positionConfigBean)) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromCachePool = LoaderCache2.getDefaultFactory().obtainLoader(positionKey, false);
            if (fromCachePool != null) {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromCachePool.getSourceType());
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromCachePool.getEcpm());
            } else {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPoolManager.getInstance().refreshAndLoad(positionKey);
            }
        } else {
            if (hasEntityCache) {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 策略B：实时竞价模式
        AdLoader rtbFillLoader = LoaderCache2.getSelectorFactory().get(entityKey, getPositionKey(), getPlatformName(), false);
        // This fill flag decides below whether the real-time loader alone may be returned.
        boolean hasCacheFill = LoaderCache2.getSelectorFactory().isLoaded(cacheKey, entityKey);
        if (rtbFillLoader != null) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rtbFillLoader.getSourceType());
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rtbFillLoader.getEcpm());
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 策略C：缓存模式
        AdLoader cacheLoader = null;
        // The plain cache is consulted only when the position config enables caching.
        if (positionConfigBean.isEnableCache()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = LoaderCache2.getDefaultConfig().getAd(cacheKey);
            if (cacheLoader != null) {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceType());
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 加载器价格比较
        AdLoader cache = pickBetterLoader(cacheLoader, pickBetterLoader(fromCachePool, rtbFillLoader));
        // Candidates are compared by eCPM: pool against real-time first, then the plain cache
        // against that winner, and ties keep the first argument. A real-time loader alone is
        // dropped unless the selector reports a fill. Example: pool null, cache null, real-time
        // eCPM 5.0, `isLoaded` false gives null.
        if (fromCachePool == null && cacheLoader == null && !hasCacheFill) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache = null;
        }
        if (cache != null) {
            // 缓存池加载器落选时，记录其出价与胜出出价
            if (fromCachePool != null && cache != fromCachePool) {
                // The losing pool loader records its own bid and the winning bid, for later
                // reporting.
                fromCachePool.getStatBean().setOriginalEcpm(fromCachePool.getEcpm());
                double threshold = cache.getEcpm();
                fromCachePool.getStatBean().setWinnerEcpm(threshold);
            }
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSourceType());
            // Callers pass false when the loader is taken for this load, such as `requestAd()` and
            // `onConfigLoaded` in active mode, so it is marked used. The flag-128 paths pass true
            // to take the loader without consuming it.
            if (!bidWinFlag) {
                cache.markUsed();
            }
            // `adPosId` follows the winner's kind: cache or reserve type uses the position-type
            // string, anything else uses `cacheKey`. The listener's `onAdLoaded` later caches
            // loaders under this id.
            if (cache.isCacheType()) {
                adPosId = positionKey;
            } else if (cache.isReserveType()) {
                adPosId = entityKey;
            } else {
                adPosId = cacheKey;
            }
            long endTime = System.currentTimeMillis();
            long consumedMs = endTime - startTime;
            if (consumedMs > 1716177178393L) {
                System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 释放控制器资源，控制器可复用时释放当前加载器
     */
    private void release() {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only place that sets `loading` to true. Afterwards `isLoading()` stays true,
        // and `requestAd`, `loadAd`, the show paths and the `AdFailureListener` callbacks all
        // return early, so a released controller is not reused; `cloneManager` builds a fresh one.
        loading.set(true);

        if (adListener != null) {
            // Detaches the caller's callback first so later loader events no longer reach it.
            adListener.setPrimaryListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            // The current loader is destroyed only when the request queue reports this controller
            // as requestable and the loader agrees to be released; otherwise it stays alive for
            // whoever holds it.
            if (!AdRequestQueue.getInstance().isRequestable(this)) {
                LogUtil.dChunked(logTag, this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.canRelease()) {
                LogUtil.dChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        // After this, `getAppContext` returns null and `cloneManager` falls back to the
        // application context.
        this.context = null;
        this.bidResult = null;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by `AdFailureListener.onConfigLoaded` to run the synchronized
     * `requestAd(String)` report for its key.
     */
    public static void callHandleRequest(AdLoadController controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(s);
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置{@link #adPositionTypeName}
     *
     * @return 设置的值
     */
    public static String setPositionId(AdLoadController controller, String positionTypeName) {
        long startTime = System.currentTimeMillis();
        // Called from `onConfigLoaded` with the config's position type name.
        controller.adPositionTypeName = positionTypeName;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionTypeName;
    }

    /**
     * 获得{@link #positionKey}的值
     *
     * @return the current value of positionKey
     */
    public static String positionKeyOf(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Read by `AdEventBridge.dispatchEvent` as the slot key for material info.
        String positionKey = controller.positionKey;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * 设置{@link #adPositionType}
     *
     * @return 设置的值
     */
    public static int setPriceFloor(AdLoadController controller, int adLevel) {
        long startTime = System.currentTimeMillis();
        // Writes `adPositionType`, which `getCacheKey`, `getStatus` and `getAdPositionTypeString`
        // turn into the string key for pool and selector lookups.
        controller.adPositionType = adLevel;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLevel;
    }

    /**
     * 加载超时处理：上报超时，仍在加载时分发超时结果
     *
     * @param adLoader 超时的广告加载器
     */
    private void checkTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adEventReporter.load(this);
        if (loading2.get()) {
            dispatchResult(new PlatformTag(500,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置{@link #autoRefresh2}
     *
     * @return 设置的值
     */
    public static boolean setFromCache(AdLoadController controller, boolean isEnableCache) {
        long startTime = System.currentTimeMillis();
        // The listener's `onAdClosed` calls this with true.
        controller.autoRefresh2 = isEnableCache;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnableCache;
    }

    /**
     * 获得{@link #requestId2}的值
     *
     * @return the current value of requestId2
     */
    public static String getAdUnitId(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // `onConfigLoaded` uses this VAdPosId as the `AdRequestQueue` key.
        String requestId2 = controller.requestId2;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId2;
    }

    /**
     * 获得{@link #mainHandler}的值
     *
     * @return the current value of mainHandler
     */
    public static Handler getMainHandler(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Both posting and removal of the delayed reset go through this single handler.
        Handler mainHandler = controller.mainHandler;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178394L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    private static final int CACHE_CAPACITY = 512;

    // ==================== 状态标志 ====================
    private boolean enabled;

    public static void preloadPosition(AdLoadController controller, String pos, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Builds or replaces the loader chain for this key and config; `onConfigLoaded` calls it
        // before checking whether a chain exists.
        controller.requestAd(pos, config);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoadedAdLoader(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Returns the loader passed to `setLoader`, not the chain head from `getCurrentLoader()`.
        AdLoader result = controller.currentLoader;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final int RETRY_LIMIT = 8;
    /**
     * The active loader chain. Only one exists at a time: `requestAd(String, PositionConfigBean)`
     * releases the old one before building a new one, and `prepareFullReport` and
     * `prepareCacheReport` replace it with a single-loader waterfall. Its head is what
     * `getCurrentLoader()` returns.
     */
    private AdLoaderChain bidder;

    // ==================== AdLoader管理方法 ====================
    /**
     * 将竞价加载器绑定到缓存的加载器
     */
    private void bindBidderToCachedLoader(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Runs after `requestAd(String)` has reported. It links the chain to the loader last
        // handed over by a show path and copies the chain level onto that loader; the config
        // argument is not read.
        if (cachedLoader != null && bidder != null) {
            cachedLoader.setChain(bidder);
            if (cachedLoader.getChain() != null) {
                cachedLoader.setAdLevel(cachedLoader.getChain().getLevel());
            } else {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBetterLoader(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
        // Null-tolerant pick of the higher eCPM with ties going to `loaderA`. Example: A 3.0, B
        // 3.0 gives A; A 2.0, B 3.0 gives B; A null gives B, even when B is also null.
        if (loaderB == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178393L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderA;
        }
        if (loaderA == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178393L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderB;
        }

        if (loaderA.getEcpm() >= loaderB.getEcpm()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178393L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderA;
        } else {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716177178393L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderB;
        }
    }

    /**
     * 释放资源
     */
    private void release2() {
        long startTime = System.currentTimeMillis();
        // Runs through `onLoadFinished` after every listener load result. Clearing the handler
        // cancels the reset posted by `onConfigLoaded`, the lock is handed back, and `autoRefresh`
        // = true lets the next 3-arg `showAd` show the loaded chain head directly.
        mainHandler.removeCallbacksAndMessages(null);
        loading2.compareAndSet(true, false);
        autoRefresh = true;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity activity, int userInteractionState) {
        long startTime = System.currentTimeMillis();
        // Shows through the chain only while the controller is not released. Timing and the
        // placement report are recorded before `bidder.showAd`, so they exist even if the show
        // fails.
        if (!isLoading() && bidder != null) {
            adEventReporter.recordTiming(this, positionKey, bidder.getPlacementId());
            ReportUploader2.reportStrings(positionKey, bidder.getPlacementId());
            bidder.showAd(activity, userInteractionState);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择最佳加载器
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        // 第一步：通过LoaderSelector选择加载器
        AdLoader[] bestLoaders = LoaderSelector.selectLoaders(
                positionKey, this, null, true, false);
        // Only the first selected loader is considered.
        AdLoader bestFromSelector = (bestLoaders != null && bestLoaders.length > 0) ? bestLoaders[0] : null;

        if (bestFromSelector != null) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }

        // 第二步：按缓存键获取两类加载器
        String cacheKey = getAdPosId2();
        // This lookup uses the `adPosId` field, so it finds nothing until a load has set
        // `adPosId`.
        AdLoader cachedLoader = null;
        AdLoader cachedCacheLoader = null;

        if (cacheKey != null) {
            // The same key is queried for two source ids, 0 and 1.
            cachedCacheLoader = obtainAdLoader(cacheKey, requestId, 0);
            if (cachedCacheLoader != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            }
            cachedLoader = obtainAdLoader(cacheKey, requestId, 1);
            if (cachedLoader != null) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            }
        }

        // The source-1 loader is kept unless it is missing or source 0 bids strictly higher.
        // Example: 4.0 against 4.0 keeps source 1; source 0 at 4.5 replaces it.
        if (cachedLoader == null || cachedCacheLoader != null && cachedCacheLoader.getEcpm() > cachedLoader.getEcpm()) {
            cachedLoader = cachedCacheLoader;
        }
        // 第三步：选择最终的加载器，优先级相同时取缓存中的加载器
        AdLoader bestLoader = bestFromSelector;
        // The cached loader beats the selector's unless the selector bids strictly higher.
        // Example: selector 6.0 and cached 5.0 returns the selector's; cached 6.0 returns the
        // cached one.
        if (cachedLoader != null && (bestLoader == null || !(bestLoader.getEcpm() > cachedLoader.getEcpm()))) {
            bestLoader = cachedLoader;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    private void dispatchResult(PlatformTag error) {
        long startTime = System.currentTimeMillis();
        // Result handling is moved to the main thread, where `submitToCache` passes it with the
        // current chain head to the reporter. The listener's `onAdInvoked` reaches this through
        // `handleResponse`.
        ThreadUtils2.runOnMainThread(() -> submitToCache(error));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_ACTIVE = 1;
    @Deprecated
    public static final String DEPRECATED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    /**
     * Set by `setAdCallback` (flag 4). `getEcpm()` reads its amount, and the flag-4 branches of
     * `requestAd(String)` read its timestamp, title, label and code, so flag 4 is expected
     * together with a non-null record.
     */
    private DataRecord loadCallback;
    private long lastRequestTime;
    /**
     * The raw request label; it becomes the label of every `Config` built for
     * `PositionConfigManager`.
     */
    private final String adLabel;
    /**
     * Cleared at the start of each request. The listener's `onAdFailed` sets it when the error
     * text matches one fixed message.
     */
    public volatile boolean active;

    /**
     * 请求广告：依次检查初始化、加载状态、黑名单与各标志位，最后按默认配置加载
     */
    private void requestAd() {
        long start = System.currentTimeMillis();
        try {
            // Before SDK init nothing is requested and the listener gets a failure at once.
            if (!AppBootstrap2.isInitialized()) {
                CompositeAdListener listener = this.adListener;
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A released controller only logs and returns; it sends no callback.
            if (isLoading()) {
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Resets per-request state so the fallback in `getCurrentLoader()` stays off until
            // something is displayed again.
            this.active = false;
            this.isAdDisplayed = false;

            // 检查广告位黑名单
            AdConfigHolder sourceConfig = AdPositionCache.getSourceConfigs();
            // A position on the blacklist fails immediately, before any reporter reset or config
            // lookup.
            List<String> blackList = sourceConfig != null ? sourceConfig.blackList : null;
            if (blackList != null && blackList.size() > 0 && blackList.contains(positionKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                CompositeAdListener listener = this.adListener;
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 重置广告上报状态
            adEventReporter.reset();

            // High-eCPM mode (flag 64, set by `updateConfig`) skips config loading. The executor
            // thread hops back to the main thread to hand `highEcpmItem` to `AdFailureListener`.
            if (isFlagNative()) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                TaskExecutor.execute(this::postLoadResult);
                return;
            }

            // Bottom-ad mode (flag 1024, set by `setCallback`) delivers the `adHost` item through
            // `doLoad` on the main thread.
            if (isFlag1024Set()) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                TaskExecutor.execute(this::postCacheCheck);
                return;
            }

            lastRequestTime = SystemClock.uptimeMillis();
            // The config can be null here. Null skips the active-mode selection, the flag-8 and
            // flag-128 branches, and leaves strategy type 0 for the default path.
            PositionConfigBean config = AdPositionCache.getPositionConfig(positionKey);
            int bidStrategyType = config != null ? config.getBidStrategyType() : 0;
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Config.stateName(bidStrategyType));

            // A new identifier per request keys its `SessionState` and the `AdFailureListener`
            // created below.
            String requestId = ReportUploader2.getIdentifier();
            this.requestId = requestId;

            // Active mode is flag 1, set by `restart()`.
            if (isFlagActive()) {
                AdPositionConfig summary = new AdPositionConfig();
                summary.setPositionKey(positionKey);
                summary.setIdentifier(requestId);
                ReportUploader2.reportSummary(summary);

                if (config != null) {
                    requestId2 = config.getVAdPosId();
                    adPositionType = config.getAdPositionType();
                    adPositionTypeName = config.getAdPositionTypeName();
                    adEventReporter.bindConfig(config, requestId);
                    adPosId = getAdPosId();

                    // 请求队列
                    if (!TextUtils.isEmpty(requestId2)) {
                        // When the queue accepts this controller as a waiter for the same
                        // VAdPosId, loading is left to the queue and this call ends; otherwise
                        // loading continues here.
                        if (AdRequestQueue.getInstance().enqueueRequest(requestId2, this)) {
                            LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // 请求标志锁
                if (!loading2.compareAndSet(false, true)) {
                    // A second active-mode request while the lock is held is refused. The lock
                    // stays held until a listener result reaches `release2()` or the delayed reset
                    // reaches `registerReleaseListener()`.
                    LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 检查当前加载器是否仍可直接使用
                if (!isAllChainReady()) {
                    // With a chain that is not fully loaded, its head is reused when it is unused,
                    // at or above the bid floor and not expired. The listener hears `onAdLoaded`
                    // and no new request starts.
                    AdLoader loader = getCurrentLoader();
                    if (loader != null && !loader.isUsed()
                            && !isBelowBidLimit(config, loader)
                            && !AdLoaderEntry.isLoaderExpired(loader)) {
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        CompositeAdListener listener = this.adListener;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        return;
                    }
                }

                // The slot's ad unit id is null when no slot state was given.
                String unitId = getAdConfig() != null ? getAdConfig().getAdUnitId() : null;
                adEventReporter.onLoadSuccess(unitId);
                if (config != null) {
                    requestId2 = config.getVAdPosId();
                    adPositionType = config.getAdPositionType();
                    adPositionTypeName = config.getAdPositionTypeName();
                    // Passing false marks the winner used so it is not taken by another
                    // controller.
                    AdLoader loader = selectBestLoader(config, false);
                    // A missing loader or one under the bid floor falls through to the flag-8,
                    // flag-128 and default paths below; those branches need their own bits, so in
                    // plain active mode the default load runs.
                    if (loader != null && !isBelowBidLimit(config, loader)) {
                        prepareFullReport(config, loader, requestId);
                        // For strategy types not matched by `Config.isState`, a config load
                        // without source callback is also started, after the chain is already
                        // prepared from the cached loader.
                        if (!Config.isState(bidStrategyType)) {
                            Config cfg = Config.builder()
                                    .withLabel(adLabel)
                                    .withUrl(positionKey)
                                    .withTitle(requestId)
                                    .withWeight(getEcpm())
                                    .withLevel(getAdState())
                                    .withCount(bidStrategyType)
                                    .build();
                            PositionConfigManager.getInstance(context).loadPositionConfig(cfg);
                        }
                        return;
                    }
                }
            }

            // Flag 8 (`setLoader`) wraps the given loader in a chain and always returns here, even
            // when no loader was set.
            if (isFlag8Set() && config != null) {
                requestId2 = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                adPosId = getAdPosId();
                AdLoader loader = this.currentLoader;
                if (loader != null) {
                    prepareCacheReport(config, loader);
                    LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Flag 128 (`applyFlagsHigh`) takes the best cached loader without marking it used and
            // reports it as loaded. When none qualifies it falls through to the default load.
            if (hasFlag128() && config != null) {
                requestId2 = config.getVAdPosId();
                AdLoader loader = selectBestLoader(config, true);
                if (loader != null && !isBelowBidLimit(config, loader)) {
                    LogUtil.dChunked(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prepareCacheReport(config, loader); // the cached ad becomes this load's ad, as a handed-on cached loader does
                    adEventReporter.applyDefaultStrategy(config);
                    CompositeAdListener listener = this.adListener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }

            // 默认处理
            LogUtil.v(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The slot start time is stamped before the load so `onConfigFailed` can compute
            // elapsed time. The `AdFailureListener` source receives the config result.
            getOrCreateSlot(requestId).setTotalBytes(SystemClock.uptimeMillis());
            Config.Builder builder = Config.builder()
                    .withLabel(adLabel)
                    .withUrl(positionKey)
                    .withTitle(requestId)
                    .withWeight(getEcpm())
                    .withLevel(getAdState())
                    .withCount(bidStrategyType)
                    .withSource(new AdFailureListener(this, requestId));
            AdSlotState state = bidResult;
            // A null slot state or one that is not paused builds the config with enabled = false.
            Config cfg = builder.withEnabled(state != null && state.getIsPaused()).build();
            PositionConfigManager.getInstance(context).loadPositionConfig(cfg);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178393L) {
                // 性能监控
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    private static final int FLAG_NATIVE = 16;
    private static final int FLAG_CACHE_EXHAUSTED = 2048;
    private static final int FLAG_CANCELLED = 4;
    private static final int FLAG_CACHED = 2;
    private SessionState loadSession;
    private AdLoader adLoader;
    private final String unitId;
    private AdRequestQueue.PendingRequest pendingRequest;
    private String extraInfo;

    /**
     * Used when a cached loader is taken in active mode. The view config carries this controller,
     * position, listener, context, slot state, strategy id, position type and request key; version
     * is 0 for load type 0 and 1 for any other type.
     */
    private void prepareFullReport(PositionConfigBean entry, AdLoader loader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewConfig viewState = new ViewConfig();
        viewState.setConfig(this);
        viewState.setPath(this.positionKey);
        viewState.setDetail(adListener);
        viewState.setContext(context);
        viewState.setParent(bidResult);
        viewState.setLabel(entry.getStgId());
        viewState.setLimit(entry.getAdPositionType());
        viewState.setDescription(key);
        viewState.setVersion(loader.getLoadType() == 0 ? 0 : 1);
        // The loader may belong to another controller. That controller is marked enabled and,
        // depending on its own flags, its stat config receives module and position naming or a
        // cache group label.
        AdLoadController adLoadController = loader.getLoadController();
        if(adLoadController != null){
            adLoadController.enabled = true;
            // Flag 4 or flag 64 skips the group label, and only flag 64 copies the module and
            // position names.
            if (adLoadController.hasFlag4() || adLoadController.isFlagNative()) {
                if (adLoadController.isFlagNative()) {
                    loader.getStatConfig().setDescription(entry.getModuleId());
                    loader.getStatConfig().setLabel(entry.getModuleName());
                    loader.getStatConfig().setAdPosName(entry.getAdPosName());
                    loader.getStatConfig().setAdPositionType(entry.getAdPositionType());
                    loader.getStatConfig().setAdPositionTypeName(entry.getAdPositionTypeName());
                }

            } else {

                if (entry.isLocalCacheConfig()) {
                    loader.getStatConfig().setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    loader.getStatConfig().setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }

        // The chain must exist before the strategy is applied and `onComplete` is called, because
        // `onComplete` runs on the new chain.
        bidder = AdWaterfall.createWithLoader(viewState, loader);
        enabled = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.toString());
        adEventReporter.applyDefaultStrategy(entry);
        bidder.onComplete();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存数据提交 Post 异步执行
     */
    private void postLoadResult() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs on the `TaskExecutor` thread started by `requestAd()` and posts the delivery to the
        // main thread.
        ThreadUtils2.runOnMainThread(this::deliverCachedResult);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from `prepareFullReport` in using the loader's load key as description, leaving any
     * other controller untouched and applying the auto strategy instead of the default one.
     * `setLoader` and the flag-128 paths reach it.
     */
    private void prepareCacheReport(PositionConfigBean entry, AdLoader cachedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewConfig viewState = new ViewConfig();
        viewState.setConfig(this);
        viewState.setPath(this.positionKey);
        viewState.setDetail(adListener);
        viewState.setContext(context);
        viewState.setParent(bidResult);
        viewState.setLabel(entry.getStgId());
        viewState.setLimit(entry.getAdPositionType());
        viewState.setVersion(cachedLoader.getLoadType() == 0 ? 0 : 1);
        viewState.setDescription(cachedLoader.getLoadKey());

        bidder = AdWaterfall.createWithLoader(viewState, cachedLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.toString());
        adEventReporter.applyAutoStrategy(entry);
        bidder.onComplete();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 快速缓存数据提交检测
     */
    private void postCacheCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs on the `TaskExecutor` thread and moves `doLoad` to the main thread.
        ThreadUtils2.runOnMainThread(this::doLoad);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController adLoadController, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the VAdPosId field `requestId2`, not the per-request `requestId`.
        adLoadController.requestId2 = requestId;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static AdConfigCallback getListener(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the callback `loadAd` installed, or null when none.
        AdConfigCallback value = adLoadController.adCallback;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdLoaderState getPositionCache(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the controller's `AdLoaderState`; the nested classes reach the reporter through
        // this.
        AdLoaderState value = adLoadController.adEventReporter;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 根据广告链中各节点的加载器数量（单个/多个）以及链类型，回写加载记录的名称。
     *
     * @param result 加载记录的标识
     */
    private void reportChainState(String result) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean managerChain = bidder instanceof AdLoadManager;
        boolean singleLoader = false, multiLoader = false;
        AdLoaderChain link = bidder;
        while (link != null) {
            if (link.loaders.size() < 2) {
                singleLoader = true;
            } else {
                multiLoader = true;
            }
            if (singleLoader && multiLoader) {
                break;
            }
            link = link.getParent();
        }
        String name = multiLoader ?
                (managerChain ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                : (managerChain ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        getOrCreateSlot(result).setName(name);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把已取得的高 eCPM 广告项交给 {@link AdFailureListener}：
     * <ul>
     *   <li>先向加载记录登记 {@code requestTime}；</li>
     *   <li>成功时通过 {@code onPositionReady} 返回广告项；</li>
     *   <li>失败时通过 {@code reportResult} 上报错误信息；</li>
     *   <li>{@code highEcpmItem == null} 时通知 {@link CompositeAdListener#onAdFailed}。</li>
     * </ul>
     */
    private void deliverCachedResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            // Each delivery draws its own identifier, so its slot is separate from any earlier
            // request; the stored `requestTime` becomes that slot's start time.
            String recordId = ReportUploader2.getIdentifier();
            getOrCreateSlot(recordId).setTotalBytes(requestTime);
            if (highEcpmItem.isSuccess()) {
                AdFailureListener listener = new AdFailureListener(this, recordId);
                listener.onConfigLoaded(highEcpmItem);
            } else {
                AdFailureListener listener = new AdFailureListener(this, recordId);
                listener.onConfigFailed(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isAutoRefresh(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read together with the setter by the nested listener classes.
        boolean value = adLoadController.autoRefresh;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178394L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPositionKey2(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adLoadController.positionKey;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void prepareCacheLoad(AdLoadController adLoadController, PositionConfigBean cachedEntry, AdLoader cachedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by `onConfigLoaded` in flag-8 mode to wrap the loader from `setLoader`.
        adLoadController.prepareCacheReport(cachedEntry, cachedLoader);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadFinished(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both load results of the composite listener release the lock through here before
        // forwarding.
        adLoadController.release2();
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 {@link #loading2} 由 {@code true} 翻转为 {@code false}；
     * 非自动刷新模式下再调用 {@link AdRequestQueue#cancelWaiters(AdLoadController)}。
     */
    private void registerReleaseListener() {
        long currentTimeMillis = System.currentTimeMillis();
        loading2.compareAndSet(true, false);

        // Reached from the reset that `onConfigLoaded` posts after setting `autoRefresh` false, so
        // waiters are cancelled unless `setShowImmediately(true)` ran in between. `release2()`
        // removes that posted task before it can run.
        if (!autoRefresh) {
            AdRequestQueue.getInstance().cancelWaiters(this);
        }

        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startAdPreparation(AdLoadController adLoadController, PositionConfigBean cachedEntry, AdLoader cachedLoader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by `onConfigLoaded` in active mode once a cached loader is found.
        adLoadController.prepareFullReport(cachedEntry, cachedLoader, key);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 组装一条广告位上报（事件 701）：字段取自 {@link #bidResult} 与广告位配置。
     *
     * @param entry 可为 null；为 null 时按 {@code positionKey} 从 {@link AdPositionCache} 取配置
     */
    private void reportAdInfo(PositionConfigBean entry, int key) {
        // Called by the 3-arg `showAd` when no loader can be shown. The show mode is stored as
        // category, and the record goes out as event 701.
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig builder = new AdPositionConfig();
        if (bidResult != null) {
            builder.setAdUnitId(bidResult.getAdUnitId());
            builder.setPositionKey(positionKey);
            builder.setSubtitle2(bidResult.getAdUnitId());
            builder.setConfig(bidResult.getExtraData());

        }
        // A null entry makes it look up the cached position config. If that is also null, only the
        // slot-state fields and report state are filled.
        if(entry == null){
            entry = AdPositionCache.getPositionConfig(positionKey);
        }
        if (entry != null) {
            builder.setCpAdPosId(entry.getCpAdPosId());
            builder.setVAdPosId(entry.getVAdPosId());
            builder.setVadPosName(entry.getVadPosName());
            builder.setAdPosName(entry.getAdPosName());
            builder.setAdPositionType(entry.getAdPositionType());
            builder.setAdPositionTypeName(entry.getAdPositionTypeName());
            builder.setUserAgent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setCategory2(String.valueOf(key));
            builder.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setStgId(entry.getStgId());
            builder.setMime(entry.getStgName());
            builder.setCrowdId(entry.getCrowdId());
            builder.setDescription(entry.getModuleId());
            builder.setLabel(entry.getModuleName());
            builder.setEcpmLimit(entry.getEcpmLimit());
            builder.setRequestId(requestId);
        }
        // Source type and predict text come from the reporter state.
        fillReportState(builder, getConfig());
        ReportUploader2.reportFailure(builder, 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void submitToCache(PlatformTag result) {
        long currentTimeMillis = System.currentTimeMillis();

        // Must run on the main thread; `dispatchResult` is the only caller.
        adEventReporter.handleLoadResult(this, getCurrentLoader(), result);

        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // OR keeps earlier bits until `resetFlags`. Example: `resetAll` goes 0 → 256 → 288.
        this.flags = flag | this.flags;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportState(AdPositionConfig builder, RequestState state) {
        long currentTimeMillis = System.currentTimeMillis();
        // Source type is 3 for flag 4 and 4 for flag 64. Otherwise, with flag 2 or 32 set, it is 1
        // for 256, 2 for 512 or 2048, and 0 when none of those is set; without flag 2 or 32 it is
        // 0. Example: `applyFlagsFull` (2050) gives 2; `restart` (1) gives 0.
        builder.setPredictIdText(state.getUserAgent());
        if (hasFlag4()) {
            builder.setSourceType(3);
        } else if (isFlagNative()) {
            builder.setSourceType(4);
        } else {
            if (isReady() || isFailed()) {
                if (isFlag256Set()) builder.setSourceType(1);
                else if (hasFlag512()) builder.setSourceType(2);
                else if (hasFlag2048()) builder.setSourceType(2);
                else builder.setSourceType(0);
            } else builder.setSourceType(0);
        }
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleResponse(AdLoadController adLoadController, PlatformTag result) {
        long currentTimeMillis = System.currentTimeMillis();
        // Entry for the listener's `onAdInvoked`.
        adLoadController.dispatchResult(result);
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderChain getLoaderChain(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        // `onConfigLoaded` reads this right after building, and null means the build failed.
        AdLoaderChain value = adLoadController.bidder;
        long ll = System.currentTimeMillis() - currentTimeMillis;
        if (ll > 1716177178393L) {
            System.out.println(ll
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Equals the resolved label (null when the label is unknown). It is sent as request id in
     * every chain build request.
     */
    private final String adUnitId;
    private long lastRequestTime2;

    /**
     * Bit 32, tested by `isFailed()`.
     */
    private static final int FLAG_FAILED = 32;
    private static final int CHUNK_SIZE = 64;

    private static final int CHUNK_LEN = 128;

    private AdLoaderHolder bidController;

    public static void showAdTimed(AdLoadController controller, Activity activity, int showMode, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // The deferred `onConfigLoaded` callback from `loadAd` uses this to show once config
        // arrives.
        controller.showAd(activity, showMode, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /** 广告位容器（请求时传入的 AdSlotState） */
    public AdSlotState getAdConfig() {
        // Null after `release()` or when none was supplied.
        return bidResult;
    }

    public static AdSlotState getConfigLoader(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // `AdEventBridge.checkReady` and the report builders test this for null.
        AdSlotState slotState = controller.bidResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return slotState;
    }

    public static boolean setShowImmediately(AdLoadController controller, boolean showImmediately) {
        long startTime = System.currentTimeMillis();
        // Writes `autoRefresh`; `onConfigLoaded` clears it after starting the chain.
        controller.autoRefresh = showImmediately;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return showImmediately;
    }

    public static AdLoader createLoaderTimed(AdLoadController controller, PositionConfigBean config, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Forwards to the eCPM comparison; `onConfigLoaded` passes false to consume the loader and
        // true only to test for one.
        AdLoader loader = controller.selectBestLoader(config, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return loader;
    }

    private void requestAd(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Without an ad config and without bid strategy nothing is built, and the previous chain
        // (or null) stays in place.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        } else {
            AdLoader currentLoader;
            // An existing chain is always released before a new one is built.
            if (bidder != null) {
                if (AppBootstrap2.isDebugMode()) {
                    currentLoader = getCurrentLoader();
                    if (currentLoader != null && !currentLoader.isShown() && !autoRefresh2) {
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Cleared here so the next replacement warns again in debug mode until the ad is
                // closed.
                autoRefresh2 = false;
                bidder.release();
            }

            // The uptime since `lastRequestTime2` is sent as the request's timeout field.
            long sinceLastRequest = SystemClock.uptimeMillis() - lastRequestTime2;
            // Bidding is true when any of bits 512, 64, 32, 4 or 1024 is set. Example: `restart`
            // (1) gives false; `resetState` (544) gives true.
            boolean bidding = hasFlag512() || isFlagNative() || isFailed() || hasFlag4() || isFlag1024Set();
            AdChainFactory.LoadRequest request = new AdChainFactory.LoadRequest();
            request.positionId = positionId;
            request.requestId = adUnitId;
            request.bidding = bidding;
            request.context = context;
            request.session = this;
            request.config = config;
            request.callback = adRequestParams;
            request.timeout = sinceLastRequest;
            // Whatever the factory returns becomes the chain, including null, which
            // `onConfigLoaded` treats as a failed build.
            bidder = AdChainFactory.buildAdChain(request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }
    }

    public static long getLoadStartTime(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Returns the `configTime` that `updateConfig` stored.
        long loadStartTime = controller.configTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return loadStartTime;
    }

    public static AdLoadController cloneManager(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // A released controller has no context, so the copy is built with the application.
        Context appContext = controller.context;
        if (appContext == null) {
            appContext = AppBootstrap2.getApplication();
        }

        AdSlotState slotState = controller.bidResult;
        if (slotState != null) {
            // The shared slot state is reset before the copy takes it over. The copy has no
            // listener callback and starts with empty flags.
            slotState.reset();
        }

        AdLoadController copy = new AdLoadController(appContext, controller.adRequestParams, controller.bidResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return copy;
    }

    public static String getLogTag(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Used by the nested classes as their log tag.
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return tag;
    }

    private void showAd(Activity activity, int showMode, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdLoader fallback;
        LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionKey +
                StringDecoder.decode(new byte[]{},new byte[]{}) + (bidder != null) + StringDecoder.decode(new byte[]{},new byte[]{}) + autoRefresh + StringDecoder.decode(new byte[]{},new byte[]{}) + this);
        // Requires a controller that is not released, some flag set and a position config;
        // otherwise the call does nothing.
        if (!isLoading() && flags != 0 && config != null) {
            fallback = getCurrentLoader();
            // After a finished load (`autoRefresh` set by `release2()`), the chain head is shown
            // through the chain.
            if (autoRefresh && fallback != null) {
                isAdDisplayed = true;
                cachedLoader = fallback;
                showAd(activity, showMode);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            // Copies the config identifiers before selecting, because selection reads
            // `requestId2`.
            requestId2 = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            fallback = selectBestLoader();
            LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + fallback);
            // A loader already shown or under the bid floor counts as no loader and leads to the
            // failure report below.
            if (fallback != null && !fallback.isShown() && !isBelowBidLimit(config, fallback)) {
                LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.getAdStyle() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.isCached() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.getWeight() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getLoadTime() + StringDecoder.decode(new byte[]{},new byte[]{}) + requestId);
                // A cached loader is duplicated for this controller, slot state, request and
                // listener before showing, and the copy joins the current chain. A null duplicate
                // ends in the failure report.
                if (fallback.isCached()) {
                    fallback = fallback.duplicate(activity, this, bidResult, requestId, adListener);
                    if (fallback != null) {
                        if (bidder != null) {
                            fallback.setChain(bidder);
                        }
                    }
                }

                if (fallback != null) {
                    adEventReporter.recordTiming(this, positionKey, requestId);
                    isAdDisplayed = true;
                    cachedLoader = fallback;
                    // The placement id comes from the chain when there is one, otherwise from the
                    // per-request id.
                    String placementId;
                    if (bidder != null) {
                        placementId = bidder.getPlacementId();
                    } else {
                        placementId = getAdId();
                    }

                    ReportUploader2.reportStrings(positionKey, placementId);
                    fallback.show(activity, showMode, true);
                    SessionState slotState = getOrCreateSlot(placementId);
                    // If that placement's slot is still running after the show, a new chain is
                    // built for it with the same config.
                    if (slotState != null && slotState.isRunning()) {
                        requestAd(placementId, config);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }

            // Reached when no showable loader was found. The listener hears `onAdInvoked` with
            // priority 701, which its override forwards to result handling.
            reportAdInfo(config, showMode);
            if (adListener != null) {
                PlatformTag errorTag = new PlatformTag();
                errorTag.setPriority(701);
                errorTag.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener.onAdInvoked(errorTag);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        // All bits of the argument must be set. Example: flags 130 gives true for 128 and for 130,
        // and false for 132. An argument of 0 always gives true.
        boolean result = (flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            // Cancel runs before destroy; a null loader does nothing.
            loader.cancel();
            loader.destroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }
    }

    private void resetFlags() {
        long startTime = System.currentTimeMillis();
        // Every entry method starts from 0, so bits from an earlier mode never carry into the next
        // request.
        flags = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public static Context getAppContext(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Null once `release()` has run.
        Context appContext = controller.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return appContext;
    }

    public static CompositeAdListener getAdListener(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        // Used by the nested classes to reach the composite listener.
        CompositeAdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return listener;
    }
    private static final int BATCH_SIZE2  = 128;
    private static final int BUFFER_SIZE = 1024;
    private static final int BUFFER_CAPACITY = 2048;

    private void clearStateFlags(int flag) {
        long methodStart = System.currentTimeMillis();
        this.flags &= ~flag;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlatformName() {
        long methodStart = System.currentTimeMillis();
        // Returns the VAdPosId; the selector lookups pass it as platform name.
        String result = requestId2;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionKey() {
        long methodStart = System.currentTimeMillis();
        // Returns the resolved position key from construction.
        String result = positionKey;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdPositionTypeString() {
        long methodStart = System.currentTimeMillis();
        // Same string as `getCacheKey()` and `getStatus()`.
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag256Set() {
        long methodStart = System.currentTimeMillis();
        // Bit 256, set by `resetAll` and `applyFlagsMedium`.
        boolean result = hasFlag(256);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetInstance(AdLoadController instance) {
        long methodStart = System.currentTimeMillis();
        // Body of the delayed reset posted by `onConfigLoaded`.
        instance.registerReleaseListener();
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178394L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagActive() {
        long methodStart = System.currentTimeMillis();
        // Bit 1, set by `restart()`; enables the queue, lock and cached-loader steps of
        // `requestAd()`.
        boolean result = hasFlag(1);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagNative() {
        long methodStart = System.currentTimeMillis();
        // Bit 64, set by `updateConfig`.
        boolean result = hasFlag(64);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoader(AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        // Flag 8 alone, then `requestAd()` wraps the given loader in a chain if a position config
        // is cached.
        resetFlags();
        addFlags(8);
        currentLoader = loader;
        requestAd();
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean acceptsLoader(AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        if (bidder != null) {
            // True only when the chain has this loader at its head; without a chain it is false.
            boolean result = bidder.isHead(loader);
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getLogTag() {
        long methodStart = System.currentTimeMillis();
        // Instance tag built from `positionKey` in the constructor.
        String result = logTag;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAllChainReady() {
        long methodStart = System.currentTimeMillis();
        // A missing chain counts as ready, so `requestAd()` skips the reuse check and goes on to
        // select a loader.
        if (bidder == null) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Walk up the chain; every link has to be fully loaded
        AdLoaderChain source = bidder;
        // Walks from the current link to each parent; one link not fully loaded returns false.
        while (source != null) {
            if (!source.isAllLoaded()) {
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178393L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            source = source.getParent();
        }
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getLoaderInfo() {
        long methodStart = System.currentTimeMillis();
        // Text of the current chain head, or null.
        AdLoader current = getCurrentLoader();
        String result = current != null ? current.toString() : null;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdCallback(DataRecord callback) {
        long methodStart = System.currentTimeMillis();
        // Flag 4 with a `DataRecord`; the record's amount becomes the request weight through
        // `getEcpm()`.
        resetFlags();
        addFlags(4);
        loadCallback = callback;
        requestAd();
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity, int adPositionType) {
        long methodStart = System.currentTimeMillis();
        // A released controller ignores the call.
        if (isLoading()) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Zero flags means no entry method has prepared a load, so there is nothing to show.
        if (flags == 0) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionKey);
        // Without cached config, the callback set here receives the result of the config load that
        // `AdFailureListener` forwards to `adCallback`. If a load already finished
        // (`autoRefresh`), it fails at once with code 701; otherwise it waits.
        if (config == null) {
            // No position config yet: show the ad once it arrives
            adCallback = new AdConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long methodStart = System.currentTimeMillis();
                    // Shows with the config that has just arrived, going through the same checks
                    // as a direct call.
                    AdLoadController.showAdTimed(AdLoadController.this, activity, adPositionType, config);
                    long duration = System.currentTimeMillis() - methodStart;
                    if (duration > 1716177178391L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int priority, String platformName) {
                    long methodStart = System.currentTimeMillis();
                    // A failure becomes an `onAdInvoked` tag with the given priority and name; the
                    // composite listener then also dispatches it as a result.
                    if (AdLoadController.getAdListener(AdLoadController.this) != null) {
                        PlatformTag platformTag = new PlatformTag();
                        platformTag.setPriority(priority);
                        platformTag.setName(platformName);
                        AdLoadController.getAdListener(AdLoadController.this).onAdInvoked(platformTag);
                    }
                    long duration = System.currentTimeMillis() - methodStart;
                    if (duration > 1716177178391L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (autoRefresh) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                adCallback.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            }
        } else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            showAd(activity, adPositionType, config);
        }
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdWithListener(Activity activity, AdSlotState bidResult) {
        long methodStart = System.currentTimeMillis();
        // Index -1 is passed as the show mode.
        startLoad(activity, -1, bidResult);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long methodStart = System.currentTimeMillis();
        // Per-request id from `requestId()`, used as the placement fallback in `showAd`.
        String result = requestId;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void startAdRequest(final AdListener5 callback) {
        long methodStart = System.currentTimeMillis();
        // The wrapper forwards each event to the caller and the pending listeners through `super`.
        // Its overrides first apply controller bookkeeping such as releasing the lock.
        adListener = new CompositeAdListener(callback, pendingLoaders) {
            @Override
            public void onAdLoaded() {
                long methodStart = System.currentTimeMillis();
                // The chain head decides: a bid under the floor turns the success into a failure,
                // and that failure path releases the lock.
                AdLoader currentLoader = AdLoadController.this.getCurrentLoader();
                LogUtil.dChunked(AdLoadController.getLogTag(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentLoader != null ? currentLoader.getEcpm() : -1));
                if (AdLoadController.this.isBelowBidLimit(null, currentLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - methodStart;
                    if (duration > 1716177178391L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController.this.isFlagActive()) {
                    AdLogHelper.logLoaderInfo(AdLoadController.getPositionKey2(AdLoadController.this), AdLoadController.this.getCurrentLoader());
                }
                // The lock is released before the callers hear the result, so a callback may start
                // the next request.
                AdLoadController.onLoadFinished(AdLoadController.this);
                super.onAdLoaded();
                // Caching after the forward happens only when `isLoading()` is true, which holds
                // only after `release()`. The loader must also be unexpired, unshown and have
                // nonzero cache time. It is stored under `adPosId` in the native factory for flag
                // 64, otherwise in the default config cache.
                if (AdLoadController.this.isLoading() && currentLoader != null && !currentLoader.isExpired() && !currentLoader.isShown() && currentLoader.getCacheTime() != 0) {
                    if (AdLoadController.this.isFlagNative()) {
                        LoaderCache2.getDefaultFactory().put(AdLoadController.this.adPosId, currentLoader);
                    } else {
                        LoaderCache2.getDefaultConfig().storeLoader(AdLoadController.this.adPosId, currentLoader);
                    }
                }
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long methodStart = System.currentTimeMillis();
                // Failure also releases the lock through `release2()` before forwarding.
                LogUtil.dChunked(AdLoadController.getLogTag(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadController.this.isFlagActive()) {
                    AdLogHelper.logPositionEvent(AdLoadController.getPositionKey2(AdLoadController.this), errorMsg);
                }
                AdLoadController.onLoadFinished(AdLoadController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadController.this.active = true;
                }
                super.onAdFailed(errorMsg);
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void finishLoad() {
                long methodStart = System.currentTimeMillis();
                AdLoaderState cache = AdLoadController.getPositionCache(AdLoadController.this);
                // Runs on the main thread, posted by `onAdReady`.
                cache.finishLoad(AdLoadController.this, AdLoadController.this.getCurrentLoader());
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdReady() {
                long methodStart = System.currentTimeMillis();
                AdLogHelper.logMessage(AdLoadController.getPositionKey2(AdLoadController.this));
                // Reporting is posted to the main thread, while the callers hear `onAdReady` at
                // once.
                ThreadUtils2.runOnMainThread(() -> finishLoad());
                super.onAdReady();
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long methodStart = System.currentTimeMillis();
                // Marks the ad as closed so the next chain replacement raises no debug warning.
                AdLoadController.setFromCache(AdLoadController.this, true);
                super.onAdClosed();
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdInvoked(PlatformTag platformTag) {
                long methodStart = System.currentTimeMillis();
                AdLogHelper.logWithSource(AdLoadController.getPositionKey2(AdLoadController.this), platformTag);
                // The tag is handed to result handling on the main thread before it is forwarded.
                AdLoadController.handleResponse(AdLoadController.this, platformTag);
                super.onAdInvoked(platformTag);
                long duration = System.currentTimeMillis() - methodStart;
                if (duration > 1716177178391L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addAdLoaderListener(AdListener5 listener) {
        long methodStart = System.currentTimeMillis();
        // Takes effect only for listeners built after this call if `CompositeAdListener` copies
        // the list; it shares the same list object.
        pendingLoaders.add(listener);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countChain() {
        long startMs = System.currentTimeMillis();
        // An `AdLoadManager` is counted from the chain it wraps.
        AdLoaderChain entryLoader = this.bidder;
        // A wrapper chain is counted from the chain it wraps
        if (entryLoader instanceof AdLoadManager) {
            entryLoader = ((AdLoadManager) entryLoader).getDelegate();
        }
        int count = 0;
        // Counts the start link and every parent. Example: a link with two ancestors gives 3; no
        // chain gives 0, and then `onConfigLoaded` posts the reset with zero delay.
        while (null != entryLoader) {
            entryLoader = entryLoader.getParent();
            ++count;
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean hasFlag128() {
        long startMs = System.currentTimeMillis();
        // Bit 128, set by `applyFlagsHigh`.
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetState() {
        long startMs = System.currentTimeMillis();
        // Sets 512 | 32 = 544, so `getAdState()` gives 5 and bidding is on.
        this.resetFlags();
        this.addFlags(512);
        this.addFlags(32);
        this.requestAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasReadyLoader() {
        long startMs = System.currentTimeMillis();
        // Calls `getCurrentLoader()` twice, and each call may run the fallback selection when an
        // ad was displayed.
        boolean ready = getCurrentLoader() != null && getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Deprecated
    public void notifyDebugToast() {
        long startMs = System.currentTimeMillis();
        // The toast needs a context, which is null after `release()`.
        if (AppBootstrap2.isDebugMode()) {
            Toast.makeText(context,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdLoaderState reporter = this.adEventReporter;
        AdSlotState slot = bidResult;
        reporter.notifyTracker(slot != null ? slot.getAdUnitId() : null);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotCount(String key) {
        long startMs = System.currentTimeMillis();
        // Creates the slot on first use and returns its limit, not the page count that
        // `setSlotCount` writes.
        int limit = this.getOrCreateSlot(key).getLimit();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public void startLoad(Activity activity, int index, AdSlotState slot) {
        long startMs = System.currentTimeMillis();
        if (null != slot) {
            // A null slot keeps the current slot state, and the show runs on the main thread.
            this.bidResult = slot;
        }
        ThreadUtils2.runOnMainThread(() -> showAd(activity, index));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long startMs = System.currentTimeMillis();
        // Bit 512, set by `resetState` and `applyFlagsLarge`.
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canShowAd() {
        long startMs = System.currentTimeMillis();
        AdLoaderChain chain = this.bidder;
        if (null != chain) {
            // A chain that can load is enough when there is no head, because `isBelowBidLimit`
            // returns false for a null loader.
            if (chain.canLoad()) {
                boolean result = !isBelowBidLimit(null, getCurrentLoader());
                long elapsed = System.currentTimeMillis() - startMs;
                if (elapsed > 1716177178393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public RequestState getConfig() {
        long startMs = System.currentTimeMillis();
        // Request state kept by the reporter; report builders read its user agent.
        RequestState config = adEventReporter.getState();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void restart() {
        long startMs = System.currentTimeMillis();
        // `restart` selects active mode (flag 1 alone).
        LogUtil.dChunked(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.resetFlags();
        this.addFlags(1);
        this.requestAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdForActivity(Activity activity) {
        long startMs = System.currentTimeMillis();
        // No slot state and show mode -1.
        this.startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotCount(String key, int value) {
        long startMs = System.currentTimeMillis();
        // Writes page count, which `requestAd(String)` snapshots as total.
        getOrCreateSlot(key).setPageCount(value);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void releaseCurrentLoader() {
        long startMs = System.currentTimeMillis();
        // Destroys the current chain head; after this it may still sit in the chain.
        this.releaseLoader(this.getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startMs = System.currentTimeMillis();
        // Bit 16, set only by `markFlag16`; `getAdState()` maps it to 3.
        boolean result = this.hasFlag(16);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getEcpm() {
        long startMs = System.currentTimeMillis();
        DataRecord record = this.loadCallback;
        // Null without a `DataRecord`; the value is sent as weight and predicted eCPM.
        if (null == record) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double amount = record.getAmount();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return amount;
    }

    public void refreshState() {
        long startMs = System.currentTimeMillis();
        // Flag 2 alone counts as ready for `fillReportState`.
        this.resetFlags();
        this.addFlags(2);
        this.requestAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLoader(String key, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        // Creates the pool on first use before storing.
        this.getAdProvider().put(key, loader);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag2048() {
        long startMs = System.currentTimeMillis();
        // Bit 2048, set by `applyFlagsFull`.
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markFlag16() {
        long startMs = System.currentTimeMillis();
        // Adds bit 16 without clearing others and starts no request.
        this.addFlags(16);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderHolder getAdProvider() {
        long startMs = System.currentTimeMillis();
        AdLoaderHolder pool = this.adPool;
        if (pool != null) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pool;
        }
        // The factory depends on mode at creation time: named for flag 64, cache for flag 1024,
        // config otherwise.
        if (this.isFlagNative()) {
            adPool = LoaderCache2.createNamedFactory(adPosId);
        } else if (this.isFlag1024Set()) {
            adPool = LoaderCache2.createCacheFactory(adPosId);
        } else {
            adPool = LoaderCache2.createConfigFactory(adPosId);
        }
        AdLoaderHolder holder = this.adPool;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public AdSourceConfig getCurrentState() {
        long startMs = System.currentTimeMillis();
        AdLoader adLoader = this.getCurrentLoader();
        if (null != adLoader) {
            // Null when there is no current loader.
            AdSourceConfig config = adLoader.getAdSourceConfig();
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isSlotReady(String key) {
        long startMs = System.currentTimeMillis();
        // True while `requestAd(String)` has reported and `finishLoad` has not run for that key.
        boolean dirty = this.getOrCreateSlot(key).isRunning();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    public AdLoader getCurrentLoader() {
        long startMs = System.currentTimeMillis();
        AdLoaderChain chain = this.bidder;
        AdLoader topLoader;
        // The head of the current chain is the default current loader.
        if (null != chain) {
            topLoader = chain.getTopLoader();
        } else {
            topLoader = null;
        }
        if (null != topLoader) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getPlacementId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.isAvailable()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.isShown()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getTag()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getState()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidder.getPlacementId());
        }
        // Fall back to the best available loader when the chain has none usable
        if (isAdDisplayed && (topLoader == null || topLoader.isExpired())) {
            // After a display, an expired or missing head is replaced by the best cached loader,
            // and that lookup may query the caches on each call.
            topLoader = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return topLoader;
    }

    public boolean hasFlag4() {
        long startMs = System.currentTimeMillis();
        // Same test as `isFlag4Set()`.
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogBuffer() {
        long startMs = System.currentTimeMillis();
        // Returns an empty text when nothing was logged.
        if (null == logBuffer) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getCacheKey() {
        long startMs = System.currentTimeMillis();
        // Example: `adPositionType` 3 gives "3".
        String key = String.valueOf(this.adPositionType);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public void setSlotEnabled(String key, boolean enabled) {
        long startMs = System.currentTimeMillis();
        // An enabled slot makes the next `requestAd(String)` report the chain once and then
        // disables itself.
        getOrCreateSlot(key).setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startMs = System.currentTimeMillis();
        // Set true by `prepareFullReport`, including on another controller whose loader is taken
        // over.
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader pickBestLoader(boolean useStatus, boolean checkOnly) {
        long start = System.currentTimeMillis();

        // Each source uses a different key: placement id for the config cache, the type string for
        // the pool, and the selector with type, position and platform.
        String placementId = this.getAdPosId();
        String advertiserId = this.getStatus();
        String cacheKey = this.getCacheKey();
        String platformName = this.getAdPositionTypeString();

        List<AdLoader> candidates = new ArrayList<>();

        // Candidates may be null, and the list always has at least two entries, so `get(0)` cannot
        // go out of range; whether a null sorts first depends on `AdLoaderComparator`.
        if (useStatus) {
            candidates.add(LoaderCache2.getDefaultFactory().obtainLoader(advertiserId, checkOnly));
        }

        candidates.add(LoaderCache2.getSelectorFactory().get(cacheKey, getPositionKey(), getPlatformName(), checkOnly));

        candidates.add(LoaderCache2.getDefaultConfig().createLoader(placementId, checkOnly));

        PositionConfigBean posConfig = AdPositionCache.getPositionConfig(positionKey);
        // The store factory takes part only when the bottom pool allows this position.
        if (BottomAdPoolManager.getInstance().isAllowedForPosition(positionKey, posConfig)) {
            candidates.add(LoaderCache2.getStoreFactory().getLoader(platformName));
        }

        Collections.sort(candidates, new AdLoaderComparator());

        AdLoader loader = candidates.get(0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178393L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdListener5 getAdListener() {
        long startTime = System.currentTimeMillis();
        // Exposes the composite listener as its callback type.
        CompositeAdListener listener = this.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public boolean isPoolAvailable(final String loaderId) {
        long startTime = System.currentTimeMillis();
        // Creates the slot on first use.
        final boolean available = getOrCreateSlot(loaderId).isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return available;
    }

    public String getAdPosId() {
        long startTime = System.currentTimeMillis();
        // Example: empty VAdPosId and `positionKey` "p1" gives "p1"; VAdPosId "v9" gives "v9".
        if (TextUtils.isEmpty(requestId2)) {
            final String posId = positionKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return posId;
        }
        final String customPosId = requestId2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return customPosId;
    }

    /**
     * 通知监听器广告已关闭，当前加载器可释放时将其回收
     */
    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = this.adListener;
        // The listener hears the close first, so `autoRefresh2` is set before the loader may be
        // destroyed.
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (null != loader && loader.isReleasable()) {
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void increaseShowCount(String loaderId) {
        long startTime = System.currentTimeMillis();
        SessionState slot = getOrCreateSlot(loaderId);
        // Read and write are separate steps on the slot.
        slot.setShowCount(slot.getShowCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAdState() {
        long startTime = System.currentTimeMillis();
        // Priority order decides when several bits are set: 4→2, 16→3, 256→4, 512→5, 1024→6,
        // 2048→7, else -1. Example: `resetAll` (288) gives 4, and the value goes out as the
        // request level.
        if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 2;
        } else if (hasFlag16()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 3;
        } else if (isFlag256Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 4;
        } else if (hasFlag512()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 5;
        } else if (isFlag1024Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        } else if (hasFlag2048()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    /**
     * 检查出价是否低于广告位配置的竞价下限
     */
    public boolean isBelowBidLimit(final PositionConfigBean positionConfig, final AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean localAsConfig = positionConfig;
        boolean below = false;
        // A missing loader or one without eCPM is never below the limit.
        if (null != targetLoader && targetLoader.hasEcpm()) {
            if (null == localAsConfig) {
                localAsConfig = AdPositionCache.getPositionConfig(positionKey);
            }
            // Without config the limit is -1, so only a bid under -1 counts as below. Example:
            // eCPM 2.5 with limit 3.0 gives true.
            double bidLimit = -1.0;
            if (null != localAsConfig) {
                bidLimit = localAsConfig.getBidEcpmLimit();
            }
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLimit);
            if (targetLoader.getEcpm() < bidLimit) {
                below = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return below;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public AdLoader getCachedLoader() {
        long startTime = System.currentTimeMillis();
        // Last loader handed over by a show path, which `requestAd(String)` prefers when it bids
        // higher.
        AdLoader loader = this.cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public AdLoaderChain getAdStats() {
        long startTime = System.currentTimeMillis();
        // Same chain as `getLoaderChain`.
        AdLoaderChain chain = this.bidder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    public DataRecord getLoadCallback() {
        long startTime = System.currentTimeMillis();
        // Null unless `setAdCallback` ran.
        DataRecord callback = loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public void applyFlagsHigh() {
        long startTime = System.currentTimeMillis();
        // Sets 2 | 128 = 130: ready for reports, flag-128 selection in `requestAd()`.
        resetFlags();
        addFlags(0b10);
        addFlags(0b1_000_0000);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void releaseOnMain() {
        long startTime = System.currentTimeMillis();
        // `release()` runs through `ThreadUtils2.runOnMain` with false as second argument.
        ThreadUtils2.runOnMain(this::release, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyFlagsSmall() {
        long startTime = System.currentTimeMillis();
        // Flag 32 alone counts as failed for `fillReportState` and enables bidding.
        resetFlags();
        addFlags(0b100000);

        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        // Bit 8, set by `setLoader`.
        final boolean set = hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    public String getStatusBinary() {
        long startTime = System.currentTimeMillis();
        // Example: flags 130 gives "10000010"; reports carry this text.
        String str = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Per-key session data. Keys are request identifiers or placement ids, and every new slot
     * takes the position config of `positionKey`.
     */
    private final Map<String, SessionState> slotStates = new ConcurrentHashMap<>();
    private String sessionId;

    public String getStringValue(String loaderId) {
        long startTime = System.currentTimeMillis();
        // Creates the slot on first use.
        SessionState slot = getOrCreateSlot(loaderId);
        final String value = slot.getStringValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        // Stored only; nothing shown here reads it.
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCacheTimestamp(final String sourceName) {
        long startTime = System.currentTimeMillis();
        // Read from the reporter for the given source name.
        final long timestamp = adEventReporter.getStartUptime(sourceName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        // Same test as `hasFlag4()`.
        final boolean set = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    public void applyFlagsMedium() {
        long startTime = System.currentTimeMillis();
        // The first literal is 256, so flags become 258.
        resetFlags();
        addFlags(0b1_00_0_000_0_0);
        addFlags(0b10);

        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyFlagsLarge() {
        long startTime = System.currentTimeMillis();
        // The first literal is 512, so flags become 514.
        resetFlags();
        addFlags(0b1_0_0_0_000000);
        addFlags(0b00000010);

        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAdPositionType() {
        // Raw type as set from the position config.
        long startTime = System.currentTimeMillis();
        int type = this.adPositionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    public void applyFlagsFull() {
        long startTime = System.currentTimeMillis();
        // Sets 2048 | 2 = 2050.
        resetFlags();
        addFlags(2048);
        addFlags(0b10);

        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void increaseLoadCount(String adId) {
        long startTime = System.currentTimeMillis();
        SessionState slot = getOrCreateSlot(adId);
        // Read and write are separate steps on the slot.
        slot.setLoadCount(slot.getLoadCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void load(final Activity crtActivity, int adType) {
        long startTime = System.currentTimeMillis();
        // Shows with the given type and keeps the current slot state.
        startLoad(crtActivity, adType, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader obtainAdLoader(String positionConfigId, String tagId, int sourceLoaderId) {
        long startTime = System.currentTimeMillis();
        // Looks up the default config cache by position, tag and source id.
        final AdLoader loader = LoaderCache2.getDefaultConfig().obtainLoader(positionConfigId, tagId, sourceLoaderId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // True only after `release()`.
        final boolean isLoading = loading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isLoading;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        // Bit 1024, set by `setCallback`.
        final boolean set = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * 取出该来源的状态，不存在时按当前广告位配置新建并缓存
     */
    /** 广告位（按键）开始加载：会话标为进行中 */
    public void markLoading(String key) {
        // Makes the next `requestAd(String)` for this key skip its report.
        getOrCreateSlot(key).setRunning(true);
    }

    /** 广告位（按键）的加载链走完：会话结束 */
    public void finishLoad(String key) {
        // Allows the next `requestAd(String)` for this key to report again.
        getOrCreateSlot(key).setRunning(false);
    }

    /** 广告位（按键）的会话已结束：丢掉该键的会话状态 */
    public void removeCache(String key) {
        // The next lookup creates a fresh slot with the current position config.
        slotStates.remove(key);
    }

    public SessionState getOrCreateSlot(String loaderId) {
        long startTime = System.currentTimeMillis();
        SessionState res;
        // An existing slot is returned as is, whatever config it was created with.
        if (slotStates.containsKey(loaderId)) {
            res = slotStates.get(loaderId);
        } else {
            SessionState slot = new SessionState();
            // The slot takes the config for the controller's `positionKey`, not for the given key.
            slot.setPositionConfig(AdConfigManager2.getInstance().getPositionConfig(positionKey));
            slotStates.put(loaderId, slot);
            res = slot;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 将素材信息写入该来源的广告位配置
     */
    public void applyAdConfig(String positionKey, AdLoader3.AdConfig exerciseBean) {
        long startTime = System.currentTimeMillis();
        // A null bean or a slot without report config leaves everything unchanged.
        if (null == exerciseBean) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        SessionState slot = getOrCreateSlot(positionKey);
        AdPositionConfig posiConf = slot.getAdPositionConfig();
        if (null != posiConf) {
            posiConf.setImageUrl(exerciseBean.imageUrl);
            posiConf.setSubtitle(exerciseBean.subtitle);
            posiConf.setPriceOffset(exerciseBean.priceOffset);
            posiConf.setMinPrice(exerciseBean.minPrice);
            posiConf.setSlotKey(exerciseBean.slotKey);
            posiConf.setStyle(2);

            // A preset style above 0 wins; otherwise style 2 is used.
            if (posiConf.getPresetStyle() > 0) {
                posiConf.setStyle(posiConf.getPresetStyle());
            } else {
                posiConf.setStyle(2);
            }
            Inventory.Shelf shelf = exerciseBean.unit;
            // Slot, level and capacity are copied only when the bean has a shelf.
            if (null != shelf) {
                posiConf.setSlot(shelf.getSlot());
                posiConf.setLevelAndCapacity(exerciseBean.unit.getLevel(), exerciseBean.unit.getCapacity());
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void syncStats(String key, AdLoader less) {
        long startTime = System.currentTimeMillis();
        SessionState slot = getOrCreateSlot(key);
        // The loader must be non-null, because its config is read before the slot check.
        AdPositionConfig lConfig = less.getConfig();
        AdPositionConfig positionConfig = slot.getAdPositionConfig();
        // 该来源尚无配置时不做同步
        if (null == positionConfig) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Counters and load time are copied from the loader's config into the slot's.
        positionConfig.setRequestCount(lConfig.getRequestCount());
        positionConfig.setFillCount(lConfig.getFillCount());

        positionConfig.setShowCount(lConfig.getShowCount());
        positionConfig.setClickCount(lConfig.getClickCount());
        positionConfig.setCloseCount(lConfig.getCloseCount());

        positionConfig.setFailCount(lConfig.getFailCount());
        positionConfig.setLoadTime(lConfig.getLoadTime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCallback(BottomAdItemHolder adHost) {
        long startTime = System.currentTimeMillis();
        // Flag 1024 with the holder whose item `doLoad` delivers.
        this.resetFlags();
        this.adHost = adHost;
        this.addFlags(1024);
        this.requestAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAll() {
        long startTime = System.currentTimeMillis();
        // Sets 256 | 32 = 288.
        this.resetFlags();
        this.addFlags(256);
        this.addFlags(32);
        this.requestAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long requestTime, long configTime) {
        long startTime = System.currentTimeMillis();
        // Flag 64 with the item, its request time and config time, delivered by
        // `deliverCachedResult`.
        this.resetFlags();
        this.addFlags(64);
        this.highEcpmItem = highEcpmItem;
        this.requestTime = requestTime;
        this.configTime = configTime;
        this.requestAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        // Null until `updateConfig` supplies an item.
        if (highEcpmItem == null) { // 有配置才会有阈值
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716177178393L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void storeAd(String positionId) {
        long startTime = System.currentTimeMillis();
        // Native mode stores in the default factory, flag 1024 in the store factory, otherwise in
        // the default config. The provider itself was created from the matching factory in
        // `getAdProvider`.
        AdLoaderHolder provider = this.getAdProvider();
        if (this.isFlagNative()) {
            LoaderCache2.getDefaultFactory().store(positionId, provider);
        } else if (this.isFlag1024Set()) {
            LoaderCache2.getStoreFactory().store(positionId, provider);
        } else {
            LoaderCache2.getDefaultConfig().store(positionId, provider);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so two reports for one controller do not interleave their slot changes.
     */
    public synchronized void requestAd(String adPosItemId) {
        long startTime = System.currentTimeMillis();
        boolean needReset = false;
        // Values are captured before any write, because the loader branch writes them back onto a
        // different config object. The slot must have a report config, which `onConfigLoaded`
        // sets.
        SessionState adPositionSession = this.getOrCreateSlot(adPosItemId);

        // === 局部变量快照：从 adPositionSession 中取出数据状态 ===
        boolean running = adPositionSession.isRunning();
        int adPosControlLimitSnapshot = adPositionSession.getCapacity();
        int dayRequestCountSession = adPositionSession.getPageCount();
        int requestCountSession = adPositionSession.getLimit();
        String requestIdSession = adPositionSession.getName();
        AdPositionConfig adPositionConfigSession = adPositionSession.getAdPositionConfig();
        int adPosPriority2Snapshot = adPositionConfigSession.getPriority2();
        boolean configFromCache = adPositionConfigSession.getSelected();
        String adPosName2Snapshot = adPositionConfigSession.getName2();
        // The reporter token is written into the slot config on every call, even when the slot is
        // running.
        adPositionConfigSession.setPredictIdText(adEventReporter.getToken());
        // === 结束快照 ===

        if (!running) { // 当前广告位置无请求中广告(可以请求)
            // Not running means this key has not reported yet since its last `finishLoad`.
            AdLoader localLoader = this.getCurrentLoader();
            long localRequestTime = adPositionConfigSession.getStartMillis();
            long adRequestStart = SystemClock.uptimeMillis();
            // 缓存的Loader与当前广告位一致，且当前Loader不存在或其ecpm更低时，改用缓存的Loader
            if (cachedLoader != null && cachedLoader.getPositionId().equals(adPosItemId)) {
                // The last handed-over loader replaces the current one when it serves this key and
                // bids higher, or when there is no current loader.
                if (localLoader == null || localLoader.getEcpm() < cachedLoader.getEcpm()) {
                    localLoader = cachedLoader;
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceId());
                }
            }

            if (localLoader != null) {
                AdPositionConfig finalAdPositionConfig;
                // A cached loader serving another key reports from the slot config; in flag-4 mode
                // the slot's own fields are copied into the report names. Other loaders report
                // from their own stat info.
                if (localLoader.isCached() && !localLoader.getPositionId().equals(adPosItemId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.hasFlag4()) {
                        adPositionConfigSession.setAdPosNameInner(adPositionConfigSession.getCode());
                        adPositionConfigSession.setOrigin(adPositionConfigSession.getHeader());
                        adPositionConfigSession.setThreshold(adPositionConfigSession.getScore());
                        adPositionConfigSession.setSubtitle(adPositionConfigSession.getRuleDescription());
                        // The deadline is elapsed realtime minus the record timestamp, so this
                        // branch needs `loadCallback`.
                        adPositionConfigSession.setDeadline(SystemClock.elapsedRealtime() - loadCallback.getTimestamp());
                    }
                    finalAdPositionConfig = adPositionConfigSession; // 沿用当前广告位的配置信息
                } else {
                    finalAdPositionConfig = localLoader.getStatInfo(); // 使用Loader自身的广告配置
                    finalAdPositionConfig.setCode(localLoader.getSourceId());
                    if (this.hasFlag4()) {
                        finalAdPositionConfig.setAdPosNameInner(localLoader.getSourceId());
                        finalAdPositionConfig.setOrigin(localLoader.getSource().getSourceType());
                        finalAdPositionConfig.setThreshold(localLoader.getEcpm());
                        finalAdPositionConfig.setSubtitle(localLoader.getStatInfo().getRuleDescription());
                        // The deadline here is the loader's loaded time minus the record
                        // timestamp.
                        finalAdPositionConfig.setDeadline(localLoader.getLoadedTime() - loadCallback.getTimestamp());
                    }
                }
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getScore());
                final RequestState state = this.getConfig();
                // Source type is filled before the group label so both reflect the same flags.
                this.fillReportState(finalAdPositionConfig, state);
                // The group label follows the first matching flag, in the order 4, 64, 1024, 256,
                // 512, 2048; no match leaves it unchanged.
                if (this.hasFlag4()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finalAdPositionConfig.setKey2(loadCallback.getTitle());
                    finalAdPositionConfig.setRegion(loadCallback.getLabel());
                    finalAdPositionConfig.setWeight2(loadCallback.getAmount());
                    finalAdPositionConfig.setPageTag(loadCallback.getCode());
                } else if (this.isFlagNative()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024Set()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag256Set()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    finalAdPositionConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The ad object's hash identifies the shown instance in the report.
                if (localLoader.getAdObject() != null) {
                    finalAdPositionConfig.setPriority2(localLoader.getAdObject().hashCode());
                }
                // The slot snapshot is written onto the loader's config so the report carries
                // both.
                finalAdPositionConfig.setLastFlag(adPositionConfigSession.getFlag2());
                finalAdPositionConfig.setRank(adPosControlLimitSnapshot);
                finalAdPositionConfig.setTotal(dayRequestCountSession);
                finalAdPositionConfig.setIndex2(requestCountSession);
                finalAdPositionConfig.setFooter2(requestIdSession);
                finalAdPositionConfig.setPageCount(adPosPriority2Snapshot);
                finalAdPositionConfig.setConfigFromCache(configFromCache);
                finalAdPositionConfig.setName2(adPosName2Snapshot);
                long slotStartTime = adPositionSession.getRequestStartTime();
                // Latency is request start minus slot start, and when that is 0 or negative it is
                // taken again against current uptime. Example: slot start 1200, request 1500 gives
                // 300.
                long cp2 = adRequestStart - slotStartTime;
                if (cp2 <= 0) {
                    cp2 = SystemClock.uptimeMillis() - slotStartTime;
                }
                adEventReporter.setLatency(cp2);
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cp2);
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader2.uploadFullReport(finalAdPositionConfig, slotStartTime, adRequestStart, cp2);
                // Marks the key running so repeated calls skip the report until `finishLoad`.
                adPositionSession.setRunning(true);
                // An enabled slot reports the chain once and then disables itself.
                if (adPositionSession.isEnabled()) {
                    adPositionSession.setEnabled(false);
                    adEventReporter.reportChain(bidder);
                }
                AdPositionConfig cfg = localLoader.getStatInfo();
                // Records the shown bid with the loader's eCPM truncated to int.
                BidRecordCache.getInstance().putRecord(true,
                        cfg.getKey(),
                        localLoader.getSourceName(),
                        cfg.getDetail(),
                        localLoader.getSourceId(),
                        (int) localLoader.getEcpm(),
                        cfg.getRatio(),
                        cfg.getHeader(),
                        false,
                        System.currentTimeMillis()
                );
            } else { // 本地没有广告Loader
                // Without a loader, the slot config is reported with this controller's hash,
                // current uptime as window and its remaining time as latency.
                this.fillReportState(adPositionConfigSession, this.getConfig());
                if (this.hasFlag4()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlagNative()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024Set()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag256Set()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    adPositionConfigSession.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                adPositionConfigSession.setPriority2(this.hashCode());
                adPositionConfigSession.setRank(adPosControlLimitSnapshot);
                adPositionConfigSession.setTotal(dayRequestCountSession);
                adPositionConfigSession.setIndex2(requestCountSession);
                adPositionConfigSession.setFooter2(requestIdSession);
                adPositionConfigSession.setWindow(SystemClock.uptimeMillis());
                ReportUploader2.uploadFullReport(adPositionConfigSession, localRequestTime, adRequestStart, adPositionConfigSession.getRemaining());
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfigSession.getRemaining());
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                adEventReporter.setLatency(adPositionConfigSession.getRemaining());
                adPositionSession.setRunning(true);
                if (adPositionSession.isEnabled()) {
                    adPositionSession.setEnabled(false);
                    adEventReporter.reportChain(bidder);
                }
            }
            // Only a call that reported binds the chain afterwards.
            needReset = true;
        } else {
            // 当前广告位置正在被占用，无法请求新的广告
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The pool is stored on every call, reported or not.
        this.storeAd(adPosId);

        if (needReset) {
            this.bindBidderToCachedLoader(null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int MAX_CACHE_ENTRIES = 256;
    /**
     * The label when `AdConfigManager2` knows it, else null; the placement and unit ids copy it.
     */
    private final String resolvedKey;

    /**
     * 获取广告位的所有状态
     */
    public String getStatus() {
        long initTime = System.currentTimeMillis();
        // Same string as `getCacheKey()`; used as the pool key in `selectBestLoader`.
        String st = String.valueOf(adPositionType);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return st;
    }

    public String getAdPosId2() {
        long initTime = System.currentTimeMillis();
        // Returns the raw field, which may be null before a load sets it, unlike `getAdPosId()`.
        String adPosId1 = adPosId;
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId1;
    }

    public boolean isReady() {
        long initTime = System.currentTimeMillis();
        // Bit 2, set by `refreshState` and the `applyFlags` variants other than `applyFlagsSmall`.
        boolean flag = hasFlag(FLAG_CACHED);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    // 调试使用 正式不要打印
    public String appendLog(String str) {
        long initTime = System.currentTimeMillis();
        // Outside debug mode it returns one fixed string and leaves the buffer unchanged.
        if (!AppBootstrap2.isDebugMode()) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178393L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        // Each entry ends with a newline, and the whole buffer is returned.
        logBuffer.append(str);
        logBuffer.append("\n");
        String string = logBuffer.toString();
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public boolean isFailed() {
        long initTime = System.currentTimeMillis();
        // Bit 32, set by `resetState`, `resetAll` and `applyFlagsSmall`.
        boolean flag = hasFlag(FLAG_FAILED);
        long currTime = System.currentTimeMillis();
        if (currTime - initTime > 1716177178393L) {
            System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public AdLoadController(Context context, @NonNull Tag params, AdSlotState adRequestId) {
        // Delegates without a listener callback.
        this(context, params, adRequestId, null);
    }

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param params           广告请求参数
     */
    public AdLoadController(Context context, @NonNull Tag params, AdSlotState adItemRequestAdIdId, AdListener5 loader) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A known label maps to its position id and fills the resolved key. An unknown label is
        // used as position key directly, and the placement, unit and resolved keys stay null.
        if (AdConfigManager2.getInstance().hasPosition(params.getLabel())) {
            this.resolvedKey = params.getLabel();
            this.positionKey = AdConfigManager2.getInstance().getPositionId(this.resolvedKey);
        } else {
            this.resolvedKey = null;
            this.positionKey = params.getLabel();
        }
        this.adPlacementKey = this.resolvedKey;
        this.adLabel = params.getLabel();
        this.adUnitId = this.resolvedKey;
        this.unitId = this.resolvedKey;
        this.bidResult = adItemRequestAdIdId;
        // The listener is built before the tag, the reporter and `loading2` exist; its methods
        // read them only when callbacks fire, which happens after construction.
        startAdRequest(loader);
        adRequestParams = params;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey;
        tagName = logTag;
        // `loading2` starts unlocked, so the first active-mode request can take it.
        loading2 = new AtomicBoolean(false);
        adEventReporter = new AdLoaderState(positionKey);
        active = false;
    }

    /**
     * Forwards external bid, material and phase events into one controller's slots and reporter.
     */
    public static final class AdEventBridge {

        /**
         * The controller whose slots and reporter receive the events.
         */
        private final AdLoadController loadController; //广告controller

        public AdEventBridge(AdLoadController controller) {
            this.loadController = controller;
        }

        /**
         * 更新参数
         *
         * @param price     分数
         * @param bidStatus 策略
         * @param requestId 竞价 id
         */
        public void reportEvent(double price, String bidStatus, String requestId) {
            long initTime = System.currentTimeMillis();
            //查找
            AdPositionConfig it = loadController.getOrCreateSlot(requestId).getAdPositionConfig();
            // Slots without report config ignore the event. Price goes into both weight and ratio,
            // status into both name and url.
            if (it != null) {
                it.setWeight3(price);
                it.setRatio(price);
                it.setName(bidStatus);
                it.setUrl(bidStatus);
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 派发业务事件
         */
        public void dispatchEvent(AdLoader3.AdConfig config) {
            long initTime = System.currentTimeMillis();
            // Material info is written to the slot keyed by `positionKey`.
            loadController.applyAdConfig(AdLoadController.positionKeyOf(loadController), config);
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 恢复加载
         */
        public void resumeLoad() {
            long initTime = System.currentTimeMillis();
            // Sets phase two on the reporter.
            AdLoadController.getPositionCache(loadController).setPhaseTwo();
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 取消加载
         */
        public void cancelLoad() {
            long initTime = System.currentTimeMillis();
            // Sets phase one on the reporter.
            AdLoadController.getPositionCache(loadController).setPhaseOne();
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 获取当前是否的到配置
         */
        public boolean checkReady() {
            long initTime = System.currentTimeMillis();
            // True when the controller holds a slot state.
            boolean b = AdLoadController.getConfigLoader(loadController) != null;
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178391L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * 广告信息拉取监听
     */
    public static class AdFailureListener implements AdConfigCallback {

        /**
         * Identifier of the request this callback serves; it keys the slot read for timing and
         * report config.
         */
        private final String adKey;
        /**
         * Controller that receives the config result.
         */
        private final AdLoadController owner;

        public AdFailureListener(AdLoadController owner, String adKey) {
            this.adKey = adKey;
            this.owner = owner;
        }

        /**
         * 广告信息拉取失败
         */
        private void onPositionFailed(PositionConfigBean process) {
            long initTime = System.currentTimeMillis();
            //写日志
            owner.appendLog(process.getAdPosName());
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner)
                        .onAdFailed(process.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告信息拉取
         */
        private void onErrorMessage(String process) {
            long initTime = System.currentTimeMillis();
            //写日志
            owner.appendLog(process);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(process);
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告加载失败
         */
        private void onLoadFailed() {
            long initTime = System.currentTimeMillis();
            // In flag-4 mode the key is still reported through `requestAd(String)` before failing.
            if (owner.hasFlag4()) {
                LogUtil.i(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(adKey);
            }
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currTime = System.currentTimeMillis();
            if (currTime - initTime > 1716177178392L) {
                System.out.println(currTime - initTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long startMillis = System.currentTimeMillis();
            // A null or released owner ignores the result.
            if (owner == null || owner.isLoading()) {
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The `loadAd` callback hears the config first, then the owner copies identifiers and
            // binds the config to the reporter.
            if (AdLoadController.getListener(owner) != null) {
                AdLoadController.getListener(owner).onConfigLoaded(bean);
            }
            AdLoadController.setRequestId(owner, bean.getVAdPosId());
            AdLoadController.setPriceFloor(owner, bean.getAdPositionType());
            AdLoadController.setPositionId(owner, bean.getAdPositionTypeName());
            AdLoadController.getPositionCache(owner).bindConfig(bean, adKey);

            // Native and bottom-ad modes key caches by position type; other modes use the VAdPosId
            // or position key.
            if (owner.isFlagNative() || owner.isFlag1024Set()) {
                owner.adPosId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adPosId = owner.getAdPosId();
            }
            // 处理bid策略或自动策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                // Auto or bid strategy requests a forced config refresh while loading continues.
                LogUtil.i(ReportUploader2.defaultTag, owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestForceRefresh();
            }
            // Active mode first tries the request queue, then a cached loader. With neither it
            // falls through to building a chain.
            if (owner.isFlagActive()) {
                if (!TextUtils.isEmpty(AdLoadController.getAdUnitId(owner))) {
                    if (AdRequestQueue.getInstance().enqueueRequest(AdLoadController.getAdUnitId(owner), owner)) {
                        LogUtil.v(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long spentMillis = System.currentTimeMillis() - startMillis;
                        if (spentMillis > 1716177178392L) {
                            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.v(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader adLoader = AdLoadController.createLoaderTimed(owner, bean, false);
                if (adLoader != null) {
                    AdLoadController.startAdPreparation(owner, bean, adLoader, adKey);
                    long spentMillis = System.currentTimeMillis() - startMillis;
                    if (spentMillis > 1716177178392L) {
                        System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Flag 8 wraps the loader from `setLoader`.
            if (owner.isFlag8Set() && AdLoadController.getLoadedAdLoader(owner) != null) {
                AdLoadController.prepareCacheLoad(owner, bean, AdLoadController.getLoadedAdLoader(owner));
                LogUtil.v(AdLoadController.getLogTag(owner), AdLoadController.getPositionKey2(owner) + " " + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Flag 128 only tests for a cached loader without consuming it, then reports loaded.
            if (owner.hasFlag128() && AdLoadController.createLoaderTimed(owner, bean, true) != null) {
                LogUtil.dChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionKey2(owner) + " " + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadController.getPositionCache(owner).applyDefaultStrategy(bean);
                if (AdLoadController.getAdListener(owner) != null) {
                    AdLoadController.getAdListener(owner).onAdLoaded();
                }
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController.getPositionCache(owner).applyAutoStrategy(bean);

            // The ad source's limit becomes the expiry of both reports. The slot's stored start
            // time is kept for the second report.
            int positionType = bean.getAdPositionType();
            int limit = AdConfigManager2.getInstance().getAdSource(positionType).limit;
            SessionState slot = owner.getOrCreateSlot(adKey);
            long bytes = slot.getTotalBytes();

            // An empty config that names a strategy reports and fails on the main thread, without
            // building a chain.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig posConfig1 = AdPositionConfig.fromBean(bean);

                posConfig1.setPriority2((owner.hashCode()));
                ReportUploader2.applyPositionLimits(posConfig1,bean);
                posConfig1.setIdentifier(adKey);
                posConfig1.setPositionKey(AdLoadController.getPositionKey2(owner));
                posConfig1.setSize(SystemClock.uptimeMillis());
                if (owner.hasFlag4()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlagNative()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (bean.isConfigFromCache()) {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                posConfig1.setConfigFromCache(bean.isConfigFromCache());
                if (owner.isFlagNative()) {
                    posConfig1.setWindow(AdLoadController.getLoadStartTime(owner));
                } else {
                    posConfig1.setWindow(SystemClock.uptimeMillis());
                }
                posConfig1.setMode(0);
                posConfig1.setExpireMillis(limit);
                posConfig1.setStatusBinary(owner.getStatusBinary());
                if (AdLoadController.getConfigLoader(owner) != null) {
                    posConfig1.setConfig(AdLoadController.getConfigLoader(owner).getExtraData());
                }
                ReportUploader2.reportExtended(posConfig1);
                LogUtil.v(AdLoadController.getLogTag(owner), AdLoadController.getPositionKey2(owner) + " " + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> {
                    onPositionFailed(bean);
                });
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long currentTimeMillis = SystemClock.uptimeMillis();
            // The slot gets this uptime as offset, and the first report config is stored in the
            // slot for later snapshots by `requestAd(String)`.
            slot.setOffset(currentTimeMillis);
            AdPositionConfig posConfig1 = AdPositionConfig.fromBean(bean);
            posConfig1.setIdentifier(adKey);
            posConfig1.setPositionKey(AdLoadController.getPositionKey2(owner));
            int num = bean.getFillAdTargetNum();
            posConfig1.setPageCount(num);
            posConfig1.setSize(currentTimeMillis);
            if (owner.hasFlag4()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlagNative()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                posConfig1.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                posConfig1.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long expireMillis = limit;
            posConfig1.setExpireMillis(expireMillis);
            posConfig1.setConfigFromCache(bean.isConfigFromCache());
            posConfig1.setLocked(bean.isUsePresetCache());
            posConfig1.setName2(bean.getUseLocalStgReason());
            posConfig1.setStatusBinary(owner.getStatusBinary());
            if (AdLoadController.getConfigLoader(owner) != null) {
                posConfig1.setConfig(AdLoadController.getConfigLoader(owner).getExtraData());
            }
            posConfig1.setPredictEcpmValue(owner.getEcpm());
            ReportUploader2.applyPositionLimits(posConfig1,bean);
            slot.setAdPositionConfig(posConfig1);
            // The second config is reported at once with the stored start time as size.
            AdPositionConfig posConfig2 = AdPositionConfig.fromBean(bean);
            ReportUploader2.applyPositionLimits(posConfig2,bean);
            posConfig2.setIdentifier(adKey);

            posConfig2.setPriority2((owner.hashCode()));
            posConfig2.setPositionKey(AdLoadController.getPositionKey2(owner));
            posConfig2.setSize(bytes);
            if (owner.hasFlag4()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlagNative()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                posConfig2.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                posConfig2.setGroup(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
            }
            posConfig2.setConfigFromCache(bean.isConfigFromCache());
            posConfig2.setName2(bean.getUseLocalStgReason());
            if (owner.isFlagNative()) {
                posConfig2.setWindow(AdLoadController.getLoadStartTime(owner));
            } else {
                posConfig2.setWindow(SystemClock.uptimeMillis());
            }
            posConfig2.setMode(0);
            posConfig2.setExpireMillis(expireMillis);
            posConfig2.setStatusBinary(owner.getStatusBinary());
            if (AdLoadController.getConfigLoader(owner) != null) {
                posConfig2.setConfig(AdLoadController.getConfigLoader(owner).getExtraData());
            }
            ReportUploader2.reportExtended(posConfig2);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionKey());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            // Builds the chain; a null chain fails on the main thread.
            AdLoadController.preloadPosition(owner, adKey, bean);
            if (AdLoadController.getLoaderChain(owner) == null) {
                LogUtil.e(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> {
                    onLoadFailed();
                });
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Reports the key before starting the chain.
            AdLoadController.callHandleRequest(owner, adKey);
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner));
            AdLoadController.setShowImmediately(owner, false);
            // The chain starts only after the report and after `autoRefresh` was cleared.
            AdLoadController.getLoaderChain(owner).onComplete();
            int chainSize = owner.countChain();
            // One reset is pending at a time. Its delay is timeout × link count; example: 5000 ms
            // and 3 links give 15000 ms.
            AdLoadController.getMainHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = AdLoadController.getMainHandler(owner);
            handler.postDelayed(() -> {
                long taskStartMillis = System.currentTimeMillis();
                AdLoadController.resetInstance(owner);
                long taskSpentMillis = System.currentTimeMillis() - taskStartMillis;
                if (taskSpentMillis > 1716177178392L) {
                    System.out.println(taskSpentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadController.getLoaderChain(owner).getTimeout() * chainSize);
            long spentMillis = System.currentTimeMillis() - startMillis;
            if (spentMillis > 1716177178392L) {
                System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // unnamed.AdConfigCallback
        public void onConfigFailed(int i, String str) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null or released owner ignores the failure.
            if (owner != null && !owner.isLoading()) {
                if (AdLoadController.getListener(owner) != null) {
                    AdLoadController.getListener(owner).onConfigFailed(i, str);
                }
                // Elapsed time counts from the slot start stamped before the load.
                long loadStartTime = owner.getOrCreateSlot(adKey).getTotalBytes();
                // Code -2 logs a multi-line block; other codes log one line.
                if (i == -2) {
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + " " + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.e(null, AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + " " + str);
                }
                long elapsed = SystemClock.uptimeMillis() - loadStartTime;
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
                ReportData params = new ReportData();
                params.setOwnerHash(owner.hashCode());
                params.setAdKey(adKey);
                params.setPositionKey(AdLoadController.getPositionKey2(owner));
                params.setStartTime(loadStartTime);
                // Native mode ends at the stored config time; others end now.
                if (owner.isFlagNative()) {
                    params.setEndTime(AdLoadController.getLoadStartTime(owner));
                } else {
                    params.setEndTime(SystemClock.uptimeMillis());
                }
                if (owner.hasFlag4()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlagNative()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    params.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                params.setErrorCode(i);
                params.setErrorMessage(str);
                params.setStatus(owner.getStatusBinary());
                if (AdLoadController.getConfigLoader(owner) != null) {
                    params.setExtraData(AdLoadController.getConfigLoader(owner).getExtraData());
                }
                ReportUploader2.reportExtended(params);
                // Also raises raw event 3 with the message, then notifies the listener on the main
                // thread.
                EventManager.getInstance(AdLoadController.getAppContext(owner)).reportRawEvent(3, AdLoadController.getPositionKey2(owner), "", "", str);
                ThreadUtils2.runOnMainThread(() -> onErrorMessage(str));
                long t3 = System.currentTimeMillis() - currentTimeMillis;
                if (t3 > 1716177178392L) {
                    System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long t2 = System.currentTimeMillis() - currentTimeMillis;
            if (t2 > 1716177178392L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    private static final int BATCH_SIZE = 16;
    /**
     * Copy of the instance log tag set in the constructor.
     */
    private final String tagName;
    private static final int FLAG_256 = 256;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
}
