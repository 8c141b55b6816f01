package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// Manages a chain of ad loaders: reports loads, schedules timeouts, picks the best loader in the
// chain and finalizes the chain around it.
public abstract class AdLoadManager extends AdBaseLoader2 implements Observer {

    private static final int MAX_RETRIES = 25;

    private AdLoader cachedLoader;

    public AbstractAdLoadController adResponse;

    public boolean autoLoad;

    public boolean biddingEnabled2;

    public AdBaseLoader2 delegate;

    public boolean finished;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<AdLoader, Boolean>();


    /// <summary>
    /// Set once the chain has been finalized.
    /// </summary>
    private boolean destroyed = false;

    /// <summary>
    /// Called when a new ad is loaded.
    /// </summary>
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        if (pool != null) {
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                pool.addLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getSource().getName());
                pool.addLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getPositionId());
                pool.addLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getSourceType());
                pool.addLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + pool.getStatus());
                pool.addLog(StringDecoder.decode(new byte[] { }, new byte[] { }) + topLoader.getAdSourceId());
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
        finished = true;

        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }), locked);

        AdLoader loader = cachedLoader;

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

        boolean chainReady = autoLoad || isChainReady2();
        boolean needsLoad = delegate == null || (biddingEnabled2 && adResponse == null) || (adResponse != null && (adResponse.isChainValid() || adResponse.loadCompleted));

        LogUtil.dChunked(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }) + chainReady + StringDecoder.decode(new byte[] { }, new byte[] { }) + needsLoad);
        if (chainReady && needsLoad) {
            getPool().preload(placementId);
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
                if (current.isActive() && current.isLoading()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double price = current.ecpm;
                    if (price != null && price > best.ecpm) {
                        break;
                    }
                }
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
        return current;
    }

    /// <summary>
    /// Returns true when every loader in the chain has finished and none of them succeeded.
    /// </summary>
    /// <returns></returns>
    private boolean isChainExhausted() {
        long startTime = System.currentTimeMillis();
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
        AdLoader winner = getCachedLoader();
        if (winner == null) {
            long timeUsed3 = System.currentTimeMillis() - startTime;
            if (timeUsed3 > 1716177178318L) {
                System.out.println(timeUsed3 + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }
        for (AdLoader current = firstLoader; current != null; current = current.getNext()) {
            if (current != winner && current.isActive()) {
                if (current.isLoading()) {
                    current.notifyWinner(winner);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.notifyWinner(winner);
                }
            }
        }
        clearChain(false);
        prependLoader(winner);
        LogUtil.i(logTag, messagePrefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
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
    private void markLoaderUsed(AdLoader used) {
        long startTime = System.currentTimeMillis();
        used.setUsed(true);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716177178318L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

}
