package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器，协调广告源的加载与竞价
 */
public abstract class AdLoadManager extends AdLoaderChain implements Observer {

    private static final int MAX_RETRIES = 25;

    public boolean finished;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean disabled;
    public boolean autoLoad;
    public boolean adUnavailable;

    public AdLoaderChain delegate;

    public AdLoader currentLoader;
    private boolean loadingStarted;

    private boolean loadRequested;
    private AdLoader pendingLoader;

    public boolean biddingEnabled2;

    private AdLoader cachedLoader;

    /**
     * 运行加载流程
     */
    private void runLoadCycle() {
        long time = System.currentTimeMillis();
        if (disabled) {
            if (currentLoader != null) {

                AdLoader topLoader = getTopLoader();

                if (topLoader == null || topLoader != currentLoader) {
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().storeLoader(cacheKey, currentLoader);
                        if (currentLoader.getAdStore() != null) {
                            currentLoader.getAdStore().storeAd(cacheKey);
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
        if (!autoLoad && !finished && !isChainValid()) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            long elapsedTime = System.currentTimeMillis() - time;
            if(elapsedTime > 1716177178319L){
                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        AdLoader loader = loadRequested ? null : findBestLoader();

        if (loader == null) {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getPriority());
        }
        boolean continueLoad = false;
        AdLoader bestLoader = null;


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
                        if (loaderEcpm >= resultEcpm) {
                            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            continueLoad = true;
                        } else {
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
                                    LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                                    continueLoad = true;
                                    resultLoader = null;
                                }
                            } else {
                                resultLoader = null;
                            }
                        }
                        bestLoader = resultLoader;
                    } else if (bestLoader != null) {
                        double bestEcpm = bestLoader.getEcpm();
                        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestEcpm);
                        if (loaderEcpm >= bestEcpm) {
                            LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            continueLoad = true;
                        } else {
                            bestLoader = null;
                        }
                    }

                } else {
                    bestLoader = null;
                }
            }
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
            boolean startLoad = !loadController.isFlagNative();
            if (loadController.isFlagNative()) {
                Double bidLimitEcpm = loadController.getBidLimitEcpm();
                if (bidLimitEcpm != null && loader.getPriority() < bidLimitEcpm) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.sourceKey + StringDecoder.decode(new byte[]{},new byte[]{}) + loadController.getBidLimitEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    AdLoader sibling = loader;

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
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loadController.getBidLimitEcpm(), locked);
                    startLoad = true;
                }
            }

            if (startLoad) {
                if (continueLoad || (biddingEnabled2 && adUnavailable)) {
                    if (continueLoad) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    }
                    if (biddingEnabled2 && adUnavailable) {
                        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    }
                    AdLoader candidate = findBestCandidate(loader);
                    loader.setLinkedLoader(bestLoader != null && bestLoader.bidding && bestLoader.cancelled
                            && (candidate == null || bestLoader.getPriority() > candidate.getPriority()) ? bestLoader : candidate);
                    if (loader.isPreloaded() && loader.isSticky()) {
                        loadingStarted = true;
                    }
                    prependLoader(loader);
                } else {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getPriority(),locked);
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
                        loaded = true;
                        if (loadController.isFlagNative() && loadController.getBidLimitEcpm() != null && loader.getEcpm() >= loadController.getBidLimitEcpm()) {
                            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loadController.getBidLimitEcpm(), locked);
                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            detachLoader(loader, false);
                            loader.setLinkedLoader(null);
                            if (loader.isSticky()) {
                                if (!loader.cancelled) {
                                    disabled = true;
                                    pendingLoader = loader;
                                    mainHandler.postDelayed(() -> startLoad(loader), timeout);
                                    ((BiddingAdLoader2) loader).startLoad();
                                }
                            } else {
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
                        prependLoader(currentLoader);
                    }
                }
            }
        } else {
            //没找到
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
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

        finalizeChain();

        if (loadingStarted) {
            LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
            AdLoader firstLoader = getCachedLoader();
            if (firstLoader == null) {
                if (!loaded) {
                    LogUtil.w(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                firstLoader.onSelected();
            }

            if (firstLoader instanceof BiddingAdLoader2) {
                if (firstLoader.isPreloaded() && firstLoader.isSticky() && !firstLoader.cancelled) {
                    LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);
                    cachedLoader = firstLoader;
                    disabled = true;
                    mainHandler.postDelayed(() -> startPendingLoad(), timeout);
                    ((BiddingAdLoader2) cachedLoader).startLoad();
                    cachedLoader.loadTimer.markLoadTime(SystemClock.uptimeMillis());
                    long endTime1 = System.currentTimeMillis();
                    long elapsedTime1 = endTime1 - time;
                    if(elapsedTime1 > 1716177178319L){
                        System.out.println(elapsedTime1+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }
        }

        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            if (topLoader.isPreloaded() || topLoader.isFailed()) {
                switchLoader(topLoader, currentLoader);
            }
            topLoader.onSelected();
        }

        onChainEmpty();

        String loaderInfo = topLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderInfo, locked);
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}), locked);

        refreshChain(topLoader);

        AdLoader newTopLoader = getTopLoader();
        String newLoaderInfo = newTopLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + newTopLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + newLoaderInfo, locked);
        ThreadUtils2.runOnMainThread(() -> reportAdLoaded());
        disabled = true;
        if (loadController != null) {
            loadController.storeAd(cacheKey);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - time;
        if(elapsedTime > 1716177178319L){
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
