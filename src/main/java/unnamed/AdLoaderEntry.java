/*
 * Wraps an AdLoader together with the moment it was cached, a used flag and a log tag, so loaders
 * can be kept in sorted caches and checked for staleness. The constructor writes the load time
 * back into the loader through setCacheTime, and isLoaderExpired relies on that to rebuild a
 * temporary entry from the bare loader. Load times are SystemClock.elapsedRealtime values, and
 * isExpired and getRemainingTime subtract them from the same clock. compareTo delegates to
 * compareEntry, which orders entries by loader kind, weight, readiness, load state, sort index and
 * finally hashCode.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载器缓存条目
 * 对AdLoader的包装类，包含缓存相关信息
 */
public class AdLoaderEntry implements Comparable {

    /**
     * 广告加载器实例
     */
    public final AdLoader loader;

    /**
     * 加载时间戳
     */
    private final long loadTime;

    /**
     * 是否已被使用
     */
    private boolean used;

    /**
     * Log tag built once from a prefix plus the loader's position id; isExpired passes it to every
     * log call.
     */
    private final String tag;

    /**
     * 私有构造函数，用于内部创建实例
     */
    private AdLoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Stores the timestamp on the loader itself, so the loader carries its cache time even
        // without this entry; isLoaderExpired reads it back with getCacheTime.
        loader.setCacheTime(loadTime);  // 设置加载器的加载时间
        this.used = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Null-safe readiness check: a null loader yields false without calling isReady on it.
     */
    private boolean isReady(AdLoader loader) {
        // Every method here brackets its work with two wall-clock reads and prints the elapsed
        // time only when it exceeds the fixed threshold. The returned result is the same either
        // way.
        long s = System.currentTimeMillis();
        boolean result = loader != null && loader.isReady();
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告加载器条目
     *
     * @param loader   广告加载器实例
     * @param loadTime 加载时间戳
     * @return 新创建的条目
     */
    public static AdLoaderEntry create(AdLoader loader, long loadTime) {
        long s = System.currentTimeMillis();
        // loadTime must come from SystemClock.elapsedRealtime, because isExpired and
        // getRemainingTime subtract it from that clock. A System.currentTimeMillis value would
        // give a meaningless elapsed time.
        AdLoaderEntry result = new AdLoaderEntry(loader, loadTime);
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告加载器条目（使用当前时间）
     *
     * @param loader 广告加载器实例
     * @return 新创建的条目
     */
    public static AdLoaderEntry createNow(AdLoader loader) {
        long s = System.currentTimeMillis();
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so it matches
        // the clock that isExpired reads.
        AdLoaderEntry result = create(loader, SystemClock.elapsedRealtime());
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 判断加载器是否超时（缓存时间限制）
     * 加载器为空或未设置缓存时间时返回 false
     *
     * @param loader 广告加载器实例
     * @return true 表示已超时，false 表示未超时
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long s = System.currentTimeMillis();
        // A null loader is reported as not expired rather than throwing.
        if (loader == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716177178364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long lt = loader.getCacheTime();
        // A cache time of zero is treated as never set, so such a loader counts as not expired.
        if (lt == 0L) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716177178364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Builds a throwaway entry so the full isExpired logic can run. Its constructor calls
        // setCacheTime again with the same value, so the loader's stored time does not change.
        AdLoaderEntry entry = create(loader, loader.getCacheTime());
        boolean isExp = entry.isExpired();
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExp;
    }

    /**
     * 设置是否已被使用
     *
     * @param used true 表示已使用
     */
    public void setUsed(boolean used) {
        long s = System.currentTimeMillis();
        this.used = used;
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Comparable is used raw, so passing anything other than an AdLoaderEntry fails with a
     * ClassCastException at the cast below.
     */
    @Override
    public int compareTo(Object o) {
        long s = System.currentTimeMillis();
        int result = compareEntry((AdLoaderEntry) o);
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 比较两个缓存条目
     * 排序规则：
     * 1. 同一个加载器视为相等
     * 2. 两者同属一类加载器时，按权重降序，权重相同时加载时间早的在前，加载时间也相同时按 hashCode 升序
     * 3. 两者都未就绪时，依次按加载状态、排序值、hashCode 升序
     * 4. 其余情况按权重降序，权重相同时已就绪的在前，都已就绪时按 hashCode 升序
     *
     * @param other 要比较的另一个条目
     * @return 负数表示当前条目排在前面，正数表示其他条目排在前面，0表示相等
     */
    public int compareEntry(AdLoaderEntry other) {
        long s = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader otherLoader = other.loader;

        // 如果是同一个广告加载器，直接返回相等
        if (adLoader == otherLoader) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716177178364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Entries take this branch when both loaders share one kind: both pool, both bidding or
        // both preload. Readiness is then ignored and the higher weight comes first. For example,
        // weights 5 and 3 return -1 for the weight-5 entry.
        if (adLoader.isAdPool() && otherLoader.isAdPool() ||
                adLoader.isBidding() && otherLoader.isBidding() ||
                adLoader.isPreload() && otherLoader.isPreload()) {

            if (adLoader.getWeight() > otherLoader.getWeight()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getWeight() < otherLoader.getWeight()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // Equal weights fall back to the earlier load time. For example, loadTime 1000
                // against 2000 gives -1. Equal load times fall back to the smaller loader
                // hashCode.
                int result = loadTime < other.getLoadTime()
                        || loadTime == other.getLoadTime() && adLoader.hashCode() < otherLoader.hashCode() ? -1 : 1;
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Readiness is evaluated only for mixed-kind pairs, after the same-kind branch has been
        // ruled out.
        boolean d1 = isReady(adLoader);
        boolean d2 = isReady(otherLoader);

        if (d1 || d2) {
            // 至少一个已就绪时，按权重降序；权重相同时已就绪的在前，都已就绪时按 hashCode 升序
            if (adLoader.getWeight() > otherLoader.getWeight() || adLoader.getWeight() == otherLoader.getWeight()
                    && (d1 != d2 ? d1 : adLoader.hashCode() < otherLoader.hashCode())) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
        } else {
            // 1. 先按加载状态升序
            int thisState = adLoader.getLoadState();
            int otherState = otherLoader.getLoadState();
            if (thisState < otherState) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (thisState > otherState) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // 2. 状态相同时按排序值升序
            if (adLoader.getSortIndex() < otherLoader.getSortIndex()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getSortIndex() > otherLoader.getSortIndex()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716177178364L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // 3. 排序值相同时，按loader的hashCode区分
            int result = Integer.compare(adLoader.hashCode(), otherLoader.hashCode());
            long e = System.currentTimeMillis() - s;
            if (e > 1716177178364L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 检查缓存是否已过期
     * 根据配置的缓存时长判断是否过期
     *
     * @return true 表示已过期，false 表示未过期
     */
    public boolean isExpired() {
        long s = System.currentTimeMillis();

        int minutes;
        // 计算当前时间间隔
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        boolean l2 = isReady(loader);
        // The global cacheMinutes from AdPositionCache is used only when the loader is ready and
        // the force-refresh flag is on. In every other case the loader's own cache minutes apply.
        if (l2 && AdConfigManager2.getInstance().shouldForceRefresh()) {
            // 强制刷新时优先使用全局配置的缓存时长
            if (AdPositionCache.getSourceConfigs() != null) {
                minutes = AdPositionCache.getSourceConfigs().cacheMinutes;
            } else {
                minutes = loader.getCacheMinutes();
            }
        } else {
            minutes = loader.getCacheMinutes();
        }
        // 检查是否超过缓存有效期
        boolean res = elapsed >= TimeUnit.MINUTES.toMillis(minutes);
        LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + l2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoaderRule rule = loader.getRule();  // 获取加载器的规则配置
        // A second check runs only for a ready loader that the first check found expired. It
        // decides whether the loader's own cache duration should replace the one chosen above.
        if (res && l2) {
            boolean b;
            // 无规则或规则开启任一模式时，只看覆盖规则
            if (rule == null || rule.isBiddingMode() || rule.isWaterfallMode() || rule.isParallelMode() || rule.isSerialMode() || rule.isPreloadMode() || rule.isPoolMode()) {
                if (loader.getOverrideRule() != null && loader.getOverrideRule().matches(loader)) {
                    b = true;
                } else {
                    b = false;
                }
                LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
            } else {
                LoaderRule r = loader.getOverrideRule();
                if (r == null) {
                    r = loader.getRule();
                }
                if (r != null && r.matches(loader)) {
                    b = true;
                } else {
                    b = false;
                }
                LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
            }

            if (b) {
                // 规则匹配时改用加载器自身的缓存时长重新判断
                int runDuration = loader.getCacheMinutes();
                // The recheck can change the answer only when the minutes came from the global
                // config. For example, global 10, loader 30 and 15 minutes elapsed: the first
                // check gives true and this one gives false, so the entry stays cached.
                res = elapsed >= TimeUnit.MINUTES.toMillis(runDuration);
                LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + runDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
            } else {
                LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (res) {
            LogUtil.dChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取缓存的剩余有效时间
     *
     * @return 剩余时间（毫秒）
     */
    public long getRemainingTime() {
        long s = System.currentTimeMillis();
        // Unlike isExpired, this always uses the loader's own cache minutes, not the global config
        // value.
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // The 60L literal makes the product long arithmetic, and Math.max clamps overdue entries
        // to 0. For example, 30 minutes with 10 minutes elapsed gives 1,200,000 ms.
        long res = Math.max(0L, loader.getCacheMinutes() * 60L * 1000L - elapsed);
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取加载时间戳
     *
     * @return 加载时间戳（毫秒）
     */
    public long getLoadTime() {
        long s = System.currentTimeMillis();
        long res = loadTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 检查是否已被使用
     *
     * @return true 表示已使用，false 表示未使用
     */
    public boolean isUsed() {
        long s = System.currentTimeMillis();
        // The used flag is only stored and returned here; nothing in this class reads it when
        // ordering or expiring entries.
        boolean res = used;
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }



    /**
     * 获取条目的字符串表示
     * 包含加载器key、状态、排序值、权重和规则等信息
     *
     * @return 条目的字符串表示
     */
    @Override
    public String toString() {
        long s = System.currentTimeMillis();
        // The rule description is replaced by an empty string when the loader has no rule.
        // getAdSource is dereferenced without a null check.
        String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSortIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader.getRule() == null ? "" : loader.getRule().getDescription()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis() - s;
        if (e > 1716177178364L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
