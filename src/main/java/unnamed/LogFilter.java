/*
 * Decides whether a log tag may be written, using one shared filter instance. A fixed master set
 * of sixteen LogConfigE tags is built in the static block. The instance starts with all of them
 * active. excludeTags rebuilds the active set from the master set minus the given tags. shouldLog
 * passes a tag string when it contains the value of any active tag. The instance is created lazily
 * inside LogFilterHolder, so the JVM's class-initialization lock guards creation.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    /**
     * Declared before the static block on purpose: static initializers run in text order, so if
     * the block came first this initializer would replace the filled set with an empty one.
     */
    private static final Set<LogConfigE> allTags = new HashSet<>();
    /**
     * Always a subset of allTags; only excludeTags changes it after construction.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    public static class LogFilterHolder {
        /**
         * Built when LogFilterHolder is first loaded. Creating it forces LogFilter's own static
         * init first, so allTags is already filled when the constructor copies it.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private LogFilterHolder() {
        }

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177178859L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so both getInstance methods return the same object.
     */
    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogFilter instance = LogFilterHolder.getInstance();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178859L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    static {
        allTags.add(LogConfigE.USER_TAG);
        allTags.add(LogConfigE.AD_LOAD);
        allTags.add(LogConfigE.AUTO_AD_LOAD);
        allTags.add(LogConfigE.HIGH_ECPM);
        allTags.add(LogConfigE.AD_SOURCE);
        allTags.add(LogConfigE.AD_STATIST_LOG);
        allTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        allTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        allTags.add(LogConfigE.NET_REQUEST);
        allTags.add(LogConfigE.INNER_SENSORS_DATA);
        allTags.add(LogConfigE.WIND_CONTROL);
        allTags.add(LogConfigE.BEHAVIOR);
        allTags.add(LogConfigE.PUSH);
        allTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        allTags.add(LogConfigE.AD_CACHE_NOTIFY);
        allTags.add(LogConfigE.AD_CACHE_POOL);
    }

    private LogFilter() {
        // Every tag starts active until excludeTags is called.
        this.activeTags.addAll(allTags);
    }

    /**
     * Exclusions do not build up over calls: each call resets to the full set first. For example,
     * excluding PUSH and then excluding BEHAVIOR leaves PUSH active again. Passing null or an
     * empty array makes all tags active. A tag that is not in allTags is simply not found by
     * remove.
     */
    public void excludeTags(LogConfigE[] excludedTags) {
        long startTime = System.currentTimeMillis();
        this.activeTags.clear();
        this.activeTags.addAll(allTags);
        if (excludedTags != null) {
            for (LogConfigE tag : excludedTags) {
                this.activeTags.remove(tag);
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178859L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a null tag and false when no active tag matches. The HashSet iteration
     * order is unspecified, but that only changes which match is found first, not the result.
     */
    public boolean shouldLog(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177178859L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE config : this.activeTags) {
            // This is a substring test, not equality: a tag such as a prefix plus an active tag's
            // value also passes.
            if (tag.contains(config.getValue())) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1716177178859L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long totalTime2 = System.currentTimeMillis() - startTime;
        if (totalTime2 > 1716177178859L) {
            System.out.println(totalTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
