/*
 * Picks cached ad loader entries, at most one per ad position type, and hands them out either as a
 * price summary for one position or as a whole map to a listener. An AdCache instance builds a
 * chain of three filters (expiry, floor price and status) and a composite selector that reads two
 * pools through LoaderCache2: the default factory's sets and then the selector factory's sets.
 * Each pool selector walks its sorted sets and keeps the first entry per set that passes the
 * chain, and the composite merges the two maps by price. loadAd reads without cleaning and reports
 * on the main thread; dispatchAds selects with clean set, drops slots whose entry is used and
 * passes the rest to the CacheListener. Most steps also time themselves and print a line when a
 * fixed threshold is exceeded.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Each instance owns its own filter chain and selector, but the pools it reads are reached through
 * static LoaderCache2 factory getters, not through instance state.
 */
public class AdCache {

    // <editor-fold defaultstate="collapsed" desc="常量">

    private static final String TAG = StringDecoder.decode1(new byte[]{}, new byte[]{});

    /**
     * 一分钟的毫秒数
     */
    public static final int MILLIS_PER_MINUTE = 1000 * 60;

    /**
     * 一秒的毫秒数
     */
    public static final int MILLIS_PER_SECOND = 1000;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="LoaderCache2选择器的实现">

    /**
     * 返回从缓存中选择出来的广告位列表的过滤器
     */
    public interface Filter {

        /**
         * 判断某个广告位是否合适的
         *
         * @param entry 广告位
         * @return 合适返回true，否则返回false
         */
        boolean accept(AdLoaderEntry entry);

    }

    /**
     * Filter过滤器基类
     */
    public abstract static class BaseFilter implements Filter {

        /**
         * 代理filter，用于实现Filter链
         */
        public Filter delegate;

        /**
         * 构造Filter
         *
         * @param delegate 代理Filter。非空整个链表会按顺序过滤广告位
         */
        public BaseFilter(Filter delegate) {
            // A null delegate ends the chain. Each subclass evaluates its delegate first and
            // applies its own check only when the delegate accepted, so the innermost filter runs
            // first.
            this.delegate = delegate;
        }

