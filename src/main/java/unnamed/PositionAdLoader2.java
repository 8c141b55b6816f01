/*
 * Runs a placement-level step in a chain of ad loaders. Before the chain may finish normally, it
 * can defer until the global ad strategy is available. On completion it marks the placement slot
 * in the pool and applies zero prices for every configured platform. isFinished drives
 * requestAsyncLoad, whose completion path, onLoadComplete, sets the loading flag that gates later
 * requests. finishLoadRound then hands loadResult to the pool. Every method prints its own
 * duration only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class PositionAdLoader2 extends AbstractAdChainLoader {

    public final PositionConfigBean positionConfig;

    public AdLoader3.AdConfig loadResult;

    /**
     * Initialised after the superclass constructor has run, from a decoded prefix followed by the
     * inherited name.
     */
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;

    public PositionAdLoader2(ViewConfig viewConfig, PositionConfigBean positionConfigBean) {
        super(viewConfig, positionConfigBean);

        // positionId must be assigned before setChannelId below, which passes it to the manager.
        // The fetcher is created last and receives shouldSkipLoad() as evaluated at this moment.
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfigBean;
        manager.setChannelId(positionId);
        this.fetcher = new PositionAdLoader(this, positionConfigBean, viewConfig, shouldSkipLoad());
    }

    /**
     * Delivers the result first and then runs onComplete. This is how the deferred path in
     * requestAsyncLoad reaches onComplete; the immediate path does not call it.
     */
    private void notifyResult(ResultCallback3<Boolean> callback, Boolean success) {
        long startTime = System.currentTimeMillis();
        callback.onResult(success);
        onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFlag(boolean allReady) {
        long startTime = System.currentTimeMillis();
        if (getPool() != null) {
            getPool().setSlotEnabled(placementId, allReady);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadComplete(Boolean allReady) {
        long startTime = System.currentTimeMillis();
        // The readiness sent to the pool comes from isGroupReady over limit, name and getWeight(),
        // not from the allReady argument the callback receives.
        boolean groupReady = AdLoader3.isGroupReady(limit, name, getWeight());
        dispatchFlag(groupReady);

        applyPrices(createPlatformMap(), this);
        // While loading stays true, requestAsyncLoad skips its body, so this completion path is
        // not re-entered through it.
        loading = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> createPlatformMap() {
        long startTime = System.currentTimeMillis();
        // Keys are platform names, each priced 0.0. A platform listed twice yields one entry, and
        // a missing config or list yields an empty map.
        Map<String, Double> platformMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                platformMap.put(item.getAdPlatform(), 0.0);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    @Override
    public void finishLoadRound() {
        long startTime = System.currentTimeMillis();
        if (getPool() != null) {
            getPool().applyAdConfig(placementId, loadResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        // A deferred load counts as finished at once: loadResult becomes a config for name with
        // both numeric values 0.0, and the superclass check is skipped. Otherwise the superclass
        // decides.
        if (requestAsyncLoad()) {
            loadResult = AdLoader3.AdConfig.create(name, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = super.isFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        super.onComplete();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean requestAsyncLoad() {
        long startTime = System.currentTimeMillis();
        // The body runs only for a level-1 loader with no observers that has not finished loading.
        // In every other case false is returned.
        if (!hasObservers() && level == 1 && !loading) {
            LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback3<Boolean> onLoadedCallback = this::onLoadComplete;

            Inventory eventRecord = AdPositionCache.getEventRecord();
            // Deferral needs both conditions. Record null and manager not loaded: a callback is
            // registered and true is returned. Record present: onLoadComplete runs now with true
            // and false is returned. Record null but manager loaded: onLoadComplete runs now with
            // false.
            if (eventRecord == null && !AdStrategyManager.getInstance().isLoaded()) {
                // 策略尚未就绪：注册一次性的延时回调，就绪后再处理结果
                ResultCallback3<Boolean> wrappedCallback = b -> notifyResult(onLoadedCallback, b);
                ResultCallback3<Boolean> onceOnlyCallback = new OnceResultCallback<>(wrappedCallback);
                // The chain is timedCallback, then the once-only wrapper, then notifyResult, which
                // calls onLoadComplete and then onComplete. The values 60 and false go to
                // DelayedResultCallback as given.
                DelayedResultCallback<Boolean> timedCallback = new DelayedResultCallback<>(onceOnlyCallback, 60, false);

                // When the finish action runs, it removes timedCallback from the manager's pending
                // callbacks.
                timedCallback.setFinishAction(() -> {
                    long finishTime = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removePendingCallback(timedCallback);
                    long finishDuration = System.currentTimeMillis() - finishTime;
                    if (finishDuration > 1716177178324L) {
                        System.out.println(finishDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                AdStrategyManager.getInstance().addOnReadyCallback(timedCallback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178324L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
            // This immediate path calls onLoadComplete directly, without the onComplete step that
            // the deferred path adds.
            onLoadedCallback.onResult(eventRecord != null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isCacheHit() {
        long startTime = System.currentTimeMillis();
        // An absent or empty map counts as a hit with no warning. A map whose values are all null
        // also returns true, but logs a warning. Example: {a: null, b: config} returns false,
        // while {a: null} returns true and warns.
        if (resultsByKey == null || resultsByKey.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean allNull = true;
        for (AdLoader3.AdConfig config : resultsByKey.values()) {
            if (config != null) {
                allNull = false;
                break;
            }
        }

        if (allNull) {
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allNull;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178324L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
