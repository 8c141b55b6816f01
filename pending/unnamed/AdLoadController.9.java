package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController {

    private static final int RETRY_LIMIT = 8;
    private boolean enabled;
    private BottomAdItemHolder adHost;
    private final AdLoaderState adEventReporter;
    private AdLoaderChain bidder;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long requestTime;
    private long configTime;

    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;
    private final String positionKey;
    public String adPosId;
    private DataRecord loadCallback;

    public void setCallback(BottomAdItemHolder adHost) {
        long startTime = System.currentTimeMillis();
        this.resetFlags();
        this.adHost = adHost;
        this.addFlags(1024);
        this.loadAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAll() {
        long startTime = System.currentTimeMillis();
        this.resetFlags();
        this.addFlags(256);
        this.addFlags(32);
        this.loadAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long requestTime, long configTime) {
        long startTime = System.currentTimeMillis();
        this.resetFlags();
        this.addFlags(64);
        this.highEcpmItem = highEcpmItem;
        this.requestTime = requestTime;
        this.configTime = configTime;
        this.loadAd();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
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
        AdSource provider = this.getAdProvider();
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

    public synchronized void requestAd(String adPosItemId) {
        long startTime = System.currentTimeMillis();
        boolean needReset = false;
        SessionState adPositionSession = this.getOrCreateSlot(adPosItemId);

        // === 局部变量快照：从 adPositionSession 中取出数据状态 ===
        boolean running = adPositionSession.isRunning();
        int adPosControlLimitSnapshot = adPositionSession.getCapacity();
        int dayRequestCountSession = adPositionSession.getPageCount();
        int requestCountSession = adPositionSession.getLimit();
        String requestIdSession = adPositionSession.getName();
        AdPositionConfig adPositionConfigSession = adPositionSession.getSource();
        int adPosPriority2Snapshot = adPositionConfigSession.getPriority2();
        boolean configFromCache = adPositionConfigSession.getSelected();
        String adPosName2Snapshot = adPositionConfigSession.getName2();
        adPositionConfigSession.setPredictIdText(adEventReporter.getToken());
        // === 结束快照 ===

        if (!running) { // 当前广告位置无请求中广告(可以请求)
            AdLoader localLoader = this.getCurrentLoader();
            long localRequestTime = adPositionConfigSession.getStartMillis();
            long adRequestStart = SystemClock.uptimeMillis();
            // 缓存的Loader与当前广告位一致，且当前Loader不存在或其ecpm更低时，改用缓存的Loader
            if (cachedLoader != null && cachedLoader.getPositionId().equals(adPosItemId)) {
                if (localLoader == null || localLoader.getEcpm() < cachedLoader.getEcpm()) {
                    localLoader = cachedLoader;
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + localLoader.getSourceId());
                }
            }

            if (localLoader != null) {
                AdPositionConfig finalAdPositionConfig;
                if (localLoader.isCached() && !localLoader.getPositionId().equals(adPosItemId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.hasFlag4()) {
                        adPositionConfigSession.setAdPosNameInner(adPositionConfigSession.getCode());
                        adPositionConfigSession.setOrigin(adPositionConfigSession.getHeader());
                        adPositionConfigSession.setThreshold(adPositionConfigSession.getScore());
                        adPositionConfigSession.setSubtitle(adPositionConfigSession.getRuleDescription());
                        adPositionConfigSession.setDeadline(SystemClock.elapsedRealtime() - loadCallback.getTimestamp());
                    }
                    finalAdPositionConfig = adPositionConfigSession; // 沿用当前广告位的配置信息
                } else {
                    finalAdPositionConfig = localLoader.getPositionConfig(); // 使用Loader自身的广告配置
                    finalAdPositionConfig.setCode(localLoader.getSourceId());
                    if (this.hasFlag4()) {
                        finalAdPositionConfig.setAdPosNameInner(localLoader.getSourceId());
                        finalAdPositionConfig.setOrigin(localLoader.getSourceInfo().getType());
                        finalAdPositionConfig.setThreshold(localLoader.getEcpm());
                        finalAdPositionConfig.setSubtitle(localLoader.getPositionConfig().getRuleDescription());
                        finalAdPositionConfig.setDeadline(localLoader.getLoadedTime() - loadCallback.getTimestamp());
                    }
                }
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getScore());
                final ReportState state = this.getConfig();
                this.fillReportState(finalAdPositionConfig, state);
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

                if (localLoader.getAdObject() != null) {
                    finalAdPositionConfig.setPriority2(localLoader.getAdObject().hashCode());
                }
                finalAdPositionConfig.setLastFlag(adPositionConfigSession.getFlag2());
                finalAdPositionConfig.setRank(adPosControlLimitSnapshot);
                finalAdPositionConfig.setTotal(dayRequestCountSession);
                finalAdPositionConfig.setIndex2(requestCountSession);
                finalAdPositionConfig.setFooter2(requestIdSession);
                finalAdPositionConfig.setPageCount(adPosPriority2Snapshot);
                finalAdPositionConfig.setConfigFromCache(configFromCache);
                finalAdPositionConfig.setName2(adPosName2Snapshot);
                long slotStartTime = adPositionSession.getRequestStartTime();
                long cp2 = adRequestStart - slotStartTime;
                if (cp2 <= 0) {
                    cp2 = SystemClock.uptimeMillis() - slotStartTime;
                }
                adEventReporter.setLatency(cp2);
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdPositionConfig.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cp2);
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportUploader2.uploadFullReport(finalAdPositionConfig, slotStartTime, adRequestStart, cp2);
                adPositionSession.setRunning(true);
                if (adPositionSession.isEnabled()) {
                    adPositionSession.setEnabled(false);
                    adEventReporter.startRequest(bidder);
                }
                AdPositionConfig cfg = localLoader.getPositionConfig();
                BidRecordCache.getInstance().putRecord(true,
                        cfg.getKey(),
                        localLoader.getSourceName(),
                        cfg.getDetail(),
                        localLoader.getSourceId(),
                        localLoader.getSourceType(),
                        cfg.getRatio(),
                        cfg.getHeader(),
                        false,
                        System.currentTimeMillis()
                );
            } else { // 本地没有广告Loader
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
                    adEventReporter.startRequest(bidder);
                }
            }
            needReset = true;
        } else {
            // 当前广告位置正在被占用，无法请求新的广告
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        this.storeAd(adPosId);

        if (needReset) {
            this.applyPositionConfig(null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716177178393L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
