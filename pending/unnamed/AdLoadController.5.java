package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单个广告位的加载控制器，负责广告的加载与展示流程。
 */
public class AdLoadController {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    private final Map<String, SessionState> loadedAds = new ConcurrentHashMap<>();
    private Context context;
    private AdConfigCallback adCallback;
    private final String positionKey;
    private int adPositionType;
    private String adPositionTypeName;
    private final String adUnitId;
    private long configTime;
    /**
     * 是否允许立即展示
     */
    private boolean autoRefresh;
    private boolean autoRefresh2;
    private long lastRequestTime2;
    private boolean isAdDisplayed = false;
    private String requestId;
    private AdLoaderChain bidder;
    private boolean enabled;
    private String requestId2;
    private AdSlotState bidResult;
    private Tag adRequestParams;
    private String logTag;
    private CompositeAdListener adListener;

    private AdLoader cachedLoader = null;
    private static final int FLAG_CACHED = 2;

    private static final int FLAG_FAILED = 32;
    private int flags = 0;
    private final AdLoaderState adEventReporter;
    private static final int CHUNK_SIZE = 64;

    private static final int CHUNK_LEN = 128;

    private AdLoaderHolder bidController;

    public static void showAdTimed(AdLoadController controller, Activity activity, int showMode, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        controller.showAd(activity, showMode, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public static AdSlotState getConfigLoader(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        AdSlotState slotState = controller.bidResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return slotState;
    }

    public static boolean setShowImmediately(AdLoadController controller, boolean showImmediately) {
        long startTime = System.currentTimeMillis();
        controller.autoRefresh = showImmediately;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return showImmediately;
    }

    public static AdLoader createLoaderTimed(AdLoadController controller, PositionConfigBean config, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.selectBestLoader(config, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return loader;
    }

    private void requestAd(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        } else {
            AdLoader currentLoader;
            if (bidder != null) {
                if (AppBootstrap2.isDebugMode()) {
                    currentLoader = getCurrentLoader();
                    if (currentLoader != null && !currentLoader.isShown() && !autoRefresh2) {
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        LogUtil.e(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                autoRefresh2 = false;
                bidder.release();
            }

            long sinceLastRequest = SystemClock.uptimeMillis() - lastRequestTime2;
            boolean bidding = flushPendingToken() || isFlagNative() || isFailed() || hasFlag4() || isFlag1024Set();
            AdChainFactory.LoadRequest request = new AdChainFactory.LoadRequest();
            request.positionId = positionId;
            request.requestId = adUnitId;
            request.bidding = bidding;
            request.context = context;
            request.session = this;
            request.config = config;
            request.callback = adRequestParams;
            request.timeout = sinceLastRequest;
            bidder = AdChainFactory.buildAdChain(request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }
    }

    public static long getLoadStartTime(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        long loadStartTime = controller.configTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return loadStartTime;
    }

    public static AdLoadController cloneManager(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        Context appContext = controller.context;
        if (appContext == null) {
            appContext = AppBootstrap2.getApplication();
        }

        AdSlotState slotState = controller.bidResult;
        if (slotState != null) {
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
        if (!isLoading() && flags != 0 && config != null) {
            fallback = getCurrentLoader();
            if (autoRefresh && fallback != null) {
                isAdDisplayed = true;
                cachedLoader = fallback;
                loadAd2(activity, showMode);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            requestId2 = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            fallback = findAvailableLoader();
            LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + fallback);
            if (fallback != null && !fallback.isShown() && !isBelowBidLimit(config, fallback)) {
                LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.getAdStyle() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.isCached() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + fallback.getWeight() + StringDecoder.decode(new byte[]{},new byte[]{})
                        + fallback.getLoadTime() + StringDecoder.decode(new byte[]{},new byte[]{}) + requestId);
                if (fallback.isCached()) {
                    fallback = fallback.cloneFor(activity, this, bidResult, requestId, adListener);
                    if (fallback != null) {
                        if (bidder != null) {
                            fallback.attachChain(bidder);
                        }
                    }
                }

                if (fallback != null) {
                    adEventReporter.recordTiming(this, positionKey, requestId);
                    isAdDisplayed = true;
                    cachedLoader = fallback;
                    String placementId;
                    if (bidder != null) {
                        placementId = bidder.getPlacementId();
                    } else {
                        placementId = getAdId();
                    }

                    ReportUploader2.reportStrings(positionKey, placementId);
                    fallback.show(activity, showMode, true);
                    SessionState slotState = getOrCreateSlot(placementId);
                    if (slotState != null && slotState.isRunning()) {
                        preloadNextAd(config);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }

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
        flags = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public static Context getAppContext(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        Context appContext = controller.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return appContext;
    }

    public static CompositeAdListener getAdListener(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return listener;
    }
}
