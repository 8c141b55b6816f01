/*
 * Drives one request for one configured ad source through its life. load() runs the frequency
 * check, starts the source if it is not yet active, then calls the subclass's loadAd(). The
 * subclass reports back through notifyLoadSuccess or notifyLoadFail, which update the shared state
 * flags and pass the result to the chain layer or, outside a chain, straight to the listener.
 * show() marks the loader used, counts the display and hands off to showAd(). Validity combines
 * load success, the shown, invalid and destroyed flags, and a 30-minute expiry from loadedTime;
 * prepareForCache and duplicate let a cached loader serve a later request with a new listener and
 * controller.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdListener5;
import unnamed.AdLoadController;
import unnamed.AdLoaderChain;
import unnamed.AdPositionConfig;
import unnamed.AdLoaderBase;
import unnamed.AdSlotState;
import unnamed.AdSourceConfig;
import unnamed.AdLoader3;
import unnamed.Config;
import unnamed.Inventory;
import unnamed.LoaderRule;
import unnamed.Tag;

/**
 * 一个广告源配置（某平台的一个广告 id）的一次请求：加载、比价、缓存、展示和释放。
 * 各平台的加载器继承它，实现请求（{@link #loadAd()}）、展示（{@link #showAd(Activity)}）
 * 并在平台回调里调用 {@link #notifyLoadSuccess()} / {@link #notifyLoadFail(String)}。
 * 同一广告位的加载器按优先级串成一条链（{@link #getNextLoader()}）。
 */
public abstract class AdLoader {

    /** 状态：未开始 */
    public static final int STATE_IDLE = 0;
    /** 状态：加载中 */
    public static final int STATE_LOADING = 1;
    /** 状态：加载成功 */
    public static final int STATE_LOADED = 2;
    /** 状态：加载失败 */
    public static final int STATE_FAILED = 3;
    /** 状态：已展示 */
    public static final int STATE_SHOWN = 4;
    /** 状态：已释放 */
    public static final int STATE_DESTROYED = 5;

    /** 默认缓存时长：30 分钟 */
    public static final long DEFAULT_CACHE_TIME = 30 * 60 * 1000L;

    /**
     * TAG is the runtime subclass's simple name, so each platform loader logs under its own class
     * name; logTag holds the same string.
     */
    public final String TAG;
    public final String logTag;

    public Context context;
    public Application application;
    /** 视频声音模式：0 默认，1 静音 */
    public int soundMode;
    public final AdLoaderBase loaderBase;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener5 adListener;
    public AdSlotState adSlotState;
    public String positionId;
    public String adId;
    public int adType;
    public String sourceName;
    public String sourceKey;
    public Tag tag;

    /**
     * Price used for sorting and bidding; it starts from the configured third-party eCPM or 0 and
     * is only replaced by setEcpm or a non-null applyEcpm value.
     */
    public Double ecpm;
    public int rank;
    public boolean bidding;
    public boolean enabled = true;
    public boolean required;
    public boolean skipped;
    public boolean rejected;
    public boolean priceCached;

    /**
     * Volatile so a write on one thread is visible to readers on another. loadFinished true with
     * loadSucceeded false means failed; both false means not finished.
     */
    public volatile boolean loadSucceeded;
    public volatile boolean loadFinished;
    public volatile boolean cancelled;

    /**
     * Holds one of the STATE_ constants: load, the notify methods, show and destroy move it
     * forward, resetState sets it back to STATE_IDLE, and setState can write any value.
     */
    private volatile int state = STATE_IDLE;
    private int statusCode;
    private int level;
    private int slot;
    private double weight;
    private String errorMessage;
    private String requestId;
    private String sessionId;

    private volatile boolean loading;
    private volatile boolean shown;
    private volatile boolean clicked;
    private volatile boolean used;
    private volatile boolean cached;
    private volatile boolean shared;
    private volatile boolean invalid;
    private volatile boolean destroyed;
    private volatile boolean showFailed;
    private volatile boolean fromCache;
    private volatile boolean preloaded;
    private boolean biddingEnabled;
    private boolean needRecordShowCount = true;

