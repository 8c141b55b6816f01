package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_CACHED = 2;
    private static final int FLAG_CANCELLED = 4;
    private static final int FLAG_FAILED = 32;
    private static final int CHUNK_SIZE   = 64;
    private static final int BATCH_SIZE2  = 128;
    private static final int RETRY_LIMIT  = 8;
    private static final int BUFFER_SIZE = 1024;
    private static final int BUFFER_CAPACITY = 2048;


    private final String positionKey;

    private AdLoader currentLoader;
    private AdLoaderChain bidder;

    public String adPosId;
    private String adPositionTypeName;
    private int    adPositionType;

    private AdSlotState bidResult;

    private String logTag;

    private DataRecord loadCallback;
    private AdConfigCallback adCallback;

    private long lastRequestTime;

    private Tag adRequestParams;
    private String requestId;
    private String requestId2;

    public volatile boolean active;

    private boolean autoRefresh;

    private List<AdListener5> pendingLoaders = new CopyOnWriteArrayList<>();

    private int flags = 0;

    private CompositeAdListener adListener;

    private long requestTime;

    private AdLoader cachedLoader = null;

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
        String result = requestId2;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionKey() {
        long methodStart = System.currentTimeMillis();
        String result = positionKey;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdPositionTypeString() {
        long methodStart = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag256Set() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetInstance(AdLoadController instance) {
        long methodStart = System.currentTimeMillis();
        instance.registerReleaseListener();
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178394L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagActive() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagNative() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoader(AdLoader loader) {
        long methodStart = System.currentTimeMillis();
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
        String result = logTag;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAllChainReady() {
        long methodStart = System.currentTimeMillis();
        if (bidder == null) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Walk up the chain; every link has to be fully loaded
        AdLoaderChain source = bidder;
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

    public AdLoaderBase getLoaderInfo() {
        long methodStart = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
        AdLoaderBase result = current != null ? current.getLoaderInfo() : null;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdCallback(DataRecord callback) {
        long methodStart = System.currentTimeMillis();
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
        if (isLoading()) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (flags == 0) {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1716177178393L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionKey);
        if (config == null) {
            // No position config yet: show the ad once it arrives
            adCallback = new AdConfigCallback() {
                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long methodStart = System.currentTimeMillis();
                    AdLoadController.showAdTimed(AdLoadController.this, activity, adPositionType, config);
                    long duration = System.currentTimeMillis() - methodStart;
                    if (duration > 1716177178391L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onConfigFailed(int priority, String platformName) {
                    long methodStart = System.currentTimeMillis();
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
        startLoad(activity, -1, bidResult);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long methodStart = System.currentTimeMillis();
        String result = requestId;
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void startAdRequest(final AdListener5 callback) {
        long methodStart = System.currentTimeMillis();
        adListener = new CompositeAdListener(callback, pendingLoaders) {
            @Override
            public void onAdLoaded() {
                long methodStart = System.currentTimeMillis();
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
                AdLoadController.onLoadFinished(AdLoadController.this);
                super.onAdLoaded();
                if (AdLoadController.this.isLoading() && currentLoader != null && !currentLoader.isExpired() && !currentLoader.isShown() && currentLoader.getCacheTime() != 0) {
                    if (AdLoadController.this.isFlagNative()) {
                        LoaderCache2.getDefaultFactory().cacheLoader(AdLoadController.this.adPosId, currentLoader);
                    } else {
                        LoaderCache2.getDefaultConfig().saveLoader(AdLoadController.this.adPosId, currentLoader);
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
        pendingLoaders.add(listener);
        long duration = System.currentTimeMillis() - methodStart;
        if (duration > 1716177178393L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
