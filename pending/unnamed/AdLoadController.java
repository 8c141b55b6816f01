package unnamed;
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
    private String requestId;
    private String adPositionTypeName;
    private boolean autoRefresh;
    private AdLoaderHolder adPool;
    private BottomAdItemHolder adHost;
    private AdLoader currentLoader;
    private AdConfigCallback adCallback;
    private CompositeAdListener adListener;
    // -------------------------------------------------------------------------------------
    private int flags = 0;
    private String requestId2;
    // -------------------------------------------------------------------------------------
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long requestTime;
    private long configTime;
    // -------------------------------------------------------------------------------------
    public volatile boolean isActive;
    // -------------------------------------------------------------------------------------
    private final String adPlacementKey;
    private final String positionKey;
    /**
     * 选中加载器所对应的广告位标识
     */
    public String adPosId;
    private final Map<String, SessionState> loadedAds = new ConcurrentHashMap<>();
    // -------------------------------------------------------------------------------------
    private long lastShowTime;
    private long startLoadTime;
    private boolean isAdDisplayed = false;
    private boolean isPreload;
    // -------------------------------------------------------------------------------------
    private AdLoader cachedLoader = null;
    // -------------------------------------------------------------------------------------
    private final AtomicBoolean loading = new AtomicBoolean();
    private final AtomicBoolean loading2;
    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();
    // -------------------------------------------------------------------------------------
    private final Handler mainHandler;
    private final AdLoaderState adEventReporter;
    private StringBuilder logBuffer;
    private boolean autoRefresh2;
    private AdRequestParams adRequestParams;
    private AdSlotState bidResult;
    private LoadConfig loadConfig;
    private AdSceneInfo sceneInfo;
    /**
     * 实例日志标记
     */
    private String logTag;
    // -------------------------------------------------------------------------------------
    public static long TIMEOUT_MS = 5000L;

    public AdLoadController(Context context, @NonNull AdRequestParams params) {
        this(context, params, null, null);
    }

    /**
     * 执行广告加载：广告适配器数据存在时按其结果回调，否则通知加载失败
     */
    private void doLoad() {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adHost != null && adHost.getItem() != null) {
            String requestId = ReportUploader2.getIdentifier();
            SessionState cacheConfig = getOrCreateSlot(requestId);
            cacheConfig.setTotalBytes(SystemClock.uptimeMillis());
            if (adHost.getItem().isSuccess()) {
                new AdFailureListener(this, requestId).onConfigLoaded(adHost.getItem());
            } else {
                new AdFailureListener(this, requestId).onConfigFailed(-1, adHost.getItem().errorMsg);
            }
        } else {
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
        String cacheKey = getAdPosId();
        String positionKey = getStatus();
        String entityKey = getCacheKey();
        boolean hasEntityCache = getAdConfig() != null && getAdConfig().getIsLoaded();
        // 策略A：缓存池模式
        AdLoader fromCachePool = null;
        if (!hasEntityCache && AdPoolManager.getInstance().isAdAllowed(this.adPlacementKey, positionConfigBean)) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromCachePool = LoaderCache2.getDefaultFactory().getLoader(positionKey, false);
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
        AdLoader rtbFillLoader = LoaderCache2.getSelectorFactory().findLoader(entityKey, getPositionKey(), getPlatformName(), false);
        boolean hasCacheFill = LoaderCache2.getSelectorFactory().hasLoader(cacheKey, entityKey);
        if (rtbFillLoader != null) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rtbFillLoader.getSourceType());
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rtbFillLoader.getEcpm());
        } else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 策略C：缓存模式
        AdLoader cacheLoader = null;
        if (positionConfigBean.isEnableCache()) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = LoaderCache2.getDefaultConfig().getCachedLoader(cacheKey);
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
        if (fromCachePool == null && cacheLoader == null && !hasCacheFill) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cache = null;
        }
        if (cache != null) {
            // 缓存池加载器落选时，记录其出价与胜出出价
            if (fromCachePool != null && cache != fromCachePool) {
                fromCachePool.getStatBean().setOriginalEcpm(fromCachePool.getEcpm());
                double threshold = cache.getEcpm();
                fromCachePool.getStatBean().setWinnerEcpm(threshold);
            }
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSourceType());
            if (!bidWinFlag) {
                cache.markUsed();
            }
            if (cache.isFromPool()) {
                adPosId = positionKey;
            }
            if (cache.isFromSelector()) {
                adPosId = entityKey;
            }
            adPosId = cacheKey;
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
        loading.set(true);

        if (adListener != null) {
            adListener.setPrimaryListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdRequestQueue.getInstance().isRequestable(this)) {
                LogUtil.dChunked(logTag, this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.canRelease()) {
                LogUtil.dChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }
        }
        this.context = null;
        this.bidResult = null;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178393L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callHandleRequest(AdLoadController controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.handleRequest(s);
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
        Handler mainHandler = controller.mainHandler;
        long endTime = System.currentTimeMillis();
        long consumedMs = endTime - startTime;
        if (consumedMs > 1716177178394L) {
            System.out.println(consumedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }
}
