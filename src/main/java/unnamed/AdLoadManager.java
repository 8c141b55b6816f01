/*
 * Coordinates one ad placement's chain of loaders, choosing which loader ends up at the head and
 * then reporting the outcome to the listener and the pool. Events arrive as AdSlotConfig objects
 * through update, which stores a strategy response (onResponseReceived), sets a price floor
 * (handlePrice) or starts a decision round. Rounds run on the main looper, runAdFlow through
 * scheduleAdFlow and runLoadCycle through runLoadTask; a round that reaches a decision prepends
 * the winner and then commits through dispatchLoad, startLoading or its own tail, or starts a
 * delayed wait. Per-loader results come in through doLoad, onBeforeLoad or processLoader and go to
 * dispatchLoader in bidding mode or to onAdLoaded otherwise. All these paths share the flags
 * disabled, loaded, loadingStarted, finished and loadRequested, the loaderStates map and the
 * timeouts on mainHandler and resultHandler, so a round that sets disabled blocks later rounds
 * until resetLoadState clears it.
 */
package unnamed;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Subclasses supply switchLoader, which is called with the new head and currentLoader when a
 * bidding, cached, preloaded or failed loader is promoted, and when the cached loader succeeds in
 * onAdLoaded.
 */
public abstract class AdLoadManager extends AdLoaderChain implements Observer {
    public static final int NONE = -1;
    /**
     * Message code of the per-loader timeout handled by resultHandler; scheduleLoad and
     * dispatchLoader use the literal 1, so it has to stay equal to this value.
     */
    public static final int MSG_LOADED = 1;
    /**
     * Per-loader bid state: no entry means dispatchLoader has not started a bid for it, false
     * means the bid was started and its timeout message is pending, and true means that timeout
     * fired before the result was processed. dispatchLoader drops the entry when it processes the
     * result.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Top loader of the latest strategy response; null when the response was null or had no top
     * loader, which adUnavailable records. Rounds compare it by price or priority with chain
     * candidates and move it back to this chain's head when it wins.
     */
    public AdLoader currentLoader;
    /**
     * Set by restart; runLoadCycle reads its status while no response has arrived, refreshState
     * treats null as needing a load, and release releases it as well.
     */
    public AdLoaderChain delegate;
    public AbstractAdLoadController adResponse;
    /**
     * Set when a delayed timeout (startPendingLoad or startLoad) fires; afterwards a late result
     * from cachedLoader is only collected into loaders, and runLoadCycle no longer stops on an
     * invalid chain.
     */
    public boolean finished;
    /**
     * Set once a round has committed a result (dispatchLoad, runLoadCycle, startLoading, a
     * successful cached result) or while it waits for a sticky bidding loader; while set,
     * runAdFlow and runLoadCycle return early and handlePrice only stores the floor. Within this
     * class only resetLoadState clears it.
     */
    public boolean disabled;
    public boolean isCancelled = false;
    /**
     * Price floor from the last handlePrice call; -1 means none has arrived, and runAdFlow lets
     * the next loader win on price only once the floor is 0 or more.
     */
    private double bestPrice = -1.0;
    /**
     * Set when the loader put at the head is preloaded and sticky (runLoadCycle) or already loaded
     * and available (runAdFlow), and cleared only in runLoadCycle's bid-limit path. It makes both
     * rounds look at getCachedLoader afterwards and changes what onChainEmpty does.
     */
    private boolean loadingStarted;
    /**
     * Bidding loader that runLoadCycle started and waits on, or the loaded bidding head kept by
     * runAdFlow; onAdLoaded gives its result special handling and startPendingLoad resets the
     * chain around it.
     */
    private AdLoader cachedLoader;
    /**
     * Set by finalizeChain once it has rebuilt the chain, so later calls return at once; nothing
     * in this class clears it.
     */
    private boolean destroyed = false;
    /**
     * True when the strategy response was null or had no top loader; the rounds then fall back to
     * the chain's own loaders or to startLoading instead of comparing with currentLoader.
     */
    public boolean adUnavailable;
    /**
     * Set by resetLoadState; afterwards runLoadCycle skips findBestLoader and takes its branch for
     * no candidate, and onChainEmpty no longer returns early while loadingStarted is set.
     */
    private boolean loadRequested;
    /**
     * Upper bound on the loaders isChainReady examines, so an oversized or cyclic chain cannot
     * keep the walk going; isChainReady2 uses the same bound as the literal 25.
     */
    private static final int MAX_RETRIES = 25;
    /**
     * Carries the delayed timeouts (startLoad, startPendingLoad and the callback's timeout task);
     * each removeCallbacksAndMessages(null) call drops all of them at once when a result makes
     * waiting unnecessary.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sticky bidding loader that runLoadCycle started because its price met the pool's bid limit;
     * onAdLoaded caches it on success and clears it, otherwise the delayed startLoad restarts the
     * round.
     */
    private AdLoader pendingLoader;
    private SessionState session;
    public boolean autoLoad;
    /**
     * Receives the per-loader timeout messages from scheduleLoad on the main looper and records
     * them in loaderStates, where isChainReady2 and dispatchLoader read them.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long t=System.currentTimeMillis();
            switch (msg.what) {
                case MSG_LOADED:
                    // Update the state of the loader based on the message
                    AdLoader loader = (AdLoader) msg.obj;
                    // Marks the loader's timeout as fired through the static accessor; a
                    // successful bid result that arrives after this is parked in the cache by
                    // dispatchLoader instead of competing.
                    AdLoadManager.getLoaderStates(AdLoadManager.this).put(loader, Boolean.TRUE);
                    LogUtil.iWithFile(logTag,messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    break;
            }
            long t2=System.currentTimeMillis()-t;
            if (t2 > 1716177178317L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Set to true by onResponseReceived, even for a null response; while false, the rounds run
     * their no-response comparisons and onChainEmpty returns early in several cases.
     */
    public boolean biddingEnabled2;

    public AdLoadManager(ViewConfig viewConfig) {
        super(viewConfig);
    }

