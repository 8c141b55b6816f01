package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_CACHED = 2;
    private static final int FLAG_CANCELLED = 4;
    private static final int FLAG_FAILED = 32;
    private static final int BATCH_SIZE2 = 128;
    private static final int BATCH_SIZE = 16;
    private static final int RETRY_LIMIT = 8;
    private static final int CACHE_CAPACITY = 512;
    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int BUFFER_SIZE = 1024;
    private static final int BUFFER_CAPACITY = 2048;
    private static final int CHUNK_SIZE = 64;

    public static long TIMEOUT_MS = 5000;
    private String adPositionTypeName;
    private final AtomicBoolean loading = new AtomicBoolean();
    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();
    public String adPosId;
    private AdLoaderHolder adPool;
    private final String positionKey;
    private final String tagName;
    private long configTime, lastRequestTime, lastRequestTime2;
    private int adPositionType;
    private boolean autoRefresh;
    private AdLoaderChain bidder;
    private Context context;
    private AdLoader currentLoader;
    private String requestId2;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class AdFailureListener implements AdConfigCallback {

        private final String adKey;
        private final AdLoadController owner;

        @Override
        public void onPositionReady(PositionConfigBean bean) {
            long startMillis = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadController.getListener(owner) != null) {
                AdLoadController.getListener(owner).onPositionReady(bean);
            }
            AdLoadController.setRequestId(owner, bean.getVAdPosId());
            AdLoadController.setPriceFloor(owner, bean.getAdPositionType());
            AdLoadController.setPositionId(owner, bean.getAdPositionTypeName());
            AdLoadController.getPositionCache(owner).register(bean, adKey);

            if (owner.isFlagNative() || owner.isFlag1024Set()) {
                owner.adPosId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adPosId = owner.getAdPosId();
            }
            // 处理bid策略或自动策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.i(ReportUploader2.defaultTag, owner.getPositionLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestForceRefresh();
            }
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
            if (owner.isFlag8Set() && AdLoadController.getLoadedAdLoader(owner) != null) {
                AdLoadController.prepareCacheLoad(owner, bean, AdLoadController.getLoadedAdLoader(owner));
                LogUtil.v(AdLoadController.getLogTag(owner), AdLoadController.getPositionKey2(owner) + " " + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.hasFlag128() && AdLoadController.createLoaderTimed(owner, bean, true) != null) {
                LogUtil.dChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionKey2(owner) + " " + AdLoadController.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadController.getPositionCache(owner).complete(bean);
                if (AdLoadController.getAdListener(owner) != null) {
                    AdLoadController.getAdListener(owner).onAdLoaded();
                }
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController.getPositionCache(owner).add(bean);

            int positionType = bean.getAdPositionType();
            int limit = AdConfigManager2.getInstance().getAdSource(positionType).limit;
            SessionState slot = owner.getOrCreateSlot(adKey);
            long bytes = slot.getTotalBytes();

            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig posConfig1 = AdPositionConfig.fromBean(bean);

                posConfig1.setPriority2((owner.hashCode()));
                ReportUploader2.applyPositionLimits(posConfig1,bean);
                posConfig1.setModuleId(adKey);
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
                    posConfig1.setConfig(AdLoadController.getConfigLoader(owner).getConfigJson());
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
            slot.setOffset(currentTimeMillis);
            AdPositionConfig posConfig1 = AdPositionConfig.fromBean(bean);
            posConfig1.setModuleId(adKey);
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
                posConfig1.setConfig(AdLoadController.getConfigLoader(owner).getConfigJson());
            }
            posConfig1.setPredictEcpmValue(owner.getEcpm());
            ReportUploader2.applyPositionLimits(posConfig1,bean);
            slot.setSource(posConfig1);
            AdPositionConfig posConfig2 = AdPositionConfig.fromBean(bean);
            ReportUploader2.applyPositionLimits(posConfig2,bean);
            posConfig2.setModuleId(adKey);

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
                posConfig2.setConfig(AdLoadController.getConfigLoader(owner).getConfigJson());
            }
            ReportUploader2.reportExtended(posConfig2);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            AdLoadController.preloadPosition(owner, adKey, bean);
            if (AdLoadController.getLoaderChain(owner) == null) {
                LogUtil.e(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.runOnMainThread(() -> {
                    onLoadFailed();
                });
                long spentMillis = System.currentTimeMillis() - startMillis;
                if (spentMillis > 1716177178392L) {
                    System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadController.handleTimedEvent(owner, adKey);
            LogUtil.dChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey2(owner));
            AdLoadController.setShowImmediately(owner, false);
            AdLoadController.getLoaderChain(owner).onComplete();
            int chainSize = owner.countChain();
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
    }
}
