package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController {

    private AdLoaderChain bidder;
    private AdLoaderHolder adPool;
    public String adPosId;
    private AdLoader cachedLoader = null;
    private Context context;
    private StringBuilder logBuffer;
    private DataRecord loadCallback;
    private int adPositionType;
    private final AdLoaderState adEventReporter;
    private final String positionKey;
    private int flags = 0;
    private String logTag;
    private boolean enabled;
    private boolean autoRefresh;
    private AdConfigCallback adCallback;
    private boolean isAdDisplayed = false;

    private AdLoader currentLoader;
    private AdSlotState bidResult;

    public int countChain() {
        long startMs = System.currentTimeMillis();
        AdLoaderChain entryLoader = this.bidder;
        // A wrapper chain is counted from the chain it wraps
        if (entryLoader instanceof AdLoaderChainWrapper) {
            entryLoader = ((AdLoaderChainWrapper) entryLoader).getChain();
        }
        int count = 0;
        while (null != entryLoader) {
            entryLoader = entryLoader.getNext();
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
        this.resetFlags();
        this.addFlags(512);
        this.addFlags(32);
        this.loadAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasReadyLoader() {
        long startMs = System.currentTimeMillis();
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
        if (DebugUtils.isDebugMode()) {
            Toast.makeText(context,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdLoaderState reporter = this.adEventReporter;
        AdSlotState slot = bidResult;
        reporter.markError(slot != null ? slot.getAdUnitId() : null);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotCount(String key) {
        long startMs = System.currentTimeMillis();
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
            this.bidResult = slot;
        }
        ThreadUtils.runOnMainThread(() -> showAd(activity, index));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long startMs = System.currentTimeMillis();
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

    public ReportConfig getConfig() {
        long startMs = System.currentTimeMillis();
        ReportConfig config = adEventReporter.getReportConfig();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void restart() {
        long startMs = System.currentTimeMillis();
        LogUtils.dChunked(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.resetFlags();
        this.addFlags(1);
        this.loadAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdForActivity(Activity activity) {
        long startMs = System.currentTimeMillis();
        this.startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotCount(String key, int value) {
        long startMs = System.currentTimeMillis();
        getOrCreateSlot(key).setPageCount(value);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindCurrentLoader() {
        long startMs = System.currentTimeMillis();
        this.bindLoader(this.getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startMs = System.currentTimeMillis();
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
        this.resetFlags();
        this.addFlags(2);
        this.loadAd();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLoader(String key, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        this.getAdProvider().put(key, loader);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag2048() {
        long startMs = System.currentTimeMillis();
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
            AdSourceConfig config = adLoader.getSourceConfig();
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
        boolean dirty = this.getOrCreateSlot(key).isDirty();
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
        if (null != chain) {
            topLoader = chain.getTopLoader();
        } else {
            topLoader = null;
        }
        if (null != topLoader) {
            LogUtils.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getPlacementId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.isAvailable()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.isShown()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getState()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + topLoader.getStatusInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidder.getPlacementId());
        }
        // Fall back to the best available loader when the chain has none usable
        if (isAdDisplayed && (topLoader == null || topLoader.isExpired())) {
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
        getOrCreateSlot(key).getOptions().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716177178393L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startMs = System.currentTimeMillis();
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

        String placementId = this.getAdPosId();
        String advertiserId = this.getStatus();
        String cacheKey = this.getCacheKey();
        String platformName = this.getPriorityString();

        List<AdLoader> candidates = new ArrayList<>();

        if (useStatus) {
            candidates.add(LoaderCache2.getDefaultFactory().createStatusLoader(advertiserId, checkOnly));
        }

        candidates.add(LoaderCache2.getSelectorFactory().createCacheLoader(cacheKey, getPositionKey(), getPlatformName(), checkOnly));

        candidates.add(LoaderCache2.getDefaultConfig().createConfigLoader(placementId, checkOnly));

        PositionConfigBean posConfig = AdPositionCache.getPositionConfig(positionKey);
        if (BottomAdPoolManager.getInstance().isAllowedForPosition(positionKey, posConfig)) {
            candidates.add(LoaderCache2.getStoreFactory().createStoreLoader(platformName));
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
}
