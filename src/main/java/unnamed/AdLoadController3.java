/*
 * Drives one reload cycle for an ad placement, acting as a listener for its load manager. It first
 * records the best price per channel from finished loaders. It then waits for a strategy-ready
 * signal, or resolves at once when the position cache is enabled. On a background thread it
 * applies those prices, updates the placement's slot and resumes loading, and it finally hands
 * control back on the main thread through onReset. Most state lives in the shared config object,
 * and the loading flag lets only one caller past load()'s gate.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements unnamed.AdListener4 {

    /**
     * Shared with the manager; the callbacks below read and change its fields (loaded, autoLoad,
     * isCancelled and others) instead of keeping their own state.
     */
    private final unnamed.AdLoadManager config;
    /**
     * Gate for load(): only the call that flips it from false to true builds and registers the
     * ready callback.
     */
    private final AtomicBoolean loading;
    /**
     * Copied once at construction, so later changes to the config's log tag or prefix do not reach
     * this controller's logs.
     */
    private final String tag;
    private final String message;

    public AdLoadController3(unnamed.AdLoadManager config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.tag = config.logTag;
        this.message = config.messagePrefix;
    }

    /**
     * Runs off the main thread, started from onReadyResult. The slot state is set first, then
     * prices are applied against the delegate and loading resumes, and onReset is posted last so
     * it runs after all of these steps.
     */
    private void applyPricesAndResume(Map map) {
        long start = System.currentTimeMillis();
        unnamed.AdLoaderChain manager = config;
        // Whether the slot is enabled follows from the group readiness check on this manager's
        // limit, name and weight.
        updateSlotState(AdLoader3.isGroupReady(manager.limit, manager.name, manager.getWeight()));
        config.applyPrices(map, config.delegate);
        new unnamed.AdLoadController.AdEventBridge(config.pool).resumeLoad();
        ThreadUtils2.runOnMainThread(this::onReset);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no pool, the enabled state is dropped rather than kept for later.
     */
    private void updateSlotState(boolean enabled) {
        long start = System.currentTimeMillis();
        if (config.getPool() != null) {
            config.getPool().setSlotEnabled(config.placementId, enabled);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the pricing work onto a background thread; the map is the snapshot taken in load()
     * before the ready signal, so loaders that finish afterwards are not in it.
     */
    private void onReadyResult(Map map, Boolean isOpen) {
        long start = System.currentTimeMillis();
        LogUtil.i(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.runAsync(() -> {
            this.applyPricesAndResume(map);
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the timeout task; autoLoad is set before load() runs, so the flag is already on
     * whether or not load passes its gate.
     */
    private void startAutoLoad() {
        long start = System.currentTimeMillis();
        config.autoLoad = true;
        LogUtil.i(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per key over the loader chain; -1.0 when a loader has no usable price
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        for (AdLoader head = config.firstLoader; head != null; head = head.getNextLoader()) {
            // Loaders still in progress are skipped; only loaded or failed ones contribute an
            // entry.
            if (head.isLoaded() || head.isLoadFailed()) {
                String key = head.getChannel();
                // The eCPM is used when the loader reports an available price or a successful
                // load, so a failed loader without a price counts as -1.0.
                double price = (head.isPriceAvailable() || head.loadSucceeded)
                        ? head.getEcpm()
                        : -1.0;
                if (!priceMap.containsKey(key)) {
                    priceMap.put(key, price);
                } else {
                    // A null stored value counts as -1.0. Example: prices 2.0, -1.0, 3.5 on one
                    // channel leave 3.5, and an equal later price keeps the earlier entry.
                    double existing = priceMap.get(key) != null ? priceMap.get(key) : -1.0;
                    if (price > existing) {
                        priceMap.put(key, price);
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Without a delegate, the ad is marked unavailable and the second bidding flag is turned on
     * before the empty check. An empty manager starts a load and reports false; otherwise the
     * result is true.
     */
    @Override
    public boolean isActive() {
        long start = System.currentTimeMillis();
        if (config.delegate == null) {
            config.adUnavailable = true;
            config.biddingEnabled2 = true;
        } else {
            LogUtil.dChunked(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (config.isEmpty()) {
            LogUtil.i(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178347L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the first failure while isCancelled is false sets it and triggers a reload; repeat
     * calls while it stays set do nothing.
     */
    @Override
    public void onFailed() {
        long start = System.currentTimeMillis();
        if (!config.isCancelled) {
            config.isCancelled = true;
            LogUtil.dChunked(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new Runnable on each call without running it; the caller decides when
     * startAutoLoad fires.
     */
    @Override
    public Runnable getTimeoutTask() {
        long start = System.currentTimeMillis();
        Runnable runnable = this::startAutoLoad;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Records whether a current loader exists, clears the chain when there is none, and
     * reschedules the ad flow in both cases.
     */
    @Override
    public void onStopped() {
        long start = System.currentTimeMillis();
        AdLoader loader = config.getCurrentLoader();
        config.loaded = loader != null;
        if (!config.loaded) {
            config.clearChain(true);
        }
        config.scheduleAdFlow();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread after prices are applied. A delegate takes over completion;
     * without one the manager is marked not loaded and either reschedules the flow when bidding is
     * enabled or runs its load task directly.
     */
    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        unnamed.AdLoaderChain delegate = config.delegate;
        if (delegate != null) {
            delegate.onComplete();
        } else {
            LogUtil.i(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.loaded = false;
            if (config.biddingEnabled) {
                config.scheduleAdFlow();
            } else {
                config.runLoadTask();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void load() {
        long start = System.currentTimeMillis();
        // Prices are collected before the gate check, so calls that return early still walk the
        // whole loader chain.
        Map<String, Double> priceMap = collectPrices();
        if (!loading.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178347L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The ready result passes through the once and delayed wrappers before it reaches
        // onReadyResult with the price map captured here.
        ResultCallback3<Boolean> callback = openResult -> onReadyResult(priceMap, openResult);
        OnceResultCallback<Boolean> wrappedCallback =
                new OnceResultCallback<>(callback);
        DelayedResultCallback<Boolean> delayedCallback =
                new DelayedResultCallback<>(wrappedCallback, 60, false);
        // Without the position cache, the callback waits for the strategy manager's ready signal
        // and removes itself from that manager's pending list when it finishes. With the cache
        // enabled, it is resolved at once with true.
        if (!AdPositionCache.isCacheEnabled()) {
            delayedCallback.setFinishAction(() -> {
                long cleanStart = System.currentTimeMillis();
                AdStrategyManager.getInstance().removePendingCallback(delayedCallback);
                long cleanCost = System.currentTimeMillis() - cleanStart;
                if (cleanCost > 1716177178347L) {
                    System.out.println(cleanCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addOnReadyCallback(delayedCallback);
        } else {
            delayedCallback.onResult(true);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
