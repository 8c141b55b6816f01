/*
 * Runs one level of a tiered ad-loading chain: it starts every loader in its chain, reacts to each
 * result and chooses which loaded ad to hand out. Results arrive through doLoad or onBeforeLoad
 * into handleLoadedAd. There a success is either announced at once, accepted quietly, or kept as
 * currentAd when it has the highest eCPM so far; failures go on to handleLoaderUpdate. When a
 * generation at or below this level has not yet been recorded, a delayed tryLoadNextAd is posted
 * on the main-thread handler. That retry sets reporting, so any later success is appended through
 * addLoadedAd instead of being selected. When a level cannot meet the request, resetState makes
 * the parent start its loaders through onComplete, and the root calls requestAd again. Outcomes go
 * to registered observers as AdSlotConfig events when any exist, and otherwise to the listener on
 * the main thread and to the pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdLoadController extends AdLoaderChain {
    /**
     * Bound to the main looper, so the retry posted by scheduleLoadRetry runs on the main thread.
     * Calling removeCallbacksAndMessages(null) on it cancels that pending retry once an ad is
     * chosen, once the level gives up, or on release.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Best successful loader seen so far at this level. isBetterAd replaces it only when a later
     * success has a strictly higher eCPM, and handleLoaderUpdate can still select it after later
     * loaders fail.
     */
    public AdLoader currentAd;
    /**
     * Set once an ad is announced through a reachable branch, or once the root re-requests in
     * resetState. From then on, neither handleLoadedAd nor handleLoaderUpdate can announce a
     * second ad through those branches.
     */
    public boolean fallbackUsed;
    /**
     * eCPM of the last loader started by onComplete. The value -1 means no level has been started
     * yet, and resetState sends its weighted retry event only when this is zero or more.
     */
    public double lastCost = -1.0;
    /**
     * Created lazily by addObserver. While it holds at least one observer, results are published
     * as AdSlotConfig events instead of reaching the listener and the pool.
     */
    public ObserverRegistry observers;
    /**
     * Holds this level's bestLoader and selectedLoader. It is filled by selectBestLoader and
     * onComplete and read through findLoaderState and getStatus.
     */
    public final AdSelection loaderState = new AdSelection();
    public volatile boolean loading = false;

    public AbstractAdLoadController(ViewConfig config) {
        super(config);
    }

    /**
     * Posted to the main thread by notifyAdSelected. When a pool exists and the chain has a top
     * loader, it writes that loader's channel, the level, the eCPM, the pool's enabled flag and
     * the position id to the pool log, then tells the listener.
     */
    private void logAndNotifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (pool != null) {
            AdLoader bestLoader = getTopLoader();
            if (bestLoader != null) {
                pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getChannel());
                pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
                pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.isEnabled());
                pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId());
            }
        }
        // The top loader is looked up again because the pool block above is skipped when pool is
        // null; an empty chain logs an empty position id.
        AdLoader topLoader = getTopLoader();
        String loaderName = topLoader != null ? topLoader.getPositionId() : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        AdListener5 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by requestAd with the loader already found there. It logs that
     * loader's position id and signals success to the listener, if one is set.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        AdListener5 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a generation has been recorded and is at or below this level. For example,
     * generation 2 at level 3 gives true, while generation 0 (nothing recorded) or generation 4 at
     * level 3 gives false, and in those cases onComplete schedules a timeout retry.
     */
    private boolean isWithinRequestLimit() {
        long startTime = System.currentTimeMillis();
        boolean withinLimit = requestType.getGeneration() > 0 && requestType.getGeneration() <= level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return withinLimit;
    }

    /**
     * Failure counterpart of notifyAdLoaded, posted by requestAd when no top loader exists. It
     * writes to the pool log when a pool is set and passes a fixed message to onAdFailed.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        AdLoadController loadController = this.pool;
        if (loadController != null) {
            loadController.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        AdListener5 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread when the delay posted by scheduleLoadRetry expires without being
     * cancelled. Setting reporting first means every result that arrives afterwards is routed by
     * handleLoadedAd to addLoadedAd instead of being announced again.
     */
    private void tryLoadNextAd() {
        long startTime = System.currentTimeMillis();
        reporting = true;
        loaded = false;
        // The first candidate comes from the pool by cache key and request id. The pool's current
        // loader replaces it only when it has already loaded successfully and its position id
        // equals this placement.
        AdLoader loader = getPool().obtainAdLoader(cacheKey, requestId, 0);
        AdLoader adLoader = pool.getCurrentLoader();
        if (adLoader != null && adLoader.loadSucceeded && adLoader.getPositionId().equals(placementId)) { // 超时时尚未加载的表头不算
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            loader = adLoader;
        }
        // With a candidate, the loader is put at the head of the chain, the level is marked loaded
        // and the ad is announced; onChainEmpty then decides whether the pool finishes the load.
        if (loader != null) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), locked);
            prependLoader(loader);
            loaded = true;
            notifyAdSelected(loader);
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        } else {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            // Only the root searches further. It walks the pool's stats chain from getAdStats
            // through each parent and stops at the first non-empty level where
            // AdLoadController2.selectBestLoader returns a loader. That loader is prepended and
            // announced after this level's loaders list is cleared.
            if (parent == null) {
                AdLoaderChain adStats = getPool().getAdStats();
                while (adStats != null) {
                    if (adStats.loaders.size() > 0) {
                        AdLoader bestLoader = AdLoadController2.selectBestLoader(adStats.loaders);
                        if (bestLoader != null) {
                            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId(), locked);
                            prependLoader(bestLoader);
                            loaded = true;
                            loaders.clear();
                            notifyAdSelected(bestLoader);
                            break;
                        }
                    }
                    adStats = adStats.getParent();
                }
                LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainEmpty();
            }
        }
        // resetState runs when nothing was selected, and also when fewer successes than sequence
        // have been counted. For example, count 1 with sequence 2 still passes the request on
        // after a successful pick.
        if (!loaded || requestType.getCount() < sequence) {
            resetState();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when a generation has been recorded that differs from this level. For example,
     * generation 1 seen at level 2 gives true, and generation 2 at level 2 gives false.
     */
    public boolean hasUnmatchedRequestCount() {
        long startTime = System.currentTimeMillis();
        boolean unmatched = requestType.getGeneration() > 0 && requestType.getGeneration() != level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmatched;
    }

    /**
     * Handles each loader outcome passed in by doLoad or onBeforeLoad and updates currentAd, the
     * chain, the pool and the success count.
     */
    public void handleLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Once the level is finished, a successful result that has not been shown is only accepted
        // and cached for later; nothing is counted or announced.
        if (isFinished()) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            if (loader.loadSucceeded && !loader.isShown()) {
                acceptLoader(loader);
                storeLoader(cacheKey, loader);
                if (isCached()) {
                    pool.storeAd(cacheKey);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loaderState is refreshed from the chain before this result is recorded in the log.
        selectBestLoader();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getPositionId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A success is removed from the pool and counted in requestType before any branch below
        // runs, so the count includes it even when the ad is only appended.
        if (loader.loadSucceeded) {
            removeFromPool(loader);
            requestType.setCount(requestType.getCount() + 1);
            // After a timeout retry has run, late successes are appended by addLoadedAd and this
            // method returns without selecting or checking the count.
            if (reporting) {
                addLoadedAd(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Another level already recorded a generation, so this success is accepted, cached,
            // put at the chain head and kept as currentAd, and the retry is cancelled;
            // notifyAdSelected is not called on this path.
            if (hasUnmatchedRequestCount()) {
                LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType.getCount());
                handler.removeCallbacksAndMessages(null);
                loaded = true;
                acceptLoader(loader);
                storeLoader(cacheKey, loader);
                prependLoader(loader);
                currentAd = loader;
                if (isCached()) {
                    pool.storeAd(cacheKey);
                }
            } else if (!fallbackUsed && isReachable(loader)) {
                handler.removeCallbacksAndMessages(null);
                loaded = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                acceptLoader(loader);
                storeLoader(cacheKey, loader);
                prependLoader(loader);
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), locked);
                currentAd = loader;
                notifyAdSelected(loader);
                fallbackUsed = true;
                requestType.setGeneration(level);
            } else {
                if (currentAd == null || isBetterAd(currentAd, loader)) {
                    currentAd = loader;
                }
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), locked);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                acceptLoader(loader);
                storeLoader(cacheKey, loader);
            }
            // This may call resetState when the chain is valid and fewer successes than sequence
            // have been counted.
            logLoaderStatus(loader);
        } else {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), locked);
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType.getCount());
            // Once a timeout retry has run, failures are only logged.
            if (reporting) {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Before a timeout retry has run, a failure may still lead to announcing currentAd or
            // giving up on the level.
            handleLoaderUpdate(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook called at the end of requestAd and notifyAdSelected; it does no work in this class.
     */
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, this only publishes an event. Otherwise it refreshes the chain, reports the
     * top loader as loaded or reports failure on the main thread, and stores the cache key in the
     * pool in both cases.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotConfig info = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(info);
        } else {
            // A true result from refreshChain marks the level loaded even when no top loader is
            // found afterwards.
            if (refreshChain(null)) {
                loaded = true;
            }
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                // busy and loaded are set here before the main-thread callback runs, so they
                // already hold when requestAd returns.
                busy = true;
                loaded = true;
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                ThreadUtils2.runOnMainThread(() -> notifyAdLoaded(topLoader));
            } else {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                ThreadUtils2.runOnMainThread(() -> notifyAdFailed());
            }
            AdLoadController loadController = this.pool;
            if (loadController != null) {
                loadController.storeAd(cacheKey);
            }
        }
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by handleLoaderUpdate when every loader has finished and no ad is kept; it does no
     * work in this class.
     */
    public void onRequestTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the result and hands it to handleLoadedAd. Unless a timeout retry has run, it then
     * publishes an event when the chain has no head, or lets onChainEmpty decide whether the pool
     * finishes the load.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reporting) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlotConfig info = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(info);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this level's cached ad when there is one, and otherwise asks each ancestor in turn,
     * passing shared unchanged. The root returns null when no level has an ad.
     */
    @Override
    public AdLoader pickLoader(boolean shared) {
        long startTime = System.currentTimeMillis();
        AdLoader first = pollCachedAd(shared);
        if (first != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (parent != null) {
            AdLoader fromParent = parent.pickLoader(shared);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fromParent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Passes the request on after this level cannot meet it.
     */
    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Observers receive the last started eCPM as the retry weight. While lastCost is still -1,
        // no event is sent.
        if (hasObservers() && lastCost >= 0) {
            AdSlotConfig retry = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            retry.weight = lastCost;
            observers.notifyObservers(retry);
        }
        // A child level clears its log and makes the parent start its own loaders through
        // onComplete.
        if (parent != null) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            log.setLength(0);
            parent.onComplete();
        } else {
            // The root requests again and sets fallbackUsed, so neither reachable branch can
            // announce another root result afterwards.
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            requestAd();
            fallbackUsed = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's state is checked first, so the outermost ancestor whose bestLoader is set wins.
     * For example, with root A, child B and grandchild C: C asks B, and B asks A, which returns
     * its own state. If A's bestLoader is set, B and C both return A's state; if not, B returns
     * its own state, and C uses B's only if B's bestLoader is set. A parent that is not an
     * AbstractAdLoadController is skipped.
     */
    public AdSelection findLoaderState() {
        long startTime = System.currentTimeMillis();
        if (parent != null && parent instanceof AbstractAdLoadController) {
            AdSelection parentSelection = ((AbstractAdLoadController) parent).findLoaderState();
            if (parentSelection.bestLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentSelection;
            }
        }
        AdSelection ownSelection = loaderState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ownSelection;
    }

    /**
     * An observer list that has been emptied, for example by release, counts as having no
     * observers.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = observers != null &&
                observers.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks finished loaders from the chain head and stops at the first unfinished one. An empty
     * bestLoader takes the first finished loader, and a later loader replaces it only while the
     * current best has not succeeded and the later one has not been shown. For example, with L1
     * failed, L2 succeeded and L3 unfinished, the best goes from L1 to L2, and L3 ends the walk.
     * bestLoader is kept between calls.
     */
    public void selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader next = firstLoader;
        while (next != null && next.loadFinished) {
            if (loaderState.bestLoader != null) {
                if (!loaderState.bestLoader.loadSucceeded && !next.isShown()) {
                    loaderState.bestLoader = next;
                }
            } else {
                loaderState.bestLoader = next;
            }
            next = next.getNextLoader();
        }
        // selectedLoader prefers currentAd, then the loader after bestLoader, then the parent's
        // chain head. It is left unchanged when none of these exist.
        if (loaderState.bestLoader != null) {
            if (currentAd != null) {
                this.loaderState.selectedLoader = currentAd;
            } else {
                AdLoader bestNext = loaderState.bestLoader.getNextLoader();
                if (bestNext != null) {
                    loaderState.selectedLoader = bestNext;
                } else if (parent != null && parent.firstLoader != null) {
                    loaderState.selectedLoader = parent.firstLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts this level, for example when a child's resetState passes the request up. A level that
     * is already finished passes the request on at once.
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isFinished()) {
            resetState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every loader in the chain starts loading and the pool counts one load per loader for
        // this placement. The last loader's eCPM ends up in lastCost; a chain of eCPM 10, 7 and 4
        // gives lastCost 4.
        AdLoader next = firstLoader;
        while (next != null) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            next.load();
            getPool().increaseLoadCount(placementId);
            AdLoader nextLoader = next.getNextLoader();
            if (nextLoader == null) {
                lastCost = next.getEcpm();
            }
            next = nextLoader;
        }
        // Unless a generation at or below this level is already recorded, a retry is posted to
        // fire after timeout.
        if (!isWithinRequestLimit()) {
            scheduleLoadRetry();
        } else {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The chain head is the selection until selectBestLoader or a result changes it.
        this.loaderState.selectedLoader = firstLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the pool should finish the load for this placement. With observers, it
     * publishes an event instead and does nothing else.
     */
    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotConfig info = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader has reported, only the root finishes the load.
        if (isAllLoaded()) {
            if (parent == null) {
                getPool().finishLoad(placementId);
            }
        } else {
            // With a valid chain and nothing selected, only the root finishes the load; a child
            // returns without finishing.
            if (isChainValid() && !loaded) {
                if (parent == null) {
                    getPool().finishLoad(placementId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // After a timeout retry, any level with a top loader finishes the load. Without one,
            // only the root finishes, and a child goes on to the validity check below.
            if (reporting) {
                if (getTopLoader() != null) {
                    getPool().finishLoad(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parent == null) {
                    getPool().finishLoad(placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // A valid chain with a selection finishes the load at any level.
            if (isChainValid()) {
                getPool().finishLoad(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts tryLoadNextAd to run after timeout milliseconds. Each call posts a new runnable, and
     * the next removeCallbacksAndMessages(null) on the handler drops all of them.
     */
    public void scheduleLoadRetry() {
        long startTime = System.currentTimeMillis();
        handler.postDelayed(() -> tryLoadNextAd(), timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared buffer object itself, so callers read and can change the live log.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = log;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Acts only when the chain is valid. Fewer successes than sequence passes the request on
     * through resetState; for example, count 1 with sequence 3 resets. Otherwise it only logs,
     * with a warning when sequence is above 1 and has been reached.
     */
    public void logLoaderStatus(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (requestType.getCount() < sequence && isChainValid()) {
            LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetState();
        } else if (isChainValid() && sequence > 1 && requestType.getCount() >= sequence) {
            LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && sequence <= 1) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles successes that arrive after a timeout retry. A non-null loader is accepted, stored,
     * linked into the chain and into the loaders list, the level is enabled, and the pool caches
     * the key when isCached is true. cleanupChain runs even for null.
     */
    public void addLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), locked);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            acceptLoader(loader);
            storeLoader(cacheKey, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            enabled = true;
            loaders.add(loader);
            if (isCached()) {
                pool.storeAd(cacheKey);
            }
        } else {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        }
        cleanupChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the observer list on first registration; once it is non-empty, results go out as
     * events instead of through the listener.
     */
    @Override
    public void addObserver(Observer o) {
        long startTime = System.currentTimeMillis();
        if (observers == null) {
            observers = new ObserverRegistry();
        }
        observers.addObserver(o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a loaded level can give out an ad. With a chain head, the result of its
     * findCachedLoader is returned, even when null.
     */
    public AdLoader pollCachedAd(boolean shared) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            if (firstLoader != null) {
                AdLoader polled = firstLoader.findCachedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polled;
            }
            // Without a chain head, only shared lets this level take a loader with
            // takeLoader(false), prepend it and look up again.
            if (!shared) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader transferred = takeLoader(false);
            if (transferred != null) {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + transferred.getPositionId(), locked);
                loaded = true;
                prependLoader(transferred);
                AdLoader polled = pollCachedAd(shared);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polled;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs for failures that arrive before a timeout retry.
     */
    public void handleLoaderUpdate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // If a kept success exists, nothing has been announced through the reachable branches yet
        // and it is reachable, it is announced, the retry is cancelled and the generation is
        // recorded, just as for a direct success in handleLoadedAd. This path returns before
        // cleanupChain.
        if (currentAd != null && !fallbackUsed && isReachable(currentAd)) {
            handler.removeCallbacksAndMessages(null);
            loaded = true;
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPositionId(), locked);
            prependLoader(currentAd);
            notifyAdSelected(currentAd);
            fallbackUsed = true;
            requestType.setGeneration(level);
            logLoaderStatus(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader has finished and none is kept, the retry is cancelled, the level is
        // marked not loaded and its chain is cleared. Unless a timeout retry has already run, the
        // request is then passed on through resetState.
        if (isAllLoaded() && currentAd == null) {
            handler.removeCallbacksAndMessages(null);
            loaded = false;
            onRequestTimeout();
            clearChain(true);
            if (!reporting) {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                resetState();
            }
        }
        cleanupChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the same steps as doLoad: it logs, hands the result to handleLoadedAd, and then, unless
     * a timeout retry has run, either publishes an event or calls onChainEmpty.
     */
    @Override
    public void onBeforeLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), locked);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reporting) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdSlotConfig info = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(info);
                }
            } else {
                onChainEmpty();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a strictly higher eCPM. For example, 6.0 against 5.0 gives true, and 5.0 against 5.0
     * gives false, so a tie keeps the current ad.
     */
    public boolean isBetterAd(AdLoader current, AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        boolean better = candidate.getEcpm() > current.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return better;
    }

    /**
     * Cancels the pending retry and drops all observers before the base class releases its state,
     * so tryLoadNextAd cannot run afterwards.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces the chosen ad. With observers, an event carrying this controller as its strategy
     * is published; the sequence and count are logged when sequence is above 1.
     */
    public void notifyAdSelected(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (sequence > 1) {
                LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType.getCount());
            }
            AdSlotConfig info = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.strategy = this;
            observers.notifyObservers(info);
        } else {
            // Without observers, the top loader is marked cached, the chain is refreshed around
            // it, the listener is told on the main thread, and the pool stores the cache key.
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                topLoader.markCached();
            }
            refreshChain(topLoader);
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            ThreadUtils2.runOnMainThread(() -> logAndNotifyLoaded());
            AdLoadController loadController = this.pool;
            if (loadController != null) {
                loadController.storeAd(cacheKey);
            }
        }
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the same selection that findLoaderState resolves across the parent levels.
     */
    @Override
    public AdSelection getStatus() {
        long startTime = System.currentTimeMillis();
        AdSelection status = findLoaderState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }
}
