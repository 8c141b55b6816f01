package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按广告位管理加载器，并记录各来源的展示次数、加载次数和缓存时间等信息。
 */
public class AdLoadController {
    public volatile boolean active;

    public AdListener5 getAdListener() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = this.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public boolean isPoolAvailable(final String loaderId) {
        long startTime = System.currentTimeMillis();
        final boolean available = getOrCreateSlot(loaderId).isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return available;
    }

    /**
     * 广告位id
     */
    final private String positionKey;
    private final AdLoaderState adEventReporter;
    private CompositeAdListener adListener;
    private AdLoaderChain bidder;
    private boolean autoRefresh;
    private int adPositionType;
    private BottomAdItemHolder adHost;
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoadCallback loadCallback;

    public String getAdPosId() {
        long startTime = System.currentTimeMillis();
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
        slot.setShowCount(slot.getShowCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAdState() {
        long startTime = System.currentTimeMillis();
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
        if (null != targetLoader && targetLoader.hasEcpm()) {
            if (null == localAsConfig) {
                localAsConfig = AdPositionCache.getPositionConfig(positionKey);
            }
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
        AdLoader loader = this.cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public AdLoaderChain getAdStats() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = this.bidder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    public AdLoadCallback getLoadCallback() {
        long startTime = System.currentTimeMillis();
        AdLoadCallback callback = loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public void applyFlagsHigh() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(0b10);
        addFlags(0b1_000_0000);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void runInBackground() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::release, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private final Handler mainHandler;

    public void applyFlagsSmall() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(0b100000);

        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLoader currentLoader;
    private int flags = 0;

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        final boolean set = hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    public String getStatusBinary() {
        long startTime = System.currentTimeMillis();
        String str = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    private final Map<String, SessionState> slotStates = new ConcurrentHashMap<>();
    private String sessionId;

    public String getStringValue(String loaderId) {
        long startTime = System.currentTimeMillis();
        SessionState slot = getOrCreateSlot(loaderId);
        final String value = slot.getStringValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLoaderHolder adPool;

    public long getCacheTimestamp(final String sourceName) {
        long startTime = System.currentTimeMillis();
        final long timestamp = adEventReporter.getCacheTimestamp(sourceName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        final boolean set = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    public void applyFlagsMedium() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(0b1_00_0_000_0_0);
        addFlags(0b10);

        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String requestId;
    private String requestId2;

    private StringBuilder logBuffer;

    public void applyFlagsLarge() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(0b1_0_0_0_000000);
        addFlags(0b00000010);

        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int type = this.adPositionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    public void applyFlagsFull() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2048);
        addFlags(0b10);

        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void increaseLoadCount(String adId) {
        long startTime = System.currentTimeMillis();
        SessionState slot = getOrCreateSlot(adId);
        slot.setLoadCount(slot.getLoadCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void load(final Activity crtActivity, int adType) {
        long startTime = System.currentTimeMillis();
        startLoad(crtActivity, adType, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader obtainAdLoader(String positionConfigId, String tagId, int sourceLoaderId) {
        long startTime = System.currentTimeMillis();
        final AdLoader loader = getAdProvider().obtainLoader(positionConfigId, tagId, sourceLoaderId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        final boolean isLoading = loading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isLoading;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        final boolean set = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return set;
    }

    /**
     * 取出该来源的状态，不存在时按当前广告位配置新建并缓存
     */
    public SessionState getOrCreateSlot(String loaderId) {
        long startTime = System.currentTimeMillis();
        SessionState res;
        if (slotStates.containsKey(loaderId)) {
            res = slotStates.get(loaderId);
        } else {
            SessionState slot = new SessionState();
            slot.setPositionConfig(AdConfigManager2.getInstance().getPositionConfig(positionKey));
            slotStates.put(loaderId, slot);
            res = slot;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    private AdLoader cachedLoader = null;

    /**
     * 将素材信息写入该来源的广告位配置
     */
    public void applyAdConfig(String positionKey, AdLoader3.AdConfig exerciseBean) {
        long startTime = System.currentTimeMillis();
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

            if (posiConf.getPresetStyle() > 0) {
                posiConf.setStyle(posiConf.getPresetStyle());
            } else {
                posiConf.setStyle(2);
            }
            Inventory.Shelf shelf = exerciseBean.unit;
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
        AdPositionConfig lConfig = less.getConfig();
        AdPositionConfig positionConfig = slot.getAdPositionConfig();
        // 该来源尚无配置时不做同步
        if (null == positionConfig) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178393L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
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
}
