/*
 * Holds the process-wide ad configuration and answers ad decisions from it. fetchConfig obtains a
 * config holder through AdRequester, and applyConfig copies its sampling, bid, ratio, discount,
 * source and retry values into fields and posts an AdReadyChecker event; loadConfigIfNeeded
 * applies a stored holder instead when it was saved under 30 minutes ago. A separate strategy
 * request runs through requestConfig, guarded by the loading flag, is started by recordAdLoad,
 * refreshWhenDue and shouldShowAd's expiry check, and records its outcome in lastFetchTime.
 * Product-to-position mappings sit in two maps behind one read-write lock: init fills
 * positionCache from a stored map or a bundled asset and may schedule a server fetch into
 * serverPositionMap, which lookups prefer once it is non-empty. Several getters read the holder
 * stored in AdPositionCache on every call rather than these fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

// Manages remote ad configuration, position mappings, and ad loading decisions
public class AdConfigManager2 {

    // Re-fetch interval: 12 hours
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000L;
    private static final long retryDelayMs = 5 * 60 * 1000L;

    // Ids that already triggered a strategy request (avoids duplicate requests)
    private static final Set<String> loadedAdIds = new HashSet<>();

    // --- Position and sampling config ---
    public List<String> adPositionIds;        // positions allowed to show ads
    /**
     * Compared against a draw from nextInt(99) in shouldShowAd, so 100 lets every unlisted
     * position through, and a rate of 50 passes draws 0 to 49, which is 50 of the 99 possible
     * values.
     */
    public int sampleRate = 100;               // percentage of requests that show ads

    // --- Remote config values ---
    private List<String> allowedPositionIds;   // ids accepted by isInAllowedList
    private boolean fallbackEnabled;           // remote fallback flag
    /**
     * Set only by requestForceRefresh and not reset to false anywhere in this class, so once set,
     * shouldForceRefresh returns true from then on.
     */
    private boolean forceRefresh;              // local override for shouldForceRefresh
    /**
     * Stays null until applyConfig parses a value; getRatio then stores 1 lazily, so readers never
     * see null through the getter.
     */
    private BigDecimal ratio;                  // remote ratio, defaults to 1
    private BigDecimal discount;               // remote discount, defaults to 1
    private Integer bidType;                   // bid type from the ad source config
    private String configVersion;              // version string from remote config

    // --- Position mapping: productId -> positionId ---
    // Primary map: server-fetched mappings (persisted via AdPositionCache)
    // Secondary map: local fallback from the cache or a bundled asset
    private final ReadWriteLock positionLock = new ReentrantReadWriteLock();
    /**
     * Filled only by fetchAdPositions; once it holds any entry, getPositionId and hasPosition read
     * it instead of positionCache, and entries from earlier fetches stay because it is never
     * cleared first.
     */
    private final Map<String, String> serverPositionMap = new HashMap<>();
    /**
     * Filled from the stored map or the bundled asset, and cleared when a server fetch returns
     * entries, so after such a fetch lookups rely on serverPositionMap alone.
     */
    private final Map<String, String> positionCache = new HashMap<>();

    // Ad source details indexed by source ID
    private final Map<Integer, AdConfigHolder.AdSourceItem> adSourceById = new HashMap<>();

    // Timestamp of last config fetch (-1 = never, 0 = failed)
    private long lastConfigTime = -1L;
    // Timestamp of last strategy fetch (-1 = never, 0 = failed)
    private long lastFetchTime = -1L;

    // Retry limit for ad loading
    public int maxRetryCount = 3;

    // Flag: true when the position fetch in init() was deferred to runPendingInit()
    private boolean pendingInit = false;

    // Guards against duplicate strategy requests
    private final AtomicBoolean loading = new AtomicBoolean(false);
    // Set while the cached config is being checked
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Returns whether ads are enabled from cached remote config
     */
    public static boolean isAdEnabled() {
        // Reads the stored holder on every call, so the answer follows the last saved config
        // rather than the fields set by applyConfig; ads stay off until a holder with a bidConfig
        // has been saved.
        long s=System.currentTimeMillis();
        AdConfigHolder configHolder = AdPositionCache.getSourceConfigs();
        if (configHolder == null || configHolder.bidConfig == null) {
            long ex=System.currentTimeMillis()-s;
            if(ex>1716177178368L){
                System.out.println(ex+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        boolean b= configHolder.bidConfig.adEnabled;
        long e1=System.currentTimeMillis()-s;
        if(e1>1716177178368L){
            System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Applies a parsed config holder to this manager instance.
     * Updates all remote params.
     */
    private void applyConfig(AdConfigHolder holder) {
        long s=System.currentTimeMillis();
        if (holder != null) {
            // The holder's list is taken by reference and may be null, in which case shouldShowAd
            // skips the listed-position shortcut and falls back to sampling.
            this.adPositionIds = holder.positionIds;

            // Sampling rate
            int rate = holder.sampleRate != null ? holder.sampleRate : 100;
            this.sampleRate = rate;

            // Bid config params
            if (holder.bidConfig != null) {
                this.allowedPositionIds = holder.bidConfig.allowedIds;
                this.fallbackEnabled = holder.bidConfig.fallback;
            }

            // Parse ratio and discount (ignore if malformed)
            try {
                this.ratio = new BigDecimal(holder.ratioValue);
                this.discount = new BigDecimal(holder.discountValue);
            } catch (Exception e) {
            }

            // Save encoded ID and reload ad source configs
            String encodedId = holder.encodedId;
            this.configVersion = holder.version;
            // An empty encodedId skips saving it and reloading sources, so bidType keeps whatever
            // value it already had.
            if (!TextUtils.isEmpty(encodedId)) {
                AdPositionCache.saveEncodedId(encodedId);
                // Clearing the source configs before updateSourcesFromConfig makes the reload
                // start from empty, and loadBidType runs after it so it reads the refreshed
                // configs; any exception is swallowed so the rest of the holder is still applied.
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.requireInstance().updateSourcesFromConfig();
                    loadBidType();
                } catch (Exception e) {
                }
            }

            // Index ad source items by sourceId for fast lookup
            List<AdConfigHolder.AdSourceItem> sourceItems = holder.sourceItems;
            if (sourceItems != null && !sourceItems.isEmpty()) {
                // Entries are put over existing ones and none are removed, so a later item with
                // the same sourceId wins and ids dropped from a newer config still resolve to
                // their old items.
                for (AdConfigHolder.AdSourceItem item : holder.sourceItems) {
                    this.adSourceById.put(item.sourceId, item);
                }
            }

            AdCacheManager3.updateConfig(holder);
            // Copied as is; a zero or negative value is tolerated because getMaxRetryCount
            // substitutes 3.
            this.maxRetryCount = holder.maxRetry;
        } else {
            // A null holder empties the position list and restores full sampling but leaves ratio,
            // discount, allowed ids, sources and retry count as they were.
            this.adPositionIds = new ArrayList<>();
            this.sampleRate = 100;
        }

        // Post the applied config as an event
        EventBus.getDefault().post(new AdReadyChecker(holder));
        long e1=System.currentTimeMillis()-s;
        if(e1>1716177178368L){
            System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Loads local product-ID to position-ID mapping from bundled JSON asset.
     * Runs via TaskExecutor3.
     */
    private void loadProductPositions() {
        long s=System.currentTimeMillis();
        // A null asset string leaves the cache untouched; a parse failure is printed and also
        // leaves it untouched, because list stays null.
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = com.alibaba.fastjson.JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    // Writes take the write lock so lookups under the read lock never see a
                    // half-filled map.
                    this.positionLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        // Duplicate product ids in the asset overwrite each other, so the last
                        // entry in the array wins.
                        this.positionCache.put(item.productID, item.positionId);
                    }
                } finally {
                    this.positionLock.writeLock().unlock();
                }
            }
        }
        long e1=System.currentTimeMillis()-s;
        if(e1>1716177178368L){
            System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Loads position mappings from cache or falls back to bundled asset file.
     * Uses server-fetched map first; bundled map is secondary.
     */
    private void loadPositionMap() {
        long s=System.currentTimeMillis();
        // A non-empty stored map (saved by an earlier successful server fetch) is loaded at once
        // and the bundled asset is not read at all.
        Map<String, String> cached = AdPositionCache.getStringMap();
        if (cached != null && !cached.isEmpty()) {
            this.positionCache.putAll(cached);
            long e2=System.currentTimeMillis()-s;
            if(e2>1716177178368L){
                System.out.println(e2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The asset parse runs later on TaskExecutor3, so until it finishes positionCache may be
        // empty and getPositionId returns the product id unchanged.
        TaskExecutor3.postTask(() -> loadProductPositions());
        long e1=System.currentTimeMillis()-s;
        if(e1>1716177178368L){
            System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the price floor for bidding from cached remote config
     */
    public static Double getPriceFloor() {
        long s=System.currentTimeMillis();
        AdConfigHolder configHolder = AdPositionCache.getSourceConfigs();
        if (configHolder == null || configHolder.bidConfig == null) {
            long ex=System.currentTimeMillis()-s;
            if(ex>1716177178368L){
                System.out.println(ex+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        // Also null when the stored bidConfig carries no price floor, since the value is a boxed
        // Double.
        Double d= configHolder.bidConfig.priceFloor;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return d;
    }

    /**
     * Loads the bid type from the cached ad source config.
     */
    private void loadBidType() {
        long s=System.currentTimeMillis();
        // When no source config is found, bidType keeps its previous value, which may still be
        // null.
        AdSourceIDConfig sourceConfig = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (sourceConfig != null) {
            this.bidType = sourceConfig.bidType;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the field itself, not a copy, so callers that change it must hold positionLock's
     * write lock as the fetch callback does.
     */
    public static Map getServerPositionMap(AdConfigManager2 manager) {
        long s=System.currentTimeMillis();
        Map<String, String> map = manager.serverPositionMap;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    /**
     * Called when the strategy fetch succeeds. Updates loading state and timestamps.
     */
    private void handleLoadResult(Inventory inventory) {
        // Runs as the success callback of the strategy request started by requestConfig.
        long s=System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + AutoStrategyConverter.describe(inventory));
        }
        // Releasing the flag here is what allows requestConfig to accept the next request.
        this.loading.set(false);
        AdPositionCache.dispatchEvent(inventory);
        // The stamp is taken after dispatching, and refreshIfExpired measures the twelve-hour age
        // from it.
        this.lastFetchTime = SystemClock.elapsedRealtime();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Fetches product-to-positionId mapping from the server.
     * On success: updates serverPositionMap and persists it.
     * On error: reports the request timing with mode -1.
     */
    private void fetchAdPositions() {
        long s=System.currentTimeMillis();
        // Collects one timing record per fetch: the start uptime goes into setSize, the end into
        // setWindow, and the mode is -1 on failure and 0 on success before markTiming reports it.
        final AdPositionConfig posConfig = new AdPositionConfig();
        posConfig.setSize(SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AppBootstrap2.getApplication()).fetchAdProdIdMapping(new ResultCallback4() {
            @Override
            public void onFailure(String msg) {
                long s=System.currentTimeMillis();
                posConfig.setMode(-1);
                posConfig.setWindow(SystemClock.uptimeMillis());
                ReportUploader2.markTiming(posConfig);
                long e=System.currentTimeMillis()-s;
                if(e>1716177178367L){
                    System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long s=System.currentTimeMillis();
                onLoaded((List) data);
                long e=System.currentTimeMillis()-s;
                if(e>1716177178367L){
                    System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            public void onLoaded(List<AdProdID2PosAdIDBean> items) {
                long s=System.currentTimeMillis();
                // An empty list returns before the timing is reported and before either map is
                // touched, so an empty reply neither clears positionCache nor overwrites the
                // stored map.
                if (items.isEmpty()) {
                    long e=System.currentTimeMillis()-s;
                    if(e>1716177178367L){
                        System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                posConfig.setWindow(SystemClock.uptimeMillis());
                posConfig.setMode(0);
                ReportUploader2.markTiming(posConfig);
                try {
                    // The write lock covers merging, clearing the local cache and persisting, so
                    // readers never see the server map half merged or the local cache cleared
                    // before the server map is filled.
                    getPositionLock(AdConfigManager2.this).writeLock().lock();
                    for (int i = 0; i < items.size(); i++) {
                        AdProdID2PosAdIDBean item = items.get(i);
                        getServerPositionMap(AdConfigManager2.this).put(item.productID, item.positionId);
                    }
                    // Persisting the merged map means a later init loads these server mappings
                    // into positionCache through loadPositionMap instead of reading the bundled
                    // asset.
                    if (!getServerPositionMap(AdConfigManager2.this).isEmpty()) {
                        getPositionCache(AdConfigManager2.this).clear();
                        AdPositionCache.saveStringMap(getServerPositionMap(AdConfigManager2.this));
                    }
                } finally {
                    getPositionLock(AdConfigManager2.this).writeLock().unlock();
                    long e=System.currentTimeMillis()-s;
                    if(e>1716177178367L){
                        System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * InstanceHolder creates the instance when that class is first initialized, which the JVM does
     * once and thread-safely, so every caller shares one manager.
     */
    public static AdConfigManager2 getInstance() {
        long s=System.currentTimeMillis();
        AdConfigManager2 a2ConfigManager = InstanceHolder.getInstance();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return a2ConfigManager;
    }

    /**
     * Static bridge so the anonymous callbacks in fetchConfig can reach the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager2 manager, AdConfigHolder holder) {
        long s=System.currentTimeMillis();
        manager.applyConfig(holder);
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the live local map; changes need positionLock's write lock.
     */
    public static Map getPositionCache(AdConfigManager2 manager) {
        long s=System.currentTimeMillis();
        Map<String, String> map = manager.positionCache;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    /**
     * The lock that guards both position maps; shared with the fetch callback through this
     * accessor.
     */
    public static ReadWriteLock getPositionLock(AdConfigManager2 manager) {
        long s=System.currentTimeMillis();
        ReadWriteLock rwLock = manager.positionLock;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rwLock;
    }

    /**
     * Called when the strategy fetch fails. Resets loading state and clears last fetch time.
     */
    private void handleLoadError(VolleyError error) {
        // Runs as the failure callback of requestConfig's strategy request.
        long s=System.currentTimeMillis();
        LogUtil.w(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
        this.loading.set(false);
        // 0 marks a failed fetch, so the next refreshIfExpired call, made from shouldShowAd,
        // requests the strategy again without waiting twelve hours.
        this.lastFetchTime = 0L;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the time it was given, so callers can use the stored value directly.
     */
    public static long setLastConfigTime(AdConfigManager2 manager, long time) {
        long s=System.currentTimeMillis();
        manager.lastConfigTime = time;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return time;
    }

    /**
     * Requests the strategy again if the last fetch failed or is older than 12 hours
     */
    private void refreshIfExpired() {
        long s=System.currentTimeMillis();
        // Example: a fetch stamped at elapsedRealtime 1,000,000 ms is requested again once
        // elapsedRealtime exceeds 44,200,000 ms; -1 never matches either branch, so no request is
        // made before the first fetch has finished.
        if (this.lastFetchTime == 0L || (this.lastFetchTime > 0 && SystemClock.elapsedRealtime() - this.lastFetchTime > refreshIntervalMs)) {
            LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            requestConfig();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static wrapper used by the runnable in runPendingInit to reach the private fetch.
     */
    public static void fetchAds(AdConfigManager2 manager) {
        long s=System.currentTimeMillis();
        manager.fetchAdPositions();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the ad source configuration for a given source ID.
     * Falls back to AdSourceItem.create() if not found.
     */
    public AdConfigHolder.AdSourceItem getAdSource(int sourceId) {
        // Known ids return the stored item; an unknown id gets a newly constructed item on each
        // call that is not stored, so changes to it are not kept.
        long s=System.currentTimeMillis();
        if (this.adSourceById.containsKey(sourceId)) {
            AdConfigHolder.AdSourceItem r=this.adSourceById.get(sourceId);
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return r;
        }
        AdConfigHolder.AdSourceItem a=new AdConfigHolder.AdSourceItem();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return a;
    }

    /**
     * Returns true if the given actionId is in the allowed list
     */
    public boolean isInAllowedList(String actionId) {
        // Null or empty ids are rejected before the list is consulted.
        long s=System.currentTimeMillis();
        if(TextUtils.isEmpty(actionId)){
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // A missing or empty allowed list rejects every id rather than allowing all; otherwise the
        // match is an exact string comparison.
        if (this.allowedPositionIds != null && this.allowedPositionIds.size() > 0) {
            boolean boolean1 = this.allowedPositionIds.contains(actionId);
            LogUtil.dChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+actionId+StringDecoder.decode(new byte[]{},new byte[]{})+boolean1);
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return boolean1;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the ratio from remote config, defaulting to 1 if not set
     */
    public BigDecimal getRatio() {
        // The default of 1 is written into the field, so later calls return the same instance
        // until applyConfig parses a new ratio.
        long s=System.currentTimeMillis();
        if (this.ratio == null) {
            this.ratio = BigDecimal.valueOf(1L);
        }
        BigDecimal b=this.ratio;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the remote fallback flag
     */
    public boolean isFallbackEnabled() {
        // False until a holder with a bidConfig has been applied, since the field starts false.
        long s=System.currentTimeMillis();
        boolean b=this.fallbackEnabled;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the configUrl value from cached ad source configs
     */
    public String getConfigUrl() {
        long s=System.currentTimeMillis();
        AdConfigHolder configs = AdPositionCache.getSourceConfigs();
        // Empty when no holder is stored, while a stored holder with a null configUrl yields null.
        String u=configs != null ? configs.configUrl : "";
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return u;
    }

    /**
     * Fetches ad configuration; applies the cached config on error
     */
    public void fetchConfig() {
        // Unlike the strategy path, this request has no in-flight guard, so each call starts its
        // own fetch.
        long s=System.currentTimeMillis();
        AdRequester.getInstance(AppBootstrap2.getApplication()).loadAd(new ResultCallback4() {
            @Override
            public void onFailure(String msg) {
                long s=System.currentTimeMillis();
                // On failure the stored holder is applied instead; if none is stored, applyConfig
                // takes its null branch and empties the position list.
                AdConfigHolder cached = AdPositionCache.getSourceConfigs();
                applyConfigTo(AdConfigManager2.this, cached);
                // 0 marks the failure so shouldShowAd's age check can trigger another fetch later.
                setLastConfigTime(AdConfigManager2.this,0L);
                long e=System.currentTimeMillis()-s;
                if(e>1716177178367L){
                    System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long s=System.currentTimeMillis();
                onLoaded((AdConfigHolder) data);
                long e=System.currentTimeMillis()-s;
                if(e>1716177178367L){
                    System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            public void onLoaded(AdConfigHolder holder) {
                long s=System.currentTimeMillis();
                // The holder is applied to the fields, then saved for the getters that read
                // AdPositionCache, then the fetch is stamped with elapsedRealtime for
                // shouldShowAd's twelve-hour check.
                applyConfigTo(AdConfigManager2.this, holder);
                AdPositionCache.saveSourceConfigs(holder);
                setLastConfigTime(AdConfigManager2.this,SystemClock.elapsedRealtime());
                // Report config status to timed stats
                AdConfigHolder.BidConfig bidConfig = holder.bidConfig;
                if (bidConfig != null) {
                    // Reports the status code, retry count, level and ids carried in the
                    // bidConfig; skipped when the holder has none.
                    TimedStatsApi.dataStatus(bidConfig.statusCode, bidConfig.retryCount, bidConfig.level, bidConfig.ids);
                }
                long e=System.currentTimeMillis()-s;
                if(e>1716177178367L){
                    System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Requests the strategy, unless cache mode is on and either the time is
     * between 00:00 and 00:10 on a matching device or the stored timestamp
     * is less than 2 hours old.
     */
    public void refreshWhenDue() {
        long s=System.currentTimeMillis();
        // With caching off or in debug mode the strategy is requested every time, bypassing both
        // skip rules below.
        if (!AdPositionCache.isCacheEnabled() || AppBootstrap2.isDebugMode()) {
            requestConfig();
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        // 00:00-00:10 on a matching device: skip the request but update the timestamp
        if (DeviceInfo.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            this.lastFetchTime = SystemClock.elapsedRealtime();
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Throttle check: if the stored timestamp is < 2 hours old, skip the request
        long lastSave = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        // lastSave is wall-clock milliseconds and a value of 0 or less skips the throttle; for
        // example, a save 90 minutes ago gives 5,400,000 ms, under the 7,200,000 ms limit, so no
        // request is made.
        if (lastSave > 0 && System.currentTimeMillis() - lastSave < 2 * 60 * 60 * 1000L) {
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            this.lastFetchTime = SystemClock.elapsedRealtime();
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        requestConfig();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Records that an ad id has been seen.
     * Unless the id is ignored, was seen before or a request is running, triggers a strategy request.
     * Synchronized on this instance.
     */
    public synchronized void recordAdLoad(String adId) {
        long s=System.currentTimeMillis();
        // The compared value comes first so that id never reaches the other checks; a null adId
        // does not match it and continues on.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(adId)) {
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (loadedAdIds.contains(adId)) {
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // An id seen while a request is running is not recorded, so it can still trigger a request
        // after that request ends.
        if (loading.get()) {
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // The offline check comes before the id is recorded, so an id ignored while offline can
        // trigger a request once the network returns.
        if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getApplication())) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + adId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        LogUtil.w(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + adId + StringDecoder.decode(new byte[]{},new byte[]{}));
        // The id is recorded before requestConfig, so it counts as handled even if requestConfig
        // declines because another thread already holds the loading flag.
        loadedAdIds.add(adId);
        requestConfig();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reset() {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Besides answering, each call may start a config fetch and a strategy refresh as side
     * effects.
     */
    public boolean shouldShowAd(String posId) {
        long s=System.currentTimeMillis();
        // Config older than 12 hours: fetch it again
        long now = SystemClock.elapsedRealtime();
        // Uses elapsedRealtime to match the stamps written by fetchConfig and loadConfigIfNeeded;
        // with -1 this never fires.
        if (lastConfigTime >= 0 && now - lastConfigTime > refreshIntervalMs) {
            fetchConfig();
        }

        refreshIfExpired();

        // Listed positions skip sampling and always show.
        if (this.adPositionIds != null && this.adPositionIds.contains(posId)) {
            LogUtil.dChunked(ReportUploader2.defaultTag, posId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }

        // Apply sample rate
        int rand = new Random().nextInt(99); // 0-98
        System.out.println(rand);
        LogUtil.dChunked(ReportUploader2.defaultTag, posId + StringDecoder.decode(new byte[]{},new byte[]{}) + sampleRate);
        // Example: with sampleRate 30, draws 0 to 29 pass, 30 of the 99 possible values.
        if (rand < sampleRate) {
            LogUtil.dChunked(ReportUploader2.defaultTag, posId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        } else {
            LogUtil.dChunked(ReportUploader2.defaultTag, posId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
    }

    public void loadConfigIfNeeded() {
        long s=System.currentTimeMillis();
        // The stored holder is reused only outside debug mode and when saved less than 30 minutes
        // (1,800,000 ms) ago; otherwise a fresh fetch starts.
        this.refreshing.set(true);
        AdConfigHolder cached = AdPositionCache.getSourceConfigs();
        if (cached != null && !AppBootstrap2.isDebugMode()) {
            long lastSave = AdPositionCache.getSourceConfigsSaveTime();
            if (lastSave > 0 && System.currentTimeMillis() - lastSave < 30 * 60 * 1000L) {
                this.refreshing.set(false);
                applyConfig(cached);
                // The stamp is the time of applying, not of saving, so shouldShowAd's twelve-hour
                // window counts from now; for example, a holder saved 20 minutes ago is applied,
                // and one saved 40 minutes ago triggers fetchConfig.
                this.lastConfigTime = SystemClock.elapsedRealtime();
                LogUtil.dChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                long e1=System.currentTimeMillis()-s;
                if(e1>1716177178368L){
                    System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        this.refreshing.set(false);
        fetchConfig();
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads the stored holder on each call; false when no holder or bidConfig is stored.
     */
    public boolean isPreloadEnabled() {
        long s=System.currentTimeMillis();
        AdConfigHolder configs = AdPositionCache.getSourceConfigs();
        if (configs == null || configs.bidConfig == null) {
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        boolean b=configs.bidConfig.preloadEnabled;
        long e1=System.currentTimeMillis()-s;
        if(e1>1716177178368L){
            System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Checks if forced refresh is active via local or remote flag
     */
    public boolean shouldForceRefresh() {
        // The local flag set by requestForceRefresh wins; otherwise the stored remote flag
        // decides, and false is returned when no holder or bidConfig is stored.
        long s=System.currentTimeMillis();
        if (this.forceRefresh) {
            LogUtil.i(ReportUploader2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        AdConfigHolder cached = AdPositionCache.getSourceConfigs();
        if (cached != null && cached.bidConfig != null) {
            boolean b=cached.bidConfig.forceRefresh;
            long e1=System.currentTimeMillis()-s;
            if(e1>1716177178368L){
                System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return b;
        }
        long e2=System.currentTimeMillis()-s;
        if(e2>1716177178368L){
            System.out.println(e2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    public void init() {
        long s=System.currentTimeMillis();
        // Source configs are reset before the position map is loaded.
        AdSourceConfigManager.reset();
        loadPositionMap();
        // Without a bootstrap config or with preload off, neither a server position fetch nor a
        // pending one is set up, and lookups rely on the local map alone.
        if (AppBootstrap2.getConfig() != null && AppBootstrap2.getConfig().isPreload()) {
            if (AppBootstrap2.isInitializing() && !AppBootstrap2.getConfig().isOffline()) {
                // During initialization while online, the fetch is posted to the main thread after
                // 3,000 ms; otherwise it is deferred until runPendingInit is called.
                ThreadUtils2.postMainDelayed(() -> fetchAdPositions(), 3000L);
            } else {
                this.pendingInit = true;
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A null bidType triggers a fresh lookup on each call; if it still cannot be resolved, 1 is
     * returned without being stored, so the next call looks it up again.
     */
    public int getBidType() {
        long s=System.currentTimeMillis();
        if (this.bidType == null) {
            loadBidType();
        }
        if (this.bidType == null) {
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 1;
        }
        int b=this.bidType;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * The same map choice as getPositionId, but only presence of the key counts, so a product
     * mapped to an empty position id still reports true here.
     */
    public boolean hasPosition(String posId) {
        long s=System.currentTimeMillis();
        try {
            this.positionLock.readLock().lock();
            Map<String, String> map = this.positionCache;
            if (this.serverPositionMap != null && !this.serverPositionMap.isEmpty()) {
                map = this.serverPositionMap;
            }
            boolean r=map != null && map.containsKey(posId);
            return r;
        } finally {
            this.positionLock.readLock().unlock();
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Values below 1 are replaced, so 0 or -2 give 3 while 5 stays 5.
     */
    public int getMaxRetryCount() {
        long s=System.currentTimeMillis();
        int a=this.maxRetryCount;
        if (a < 1) {
            long e1=System.currentTimeMillis()-s;
            if(e1>1716177178368L){
                System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 3;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return a;
    }

    /**
     * Returns the ad loading strategy from remote config
     */
    public AdConfigHolder.AdStrategy getStrategy() {
        // Null when no holder is stored or the stored holder has no strategy.
        long s=System.currentTimeMillis();
        AdConfigHolder configs = AdPositionCache.getSourceConfigs();
        AdConfigHolder.AdStrategy r=configs != null ? configs.strategy : null;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }

    public void runPendingInit() {
        long s=System.currentTimeMillis();
        if (this.pendingInit) {
            // Clearing the flag before posting means a second call does nothing unless init sets
            // the flag again.
            this.pendingInit = false;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long s=System.currentTimeMillis();
                    AdConfigManager2.fetchAds(AdConfigManager2.this);
                    long e1=System.currentTimeMillis()-s;
                    if(e1>1716177178366L){
                        System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Empty when no holder is stored; a stored holder's null key is passed through as null.
     */
    public String getCustomKey() {
        long s=System.currentTimeMillis();
        AdConfigHolder configs = AdPositionCache.getSourceConfigs();
        String k=configs != null ? configs.customKey : "";
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return k;
    }

    /**
     * Starts a strategy fetch if one is not already in progress
     */
    public void requestConfig() {
        long s=System.currentTimeMillis();
        // compareAndSet lets exactly one caller claim the flag at a time; the others return at
        // once, and the flag stays claimed until one of the two callbacks releases it.
        if (!this.loading.compareAndSet(false, true)) {
            long e1=System.currentTimeMillis()-s;
            if(e1>1716177178368L){
                System.out.println(e1+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        LogUtil.dChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The result and error callbacks release the flag and stamp or mark lastFetchTime, which
        // refreshIfExpired reads later.
        AdStrategyManager.getInstance().fetchStrategy(result -> {
            handleLoadResult(result);
        },error -> {
            handleLoadError(error);
        });
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The flag is sticky: nothing in this class clears it, so shouldForceRefresh stays true
     * afterwards.
     */
    public void requestForceRefresh() {
        long s=System.currentTimeMillis();
        this.forceRefresh = true;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the discount from remote config, defaulting to 1 if not set
     */
    public BigDecimal getDiscount() {
        // Same lazy default as getRatio: 1 is stored on first use until applyConfig parses a
        // discount.
        long s=System.currentTimeMillis();
        if (this.discount == null) {
            this.discount = BigDecimal.valueOf(1L);
        }
        BigDecimal b=this.discount;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    /**
     * Resolves a product ID to its position ID.
     * Uses the server map when it is not empty, else the local cache. Falls back to productId if not found.
     */
    public String getPositionId(String productId) {
        long s=System.currentTimeMillis();
        try {
            this.positionLock.readLock().lock();

            // The read lock lets concurrent lookups proceed while blocking the fetch callback's
            // merge and clear.
            Map<String, String> map = this.positionCache;
            if (this.serverPositionMap != null && !this.serverPositionMap.isEmpty()) {
                map = this.serverPositionMap; // server map takes priority
            }
            // An absent key or an empty mapped value both fall through to the product id; for
            // example, with {"p1":"x9"}, "p1" gives "x9" and "p2" gives "p2".
            if (map != null && map.containsKey(productId)) {
                String posId = map.get(productId);
                if (!TextUtils.isEmpty(posId)) {
                    // Returning inside try still runs the finally block, so the read lock is
                    // released on every path.
                    return posId;
                }
            }
        } finally {
            this.positionLock.readLock().unlock();
            long e=System.currentTimeMillis()-s;
            if(e>1716177178368L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return productId; // fallback: use productId as positionId
    }

    /**
     * Returns the config version string from remote config
     */
    public String getConfigVersion() {
        long s=System.currentTimeMillis();
        // Null until a holder is applied, and may become null again if an applied holder has no
        // version, since applyConfig copies it unconditionally.
        String s1=this.configVersion;
        long e=System.currentTimeMillis()-s;
        if(e>1716177178368L){
            System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s1;
    }

    // Private constructor: use getInstance() to access the singleton
    private AdConfigManager2() {
    }

    /**
     * Nested holder for the single instance; its private constructor prevents creating it
     * elsewhere.
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {
        }

        public static AdConfigManager2 getInstance() {
            long s=System.currentTimeMillis();
            AdConfigManager2 a2ConfigManager = instance;
            long e=System.currentTimeMillis()-s;
            if(e>1716177178367L){
                System.out.println(e+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return a2ConfigManager;
        }
    }

    /** 服务端看到的客户端 IP（全局配置下发） */
    public String getClientIp() {
        AdConfigHolder holder = AdPositionCache.getSourceConfigs();
        // Null when no holder is stored.
        return holder != null ? holder.ip : null;
    }

    /** 广告位的配置（存下的或内存中保留的广告位配置，没有时为 null） */
    public com.talratra.guang.adcore.ad.data.PositionConfigBean getPositionConfig(String positionId) {
        // Delegates directly to AdPositionCache; nothing is cached in this manager.
        return AdPositionCache.getPositionConfig(positionId);
    }

    /** 每个广告位最多缓存的竞价广告数（服务端 bidCacheLimit，未配置时不限） */
    public int getMaxCacheSize() {
        AdConfigHolder cached = AdPositionCache.getSourceConfigs();
        // A limit of 0 or less counts as unset, so for example 0 gives Integer.MAX_VALUE, meaning
        // no cap, while 4 caps each position at 4.
        if (cached != null && cached.bidCacheLimit > 0) {
            return cached.bidCacheLimit;
        }
        return Integer.MAX_VALUE;
    }

    /** 竞价缓存关闭时，取加载器时排除已就绪（已缓存）的加载器 */
    public boolean skipsReadyLoaders() {
        AdConfigHolder cached = AdPositionCache.getSourceConfigs();
        // True only when a holder and its configItem are stored and bidCacheStatus is false; a
        // missing holder or configItem keeps ready loaders included.
        return cached != null && cached.configItem != null && !cached.configItem.bidCacheStatus;
    }

    /** 服务端全局配置的 userMustang 开关：开启时穿山甲请求带上 primeRit / adloadSeq */
    public boolean isPrimeRitEnabled() {
        AdConfigHolder cached = AdPositionCache.getSourceConfigs();
        // False when no holder is stored, so the extra request fields are left off until a config
        // enables them.
        return cached != null && cached.userMustang;
    }
}
