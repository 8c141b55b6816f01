/*
 * Keeps one ad placement's chain of loaders, headed by a given loader, turns load results into
 * listener callbacks and picks which loader actually shows an ad. createWithLoader builds the
 * waterfall and links the loader in through setLoader. Load results arrive through doLoad or
 * onBeforeLoad (the latter also reached from onComplete through performLoad on the main thread),
 * and both end in loadInternal, which sets the loading flag and posts onAdLoaded or onAdFailed.
 * canLoad and showAd both replace a used or expired head before acting, and showAd recurses until
 * a usable head is found or none is left. The loading flag is the shared state: pickLoader and
 * showAd only proceed after a successful load has set it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfall extends AdLoaderChain {

    /** 正在加载/展示的加载器 */
    private AdLoader currentLoader;

    /** 最近一次交给瀑布流的加载器 */
    private AdLoader lastLoader;

    /** 瀑布流的处理记录（日志用） */
    private final StringBuilder logBuilder = new StringBuilder();

    /** 是否已加载成功、可以展示 */
    private boolean loading;

    /**
     * Builds the per-instance adUnitKey after the superclass constructor has set sourceId and
     * level, so both can be read here.
     */
    public AdWaterfall(ViewConfig viewConfig) {
        super(viewConfig);
        String defaultId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String currentId = AdSourceFlags.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultId;
        // adUnitKey prefixes every log line of this class; it joins sourceId, the view label,
        // level and a segment chosen by AdSourceFlags.isEnabled().
        this.adUnitKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + viewConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Logs, then reports success to the listener; runs on the main thread because loadInternal
     * posts it there.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag,
                this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), 
                logLevel);
        // Reading the field once into a local means the null check and the call use the same
        // reference even if the field is reassigned in between.
        AdListener5 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Every method ends with the same timing step: elapsed milliseconds are printed only when
        // they exceed the fixed constant, otherwise nothing happens.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyAdLoaded; the listener receives a fixed message rather than a
     * per-loader reason.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread task scheduled by onComplete; it reads currentLoader when it runs, not when it
     * was scheduled.
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        onBeforeLoad(this.currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes adLoader both the current and last loader and the head of the chain; adLoader must be
     * non-null because getChain is called on it.
     */
    private void setLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.currentLoader = adLoader;
        this.lastLoader = adLoader;
        // A loader already owned by some AdWaterfall keeps that chain; only a loader with no chain
        // or a different kind of chain is detached and re-linked to this one.
        if (adLoader.getChain() == null || (!(adLoader.getChain() instanceof AdWaterfall))) {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            // Both fields are assigned again after detachLoader, so they refer to adLoader at the
            // moment setChain links it here.
            this.currentLoader = adLoader;
            this.lastLoader = adLoader;
            adLoader.setChain(this);
        }
        prependLoader(adLoader); // the waterfall's head is the loader it was given (getTopLoader, isEmpty read it)
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory that pairs construction with setLoader; a waterfall built only through the
     * constructor has a null currentLoader.
     */
    public static AdWaterfall createWithLoader(ViewConfig viewConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdWaterfall adWaterfall = new AdWaterfall(viewConfig);
        adWaterfall.setLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    /**
     * Common end of doLoad and onBeforeLoad: turns the loader's loadSucceeded flag into the
     * loading state and a posted listener callback.
     */
    private void loadInternal(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // With no loaders in the chain the result is ignored: loading keeps its old value and no
        // callback is posted.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The outcome is read from the loader passed in, which need not be the head described in
        // the log below.
        if (adLoader.loadSucceeded) {
            this.loading = true;
            AdLoader topLoader = getTopLoader();
            // Falls back to an empty text when the chain has no top loader, so the log line still
            // prints.
            String byteString = topLoader != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.describe()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : "";
            LogUtil.iWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(),
                    logLevel);
            LogUtil.iWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + byteString, 
                    logLevel);
            // loading is already true before the callback is posted, so a listener that calls
            // pickLoader or showAd from onAdLoaded sees the ready state.
            TaskExecutor.runOnMainThread(() -> notifyAdLoaded());
        } else {
            this.loading = false;
            TaskExecutor.runOnMainThread(() -> notifyAdFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as onBeforeLoad but without its null guard; a null adLoader fails at getLoaderName.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                logLevel);
        loadInternal(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing unless a successful load set loading; with a currentLoader it delegates to
     * that loader's findCachedLoader.
     */
    @Override
    public AdLoader pickLoader(boolean z) {
        long startTime = System.currentTimeMillis();
        if (this.loading) {
            AdLoader adLoader = this.currentLoader;
            // currentLoader is set only by setLoader, so this branch covers every waterfall made
            // by createWithLoader.
            if (adLoader != null) {
                AdLoader readyLoader = adLoader.findCachedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            }
            // Without currentLoader, z decides whether a loader may be taken from elsewhere; false
            // simply returns null.
            if (!z) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The taken loader is prepended and getTopLoader is returned, so the caller gets the
            // new head of the chain.
            AdLoader takeLoader = takeLoader(false);
            if (takeLoader != null) {
                LogUtil.iWithFile(logTag,
                        this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getPositionId(), 
                        logLevel);
                prependLoader(takeLoader);
                AdLoader topLoader = getTopLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return topLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Keeps no per-load state to reset: loading, the loader fields and logBuilder stay unchanged.
     */
    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When loaders remain, reloads the current loader on the main thread; an empty chain ends here
     * silently.
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-empty chain is expected to have a currentLoader; a null one would fail here before
        // anything is scheduled.
        LogUtil.eWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPositionId(),
                logLevel);
        // performLoad goes through onBeforeLoad into loadInternal, so the loading flag and
        // listener callback follow currentLoader's loadSucceeded at run time.
        TaskExecutor.runOnMain(() -> performLoad(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no action when the chain empties; state is left for the next setLoader or load.
     */
    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the head can be used, swapping out stale heads on the way, so calling it may
     * change the chain.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            // The head passes if it is neither cached, preloaded nor bidding, or if it is unused
            // and not expired; for example, a cached head that was already shown fails both tests.
            if ((!topLoader.isCached() && !topLoader.isPreloaded() && !topLoader.isBidding()) || (!topLoader.isUsed() && !AdLoaderEntry.isLoaderExpired(topLoader))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is requested with the head's bidding flag, so a bidding head is
            // replaced from the bidding side.
            AdLoader takeLoader = takeLoader(topLoader.isBidding());
            if (takeLoader != null) {
                LogUtil.iWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getPositionId(), logLevel);
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(topLoader);
                prependLoader(takeLoader);
                // Recursion repeats the test on the new head and stops once a head passes or no
                // replacement is available, one level per stale head.
                boolean canLoad = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A stale head with no replacement stays in place and the answer is false.
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty chain cannot load.
        return false;
    }

    /**
     * Shows the ad of the top loader. A used or expired loader is replaced by the next one,
     * otherwise the loader may be swapped for a better one from the pool before it is shown.
     * Failures are reported as error codes to the listener.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logLevel);

        // Without a successful load, -500 is sent through sendMessage and nothing else happens.
        if (!this.loading) {
            LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logLevel);
            PlatformTag errorTag = new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendMessage(errorTag);
        } else {
            AdLoader topLoader = getTopLoader();
            // No head: 506 goes straight to the listener only when the pool exists, has flag 8 set
            // and a listener is present; otherwise 509 goes through sendMessage.
            if (topLoader == null) {
                AdLoadController oldPool = getPool();
                if (oldPool != null && oldPool.isFlag8Set() && this.listener != null) {
                    PlatformTag errorTag = new PlatformTag(506, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.listener.onAdError(errorTag);
                } else {
                    LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logLevel);
                    PlatformTag errorTag = new PlatformTag(509, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sendMessage(errorTag);
                }
            } else {
                // Re-linking the head makes the show callbacks reach this waterfall even if the
                // loader was last attached elsewhere.
                topLoader.setChain(this);
                LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logLevel);
                // isValid holds isUsed(); a used or expired head triggers the replacement path.
                boolean isValid = topLoader.isUsed();
                boolean isExpired = AdLoaderEntry.isLoaderExpired(topLoader);
                if (isValid || isExpired) {
                    String reason = isValid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(logTag, adUnitKey + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId(), logLevel);
                    releaseLoader(topLoader);
                    // The stale head is released first, then a loader of the same bidding kind is
                    // polled.
                    AdLoader nextLoader = pollLoader(topLoader.isBidding(), true);
                    // Getting the released head back counts as having no replacement, which stops
                    // showAd from recursing on the same stale loader.
                    if (nextLoader == topLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), logLevel);
                        this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(topLoader, false);
                        prependLoader(nextLoader);
                        // Recursion re-runs every check on the new head, so a chain of stale
                        // loaders is drained one call at a time.
                        showAd(activity, i);
                    } else {
                        LogUtil.iWithFile(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}), logLevel);
                        AdLoadController pool = getPool();
                        // Failure route matches the null-head case: 506 to the listener when the
                        // pool has flag 8 and a listener exists, otherwise 503 with the reason
                        // through sendMessage; the loader learns of the failure either way.
                        if (pool == null || !pool.isFlag8Set() || this.listener == null) {
                            topLoader.onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                            PlatformTag errorTag = new PlatformTag(503, reason);
                            sendMessage(errorTag);
                        } else {
                            topLoader.onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            PlatformTag errorTag = new PlatformTag(506, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.listener.onAdError(errorTag);
                        }
                    }
                } else {
                    LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
                    // isFresh holds hasConfig(topLoader) and is passed on to the pool lookups
                    // below.
                    boolean isFresh = AdCacheManager3.hasConfig(topLoader);
                    AdLoader finalTopLoader;
                    // Without bidding, a single better loader may be taken from the pool in place
                    // of the head.
                    if (!biddingEnabled) {
                        AdLoader poolLoader = pickFromPool(topLoader, isFresh);
                        if (poolLoader != null) {
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            releaseLoader(topLoader);
                            prependLoader(poolLoader);
                            // A displaced head that is not already cached is stored under cacheKey
                            // and the pool told, so it stays available later.
                            if (!topLoader.isCached()) {
                                storeLoader(this.cacheKey, topLoader);
                                getPool().storeAd(this.cacheKey);
                            }
                            LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            finalTopLoader = poolLoader;
                        } else if (AdCacheManager3.isFresh(topLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.w(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (topLoader.isCached()) {
                                LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                topLoader.expire();
                            }
                            ReportUploader2.reportEventWithCode(topLoader.getStatInfo(), 1);
                            // Clearing loading makes any further showAd end in the not-loaded
                            // branch until a new successful load.
                            this.loading = false;
                            if (this.listener != null) {
                                PlatformTag errorTag = new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.listener.onAdError(errorTag);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716177178339L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Nothing better was found and the head is not fresh, so the head
                            // itself goes on to be shown.
                            finalTopLoader = topLoader;
                        }
                    } else {
                        // collectLoaders returns two loaders: the one to show, possibly null, and
                        // a second one passed on as leader.
                        AdLoader[] pickLoaders = collectLoaders(topLoader, isFresh);
                        finalTopLoader = pickLoaders[0];
                        AdLoader leaderLoader = pickLoaders[1];
                        if (finalTopLoader != null) {
                            // A cached head is expired before it is released and replaced by the
                            // chosen loader.
                            if (topLoader.isCached()) {
                                topLoader.expire();
                            }
                            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            releaseLoader(topLoader);
                            prependLoader(finalTopLoader);
                            if (!topLoader.isCached()) {
                                storeLoader(this.cacheKey, topLoader);
                                getPool().storeAd(this.cacheKey);
                            }
                            // The event code 1 report is sent only when the displaced head is
                            // fresh by AdCacheManager3.isFresh.
                            if (AdCacheManager3.isFresh(topLoader)) {
                                ReportUploader2.reportEventWithCode(topLoader.getStatInfo(), 1);
                            }
                            LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalTopLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (AdCacheManager3.isFresh(topLoader)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.w(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (topLoader.isCached()) {
                                LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                topLoader.expire();
                            }
                            ReportUploader2.reportEventWithCode(topLoader.getStatInfo(), 1);
                            this.loading = false;
                            if (this.listener != null) {
                                PlatformTag errorTag = new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.listener.onAdError(errorTag);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716177178339L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            LogUtil.dChunked(logTag, adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            finalTopLoader = topLoader;
                        }
                        // In bidding mode this runs before the shared show step below, which tests
                        // the same pool condition.
                        AdLoadController nextChain = this.pool;
                        if (nextChain != null && !nextChain.isBelowBidLimit(null, finalTopLoader)) {
                            AdLoaderHelper.showAdWithFallback(finalTopLoader, topLoader, leaderLoader);
                        }
                    }
                    // The ad is shown only when a pool exists and is not below the bid limit for
                    // the chosen loader; otherwise the loader is only passed to reportLoader.
                    AdLoadController nextChain = this.pool;
                    if (nextChain != null && !nextChain.isBelowBidLimit(null, finalTopLoader)) {
                        // The shown ad is a duplicate built with this chain's context, pool,
                        // settings, placement and listener; the chosen loader itself stays the
                        // chain's head.
                        AdLoader newLoader = finalTopLoader.duplicate(context, getPool(), settings, placementId, this.listener);
                        newLoader.setChain(this);
                        newLoader.show(activity, i);
                    } else {
                        // With no pool, or a pool below the bid limit, nothing is shown.
                        reportLoader(finalTopLoader);
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178339L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point also used by performLoad; logs the loader and hands it to loadInternal.
     */
    @Override
    public void onBeforeLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader, for example performLoad running with no currentLoader, is ignored and the
        // loading flag is left unchanged.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.iWithFile(logTag, this.adUnitKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                logLevel);
        loadInternal(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
