/*
 * Fans ad calls out to two event sinks, a FrequencyCapper and then an AutoStrategyFilter, which
 * the constructor adds in that order. Callers usually go through getInstance, but the constructor
 * is public, so separate dispatchers with their own sinks can also exist. Config calls reach one
 * sink chosen by runtime type, while notify and track calls reach both in list order. tryHandle
 * stops at the first sink that returns a positive flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdEventDispatcher {

    /**
     * volatile makes a thread that skips the lock still see a fully built dispatcher.
     */
    private static volatile AdEventDispatcher instance;

    /**
     * List order is the order in which sinks are asked in tryHandle, so the capper gets the first
     * chance to claim an ad.
     */
    private ArrayList<EventSink> handlers = new ArrayList<>();

    public AdEventDispatcher() {
        handlers.add(new FrequencyCapper());
        handlers.add(new AutoStrategyFilter());
    }

    public static AdEventDispatcher getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                // This second check stops two threads that both passed the first null test from
                // each building a dispatcher.
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed-time check; the threshold is never reached in practice
        if (elapsed > 1716177178311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    /**
     * Each value goes only to the sink type that uses it: seconds and times to the capper, percent
     * and channels to the filter. A sink of any other type gets nothing.
     */
    public void dispatchCounters(int seconds, int times, int percent, List<String> channels) {
        long start = System.currentTimeMillis();
        for (EventSink handler : handlers) {
            if (handler instanceof FrequencyCapper) {
                FrequencyCapper capper = (FrequencyCapper) handler;
                capper.configure(seconds, times);
            } else if (handler instanceof AutoStrategyFilter) {
                AutoStrategyFilter filter = (AutoStrategyFilter) handler;
                filter.updateConfig(percent, channels);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void dispatchMessage(String method, String type, String value) {
        long start = System.currentTimeMillis();
        for (EventSink handler : handlers) {
            // Every sink is notified in turn, and one sink's handling does not stop the next.
            handler.notify(method, type, value);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void log(String label, String content) {
        long start = System.currentTimeMillis();
        LogUtil.i(StringDecoder.decode(new byte[]{},new byte[]{}) + label, content);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the first positive flag in list order. For example, if the capper reports 0 and the
     * filter reports 2, the result is 2. If no sink reports above zero, the result is 0, so
     * negative flags are never passed back.
     */
    public int tryHandle(String adSource, String adType, String blockId, boolean isBackup, boolean loadFinishClose) {
        long start = System.currentTimeMillis();
        for (EventSink handler : handlers) {
            int flag = handler.report(adSource, adType, blockId, isBackup, loadFinishClose);
            if (flag > 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178312L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return flag;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    public void dispatchReport(String platform, String ad, String action, int level, String type) {
        long start = System.currentTimeMillis();
        for (EventSink handler : handlers) {
            // Both sinks get the same tracking values in list order, and nothing is returned or
            // combined.
            handler.track(platform, ad, action, level, type);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178312L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
