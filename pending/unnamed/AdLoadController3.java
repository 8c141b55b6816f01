package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements unnamed.AdListener4 {

    private final unnamed.AdLoadManager config;
    private final AtomicBoolean loading;
    private final String tag;
    private final String message;

    public AdLoadController3(unnamed.AdLoadManager config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.tag = config.logTag;
        this.message = config.loadMessage;
    }

    private void applyPricesAndResume(Map map) {
        long start = System.currentTimeMillis();
        unnamed.AdBaseLoader2 manager = config;
        updateSlotState(AdPositionCache.isGroupReady(manager.limit, manager.subKey, manager.getWeight()));
        config.applyPrices(map, config.delegate);
        new unnamed.AdLoadController.AdEventBridge(config.loaderPool).resumeLoad();
        ThreadUtils2.runOnMainThread(this::onDelayed);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateSlotState(boolean enabled) {
        long start = System.currentTimeMillis();
        if (config.getSlotManager() != null) {
            config.getSlotManager().setEnabled(config.slotId, enabled);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        for (AdLoader head = config.loaderHead; head != null; head = head.Iil1l()) {
            if (head.lIlIIlIl() || head.lIil1i()) {
                String key = head.lI1IlIi1I().lIii1i();
                double price = (head.lIIii1llII() || head.l11l1Iil)
                        ? head.illiii1IIl()
                        : -1.0;
                if (!priceMap.containsKey(key)) {
                    priceMap.put(key, price);
                } else {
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

    @Override
    public boolean shouldContinue() {
        long start = System.currentTimeMillis();
        if (config.delegate == null) {
            config.adUnavailable = true;
            config.biddingEnabled2 = true;
        } else {
            LogUtil.dChunked(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (config.hasPendingWork()) {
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

    @Override
    public void markClosed() {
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

    @Override
    public Runnable asRunnable() {
        long start = System.currentTimeMillis();
        Runnable runnable = this::startAutoLoad;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onChecked() {
        long start = System.currentTimeMillis();
        AdLoader loader = config.findLoader();
        config.loaded = loader != null;
        if (!config.loaded) {
            config.clearChain(true);
        }
        config.loadNext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDelayed() {
        long start = System.currentTimeMillis();
        unnamed.AdBaseLoader2 delegate = config.delegate;
        if (delegate != null) {
            delegate.onComplete();
        } else {
            LogUtil.i(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.loaded = false;
            if (config.biddingEnabled) {
                config.loadNext();
            } else {
                config.runLoadTask();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178347L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        Map<String, Double> priceMap = collectPrices();
        if (!loading.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178347L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultCallback3<Boolean> callback = openResult -> onReadyResult(priceMap, openResult);
        OnceResultCallback<Boolean> wrappedCallback =
                new OnceResultCallback<>(callback);
        DelayedResultCallback<Boolean> delayedCallback =
                new DelayedResultCallback<>(wrappedCallback, 60, false);
        if (!AdCacheSettings.isCacheEnabled()) {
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