    /**
     * Entry for a strategy response: it records the response, derives currentLoader and
     * adUnavailable, and starts a round only when the chain is valid or autoLoad is set. For
     * example a response whose top loader is null leaves currentLoader null and adUnavailable
     * true, so the round later takes its fallback branches.
     */
    private void onResponseReceived(AbstractAdLoadController response) {
        long startTime = System.currentTimeMillis();
        adResponse = response;
        biddingEnabled2 = true;
        if (response == null) {
            adUnavailable = true;
        } else {
            currentLoader = response.getTopLoader();
            adUnavailable = currentLoader == null;
        }

        // With neither a valid chain nor autoLoad the response is kept but no round runs; a later
        // event has to start one.
        if (!isChainValid() && !autoLoad) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        } else {
            if (biddingEnabled) {
                scheduleAdFlow();
            } else {
                runLoadTask();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most MAX_RETRIES loaders of the chain; true only if every one finished without success.
    private boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        int retryCount = 0;
        AdLoader currentLoader = firstLoader;

        while (currentLoader != null && retryCount < MAX_RETRIES) {
            if (!currentLoader.loadFinished) {
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken > 1716177178318L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (currentLoader.loadSucceeded) {
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken > 1716177178318L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            retryCount++;
            currentLoader = currentLoader.getNextLoader();
        }

        // Reaching the bound means the walk was cut short, so a stack trace is logged when logging
        // is on; the method still returns true, judged only on the first MAX_RETRIES loaders.
        if (retryCount == MAX_RETRIES && LogUtil.isEnabled()) {
            LogUtil.dWithThrowable(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Commits the current head as the result: a bidding or cached head goes through switchLoader,
     * the head is marked used, onChainEmpty reports to the pool, the chain is refreshed, then
     * reportAdLoaded runs and disabled stops further rounds. runAdFlow and handlePrice end through
     * here.
     */
    private void dispatchLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader currentLoader = getTopLoader();
        if (currentLoader != null) {
            if (currentLoader.isBidding() || currentLoader.isCached()) {
                switchLoader(currentLoader, this.currentLoader);
            }
            currentLoader.markUsed();
        }
        String currentLoaderInfo = "";
        if (currentLoader != null) {
            currentLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoaderInfo, locked);
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        // onChainEmpty is called before disabled is set below, so its loadingStarted check still
        // sees the earlier value.
        onChainEmpty();

        // refreshChain gets the old head; the head is read again afterwards for the log and for
        // reportAdLoaded.
        refreshChain(currentLoader);

        AdLoader sufLoader = getTopLoader();

        String sufLoaderInfo = "";
        if (sufLoader != null) {
            sufLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sufLoaderInfo, locked);

        // reportAdLoaded runs through ThreadUtils2 after the refresh, so it reads the refreshed
        // head.
        ThreadUtils2.runOnMainThread(() -> reportAdLoaded());

        disabled = true;

        // The pool is told under cacheKey only when one is set.
        if (pool != null) pool.storeAd(cacheKey);

        String newLoaderInfo = "";
        AdLoader newLoader = getTopLoader();

        if (newLoader != null) {
            newLoaderInfo = newLoader.getPositionId();
        }

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178318L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by startLoading once a head loader exists; logs the loader and forwards to the listener
     * if one is attached.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1716177178319L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 运行加载流程
     */
    private void runLoadCycle() {
        long time = System.currentTimeMillis();
        // While disabled the cycle makes no decision; it only stores the old currentLoader under
        // cacheKey in its own chain and load controller when that loader is no longer the head.
        if (disabled) {
            if (currentLoader != null) {

                AdLoader topLoader = getTopLoader();

                if (topLoader == null || topLoader != currentLoader) {
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().storeLoader(cacheKey, currentLoader);
                        if (currentLoader.getLoadController() != null) {
                            currentLoader.getLoadController().storeAd(cacheKey);
                        }
                    }
                }
            }
            long endTime3 = System.currentTimeMillis();
            long elapsedTime = endTime3 - time;
            if(elapsedTime > 1716177178319L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Without autoLoad and before any timeout has set finished, an invalid chain stops the
        // cycle here.
        if (!autoLoad && !finished && !isChainValid()) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            long elapsedTime = System.currentTimeMillis() - time;
            if(elapsedTime > 1716177178319L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        // After resetLoadState has set loadRequested the cycle no longer looks for a ready loader
        // and takes the branch for no candidate, which settles on currentLoader or calls
        // startLoading.
        AdLoader loader = loadRequested ? null : findBestLoader();

        if (loader == null) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getPriority());
        }
        boolean continueLoad = false;
        AdLoader bestLoader = null;


        // No response yet: the best ready loader is compared with the delegate's primary and
        // secondary selections, and the cycle goes on only if it beats one. For example with
        // loader 3.0, an uncancelled primary 4.0 and secondary 2.5, the secondary is beaten,
        // becomes bestLoader and the load goes on; with secondary 3.5 nothing continues and the
        // cycle returns.
        if (!biddingEnabled2) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            if (loader != null) {
                if (delegate != null) {
                    AdSelection status = delegate.getStatus();
                    AdLoader resultLoader = status.primary;
                    bestLoader = status.secondary;
                    double loaderEcpm = loader.getEcpm();
                    if (resultLoader != null) {
                        double resultEcpm = resultLoader.getEcpm();
                        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + resultLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + resultEcpm);
                        // At or above the primary's price the loader continues and the primary
                        // stays as bestLoader, later a link candidate.
                        if (loaderEcpm >= resultEcpm) {
                            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            continueLoad = true;
                        } else {
                            // A cancelled primary ends this comparison without continuing, so the
                            // cycle returns below.
                            if (!resultLoader.cancelled) {
                                if (bestLoader != null) {
                                    double bestEcpm = bestLoader.getEcpm();
                                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);
                                    if (loaderEcpm >= bestEcpm) {
                                        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                                        resultLoader = bestLoader;
                                        continueLoad = true;
                                    } else {
                                        resultLoader = null;
                                    }
                                } else {
                                    // With no secondary to beat the loader continues and
                                    // bestLoader ends up null.
                                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                                    continueLoad = true;
                                    resultLoader = null;
                                }
                            } else {
                                resultLoader = null;
                            }
                        }
                        // bestLoader ends as the selection the loader beat or matched, or null; it
                        // is offered later as the linked loader.
                        bestLoader = resultLoader;
                    } else if (bestLoader != null) {
                        double bestEcpm = bestLoader.getEcpm();
                        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);
                        // Only a secondary is present: the loader continues when at or above its
                        // price, otherwise bestLoader is cleared and the cycle returns.
                        if (loaderEcpm >= bestEcpm) {
                            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            continueLoad = true;
                        } else {
                            bestLoader = null;
                        }
                    }

                } else {
                    // No delegate means nothing to compare with, so continueLoad stays false and
                    // the cycle returns below.
                    bestLoader = null;
                }
            }
            // Every no-response path that did not beat a selection ends here, including a null
            // loader.
            if (!continueLoad) {
                long elapsedTime = System.currentTimeMillis() - time;
                if(elapsedTime > 1716177178319L){
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        if (loader != null) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            // Outside native mode loading starts at once; in native mode the pool's bid limit
            // decides.
            boolean startLoad = !pool.isFlagNative();
            if (pool.isFlagNative()) {
                Double bidLimitEcpm = pool.getBidLimitEcpm();
                // A candidate whose priority is below the bid limit is not loaded: with limit 5.0,
                // priority 4.0 takes this path, while priority 6.0 or a null limit sets startLoad.
                // The chain is rebuilt around currentLoader instead.
                if (bidLimitEcpm != null && loader.getPriority() < bidLimitEcpm) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.sourceKey + StringDecoder.decode(new byte[]{},new byte[]{}) + pool.getBidLimitEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    AdLoader sibling = loader;

                    // Walks from the candidate to the chain's end and calls replaceWith(loader) on
                    // each preloaded sibling that is sticky, or that is bidding and cancelled.
                    while (sibling != null) {
                        if (sibling.isPreloaded()) {
                            if (sibling.isSticky()) {
                                sibling.replaceWith(loader);
                            }
                            else if (sibling.bidding && sibling.cancelled) {
                                sibling.replaceWith(loader);
                            }
                        }
                        sibling = sibling.getNext();
                    }

                    // After clearing, loaded is set so getCachedLoader can answer in
                    // finalizeChain, loadingStarted is dropped, and currentLoader is detached from
                    // any chain it still sits in before it goes to the head.
                    clearChain(false);
                    loaded = true;
                    loadingStarted = false;
                    if (currentLoader != null) {
                        AdLoaderChain chain = currentLoader.getChain();
                        if (chain != null) {
                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            chain.detachLoader(currentLoader, false);
                        }
                        prependLoader(currentLoader);
                    }
                } else {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + pool.getBidLimitEcpm(), locked);
                    startLoad = true;
                }
            }

            if (startLoad) {
                // Taken when the no-response comparison passed or when a response arrived without
                // a usable top loader; the candidate becomes the head and is linked to a fallback.
                if (continueLoad || (biddingEnabled2 && adUnavailable)) {
                    if (continueLoad) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    }
                    if (biddingEnabled2 && adUnavailable) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    }
                    AdLoader candidate = findBestCandidate(loader);
                    // The linked loader is bestLoader only if it is bidding, cancelled and
                    // outranks the candidate by priority (or there is no candidate); otherwise it
                    // is the result of findBestCandidate, which may be null.
                    loader.setLinkedLoader(bestLoader != null && bestLoader.bidding && bestLoader.cancelled
                            && (candidate == null || bestLoader.getPriority() > candidate.getPriority()) ? bestLoader : candidate);
                    // A preloaded sticky head makes the cycle try to start it as the cached loader
                    // after finalizeChain.
                    if (loader.isPreloaded() && loader.isSticky()) {
                        loadingStarted = true;
                    }
                    prependLoader(loader);
                } else {
                    // Here a response has arrived and adUnavailable is false, so the chain
                    // candidate competes with currentLoader by priority.
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPriority(),locked);
                    // Ties go to the chain candidate. It is linked to the best candidate when that
                    // outranks currentLoader, otherwise to currentLoader as its fallback.
                    if (loader.getPriority() >= currentLoader.getPriority()) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                        AdLoader best = findBestCandidate(loader);
                        if (best != null && best.getPriority() > currentLoader.getPriority()) {
                            loader.setLinkedLoader(best);
                        } else {
                            loader.setLinkedLoader(currentLoader);
                        }
                        if (loader.isPreloaded() && loader.isSticky()) {
                            loadingStarted = true;
                        }
                        prependLoader(loader);
                    } else {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                        // currentLoader wins; loaded is set so the later cached-loader lookup and
                        // finalizeChain can work.
                        loaded = true;
                        // In native mode a losing candidate priced at or above the bid limit is
                        // pulled out of the chain: with limit 5.0, an ecpm of 6.0 qualifies, while
                        // 4.0 leaves the candidate where it is.
                        if (pool.isFlagNative() && pool.getBidLimitEcpm() != null && loader.getEcpm() >= pool.getBidLimitEcpm()) {
                            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + pool.getBidLimitEcpm(), locked);
                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            detachLoader(loader, false);
                            loader.setLinkedLoader(null);
                            // A sticky, uncancelled candidate is started on its own as
                            // pendingLoader with disabled set; the timeout posted first calls
                            // startLoad to reset the round unless onAdLoaded has cached its
                            // success by then.
                            if (loader.isSticky()) {
                                if (!loader.cancelled) {
                                    disabled = true;
                                    pendingLoader = loader;
                                    mainHandler.postDelayed(() -> startLoad(loader), timeout);
                                    ((BiddingAdLoader2) loader).startLoad();
                                }
                            } else {
                                // A non-sticky cancelled candidate goes straight into the cache
                                // under cacheKey and is removed from the pool.
                                if (loader.cancelled) {
                                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                                    storeLoader(cacheKey, loader);
                                    removeFromPool(loader);
                                }
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain chain = currentLoader.getChain();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                                chain.detachLoader(currentLoader, false);
                            }
                        }
                        // currentLoader, detached from its own chain, becomes the head in both
                        // sub-cases.
                        prependLoader(currentLoader);
                    }
                }
            }
        } else {
            //没找到
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            // No candidate and no usable response: startLoading reports the chain head, or a
            // failure when there is none.
            if (adUnavailable) {
                startLoading();
                long endTime2 = System.currentTimeMillis();
                long elapsedTime2 = endTime2 - time;
                if(elapsedTime2 > 1716177178319L){
                    System.out.println(elapsedTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId, locked);
            // Otherwise currentLoader is moved to the head as the result.
            loaded = true;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    chain.detachLoader(currentLoader, false);
                }
            }
            prependLoader(currentLoader);
        }

        // Reports the bidding loss to the other loaders and rebuilds the chain around the cached
        // winner; it acts at most once per manager.
        finalizeChain();

        // If the cached winner is an uncancelled, sticky, preloaded bidding loader it is started
        // here, and the round waits for its result or for the timeout.
        if (loadingStarted) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            AdLoader firstLoader = getCachedLoader();
            if (firstLoader == null) {
                if (!loaded) {
                    LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                firstLoader.markUsed();
            }

            if (firstLoader instanceof BiddingAdLoader2) {
                if (firstLoader.isPreloaded() && firstLoader.isSticky() && !firstLoader.cancelled) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    cachedLoader = firstLoader;
                    disabled = true;
                    // The timeout is posted before the load starts; if onAdLoaded sees a valid
                    // started result first it removes this callback, otherwise startPendingLoad
                    // resets the round.
                    mainHandler.postDelayed(() -> startPendingLoad(), timeout);
                    ((BiddingAdLoader2) cachedLoader).startLoad();
                    cachedLoader.getStatInfo().recordStartTime(SystemClock.uptimeMillis());
                    long endTime1 = System.currentTimeMillis();
                    long elapsedTime1 = endTime1 - time;
                    if(elapsedTime1 > 1716177178319L){
                        System.out.println(elapsedTime1+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Otherwise the head is committed as in dispatchLoad, except that switchLoader is called
        // for a preloaded or failed head instead of a bidding or cached one.
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            if (topLoader.isPreloaded() || topLoader.isFailed()) {
                switchLoader(topLoader, currentLoader);
            }
            topLoader.markUsed();
        }

        onChainEmpty();

        String loaderInfo = topLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderInfo, locked);
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);

        refreshChain(topLoader);

        AdLoader newTopLoader = getTopLoader();
        String newLoaderInfo = newTopLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + newLoaderInfo, locked);
        // reportAdLoaded reads the refreshed head; disabled then blocks further rounds until
        // resetLoadState.
        ThreadUtils2.runOnMainThread(() -> reportAdLoaded());
        disabled = true;
        if (pool != null) {
            pool.storeAd(cacheKey);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - time;
        if(elapsedTime > 1716177178319L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Restarts a round after a timeout or a failed cached load: the chain is rebuilt around the
     * given loader, disabled and loaded are cleared, loadRequested is set so runLoadCycle stops
     * picking a ready loader, and the round matching biddingEnabled is scheduled.
     */
    private void resetLoadState(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshChain(loader);
        }
        disabled = false;
        loaded = false;
        loadRequested = true;
        if (biddingEnabled) {
            scheduleAdFlow();
        } else {
            runLoadTask();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716177178318L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the head loader's source, session, priority, pool status and position to the pool, then
     * tells the listener; dispatchLoad and runLoadCycle use it.
     */
    private void reportAdLoaded() {
        long start = System.currentTimeMillis();
        AdLoader topLoader = this.getTopLoader();
        if (pool != null && topLoader != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdSource().getSourceName());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSessionId());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getStatus());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
        }
        String pId = topLoader != null ? topLoader.getPositionId() : "";
        LogUtil.iWithFile(logTag,
                messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        AdListener5 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716177178319L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs one round of the ad flow. <br>
     * Steps as follows: <br>
     * 1.Return if AdLoadManager is disabled <br>
     * 2.Leave if the current LoadManager is neither an autoLoad type nor a valid chain<br>
     * 3.Compare the current loader, the best bidding loader and the next loader by price<br>
     * 4.Place the winning loader first and dispatch the next load
     */
    private void runAdFlow() {
        long startTime = System.currentTimeMillis();
        // A disabled manager also drops the pool's cache entry for cacheKey before returning.
        if (disabled) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getPool() != null) {
                getPool().removeCache(cacheKey);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!autoLoad && !isChainValid()) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178319L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // bidding is the highest-priced ready loader and netCompare the chain's next loader; which
        // one matters depends on whether a response has arrived.
        AdLoader bidding = findBestLoader();
        AdLoader netCompare = getNextLoader();
        if (netCompare == null) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + netCompare.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + netCompare.getEcpm());
        }

        boolean biddingWin = false;
        boolean netCompareWin = false;
        if (!biddingEnabled2) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The next loader wins when its price reaches the price floor
            boolean biddingFail = false;
            // For example with bestPrice 3.0 a next loader at 3.5 wins and one at 2.0 makes the
            // round return unchanged; while bestPrice is still -1 the round returns here.
            if (bestPrice >= 0.0 && netCompare != null) {
                double netCompareBiddingPrice = netCompare.getEcpm();
                if (netCompareBiddingPrice >= bestPrice) {
                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + netCompareBiddingPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    biddingFail = true;
                }
            }
            if (!biddingFail) {
                LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716177178319L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            netCompareWin = true;
        } else {
            // The current loader wins when it beats the best bidding loader and is still usable
            boolean hasBidding = bidding != null;
            // currentLoader is dereferenced only when adUnavailable is false; an equal price is
            // not a win, so the round goes on to compare the next loader.
            if (hasBidding && !adUnavailable && currentLoader.getEcpm() > bidding.getEcpm()) {
                biddingWin = true;
            }
            if (biddingWin) {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidding.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            } else if (!hasBidding) {
                LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Process load switch
        if (biddingWin) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidding.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            // currentLoader wins: loaded is set so getCachedLoader can answer later, and it is
            // detached from its own chain before it goes to the head.
            loaded = true;
            AdLoaderChain chain = currentLoader.getChain();
            if (chain != null) {
                flowLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                chain.detachLoader(currentLoader, false);
            }
            prependLoader(currentLoader);
        } else if (netCompareWin) {
            // The next loader wins on price; if it is already loaded and available the round
            // treats it as a cached head.
            if (netCompare.isLoadSucceeded() && netCompare.isAvailable()) {
                loadingStarted = true;
            }
            prependLoader(netCompare);
        } else {
            // No winner yet: the round goes on only when isChainReady2 holds or autoLoad is set;
            // otherwise it returns and waits for a later event.
            boolean ready = isChainReady2();
            if (ready || autoLoad) {
                if (netCompare != null) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    // Only a round with a response gets here, so this effectively tests
                    // adUnavailable: without a usable response the next loader wins outright.
                    if (biddingEnabled2 && adUnavailable) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                        if (netCompare.isLoadSucceeded() && netCompare.isAvailable()) {
                            loadingStarted = true;
                        }
                        prependLoader(netCompare);
                    } else {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + netCompare.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), locked);
                        // Ties go to the next loader; for example 2.0 against currentLoader at 2.0
                        // puts the next loader first, while 1.5 keeps currentLoader.
                        if (netCompare.getEcpm() >= this.currentLoader.getEcpm()) {
                            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                            if (netCompare.isLoadSucceeded() && netCompare.isAvailable()) {
                                loadingStarted = true;
                            }
                            prependLoader(netCompare);
                        } else {
                            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                            loaded = true;
                            if (currentLoader != null) {
                                AdLoaderChain chain = currentLoader.getChain();
                                if (chain != null) {
                                    flowLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    chain.detachLoader(currentLoader, false);
                                }
                            }
                            prependLoader(currentLoader);
                        }
                    }
                } else {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    // Nothing next in the chain and no usable response: startLoading reports the
                    // outcome and ends the round.
                    if (adUnavailable) {
                        startLoading();
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716177178319L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, locked);
                    loaded = true;
                    if (currentLoader != null) {
                        AdLoaderChain chain = currentLoader.getChain();
                        if (chain != null) {
                            flowLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachLoader(currentLoader, false);
                        }
                    }
                    prependLoader(currentLoader);
                }
            } else {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716177178319L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // With a loaded head, loaded tracks whether a next loader exists, and a loaded, available
        // bidding winner from the cache becomes cachedLoader.
        if (loadingStarted) {
            loaded = getNextLoader() != null;
            AdLoader firstLoader = getCachedLoader();
            if (firstLoader instanceof BiddingAdLoader2) {
                if (firstLoader.isLoadSucceeded()) {
                    if (firstLoader.isAvailable()) {
                        cachedLoader = firstLoader;
                    }
                }
            }
        }
        // Every branch that decided a winner commits through dispatchLoad.
        dispatchLoad();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /// <summary>
    /// Called when a new ad is loaded.
    /// </summary>
    private void notifyLoaded() {
        // Used after the cached loader succeeds in onAdLoaded: logs the head's source name,
        // position, type, pool status and source id to the pool, then tells the listener.
        long startTime = System.currentTimeMillis();
        if (pool != null) {
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                pool.appendLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getSource().getName());
                pool.appendLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getPositionId());
                pool.appendLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getSourceType());
                pool.appendLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + pool.getStatus());
                pool.appendLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getAdSourceId());
            }
        }
        if (listener != null) {

            AdLoader topLoader = getTopLoader();

            String adSourceId = "";

            if (topLoader != null) {
                adSourceId = topLoader.getAdSourceId();
            }

            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }) + adSourceId + StringDecoder.decode(new byte[] { }, new byte[] { }), locked);
            listener.onAdLoaded();
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178319L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Passes the weight of the slot config on to price handling.
    /// </summary>
    /// <param name="config">展示价格配置</param>
    private void handleLoadEvent(AdSlotConfig config) {
        // The slot config's weight is the price floor; update runs this on the main thread.
        long startTime = System.currentTimeMillis();
        handlePrice(config.weight);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178319L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Marks the procedure as finished and resets the load state of the cached loader.
    /// </summary>
    private void startPendingLoad() {
        long startTime = System.currentTimeMillis();
        // finished is set before the reset so a late result from cachedLoader is only collected,
        // not used as the winner.
        finished = true;

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }), locked);

        AdLoader loader = cachedLoader;

        // Posted by runLoadCycle as the timeout for cachedLoader; it runs only if onAdLoaded did
        // not remove it first.
        resetLoadState(loader);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178319L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Marks the procedure as finished and resets the load state of the given loader.
    /// </summary>
    /// <param name="loader">要重置的 <see cref="AdLoader"/> 对象</param>
    private void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Timeout for pendingLoader from runLoadCycle; the same reset is done around that loader.
        finished = true;

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }), locked);

        resetLoadState(loader);

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178319L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Asks the pool to load the placement when the chain is ready and no usable response is held.
    /// </summary>
    private void refreshState() {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }));

        // A load is requested when the chain is ready and there is no delegate, or a null response
        // was received, or the stored response has a valid chain or is loaded. For example after a
        // null response with isChainReady2 true, requestAd is called for placementId.
        boolean chainReady = autoLoad || isChainReady2();
        boolean needsLoad = delegate == null || (biddingEnabled2 && adResponse == null) || (adResponse != null && (adResponse.isChainValid() || adResponse.loaded));

        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }) + chainReady + StringDecoder.decode(new byte[] { }, new byte[] { }) + needsLoad);
        if (chainReady && needsLoad) {
            getPool().requestAd(placementId);
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178318L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Gives access to the loader state map of the given manager.
    /// </summary>
    /// <param name="manager"><see cref="AdLoadManager"/> 对象</param>
    public static Map getLoaderStates(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        // Returns the live map, not a copy, so the handler's writes change this manager's state
        // directly.
        Map<AdLoader, Boolean> states = manager.loaderStates;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178319L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return states;
    }

    /// <summary>
    /// Posts a delayed timeout message for the loader.
    /// </summary>
    /// <param name="loader"><see cref="AdLoader"/> 对象</param>
    private void scheduleLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The message carries the loader as obj, so dispatchLoader can remove just this loader's
        // timeout with removeMessages(1, loader); if it is delivered after timeout ms, the
        // loader's state becomes true.
        Message message = Message.obtain(resultHandler, 1, loader);
        long delay = timeout;
        resultHandler.sendMessageDelayed(message, delay);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178318L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Walks the chain, skipping the given loader, and returns the first loading loader that
    /// outbids the best successfully finished one, or else that best finished loader.
    /// </summary>
    /// <param name="excluded">跳过的 <see cref="AdLoader"/> 对象</param>
    private AdLoader findBestCandidate(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        // An empty chain yields null. Otherwise loaders are checked in chain order, skipping the
        // excluded one, and a loader that is still loading is tested before its finished state.
        AdLoader current = firstLoader;
        if (current == null) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716177178318L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return null;
        }
        AdLoader best = null;
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                // An active, loading loader ends the walk and is returned when it has a price and
                // either no finished loader has been seen yet or it outbids the best one; a
                // loading loader without a price is passed over.
                if (current.isActive() && current.isLoading()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double price = current.ecpm;
                    if (price != null && price > best.ecpm) {
                        break;
                    }
                }
                // Among finished, successful loaders the first with a price seeds best and later
                // ones replace it only when strictly higher; a null price is never chosen.
                // Example: finished 2.0, null, 3.0 then loading 2.5 gives 3.0, while a loading 3.5
                // in place of 2.5 would be returned instead.
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double price = current.ecpm;
                        if (price != null && price > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178318L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        // current holds either the loader that ended the walk or, after the chain's end, best,
        // which is null when nothing qualified.
        return current;
    }

    /// <summary>
    /// Returns true when every loader in the chain has finished and none of them succeeded.
    /// </summary>
    /// <returns></returns>
    private boolean isChainExhausted() {
        long startTime = System.currentTimeMillis();
        // An empty chain counts as exhausted. An active, loading, waiting loader ends the walk at
        // once; otherwise each loader must be finished, and a success also makes the result false.
        AdLoader current = firstLoader;
        while (current != null) {
            if (current.isActive() && current.isLoading() && current.isWaiting()) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1716177178318L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return false;
            } else if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long timeUsed2 = System.currentTimeMillis() - startTime;
                    if (timeUsed2 > 1716177178318L) {
                        System.out.println(timeUsed2 + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    return false;
                }
                current = current.getNext();
            } else {
                long timeUsed3 = System.currentTimeMillis() - startTime;
                if (timeUsed3 > 1716177178318L) {
                    System.out.println(timeUsed3 + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return false;
            }
        }
        long timeUsed4 = System.currentTimeMillis() - startTime;
        if (timeUsed4 > 1716177178318L) {
            System.out.println(timeUsed4 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return true;
    }

    /// <summary>
    /// Notifies the other loaders of the chosen one and rebuilds the chain around it; runs only once.
    /// </summary>
    private void finalizeChain() {
        long startTime = System.currentTimeMillis();
        // Already run for this manager: later rounds leave the chain as it is.
        if (destroyed) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716177178318L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
        if (firstLoader == null) {
            long timeUsed2 = System.currentTimeMillis() - startTime;
            if (timeUsed2 > 1716177178318L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        // getCachedLoader yields null unless loaded is set, so callers set loaded before this call
        // when they want the chain rebuilt.
        AdLoader winner = getCachedLoader();
        if (winner == null) {
            long timeUsed3 = System.currentTimeMillis() - startTime;
            if (timeUsed3 > 1716177178318L) {
                System.out.println(timeUsed3 + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        // Each other active loader that is still loading or finished successfully is told through
        // reportBiddingFail which loader won; inactive or failed loaders are not told.
        for (AdLoader current = firstLoader; current != null; current = current.getNext()) {
            if (current != winner && current.isActive()) {
                if (current.isLoading()) {
                    current.reportBiddingFail(winner);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.reportBiddingFail(winner);
                }
            }
        }
        clearChain(false);
        prependLoader(winner);
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
        // Set only after the chain has been rebuilt, so an early return above leaves a later call
        // free to try again.
        destroyed = true;
        long timeUsed4 = System.currentTimeMillis() - startTime;
        if (timeUsed4 > 1716177178318L) {
            System.out.println(timeUsed4 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /// <summary>
    /// Returns the ready loader with the highest price.
    /// </summary>
    /// <returns>最佳的 <see cref="AdLoader"/> 对象</returns>
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        // Picks the highest ecpm among loaders that isLoaderReady accepts; ties keep the earlier
        // one and a null price is never picked. For example ready prices 2.0, null, 3.5, 3.5 give
        // the first 3.5; an empty chain or no priced ready loader gives null.
        AdLoader current = firstLoader;
        AdLoader best = null;
        if (current == null) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1716177178318L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return null;
        }
        while (current != null) {
            if (isLoaderReady(current)) {
                if (best != null || current.ecpm == null) {
                    Double price = current.ecpm;
                    if (price != null && price > best.ecpm) {
                        best = current;
                    }
                } else {
                    best = current;
                }
            }
            current = current.getNext();
        }
        long timeUsed2 = System.currentTimeMillis() - startTime;
        if (timeUsed2 > 1716177178318L) {
            System.out.println(timeUsed2 + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return best;
    }

    /// <summary>
    /// Mark the loader as used.
    /// </summary>
    /// <param name="used">使用后的 <see cref="AdLoader"/> 对象</param>
    public void markLoaderUsed(AdLoader used) {
        long startTime = System.currentTimeMillis();
        // Flags the loader as used; processLoader and onBeforeLoad call this.
        used.setUsed(true);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178318L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * 广告加载成功
     */
    private void notifyAdLoaded() {
        final long startTime = System.currentTimeMillis();
        AdLoader topLoader = getTopLoader();
        if (pool != null && topLoader != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSource().getSourceName());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.isEnabled());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId());
        }
        String sourceId = topLoader != null ? topLoader.getSourceId() : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);

        if (listener != null) {
            listener.onAdLoaded();
        }
        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178319L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 广告加载失败
     */
    private void notifyAdFailed() {
        final long startTime = System.currentTimeMillis();
        // Failure report used by startLoading when the chain has no head: a pool log entry, a file
        // log, then onAdFailed on the listener.
        if (pool != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);

        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178319L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendReport(AbstractAdLoadController controller) {
        final long startTime = System.currentTimeMillis();
        // Copies the response controller's log buffer into this manager's log between two markers;
        // a null controller or buffer adds nothing.
        StringBuffer report = controller != null ? controller.getLogBuffer() : null;
        if (report != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(report);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178319L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a price floor: once the chain is ready and no round has committed, the loader from
     * getBestLoader is committed if its price reaches the floor.
     */
    private void handlePrice(double price) {
        final long startTime = System.currentTimeMillis();
        // The floor is stored before any check, so a price received while disabled, under autoLoad
        // or before the chain is ready is still used by the next runAdFlow.
        bestPrice = price;
        if (disabled) {
            LogUtil.v(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTimeInInner = System.currentTimeMillis();
            final long usedTimeInInner = endTimeInInner - startTime;
            if (usedTimeInInner > 1716177178318L) {
                System.out.println(usedTimeInInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (autoLoad) {
            LogUtil.v(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long endTimeInInner = System.currentTimeMillis();
            final long usedTimeInInner = endTimeInInner - startTime;
            if (usedTimeInInner > 1716177178318L) {
                System.out.println(usedTimeInInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady2()) {
            LogUtil.v(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long endTimeInInner = System.currentTimeMillis();
            final long usedTimeInInner = endTimeInInner - startTime;
            if (usedTimeInInner > 1716177178318L) {
                System.out.println(usedTimeInInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader candidate = getBestLoader();
        if (candidate != null) {
            // The best loader wins only when the floor is non-negative and not above its price:
            // with candidate 2.5, a price of 2.0 moves it to the head and commits through
            // dispatchLoad, while 3.0 or -1.0 only log.
            if (price <= candidate.getEcpm() && price >= 0) {
                LogUtil.v(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                prependLoader(candidate);
                dispatchLoad();
            } else {
                LogUtil.v(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.v(logTag, messagePrefix+StringDecoder.decode(new byte[]{}, new byte[]{})+price+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178318L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取缓存
     *
     * @return 返回当前的加载器
     */
    public AdLoader getCachedLoader() {
        final long startTime = System.currentTimeMillis();
        // Only a loaded manager with a non-empty chain has a cached loader; otherwise this is
        // null.
        final AdLoader currentLoader = loaded && firstLoader != null ? firstLoader.findCachedLoader() : null;
        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178318L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * 执行加载而已
     *
     * @param loader 需要加载的Loader
     */
    @Override
    public void doLoad(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // In bidding mode the loader goes through dispatchLoader, otherwise its result is handled
        // by onAdLoaded.
        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        // onChainEmpty runs afterwards except for an autoLoad manager while biddingEnabled2 is
        // unset.
        if (!autoLoad || biddingEnabled2) {
            onChainEmpty();
        }

        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178318L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private AdLoader m_pendingLoader;
    /**
     * Set through setEventCallback; resetState, onComplete and dispatchLoader call it without a
     * null check, so it has to be set before those paths run.
     */
    private AdListener4 eventCallback;

    /**
     * Returns the next loader of the chain; when none is queued and {@code isValid} is set,
     * a new one is taken and put at the head of the chain.
     */
    @Override
    public AdLoader pickLoader(boolean isValid) {

        long startTime = System.currentTimeMillis();
        // Nothing is returned until loaded is set.
        if (this.loaded) {
            AdLoader loader = this.firstLoader;
            // With a chain present its cached loader is returned as found, possibly null, and no
            // new loader is taken.
            if (loader != null) {
                AdLoader result = loader.findCachedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            if (!isValid) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            loader = this.takeLoader(false);
            if (loader != null) {
                String message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName();
                LogUtil.iWithFile(this.logTag, message, this.locked);
                this.prependLoader(loader);
                AdLoader result = this.getTopLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Forwards to the event callback; onAdLoaded calls this after clearing an exhausted chain.
        this.eventCallback.onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles the result of a loader: the cached loader, the pending loader, auto-loaded
     * loaders and loaders of the running chain are each treated differently.
     */
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String message;
        // A cancelled manager ignores every result.
        if (this.isCancelled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (this.cachedLoader != null && loader == this.cachedLoader) {
                // After its timeout the cached loader's late success is only added to loaders,
                // which onComplete clears.
                if (this.finished) {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                    if (loader.isValid() && loader.isStarted() && loader.loadSucceeded) {
                        this.loaders.add(loader);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;

                } else {
                    if (loader.isValid() && loader.isStarted()) {
                        // A valid started result cancels the pending startPendingLoad timeout
                        // together with every other callback on mainHandler.
                        this.mainHandler.removeCallbacksAndMessages(null);
                        // On success the loader leaves the pool, switchLoader promotes it, the
                        // chain is refreshed, notifyLoaded tells the listener on the main thread,
                        // and disabled ends the round.
                        if (loader.loadSucceeded) {
                            this.removeFromPool(loader);
                            this.switchLoader(loader, this.currentLoader);
                            AdLoader topLoader = this.getTopLoader();
                            String details;
                            if (topLoader != null) {
                                details = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                details = "";
                            }

                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details;
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            this.refreshChain(topLoader);
                            topLoader = this.getTopLoader();
                            if (topLoader != null) {
                                details = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                details = "";
                            }

                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details;
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            TaskExecutor.runOnMainThread(() -> this.notifyLoaded());
                            this.disabled = true;
                            if (this.pool != null) {
                                this.pool.storeAd(this.cacheKey);
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716177178318L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;

                        } else {
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getSourceName();
                            LogUtil.i(this.logTag, message);
                            message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cachedLoader.getSourceName();
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                            // On failure the round restarts around the cached loader; the method
                            // then continues with the checks below for the same loader.
                            this.resetLoadState(this.cachedLoader);
                        }
                    }

                }
            }

            if (this.pendingLoader != null && loader == this.pendingLoader) {
                // A successful pending loader cancels the startLoad timeout and is cached under
                // cacheKey; a failure is only logged, so the timeout still resets the round later.
                if (loader.loadSucceeded) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.storeLoader(this.cacheKey, loader);
                    this.pendingLoader = null;
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                } else {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.autoLoad) {
                // An autoLoad result that is started, ready to show and not skipped is reported
                // through ReportUploader2.reportFailure, with its timer's start and end set to the
                // same uptime.
                if (loader.isStarted() && loader.isReadyToShow() && !loader.skipped) {
                    long uptime = SystemClock.uptimeMillis();
                    loader.getTimer().setStartTime(uptime);
                    if (loader.isStarted()) {
                        loader.getTimer().setEndTime(uptime);
                    }
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                    ReportUploader2.reportFailure(loader.getTimer(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.iWithFile(this.logTag, message, this.locked);
                }

                // Once a response has arrived, an autoLoad result also leads to startLoading,
                // which reports the chain head or a failure.
                if (this.biddingEnabled2) {
                    this.startLoading();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // A ready result lets the best ready loader take the head; a successful one leaves
                // the pool first.
                if (this.isLoaderReady(loader)) {
                    if (loader.loadSucceeded) {
                        this.removeFromPool(loader);
                    }

                    AdLoader nextLoader = this.findBestLoader();
                    if (nextLoader != null) {
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.detachLoader(nextLoader, false);
                        this.prependLoader(nextLoader);
                    }

                    // With a valid chain the timeouts are dropped and a new runLoadCycle is
                    // scheduled; loaded is set only when a best loader was found.
                    if (this.isChainValid()) {
                        this.mainHandler.removeCallbacksAndMessages(null);
                        if (nextLoader != null) {
                            this.loaded = true;
                            message = this.messagePrefix + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getState();
                            LogUtil.iWithFile(this.logTag, message, this.locked);
                        }

                        this.runLoadTask();
                    } else {
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else if (!this.isChainValid() || !this.hasPendingLoader()) {
                    // Not ready, and either the chain is invalid or no loader is ready: only a
                    // fully exhausted chain is cleared and reset through the callback; otherwise
                    // nothing is done.
                    if (this.isChainExhausted()) {
                        this.mainHandler.removeCallbacksAndMessages(null);
                        message = this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.iWithFile(this.logTag, message, this.locked);
                        this.clearChain(true);
                        this.resetState();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Valid chain with some other loader ready: the timeouts are dropped and a new
                    // cycle runs with loaded set.
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.loaded = true;
                    this.runLoadTask();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178318L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        }
    }

    /**
     * Routes a loader like doLoad, but autoLoad loaders get weight 0 before prepareLoad, the
     * loader is marked used before routing, and autoLoad loaders are put in state 2 afterwards.
     */
    public void processLoader(AdLoader loader) {
        long __t0=System.currentTimeMillis();
        if (autoLoad) {
            loader.setWeight(0.0);
        }
        loader.prepareLoad();

        markLoaderUsed(loader);
        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (autoLoad) {
            loader.setState(2);
        }
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    /**
     * Only swaps the delegate used by runLoadCycle and refreshState; no round is started.
     */
    public void restart(AdLoaderChain delegate) {
        long __t0=System.currentTimeMillis();
        this.delegate = delegate;
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    /**
     * runAdFlow is handed to ThreadUtils2 to run on the main thread.
     */
    public void scheduleAdFlow() {
        long __t0=System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::runAdFlow, false);
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    /**
     * closed is derived from the callback's type and is true only for an AdLoadController4 or
     * AdLoadController3.
     */
    public void setEventCallback(AdListener4 eventCallback) {
        long __t0=System.currentTimeMillis();
        this.eventCallback = eventCallback;
        this.closed = eventCallback instanceof AdLoadController4 || eventCallback instanceof AdLoadController3;
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    @Override
    public void onComplete() {
        long __t0=System.currentTimeMillis();
        // Starts every loader in the chain; late results collected in loaders are cleared first,
        // and nothing is loaded while the callback is inactive.
        loaders.clear();

        if (!eventCallback.isActive()) {
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        AdLoader current = this.firstLoader;
        LogUtil.i(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{}, new byte[]{})+ (biddingEnabled ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{})));
        while (current != null) {
            String type = current.isBiddingType()
                    ? StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    : current.isPrebidType()
                    ? StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    : current.isFirstBidType()
                    ? StringDecoder.decrypt(new byte[]{},new byte[]{})
                    : StringDecoder.decrypt(new byte[]{},new byte[]{});
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getSessionId()
                            + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + current.getSource().getSourceType()
                            + StringDecoder.decrypt(new byte[]{},new byte[]{}) + type + StringDecoder.decrypt(new byte[]{},new byte[]{}),locked);
            // Each loader is loaded and the pool is told once per loader that placementId is
            // loading.
            current.load();
            getPool().markLoading(placementId);
            current = current.getNext();
        }
        // The callback's timeout task goes on mainHandler, so any later
        // removeCallbacksAndMessages(null) there, as in dispatchLoader or onAdLoaded, cancels it
        // too.
        mainHandler.postDelayed(eventCallback.getTimeoutTask(), timeout);

        // A bridge over the pool is created and its cancelLoad called after all loads have been
        // started.
        new AdLoadController.AdEventBridge(pool).cancelLoad();
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    @Override
    public void onChainEmpty() {
        long __t0=System.currentTimeMillis();
        // In bidding mode the pool is handled by refreshState, which may request a new ad.
        if (biddingEnabled) {
            refreshState();
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        // Without bidding mode, a stored response requires biddingEnabled2 and either reporting or
        // a valid chain; with no stored response, biddingEnabled2 or autoLoad must be set.
        if (adResponse != null) {
            if (!biddingEnabled2) {
                LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            if (!adResponse.reporting && !adResponse.isChainValid()) {
                LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        } else {
            if (!biddingEnabled2 && !autoLoad) {
                LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        }

        // While loadingStarted is set, a committed round with a head finishes the pool load at
        // once, and a round without loadRequested reports nothing.
        if (loadingStarted) {
            if (disabled && getTopLoader() != null) {
                LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                getPool().finishLoad(placementId);
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            if (!loadRequested) {
                LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                long __dt=System.currentTimeMillis()-__t0;
                if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
                return;
            }
        }

        // Otherwise the pool load for placementId is finished only for an autoLoad manager or a
        // valid chain.
        if (autoLoad || isChainValid()) {
            LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            getPool().finishLoad(placementId);
            long __dt=System.currentTimeMillis()-__t0;
            if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
            return;
        }
        LogUtil.dChunked(logTag, messagePrefix+StringDecoder.decrypt(new byte[]{},new byte[]{}));
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    public AdLoaderChain getDelegate() {
        long __t0=System.currentTimeMillis();
        long __dt=System.currentTimeMillis()-__t0;
        if(__dt>1716177178318L)System.out.println(__dt+StringDecoder.decrypt(new byte[]{},new byte[]{}));
        return delegate;
    }

  /**
   * 对指定加载器执行分发，决定后续操作
   *
   * @param loader 待分发的广告加载器
   */
  public void dispatchLoader(AdLoader loader) {
    long TAG = System.currentTimeMillis();
    // 如果已经标记有效，直接返回
    if (isChainValid()) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 获取该加载器记录的状态
    Boolean notified = loaderStates.get(loader);
    // 如果加载器已加载成功
    if (loader.loadSucceeded) {
      // A successful result is parked in the cache instead of competing when it is a bidding
      // loader whose timeout already fired, or a primary or fallback loader under autoLoad.
      boolean handled = false;
      // 竞价广告且记录状态为 TRUE → 移除记录并处理
      if (loader.isBidding() && Boolean.TRUE.equals(notified)) {
        loaderStates.remove(loader);
        handled = true;
      } else if (loader.isPrimary() || loader.isFallback()) {
        if (autoLoad) {
          handled = true;
        }
      }
      if (handled) {
        LogUtil.w(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader);
        storeLoader(cacheKey, loader);
        if (disabled && pool != null) {
          pool.storeAd(cacheKey);
        }
        long RES = (System.currentTimeMillis() - TAG);
        if (RES > 1716177178318L) {
          System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }
    // 自动加载逻辑
    if (autoLoad) {
      // autoLoad bypasses bidding: a requested bidding loader with no state yet gets its end times
      // stamped and is reported as a failure; then cleanupChain runs and the method returns.
      if (!loader.isBidding() || !loader.isRequested()
          || loaderStates.containsKey(loader)) {
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      } else {
        long MSG = SystemClock.uptimeMillis();
        loader.getStatistics().setEndTime(MSG);
        if (loader.isBidding()) {
          loader.getStatistics().setBidEndTime(MSG);
        }
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        ReportUploader2.reportFailure(loader.getStatistics(), 500,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      cleanupChain();
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // In native mode a primary loader below the pool's bid limit is marked finished, failed and
    // rejected, for example ecpm 4.2 against a limit of 5.0, so isLoaderReady rejects it from then
    // on.
    if (pool.isFlagNative() && pool.getBidLimitEcpm() != null) {
      // 校验加载器的价格是否达到阈值
      if (loader.isPrimary()) {
        // 获取价格阈值
        Double scene0x02Threshold = pool.getBidLimitEcpm();
        // 如果当前加载器的价格低于阈值，视为未就绪
        if (loader.getEcpm() < scene0x02Threshold) {
          loader.loadFinished = true;
          loader.loadSucceeded = false;
          loader.rejected = true;
        }
      }
    }

    // 满足停止条件时清除回调并通知监听器
    if (isChainExhausted()) {
      // Once every loader has failed or the chain is empty, all timeouts are dropped and the
      // callback is told the chain stopped; this loader is still processed below.
      mainHandler.removeCallbacksAndMessages(null);
      eventCallback.onStopped();
    }

    // 若为竞价广告且未开始且未启动下载 → 触发竞价下载
    if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2
        && loader.isPrimary() && loader.isBidding() &&
        !loader.loadSucceeded && !loader.rejected) {
      // First sight of an unstarted primary bidding loader: its state becomes false, the timeout
      // is scheduled before the bid starts, and the method returns to wait for the result.
      loaderStates.put(loader, false);
      scheduleLoad(loader);
      LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
          + loader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // 开始竞价下载
      ((BiddingAdLoader2) loader).startLoad();
      loader.getStatInfo().recordStartTime(SystemClock.uptimeMillis());
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 对加载器进行准备与状态检查
    boolean readyResult;
    LogUtil.dChunked(logTag,
        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The loader's timeout and state are cleared before the readiness test, so its timeout cannot
    // fire for it afterwards.
    resultHandler.removeMessages(1, loader);
    loaderStates.remove(loader);
    // A ready loader (requested primary bidding, or finished with success) updates the chain;
    // otherwise the cached loader or a failure may end the round.
    readyResult = isLoaderReady(loader);
    if (readyResult) {
      // 1. 主加载器就绪处理
      if (loader.loadSucceeded) {
        // 主加载器已加载完成，移除并缓存
        removeFromPool(loader);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, false);
        storeLoader(cacheKey, loader);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A successful loader is detached, cached under cacheKey and added back to this chain.
        addLoader(loader);
      }
      // 2. 获取缓存加载器
      AdLoader cachedLoader = getCachedLoader();
      if (cachedLoader != null) {
        cachedLoader.setChain(this);
        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
            + cachedLoader.getSourceName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm(), locked);
        // The cached loader is moved to the head only while no round has committed.
        if (!disabled) {
          log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          detachLoader(cachedLoader, false);
          prependLoader(cachedLoader);
        }
      }
      // 3. 检查整个广告链是否就绪（可分发）
      if (isChainReady2()) {
        // When isChainReady2 holds the timeouts are dropped and startLoading reports the result;
        // loaded is set first when a cached loader exists.
        mainHandler.removeCallbacksAndMessages(null);
        if (cachedLoader != null) {
          loaded = true;
          LogUtil.iWithFile(logTag, logPrefix
              + cachedLoader.getSourceName()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cachedLoader.getSource().getId()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + cachedLoader.describe(), locked);
        }
        startLoading();
      } else {
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      }
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 非就绪状态：若已有可用缓存加载器，则尝试直接分发
    if (isChainReady2() && getCachedLoader() != null) {
      // Not ready itself, but the chain is ready and a cached loader exists: the round ends
      // through startLoading.
      mainHandler.removeCallbacksAndMessages(null);
      loaded = true;
      startLoading();
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // 既无就绪也无缓存可用：检查是否结束等待
    if (isChainReady()) {
      // 结束等待并通知失败
      mainHandler.removeCallbacksAndMessages(null);
      LogUtil.iWithFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      // No loader among the first MAX_RETRIES is pending or successful, so the timeouts are
      // dropped and the callback gets onFailed.
      eventCallback.onFailed();
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Ends a round: onChainEmpty runs before disabled is set below, the chain is refreshed with no
   * anchor loader, and then the head or a failure is reported.
   */
  public void startLoading() {
    long TAG = System.currentTimeMillis();
    onChainEmpty();
    refreshChain(null);
    AdLoader loader = getTopLoader();
    if (loader != null) {
      // busy is set and the listener is told of the head on the main thread; with no head the
      // failure path runs instead.
      busy = true;
      LogUtil.iWithFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      ThreadUtils2.runOnMainThread(() -> {
        notifyAdLoaded(loader);
      });
    } else {
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, locked);
        LogUtil.iWithFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
      ThreadUtils2.runOnMainThread(() -> {
        notifyAdFailed();
      });
    }
    // Both outcomes commit the round: disabled blocks further rounds and the pool is told under
    // cacheKey.
    disabled = true;
    if (pool != null) {
      pool.storeAd(cacheKey);
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * True exactly when findBestLoader finds a ready loader with a non-null price.
   */
  public boolean hasPendingLoader() {
    long TAG = System.currentTimeMillis();
    AdLoader loader = findBestLoader();
    boolean result = loader != null;
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 检查加载器是否已经准备好
   */
  public boolean isLoaderReady(AdLoader loader) {
    long TAG = System.currentTimeMillis();
    // A primary bidding loader that has been requested and not rejected counts as ready before it
    // finishes; any other loader counts only when finished with success.
    if (loader.isPrimary()
        && loader.isBidding()
        && loader.isRequested() && !loader.rejected) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    if ((loader.loadFinished && loader.loadSucceeded)) {
      long RES = (System.currentTimeMillis() - TAG);
      if (RES > 1716177178318L) {
        System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    long RES = (System.currentTimeMillis() - TAG);
    if (RES > 1716177178318L) {
      System.out.println(RES + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBeforeLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs priority, source and loader names through a format string, then routes the loader
        // like doLoad; markLoaderUsed runs last, after onChainEmpty.
        LogUtil.iWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), messagePrefix, loader.getPriority(), loader.sourceName, loader.getLoaderName(), loader.getConfig().getName()), locked);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdType()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!autoLoad || biddingEnabled2) {
            onChainEmpty();
        }
        markLoaderUsed(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        // runLoadCycle is handed to ThreadUtils2 to run on the main thread.
        ThreadUtils2.runOnMain(this::runLoadCycle, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // After the base release the delegate is released and both handlers are emptied, so no
        // queued timeout or loader-state message runs afterwards.
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告链（最多遍历 25 层）中的加载器是否已准备好。
     *
     * @return 链中存在非必需且未就绪的加载器时返回 false，否则返回 true。
     */
    public boolean isChainReady2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike isChainReady, required loaders are passed over and a non-required loader counts
        // only when isLoaded holds and its timeout has already fired in loaderStates. For example
        // a loaded non-required loader whose state is false or missing makes the result false.
        AdLoader current = firstLoader;
        int i = 25;
        while (null != current && i > 0) {
            final boolean isLoadedAdCache = Boolean.TRUE.equals(loaderStates.get(current));
            final boolean isReady = current.isLoaded() && isLoadedAdCache;
            if (!current.required && !isReady) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            i--;
            current = current.next();
        }
        // After 25 loaders the rest of the chain is not examined; a stack trace is logged when
        // logging is on and true is still returned.
        if (i == 0 && LogUtil.isEnabled()) {
            Throwable throwable = new Throwable();
            LogUtil.dWithThrowable(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only AdSlotConfig notifications are handled; anything else is ignored.
        if (!(arg instanceof AdSlotConfig)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdSlotConfig slotConfig2 = (AdSlotConfig) arg;
        String placementId = slotConfig2.placementId;
        // The placement id is matched against four fixed identifiers; this one starts runLoadCycle
        // and then lets onChainEmpty report to the pool.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runLoadTask();
            } else {
                runLoadTask();
            }
            onChainEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            appendReport(slotConfig2.strategy);
            onResponseReceived(slotConfig2.strategy);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig2.weight);
            ThreadUtils2.runOnMainThread(() -> {
                handleLoadEvent(slotConfig2);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runLoadTask();
            } else {
                runLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切换加载器
     */
    public abstract void switchLoader(AdLoader currentLoader, AdLoader nextLoader);

}