    private long loadStartTime;
    /**
     * elapsedRealtime of the last successful load; 0 means never loaded, which keeps isExpired
     * false.
     */
    private long loadedTime;
    private long loadTimeout;
    /** 进缓存的时间（AdLoaderEntry 建条目时记下），0 为未进缓存 */
    private long cacheTime;
    /**
     * Only incrementReference raises it; canRelease requires it to be 0 or below.
     */
    private int refCount;

    /**
     * nextLoader forms the single chain walked by findCachedLoader; linkedLoader is overwritten by
     * whichever of onUpperBidLoaded, onLowerBidLoaded, replaceWith or setLinkedLoader runs last; a
     * non-null fallbackLoader makes isFallback true.
     */
    private AdLoader nextLoader;
    private AdLoader linkedLoader;
    private AdLoader backupLoader;
    private AdLoader fallbackLoader;
    private PositionConfigBean positionConfig;
    private boolean adPool;
    private LoaderRule rule;
    private LoaderRule overrideRule;

    /**
     * Fills every derived field from the item, so the final positionConfigItem is never null: a
     * null item becomes an empty PositionConfigItem, application stays null unless the app context
     * is an Application, sourceName prefers the source's name over the item's platform, and
     * soundMode is 1 when the item is muted.
     */
    public AdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener5 adListener, AdSlotState adSlotState, String positionId) {
        this.context = context;
        Context appContext = context != null ? context.getApplicationContext() : null;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.loaderBase = loaderBase;
        this.positionConfigItem = positionConfigItem != null ? positionConfigItem : new PositionConfigBean.PositionConfigItem();
        this.adListener = adListener;
        this.adSlotState = adSlotState;
        this.positionId = positionId;
        this.adId = this.positionConfigItem.getAdId();
        this.adType = this.positionConfigItem.getAdType();
        this.sourceName = loaderBase != null ? loaderBase.getSourceName() : this.positionConfigItem.getAdPlatform();
        this.sourceKey = this.positionConfigItem.getAdPlatform();
        Double thirdEcpm = this.positionConfigItem.getThirdEcpm();
        // The int 0 is promoted to double and boxed, so a missing third-party price gives 0.0
        // rather than null.
        this.ecpm = thirdEcpm != null ? thirdEcpm : 0;
        this.soundMode = this.positionConfigItem.getMuted() ? 1 : 0;
        this.TAG = getClass().getSimpleName();
        this.logTag = this.TAG;
    }

    // ---------------------------------------------------------------- 子类实现

    /** 发起平台请求 */
    public void loadAd() {
    }

    /** 在页面上展示 */
    public void showAd(Activity activity) {
    }

    /** 平台的广告对象 */
    public Object fetchAdObject() throws Throwable {
        return null;
    }

    /** 广告类型 */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** 广告源 */
    public AdLoaderBase getSourceConfig() {
        return loaderBase;
    }

    /** 当前广告的描述（出价、来源、广告位），广告池事件与展示数据用 */
    public AdSourceConfig getAdSourceConfig() {
        AdSourceConfig config = new AdSourceConfig();
        config.setSourceType(getAdSourceType());
        config.setRatio(getEcpm());
        config.setUrl(getSourceName());
        config.setName(getPositionId());
        config.setCode(getAdId());
        return config;
    }

    /** 是否支持比价 */
    public boolean canBid() {
        return isBidding();
    }

    /** 上级（高价）请求已返回 */
    public void onUpperBidLoaded(AdLoader upper) {
        linkedLoader = upper;
    }

    /** 下级（低价）请求已返回 */
    public void onLowerBidLoaded(AdLoader lower) {
        linkedLoader = lower;
    }

    /** 比价失败（胜出者为 winner）时通知平台 */
    public void reportBiddingFail(AdLoader winner) {
    }

    /** 上报广告信息 */
    public void reportAdInfo() {
    }

    /** 加载失败后的处理 */
    public void handleLoadFailed() {
    }

    /** 是否预加载 */
    public boolean shouldPreload() {
        return preloaded;
    }

    // ---------------------------------------------------------------- 加载

    /** 开始加载 */
    public void load() {
        // A destroyed or cancelled loader returns without any callback, so neither the chain nor
        // the listener hears from this call.
        if (destroyed || cancelled) {
            return;
        }
        // Flags are reset before the frequency check so that a blocked request still ends through
        // notifyLoadFail with a consistent failed state.
        loadStartTime = SystemClock.elapsedRealtime();
        loading = true;
        loadFinished = false;
        loadSucceeded = false;
        state = STATE_LOADING;
        // 频控与自动策略过滤（AdEventDispatcher）：拦下的请求按加载失败结束
        int blocked = unnamed.TimedStatsApi.collectData(getSourceName(), positionConfigItem.getAdTypeName(), getAdId(), isFallback(), false);
        // Any positive result blocks the request and its value becomes the failure message, e.g. 2
        // gives the message "2"; the chain then sees an ordinary failure.
        if (blocked > 0) {
            notifyLoadFail(String.valueOf(blocked));
            return;
        }
        startLoad();
    }

    public void startLoad() {
        // 按需启动的广告源（如穿山甲：启动时跳过）在第一次请求时经 AdSourceManager 启动，启动后再请求
        if (loaderBase != null && !loaderBase.isActive() && loaderBase.isReady()) {
            unnamed.AdSourceManager.requireInstance().loadSource(loaderBase.getSourceName(), (ok, msg) -> {
                if (ok) {
                    startRequest();
                } else {
                    notifyLoadFail(msg);
                }
            });
            return;
        }
        startRequest();
    }

    /**
     * Subclasses can override this to wrap the platform call; the base just calls loadAd.
     */
    public void startRequest() {
        loadAd();
    }

    /** 平台回调：加载成功 */
    public void notifyLoadSuccess() {
        // Flags and state are set before notifying, so the chain or listener already sees
        // isLoaded() true, and loadedTime starts the 30-minute expiry.
        loading = false;
        loadFinished = true;
        loadSucceeded = true;
        loadedTime = SystemClock.elapsedRealtime();
        state = STATE_LOADED;
        // With no listener (after prepareForCache or destroy) or after cancel, the result is
        // recorded but neither the chain nor the listener is told.
        if (adListener != null && !cancelled) {
            // 加载链中的加载器把结果交给所在的层（由层选出最优的、失败时落到下一个），不在链中时直接回调
            if (chain != null) chain.doLoad(this); else adListener.onAdLoaded();
        }
    }

    /** 平台回调：加载失败 */
    public void notifyLoadFail(String message) {
        loading = false;
        loadFinished = true;
        loadSucceeded = false;
        errorMessage = message;
        state = STATE_FAILED;
        // handleLoadFailed runs before the chain or listener is notified, so a subclass hook sees
        // the failed state first.
        handleLoadFailed();
        if (adListener != null && !cancelled) {
            if (chain != null) chain.doLoad(this); else adListener.onAdFailed(message);
        }
    }

    /**
     * Leaves state and load flags untouched; a platform callback that arrives later still updates
     * them but notifies nobody, and load() becomes a no-op.
     */
    public void cancel() {
        cancelled = true;
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        // Needs both flags; while a request is in flight loadFinished is false, so this is false.
        return loadFinished && loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isFailed() {
        return isLoadFailed();
    }

    public boolean isDone() {
        return loadFinished;
    }

    /**
     * Any state other than STATE_IDLE, including failed, shown and destroyed, counts as started.
     */
    public boolean isStarted() {
        return state != STATE_IDLE;
    }

    public boolean isRequested() {
        return isStarted();
    }

    /**
     * True only for a loader never started and not cancelled; a loader reset with resetState
     * counts as waiting again.
     */
    public boolean isWaiting() {
        return state == STATE_IDLE && !cancelled;
    }

    public boolean isBusy() {
        return loading;
    }

    public boolean hasLoaded() {
        return isLoaded();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // ---------------------------------------------------------------- 展示

    public void show(Activity activity, int index) {
        show(activity, index, false);
    }

    /**
     * A null activity or a destroyed loader reports a show failure with a null message instead of
     * showing.
     */
    public void show(Activity activity, int index, boolean fromCache) {
        if (activity == null || destroyed) {
            onShowFailed(null);
            return;
        }
        this.fromCache = fromCache;
        this.slot = index;
        // Marked shown and used before the platform call, so isValid turns false even if showAd
        // fails afterwards.
        shown = true;
        used = true;
        state = STATE_SHOWN;
        unnamed.TimedStatsApi.collectDataForKey(getSourceName(), getAdId(), positionConfigItem.getAdTypeName()); // 展示计入频控
        onShow(activity);
        // Order is frequency count, platform show, optional show-count record, then exposure URLs;
        // setNeedRecordShowCount(false) skips only the record step.
        if (needRecordShowCount) {
            unnamed.TaskLoader.getInstance().loadAll(this);
        }
        fireExposureUrls();
    }

    /** 展示后上报曝光地址（有曝光地址的平台覆写） */
    public void fireExposureUrls() {
    }

    public void onShow(Activity activity) {
        showAd(activity);
    }

    /**
     * Sets showFailed and overwrites errorMessage, then tells the listener if one is attached; it
     * does not change state or the shown flag.
     */
    public void onShowFailed(String message) {
        showFailed = true;
        errorMessage = message;
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public void onClicked() {
        clicked = true;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isShowFailed() {
        return showFailed;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void markUsed() {
        used = true;
    }

    /**
     * Unlike markUsed, consuming also clears cached.
     */
    public void markConsumed() {
        used = true;
        cached = false;
    }

    /** 可展示：已加载成功、未展示、未过期、未失效 */
    public boolean isValid() {
        // isValid and isReady apply the same checks: any one of not loaded, shown, invalid,
        // destroyed or expired makes the ad unusable.
        return loadSucceeded && !shown && !invalid && !destroyed && !isExpired();
    }

    public boolean isReady() {
        return loadSucceeded && !shown && !invalid && !destroyed && !isExpired();
    }

    public boolean isReadyToShow() {
        return isValid();
    }

    public boolean isAvailable() {
        return isValid();
    }

    public boolean isLoadable() {
        // Loadable means not destroyed, not cancelled, not in flight and not already loaded; a
        // failed load stays loadable.
        return !destroyed && !cancelled && !loading && !loadSucceeded;
    }

    public boolean isSupported() {
        // A loader without a source config counts as supported.
        return loaderBase == null || loaderBase.enabled;
    }

    // ---------------------------------------------------------------- 缓存

    public boolean isExpired() {
        // Expiry is measured from loadedTime, not cacheTime. With DEFAULT_CACHE_TIME of 1,800,000
        // ms, an ad loaded at elapsed 1,000,000 is expired from 2,800,001 on; one never loaded
        // (loadedTime 0) never expires.
        return loadedTime > 0 && SystemClock.elapsedRealtime() - loadedTime > DEFAULT_CACHE_TIME;
    }

    public void expire() {
        invalid = true;
    }

    public boolean isInvalid() {
        // Covers both an explicit expire or markInvalid and the time-based expiry.
        return invalid || isExpired();
    }

    public void markInvalid(String reason) {
        invalid = true;
        errorMessage = reason;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    /**
     * Drops the listener so later callbacks from this ad reach no request until duplicate installs
     * a new one.
     */
    public void prepareForCache() {
        cached = true;
        adListener = null;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isShared() {
        return shared;
    }

    public void markShared() {
        shared = true;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isPreload() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheMinutes() {
        // Derived from the fixed cache time: 1,800,000 / 60,000 = 30.
        return (int) (DEFAULT_CACHE_TIME / 60000L);
    }

    public long getLoadTime() {
        return loadStartTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getTimestamp() {
        return loadedTime;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public int getRefCount() {
        return refCount;
    }

    public void incrementReference() {
        refCount++;
    }

    public boolean canRelease() {
        // Releasable only once no references are counted and the ad has not been shown.
        return refCount <= 0 && !shown;
    }

    public boolean isReleasable() {
        return canRelease();
    }

    public boolean canEvict() {
        // Only unshown loaders can be evicted, and only when expired, invalid or failed.
        return !shown && (isExpired() || invalid || isLoadFailed());
    }

    public void release() {
        destroy();
    }

    /**
     * Clears the listener and stops loading; later platform callbacks then update flags without
     * notifying, and load() returns at once.
     */
    public void destroy() {
        destroyed = true;
        loading = false;
        state = STATE_DESTROYED;
        adListener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---------------------------------------------------------------- 价格与比价

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getSortPrice() {
        return getEcpm();
    }

    public double getMaxEcpm() {
        // The higher of the live price and the configured price, e.g. ecpm 12.5 against a
        // configured 20 gives 20.
        return Math.max(getEcpm(), positionConfigItem.getEcpmPrice());
    }

    public boolean hasEcpm() {
        return getEcpm() > 0;
    }

    public boolean isPriceAvailable() {
        return hasEcpm();
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingType() {
        return bidding;
    }

    public boolean isBidAd() {
        return bidding;
    }

    public boolean isBiddingAd() {
        return bidding;
    }

    public boolean isBidSource() {
        return bidding;
    }

    public boolean isSupportBidding() {
        return canBid();
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public void setBiddingEnabled(boolean biddingEnabled) {
        // Sets both flags so isBidding and canBid follow the same value.
        this.biddingEnabled = biddingEnabled;
        this.bidding = biddingEnabled;
    }

    public int getBidLevel() {
        return level;
    }

    public int getLevel() {
        return level;
    }

    public void setAdLevel(int level) {
        this.level = level;
    }

    public int getPriority() {
        return positionConfigItem.getPriorityS();
    }

    public double getWeight() {
        // A positive weight set by setWeight or applyPlatformConfig wins; 0 or below falls back to
        // the configured weight.
        return weight > 0 ? weight : positionConfigItem.getWeightL();
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getSortIndex() {
        return rank;
    }

    // ---------------------------------------------------------------- 状态

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return state;
    }

    public int getLoadState() {
        return state;
    }

    public int getLoadStatus() {
        return state;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public boolean isNeedRecordShowCount() {
        return needRecordShowCount;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    // ---------------------------------------------------------------- 链

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoader getNext() {
        return nextLoader;
    }

    public AdLoader next() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getLinkedLoader() {
        return linkedLoader;
    }

    public void setLinkedLoader(AdLoader linkedLoader) {
        this.linkedLoader = linkedLoader;
    }

    public AdLoader getBackupLoader() {
        return backupLoader;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    public AdLoader getFallbackLoader() {
        return fallbackLoader;
    }

    public void setFallbackLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    public boolean isFallback() {
        return fallbackLoader != null;
    }

    /** 比价加载器（先出价、后加载）：预加载的它让位给新选中的加载器 */
    public boolean isSticky() {
        // Gives the same answer as canBid, so a subclass that overrides canBid changes this too.
        return canBid();
    }

    /** 让位：本加载器（预加载的结果）关联到取代它的加载器 */
    public void replaceWith(AdLoader other) {
        setLinkedLoader(other);
    }

    /** 还在本轮请求中（未取消、未释放、未停用） */
    public boolean isActive() {
        return enabled && !cancelled && !destroyed;
    }

    /** 在加载链的第一层（竞价层）；不在链上时视为第一层 */
    public boolean isPrimary() {
        return chain == null || chain.getLevel() == 0;
    }

    /** 竞价策略类型（广告位配置 bidStrategyType，日志用）：2 */
    public boolean isPrebidType() {
        return positionConfigItem.getBidStrategyType() == Config.STATE_TWO;
    }

    /** 竞价策略类型（广告位配置 bidStrategyType，日志用）：3 */
    public boolean isFirstBidType() {
        return positionConfigItem.getBidStrategyType() == Config.STATE_THREE;
    }

    /** 为高价广告池加载（控制器为池模式，加载结果进缓存池） */
    public boolean isCacheType() {
        // Both this and isReserveType are false when no controller has been bound.
        return loadController != null && loadController.isFlagNative();
    }

    /** 为备用缓存加载（控制器为缓存模式，加载结果进选择器缓存） */
    public boolean isReserveType() {
        return loadController != null && loadController.isFlag1024Set();
    }

    /** 分层加载时由加载链交来的平台配置（素材、底价）与价格范围 */
    public void applyPlatformConfig(AdLoader3.AdConfig config, Inventory.Dimensions range) {
        // Only a positive range weight replaces the weight; the config is passed on only when both
        // a controller and a config are present.
        if (range != null && range.getWeight() > 0) {
            setWeight(range.getWeight());
        }
        if (loadController != null && config != null) {
            loadController.applyAdConfig(positionId, config);
        }
    }

    // ---------------------------------------------------------------- 标识

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getPlacementId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdTypeId() {
        return adType;
    }

    public int getAdStyle() {
        return positionConfigItem.getAdStyle();
    }

    public int getAdPosType() {
        return positionConfigItem.getAdPositionType();
    }

    public String getChannel() {
        return positionConfigItem.getAdPlatform();
    }

    public String getSourceId() {
        return sourceKey;
    }

    public String getAdSourceId() {
        return sourceKey;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getName() {
        return positionConfigItem.getAdName();
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getLogName() {
        return sourceName + "_" + adId;
    }

    public String getLoaderId() {
        // Joins position, source key and ad id with underscores, e.g. "p1", "s" and "9" give
        // "p1_s_9"; a null part appears as "null". getLoadKey and getKey return the same id.
        return positionId + "_" + sourceKey + "_" + adId;
    }

    public String getLoadKey() {
        return getLoaderId();
    }

    public String getCacheKey() {
        // Only the position id, so all loaders of one position share a cache key.
        return positionId;
    }

    public String getKey() {
        return getLoaderId();
    }

    public AdLoaderBase getLoaderBase() {
        return loaderBase;
    }

    public AdLoaderBase getBaseLoader() {
        return loaderBase;
    }

    public AdLoaderBase getAdSource() {
        return loaderBase;
    }

    public AdLoaderBase getSource() {
        return loaderBase;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // contains uses the item's equals; this method only ever sets bidding to true, never back
        // to false.
        if (positionConfig != null && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().contains(positionConfigItem)) {
            bidding = true; // built from one of the position's bidding rules: a bidding loader (AdChainFactory hands those to the bid control)
        }
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public AdListener5 getCallback() {
        return adListener;
    }

    public AdListener5 getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener5 adListener) {
        this.adListener = adListener;
    }

    public AdSlotState getAdSlotState() {
        return adSlotState;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Object getAdObject() {
        try {
            // Any Throwable from the subclass is swallowed and turned into null.
            return fetchAdObject();
        } catch (Throwable t) {
            return null;
        }
    }

    public String describe() {
        return getLogName() + " ecpm=" + getEcpm() + " state=" + state;
    }

    @Override
    public String toString() {
        return getLoaderName() + "{" + describe() + "}";
    }

    public LoaderRule getRule() {
        return rule;
    }

    public void setRule(LoaderRule rule) {
        this.rule = rule;
    }

    public LoaderRule getOverrideRule() {
        return overrideRule;
    }

    public void setOverrideRule(LoaderRule overrideRule) {
        this.overrideRule = overrideRule;
    }

    /** 进入平台请求池 */
    public void onPooled() {
        // Entering the pool starts a normal load, with the same early return for destroyed or
        // cancelled loaders.
        load();
    }

    /** 记录平台返回的错误（不结束加载） */
    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public void setErrorMessage(int code, String message) {
        // Stored as code:message, e.g. 40001 and "no fill" give "40001:no fill".
        this.errorMessage = code + ":" + message;
    }

    /** 以失败结束本次加载，交给下一个加载器 */
    public void loadNext() {
        // Fails with whatever errorMessage was last recorded, which may be null.
        notifyLoadFail(errorMessage);
    }

    /** 服务端竞价用的 token，平台不支持时为 null */
    public String getBiddingToken() {
        return null;
    }

    public boolean isAdShown() {
        return isShown();
    }

    public void onResume() {
    }

    public boolean hasActivity() {
        return true;
    }

    public boolean isRewardVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean supportsVideo() {
        // Decided by the subclass's getAdSourceType; the base type OTHER counts as neither.
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO;
    }

    /** 是否来自共享广告池 */
    public boolean isAdPool() {
        return adPool;
    }

    public void setAdPool(boolean adPool) {
        this.adPool = adPool;
    }

    /** 新一轮请求前：记录开始时间，清掉上一轮的结果 */
    public void prepareLoad() {
        // Does not touch state or the load flags; resetState does that.
        loadStartTime = SystemClock.elapsedRealtime();
        errorMessage = null;
    }

    /** 回到未请求状态 */
    public void resetState() {
        // Leaves cancelled, destroyed, shown and loadedTime as they were, so a cancelled loader
        // still will not load and an old loadedTime still counts toward expiry.
        state = STATE_IDLE;
        loading = false;
        loadFinished = false;
        loadSucceeded = false;
        errorMessage = null;
    }

    /** 使用竞价返回的价格 */
    public void applyEcpm(Double value) {
        // A null bid result keeps the current price.
        if (value != null) {
            ecpm = value;
        }
    }

    /** 拿到竞价结果后，按竞价发起平台请求 */
    public void beginBidRequest() {
        // Bidding is set even if load() then returns early for a cancelled or destroyed loader.
        bidding = true;
        load();
    }

    /** 记录错误信息 */
    public void reportError(String message) {
        setErrorMessage(message);
    }

    /** 记录一条请求日志 */
    public void logRequest(String message) {
        unnamed.LogUtil.i(logTag, message);
    }

    /** 本次请求的统计信息（上报用） */
    public AdPositionConfig adInfoPresenter = new AdPositionConfig();

    /**
     * This and the following seven getters all return the same adInfoPresenter instance.
     */
    public AdPositionConfig getReportInfo() {
        return adInfoPresenter;
    }

    public AdPositionConfig getStatistics() {
        return adInfoPresenter;
    }

    public AdPositionConfig getStatInfo() {
        return adInfoPresenter;
    }

    public AdPositionConfig getStatConfig() {
        return adInfoPresenter;
    }

    public AdPositionConfig getStatBean() {
        return adInfoPresenter;
    }

    public AdPositionConfig getTimer() {
        return adInfoPresenter;
    }

    public AdPositionConfig getAdInfo() {
        return adInfoPresenter;
    }

    public AdPositionConfig getConfig() {
        return adInfoPresenter;
    }

    /** 发起本次请求的广告位加载控制器 */
    public AdLoadController loadController;
    /** 加载器所在的加载链层 */
    public AdLoaderChain chain;

    /** 加载方式：0 为竞价加载器（加载链第 0 层），1 为普通瀑布流加载器 */
    public int getLoadType() {
        // Derived from the bidding flag alone: true gives 0, false gives 1.
        return isBiddingType() ? 0 : 1;
    }

    /** 从本加载器起沿单链找第一个已加载、未展示且有效的加载器（可直接展示的缓存广告），没有时为 null */
    public AdLoader findCachedLoader() {
        // Walks nextLoader from this node and returns the first loaded, unshown node whose
        // isInvalid is false; expiry is included through isInvalid.
        for (AdLoader node = this; node != null; node = node.getNextLoader()) {
            if (node.loadSucceeded && !node.isShown() && !node.isInvalid()) {
                return node;
            }
        }
        return null;
    }

    /** 绑定到广告位的加载控制器 */
    public void bindController(AdLoadController controller, String positionId) {
        this.loadController = controller;
        setPositionId(positionId);
    }

    public AdLoadController getLoadController() {
        return loadController;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    /** 把已加载（缓存）的广告交给另一次请求展示：换上该请求的控制器、容器与回调 */
    public AdLoader duplicate(Context context, AdLoadController controller, AdSlotState slotState, String positionId,
                              AdListener5 listener) {
        // Rebinds this same object rather than a copy. A null context keeps the old one, while
        // slot state, listener, controller and position id are always replaced, so the earlier
        // request gets no further callbacks.
        if (context != null) {
            this.context = context;
        }
        this.adSlotState = slotState;
        this.adListener = listener;
        bindController(controller, positionId);
        return this;
    }
}
