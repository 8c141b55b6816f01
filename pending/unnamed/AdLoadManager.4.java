package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoaderChain implements Observer {
    private static final int MAX_RETRIES = 25;
    private boolean loadingStarted;
    private AdLoader cachedLoader;
    public boolean adUnavailable;
    public boolean biddingEnabled2;
    public boolean disabled;
    public AdLoader currentLoader;
    public boolean autoLoad;
    private double bestPrice = -1.0;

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
            if (hasBidding && !adUnavailable && currentLoader.finalizeChain() > bidding.getEcpm()) {
                biddingWin = true;
            }
            if (biddingWin) {
                LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.finalizeChain() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidding.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            } else if (!hasBidding) {
                LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Process load switch
        if (biddingWin) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.finalizeChain() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidding.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
            loaded = true;
            AdLoaderChain chain = currentLoader.startPendingLoad();
            if (chain != null) {
                flowLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                chain.detachLoader(currentLoader, false);
            }
            prependLoader(currentLoader);
        } else if (netCompareWin) {
            if (netCompare.isLoadSucceeded() && netCompare.isAvailable()) {
                loadingStarted = true;
            }
            prependLoader(netCompare);
        } else {
            boolean ready = isChainReady2();
            if (ready || autoLoad) {
                if (netCompare != null) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    if (biddingEnabled2 && adUnavailable) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                        if (netCompare.isLoadSucceeded() && netCompare.isAvailable()) {
                            loadingStarted = true;
                        }
                        prependLoader(netCompare);
                    } else {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + netCompare.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), locked);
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
                                AdLoaderChain chain = currentLoader.startPendingLoad();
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
                        AdLoaderChain chain = currentLoader.startPendingLoad();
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
        dispatchLoad();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178319L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
