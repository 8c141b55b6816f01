package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Controls the ad loaders of one ad position: picking a loader, showing the ad and releasing state.
public class AdLoadController {

    private static final int CACHE_CAPACITY = 512;

    // ==================== 基础属性 ====================
    private AdLoader currentLoader;
    private final Map<String, AdSourceTracker> loadedAds = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final String positionKey;

    // ==================== 状态标志 ====================
    private boolean enabled;
    private boolean autoRefresh;
    private final Handler mainHandler;

    // 状态跟踪器
    private final AdStatusTracker adEventReporter;

    private final AtomicBoolean loading2;

    public static void preloadPosition(AdLoadController controller, String pos, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(pos, config);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoadedAdLoader(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdLoader result = controller.currentLoader;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final int RETRY_LIMIT = 8;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdEventListener adCallback;
    private AdBaseLoader2 bidder;

    private String requestId;

    // ==================== AdLoader管理方法 ====================
    /**
     * 将竞价加载器绑定到缓存的加载器
     */
    private void bindBidderToCachedLoader(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader != null && bidder != null) {
            cachedLoader.liIll(bidder);
            if (cachedLoader.iliII1lii1() != null) {
                cachedLoader.iI1lliii(cachedLoader.iliII1lii1().liiIll());
            } else {
                AdLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBetterLoader(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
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

        if (loaderA.ilIlI11i() >= loaderB.ilIlI11i()) {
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
        AdLoader bestFromSelector = (bestLoaders != null && bestLoaders.length > 0) ? bestLoaders[0] : null;

        if (bestFromSelector != null) {
            AdLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromSelector.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        }

        // 第二步：按缓存键获取两类加载器
        String cacheKey = getAdPosId2();
        AdLoader cachedLoader = null;
        AdLoader cachedCacheLoader = null;

        if (cacheKey != null) {
            cachedCacheLoader = obtainAdLoader(cacheKey, requestId, 0);
            if (cachedCacheLoader != null) {
                AdLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCacheLoader.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            }
            cachedLoader = obtainAdLoader(cacheKey, requestId, 1);
            if (cachedLoader != null) {
                AdLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.IliII1Ii1l() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.lI11ii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.lIlIIlIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.I1IIii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            }
        }

        if (cachedLoader == null || cachedCacheLoader != null && cachedCacheLoader.ilIlI11i() > cachedLoader.ilIlI11i()) {
            cachedLoader = cachedCacheLoader;
        }
        // 第三步：选择最终的加载器，优先级相同时取缓存中的加载器
        AdLoader bestLoader = bestFromSelector;
        if (cachedLoader != null && (bestLoader == null || !(bestLoader.ilIlI11i() > cachedLoader.ilIlI11i()))) {
            bestLoader = cachedLoader;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    private void dispatchResult(AdError3 error) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> submitToCache(error));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178393L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
