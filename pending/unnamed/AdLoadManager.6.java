package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载的管理
 */
public abstract class AdLoadManager extends AdLoaderChain implements Observer {
    private static final int MAX_RETRIES = 5 * 5;

    public boolean autoLoad;
    public boolean disabled;

    public boolean biddingEnabled2;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestPrice = -1;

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

    private void handlePrice(double price) {
        final long startTime = System.currentTimeMillis();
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

        if (biddingEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!autoLoad || biddingEnabled2) {
            onChainEmpty();
        }

        final long endTime = System.currentTimeMillis();
        final long usedTime = endTime - startTime;
        if (usedTime > 1716177178318L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