        /**
         * Returns the config item from AdPositionCache's source configs, or null when there are no
         * source configs; ExpiryFilter then falls back to its default and FloorPriceFilter
         * rejects. The lookup is repeated on every call, so a filter sees config changes between
         * calls.
         */
        public AdConfigHolder.ConfigItem getConfig() {
            AdConfigHolder.ConfigItem config = null;
            long begin = System.currentTimeMillis();
            if (AdPositionCache.getSourceConfigs() != null) {
                config = AdPositionCache.getSourceConfigs().configItem;
            }
            // Timing guard used throughout the class: the elapsed wall-clock milliseconds are
            // compared with a fixed threshold, and a line is printed only when it is exceeded; the
            // returned value is unaffected.
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178175L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * 检测状态是否可用
     */
    public static final class StatusFilter extends BaseFilter {

        public StatusFilter(Filter delegate) {
            super(delegate);
        }

        /**
         * Rejects an entry whose loader reports isInvalid(). In the default chain this is the
         * outermost filter, so it runs last and logs only for entries that the expiry and
         * floor-price checks already passed.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long begin = System.currentTimeMillis();
            // Starts as accepted so that a filter with no delegate applies only its own check.
            boolean result = true;
            if (delegate != null) {
                result = delegate.accept(entry);
            }
            if (result) {
                // The delegate's verdict is already true here, so the result depends only on the
                // invalid flag.
                result = !entry.loader.isInvalid();
                LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}),
                        StringDecoder.decode1(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                + StringDecoder.decode1(new byte[]{}, new byte[]{})
                                + entry.loader.getSourceType() + StringDecoder.decode1(new byte[]{}, new byte[]{})
                                + entry.loader.isInvalid() + StringDecoder.decode1(new byte[]{}, new byte[]{})
                                + (result ? StringDecoder.decode1(new byte[]{}, new byte[]{}) : StringDecoder.decode1(new byte[]{}, new byte[]{})));
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178175L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * 检测过期时间
     */
    public static final class ExpiryFilter extends BaseFilter {

        public ExpiryFilter(Filter delegate) {
            super(delegate);
        }

        /**
         * Accepts an entry only if it is not flagged expired and its age is below the expiry
         * window. The window is the config's expiryMinutes, or DEFAULT_EXPIRY_MINUTES (10) when no
         * config is available.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long begin = System.currentTimeMillis();
            boolean result = true;
            if (delegate != null) {
                result = delegate.accept(entry);
            }
            if (result) {
                // A configured value replaces the default as is; a zero window makes the strict
                // comparison below fail for every non-negative age.
                int expiryMinutes = DEFAULT_EXPIRY_MINUTES;
                if (getConfig() != null) {
                    expiryMinutes = getConfig().expiryMinutes;
                }
                long loadTime = entry.getLoadTime();
                // Age is measured against SystemClock.elapsedRealtime, so it is meaningful only
                // when getLoadTime is recorded on that same clock.
                long elapsedMillis = SystemClock.elapsedRealtime() - loadTime;
                int id = entry.loader.getAdPosType();
                String type = entry.loader.getSourceName();
                // An entry already flagged expired is rejected without consulting the time window.
                if (entry.isExpired()) {
                    LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + id + StringDecoder.decode1(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + elapsedMillis / MILLIS_PER_SECOND + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // The cast widens to long before multiplying, so a large minute count cannot
                    // overflow int. Example: 10 minutes gives 600000 ms; an age of 599999 ms
                    // passes, while 600000 ms fails because the test is strict.
                    result = elapsedMillis < expiryMinutes * (long) MILLIS_PER_MINUTE;
                    LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + id + StringDecoder.decode1(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + elapsedMillis / MILLIS_PER_SECOND + StringDecoder.decode1(new byte[]{}, new byte[]{}) + expiryMinutes + StringDecoder.decode1(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode1(new byte[]{}, new byte[]{}) : StringDecoder.decode1(new byte[]{}, new byte[]{})));
                }
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178176L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 检测底限价格
     */
    public static final class FloorPriceFilter extends BaseFilter {
        public FloorPriceFilter(Filter delegate) {
            super(delegate);
        }

        /**
         * Accepts only entries whose position type has a configured HighPriceField and whose price
         * reaches that field's minPrice. A missing config, a null list or no matching field all
         * reject the entry.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long begin = System.currentTimeMillis();
            boolean result = true;
            if (delegate != null) {
                result = delegate.accept(entry);
            }
            if (result) {
                AdLoader loader = entry.loader;
                int positionId = loader.getAdPosType();
                double price = loader.getPrice();
                List<AdConfigHolder.HighPriceField> highPriceFields = null;
                if (getConfig() != null) {
                    highPriceFields = getConfig().highPriceFields;
                }
                // Records whether any field matched the position type, which decides the fallback
                // below.
                boolean include = false;
                if (highPriceFields != null) {
                    for (AdConfigHolder.HighPriceField highPriceField : highPriceFields) {
                        // Only the first field with a matching positionType is used, because the
                        // break stops later duplicates from overriding it. Example: with a field
                        // of positionType 3 and minPrice 1.5, a type-3 loader priced 1.2 gives
                        // false and one priced 1.5 gives true.
                        if (positionId == highPriceField.positionType) {
                            result = price >= highPriceField.minPrice;
                            include = true;
                            LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode1(new byte[]{}, new byte[]{}) + price + StringDecoder.decode1(new byte[]{}, new byte[]{}) + highPriceField.minPrice + StringDecoder.decode1(new byte[]{}, new byte[]{})
                                    + (result ? StringDecoder.decode1(new byte[]{}, new byte[]{}) : StringDecoder.decode1(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // include stays false when no field matched, which sets the result to false
                // whatever the price.
                if (!include) {
                    LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + price + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178174L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 从缓存中选择出来的广告位实体
     */
    public interface Selector {

        /**
         * 从缓存中选择出来的广告位实体
         *
         * @param filter 选择结果过滤器
         * @param clean  true:清理已使用的广告位，false：不清理已使用的广告位
         * @return 广告位列表
         */
        HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean clean);

    }

    /**
     * 从LoaderCache2默认工厂的缓存中选择
     */
    public static final class BackupSelector implements Selector {

        /**
         * Private, so only the enclosing AdCache creates instances.
         */
        private BackupSelector() {
        }

        /**
         * Walks every sorted set of LoaderCache2's default factory and takes at most one entry
         * from each: the first, in the set's iteration order, that the filter accepts. Entries are
         * keyed by getAdPosType, so several sets with the same type compete for a single map slot.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean clean) {
            long begin = System.currentTimeMillis();
            // 1.查找选中的广告位
            Collection<? extends SortedSet<AdLoaderEntry>> list = LoaderCache2.getDefaultFactory().getAllSets();
            // An empty pool is only logged; the loops then yield an empty map, not null.
            if (list.size() == 0) {
                LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, AdLoaderEntry> loaderMap = new HashMap<>();
            for (SortedSet<AdLoaderEntry> sortedSet : list) {
                // Every path that reaches an accepted entry ends in a break, so entries after the
                // first accepted one in a set are never examined.
                for (Iterator<AdLoaderEntry> i = sortedSet.iterator(); i.hasNext(); ) {
                    AdLoaderEntry entry = i.next();
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionId = loader.getAdPosType();
                        // When cleaning, a used entry always overwrites the slot, so it can reach
                        // the used-entry removal in CompositeSelector; otherwise the first set to
                        // fill a slot keeps it. Example: sets A and then B both yield type 5; B's
                        // entry replaces A's only if clean is true and B's entry is used.
                        if (clean && entry.isUsed()) {
                            LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                            loaderMap.put(positionId, entry);
                            // Leaves this set right after placing the used entry, so the
                            // conditional put below is skipped.
                            break;
                        }
                        if (loaderMap.get(positionId) == null) {
                            LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPrice());
                            loaderMap.put(positionId, entry);
                        }
                        break;
                    }
                }
            }

            // 2.输出选中的结果
            if (loaderMap.size() > 0) {
                // Logging pass only; the returned map is the one built above.
                for (Integer positionId : loaderMap.keySet()) {
                    AdLoaderEntry loader = loaderMap.get(positionId);
                    AdLoader adLoader = null;
                    if (loader != null) {
                        adLoader = loader.loader;
                    }
                    if (adLoader != null) {
                        LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode1(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                + StringDecoder.decode1(new byte[]{}, new byte[]{}) + adLoader.getPrice());
                    }
                }
            } else {
                LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178176L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return loaderMap;
        }

    }

    /**
     * 从LoaderCache2选择器工厂的缓存中选择
     */
    public static final class PoolSelector implements Selector {

        private PoolSelector() {
        }

        /**
         * Same algorithm as BackupSelector, applied to the sets of LoaderCache2's selector factory
         * instead of the default factory.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean clean) {
            long begin = System.currentTimeMillis();
            // 1.查找选中的广告位
            Collection<? extends SortedSet<AdLoaderEntry>> list = LoaderCache2.getSelectorFactory().getAllSets();
            if (list.size() == 0) {
                LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, AdLoaderEntry> loaderMap = new HashMap<>();
            for (SortedSet<AdLoaderEntry> sortedSet : list) {
                for (Iterator<AdLoaderEntry> i = sortedSet.iterator(); i.hasNext(); ) {
                    AdLoaderEntry entry = i.next();
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionId = loader.getAdPosType();
                        if (clean && entry.isUsed()) {
                            LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                            loaderMap.put(positionId, entry);
                            break;
                        }
                        if (loaderMap.get(positionId) == null) {
                            LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPrice());
                            loaderMap.put(positionId, entry);
                        }
                        break;
                    }
                }
            }

            // 2.输出选中的结果
            if (loaderMap.size() > 0) {
                for (Integer positionId : loaderMap.keySet()) {
                    AdLoaderEntry loader = loaderMap.get(positionId);
                    AdLoader adLoader = null;
                    if (loader != null) {
                        adLoader = loader.loader;
                    }
                    if (adLoader != null) {
                        LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode1(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                                + StringDecoder.decode1(new byte[]{}, new byte[]{}) + adLoader.getPrice());
                    }
                }
            } else {
                LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178176L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return loaderMap;
        }
    }

    /**
     * 从多个缓存池中选择
     */
    public static final class CompositeSelector implements Selector {

        /**
         * Sub-selectors in query order. Arrays.asList gives a fixed-size view of the constructor's
         * varargs array.
         */
        private final List<Selector> selectors;

        private CompositeSelector(Selector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        /**
         * Runs each sub-selector with the same filter and clean flag and merges their maps slot by
         * slot. When clean is true it then removes every slot whose chosen entry is used. The
         * returned map is always a new, non-null HashMap.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean clean) {

            long begin = System.currentTimeMillis();

            HashMap<Integer, AdLoaderEntry> result = new HashMap<>();
            for (Selector selector : selectors) {
                HashMap<Integer, AdLoaderEntry> tempResult = selector.select(filter, clean);
                // A null sub-result is skipped instead of ending the merge.
                if (tempResult != null) {
                    for (Map.Entry<Integer, AdLoaderEntry> entry : tempResult.entrySet()) {
                        mergeEntry(result, entry.getKey(), entry.getValue(), clean);
                    }
                }
            }
            // Removal runs only after all merging, so the used flag that mergeEntry sets on price
            // ties is taken into account.
            if (clean == true) {
                removeExpired(result);
            }
            // Logs the map after removal, so the log shows what callers receive.
            logEntriesTimed(result);
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178175L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 把新的entry合并到result集合中，result中如果已有相同广告位的entry并依据price或load时间做优选
         *
         * @param result 保存结果的集合
         * @param id     广告位id
         * @param entry  要被合并的entry
         * @param clean  广告合并时是作为清理广告的操作（true），还是作为获取可用广告的操作（false）
         */
        private void mergeEntry(HashMap<Integer, AdLoaderEntry> result, Integer id, AdLoaderEntry entry, boolean clean) {
            // A higher price wins the slot. On an equal price, a clean pass keeps the existing
            // entry but marks it used if either entry is used, while a normal pass keeps whichever
            // entry was loaded later. Example: existing 2.0 and new 3.5 gives the new entry;
            // existing 2.0 and new 2.0 in a clean pass, with the new one used, keeps the existing
            // entry marked used.
            long begin = System.currentTimeMillis();
            if (result.containsKey(id) == false) {
                result.put(id, entry);
            } else {
                AdLoaderEntry exist = result.get(id);
                // A missing existing entry or loader counts as price 0, so any positive new price
                // replaces it.
                double existPrice = exist != null && exist.loader != null ? exist.loader.getPrice() : 0;
                double newPrice = entry.loader.getPrice();
                // Double.compare gives a total order over doubles, including NaN and signed zero,
                // which plain comparison operators do not.
                int compare = Double.compare(newPrice, existPrice);
                if (compare > 0) {
                    result.put(id, entry);
                } else if (compare == 0) {
                    if (clean) {
                        // Marking the kept entry as used means the removal step drops this slot
                        // even when only the discarded entry was used.
                        if (exist.isUsed() || entry.isUsed()) {
                            exist.setUsed(true);
                        }

                    } else {
                        // The comparison is strict, so equal load times keep the existing entry,
                        // which came from the earlier sub-selector.
                        if (exist.getLoadTime() < entry.getLoadTime()) {
                            result.put(id, entry);
                        }
                    }
                }
            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178175L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 移除已使用的广告
         */
        private void removeExpired(HashMap<Integer, AdLoaderEntry> result) {
            // Removes every slot whose entry reports isUsed(). The ids are gathered first and
            // removed in a second pass, because removing from a HashMap while iterating its entry
            // set throws ConcurrentModificationException.
            long begin = System.currentTimeMillis();

            // Null or empty input returns early, after the timing check.
            if (result == null || result.size() <= 0) {
                long elapse = System.currentTimeMillis() - begin;
                if (elapse > 1716177178175L) {
                    System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            List<Integer> usedIds = new ArrayList<>();
            Set<Map.Entry<Integer, AdLoaderEntry>> resultSet = result.entrySet();
            for (Map.Entry<Integer, AdLoaderEntry> entry : resultSet) {
                AdLoaderEntry resultEntry = entry.getValue();
                if (resultEntry.isUsed()) {
                    usedIds.add(entry.getKey());
                }
            }
            // Nothing is used, so the map is left as is.
            if (usedIds.size() <= 0) {
                long elapse = System.currentTimeMillis() - begin;
                if (elapse > 1716177178175L) {
                    System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoaderEntry removedAdLoaderEntry;
            for (Integer usedId : usedIds) {
                removedAdLoaderEntry = result.remove(usedId);
                if (removedAdLoaderEntry != null) {
                    AdLoader usedAdLoader = removedAdLoaderEntry.loader;
                    String loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    // The log label checks bidding first and preload second, so a loader flagged
                    // as both is labelled as bidding.
                    if (usedAdLoader.isBidding()) {
                        loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    } else if (usedAdLoader.isPreload()) {
                        loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    }
                    LogUtil.dChunked(StringDecoder.decode1(new byte[]{}, new byte[]{}), StringDecoder.decode1(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode1(new byte[]{}, new byte[]{}) + usedId + StringDecoder.decode1(new byte[]{}, new byte[]{}) + usedAdLoader.getSourceName()
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + usedAdLoader.getSourceType()
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + usedAdLoader.getPrice() + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                }

            }
            long elapse = System.currentTimeMillis() - begin;
            if (elapse > 1716177178175L) {
                System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 输出selector的entries
     */
    private static void logEntries(HashMap<Integer, AdLoaderEntry> appNull) {
        // Logs each slot with a label chosen by isBidding and then isPreload, plus the id, source
        // name, source type and price; an empty map gets a single line. The map must not be null,
        // because size() is called on it directly.
        long begin = System.currentTimeMillis();
        if (appNull.size() > 0) {
            Set<Integer> keys = appNull.keySet();
            for (Integer id : keys) {
                AdLoaderEntry value = appNull.get(id);
                AdLoader loader = null;
                if (value != null) {
                    loader = value.loader;
                }
                if (loader != null) {
                    String loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    if (loader.isBidding()) {
                        loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    } else if (loader.isPreload()) {
                        loaderName = StringDecoder.decode1(new byte[]{}, new byte[]{});
                    }
                    LogUtil.dChunked(TAG, StringDecoder.decode1(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode1(new byte[]{}, new byte[]{}) + id + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode1(new byte[]{}, new byte[]{}) + loader.getPrice());
                }
            }
        } else {
            LogUtil.dChunked(TAG, StringDecoder.decode1(new byte[]{}, new byte[]{}));
        }

        long elapse = System.currentTimeMillis() - begin;
        if (elapse > 1716177178177L) {
            System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出selector的entries
     *
     * <p>用此静态方法包装一下，可以对方法的调用耗时做出警告</p>
     */
    public static void logEntriesTimed(HashMap appNull) {
        // Takes a raw HashMap and passes it to logEntries through an unchecked conversion, so key
        // and value types are not checked at compile time.
        long begin = System.currentTimeMillis();
        logEntries(appNull);
        long elapse = System.currentTimeMillis() - begin;
        if (elapse > 1716177178177L) {
            System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
        }
    }

// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="成员变量">

    /**
     * 广告缓存任务的监听类的
     */
    private final CacheListener listener;

    /**
     * 缓存池选取的过滤器对象
     */
    private final Filter filter;

    /**
     * 缓存池选取的选择器对象
     */
    private final Selector selector;

    // </editor-fold>

    /**
     * 构造广告缓存任务
     *
     * @param listener 获取到了需要展示的广告信息（以广告位id为key）
     */
    public AdCache(CacheListener listener) {
        // listener may be null; dispatchAds then still selects but delivers nothing.
        this.listener = listener;
        // The chain is assembled inside out: ExpiryFilter runs first, FloorPriceFilter second and
        // StatusFilter last, and each skips its own test once an inner filter has rejected.
        this.filter = new StatusFilter(new FloorPriceFilter(new ExpiryFilter(null)));
        // BackupSelector is queried before PoolSelector, which decides mergeEntry ties when both
        // the price and the load time are equal.
        this.selector = new CompositeSelector(new BackupSelector(), new PoolSelector());
    }

    // <editor-fold defaultstate="collapsed" desc="获取可用展示广告并缓存">

    /**
     * 获取可用的广告
     *
     * @param positionId 广告位id
     * @param callback   广告位信息
     */
    @WorkerThread
    public void loadAd(final int positionId, final AdCallback2 callback) {
        // Selects without cleaning, so used entries stay eligible, and looks up the slot for
        // positionId; the selectors key that map by getAdPosType. The callback always runs on the
        // main thread, and receives null when the slot is empty.
        long begin = System.currentTimeMillis();

        // The composite selector always returns a map, so get needs no null guard.
        HashMap<Integer, AdLoaderEntry> entries = selector.select(filter, false);
        AdLoaderEntry appNull = entries.get(positionId);
        if (appNull == null) {
            LogUtil.dChunked(TAG, StringDecoder.decode1(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode1(new byte[]{}, new byte[]{}));
            // Posting to the main thread means the callback runs after this method has returned,
            // not during it.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long mainThreadBegin = System.currentTimeMillis();
                    callback.onResult(null);
                    long mainThreadElapse = System.currentTimeMillis() - mainThreadBegin;
                    if (mainThreadElapse > 1716177178177L) {
                        System.out.println(mainThreadElapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long mainThreadBegin = System.currentTimeMillis();
                    // getRemainingTime is read when the posted runnable runs, not at selection
                    // time, so it can be lower than at the moment of lookup.
                    callback.onResult(new AdPriceInfo(appNull.loader.getAdPosType(),
                            appNull.loader.getPrice(), appNull.getRemainingTime()));
                    long mainThreadElapse = System.currentTimeMillis() - mainThreadBegin;
                    if (mainThreadElapse > 1716177178177L) {
                        System.out.println(mainThreadElapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapse = System.currentTimeMillis() - begin;
        if (elapse > 1716177178177L) {
            System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取所有可用的广告作为当前获取的广告
     */
    @WorkerThread
    public void dispatchAds() {
        // Selects with clean set, so slots whose chosen entry is used are dropped, and hands the
        // remaining map to the listener on the calling thread, unlike loadAd, which posts to the
        // main thread.
        long begin = System.currentTimeMillis();

        // Selection runs even when there is no listener, so mergeEntry can still mark tied entries
        // as used.
        HashMap<Integer, AdLoaderEntry> appNull = selector.select(filter, true);
        if (listener != null) {
            // The guard keeps the map given to the listener non-null; an empty map means nothing
            // was available.
            if (appNull == null) {
                appNull = new HashMap<>();
            }
            listener.onAdsReady(appNull);
        }

        long elapse = System.currentTimeMillis() - begin;
        if (elapse > 1716177178177L) {
            System.out.println(elapse + StringDecoder.decode1(new byte[]{}, new byte[]{}));
        }
    }

// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="检测广告缓存是否超时">

    /**
     * 缓存默认过期时间（10分钟）
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;


// </editor-fold>
}
