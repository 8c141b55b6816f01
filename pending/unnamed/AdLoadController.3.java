package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 */
public class AdLoadController {

    // 状态位标志
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_3 = 8;
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_5 = 32;
    @Deprecated
    public static final String DEPRECATED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    private long configTime;
    public String adPosId;
    private DataRecord loadCallback;
    private long lastRequestTime;
    private AdLoaderChain bidder;
    private String requestId;
    private AdLoader currentLoader;
    /**
     * 广告加载回调
     */
    private CompositeAdListener adListener;
    private String adPositionTypeName;
    private String requestId2;
    private long requestTime;
    /**
     * 广告位置类型
     */
    private int adPositionType;
    /**
     * 广告显示
     */
    private boolean isAdDisplayed = false;
    private Context context;
    private final String adLabel;
    private final String positionKey;
    private AdSlotState bidResult;
    private String logTag;
    /**
     * 请求中标志
     */
    private final AtomicBoolean loading2;
    private final AdLoaderState adEventReporter;
    public volatile boolean active;

    /**
     * 请求广告：依次检查初始化、加载状态、黑名单与各标志位，最后按默认配置加载
     */
    private void requestAd() {
        long start = System.currentTimeMillis();
        try {
            if (!AdProvider.isInitialized()) {
                CompositeAdListener listener = this.adListener;
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (isLoading()) {
                LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            this.active = false;
            this.isAdDisplayed = false;

            // 检查广告位黑名单
            ConfigChunk2 sourceConfig = AdPositionCache.getSourceConfigs();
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

            if (isFlagNative()) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                TaskExecutor.execute(this::postLoadResult);
                return;
            }

            if (isFlag1024Set()) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                TaskExecutor.execute(this::postCacheCheck);
                return;
            }

            lastRequestTime = SystemClock.uptimeMillis();
            PositionConfigBean config = AdPositionCache.getPositionConfig(positionKey);
            int bidStrategyType = config != null ? config.getBidStrategyType() : 0;
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Config.stateName(bidStrategyType));

            String requestId = ReportUploader2.getIdentifier();
            this.requestId = requestId;

            if (isFlagActive()) {
                AdPositionConfig summary = new AdPositionConfig();
                summary.setPositionKey(positionKey);
                summary.setIdentifier(requestId);
                ReportUploader2.reportSummary(summary);

                if (config != null) {
                    requestId2 = config.getVAdPosId();
                    adPositionType = config.getAdPositionType();
                    adPositionTypeName = config.getAdPositionTypeName();
                    adEventReporter.bindPosition(config, requestId);
                    adPosId = getAdPosId();

                    // 请求队列
                    if (!TextUtils.isEmpty(requestId2)) {
                        if (AdRequestQueue.getInstance().enqueueRequest(requestId2, this)) {
                            LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // 请求标志锁
                if (!loading2.compareAndSet(false, true)) {
                    LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 检查当前加载器是否仍可直接使用
                if (!isAllChainReady()) {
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

                String unitId = getAdConfig() != null ? getAdConfig().getAdUnitId() : null;
                adEventReporter.onLoadSuccess(unitId);
                if (config != null) {
                    requestId2 = config.getVAdPosId();
                    adPositionType = config.getAdPositionType();
                    adPositionTypeName = config.getAdPositionTypeName();
                    AdLoader loader = selectBestLoader(config, false);
                    if (loader != null && !isBelowBidLimit(config, loader)) {
                        startLoader(config, loader, requestId);
                        if (!Config.isBidding(bidStrategyType)) {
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

            if (isFlag8Set() && config != null) {
                requestId2 = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                adPosId = getAdPosId();
                AdLoader loader = this.currentLoader;
                if (loader != null) {
                    handleCachedLoader(config, loader);
                    LogUtil.v(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (hasFlag128() && config != null) {
                requestId2 = config.getVAdPosId();
                AdLoader loader = selectBestLoader(config, true);
                if (loader != null && !isBelowBidLimit(config, loader)) {
                    LogUtil.dChunked(logTag, positionKey + " " + requestId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            getOrCreateSlot(requestId).setTotalBytes(SystemClock.uptimeMillis());
            Config.Builder builder = Config.builder()
                    .withLabel(adLabel)
                    .withUrl(positionKey)
                    .withTitle(requestId)
                    .withWeight(getEcpm())
                    .withLevel(getAdState())
                    .withCount(bidStrategyType)
                    .withSource(new AdLoadCallback3(this, requestId));
            AdSlotState state = bidResult;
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
}
