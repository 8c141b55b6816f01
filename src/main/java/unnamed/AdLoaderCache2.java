/*
 * Declares a cache of ad loaders keyed by a pid string, optionally narrowed by a target id and a
 * source-priority string. Callers can look up, create on demand, list and remove loaders. They can
 * also merge entries from another AdLoaderHolder under a key, and each key's entries are exposed
 * as a sorted set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends AdLoaderHolder {
    String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 从缓存中获取加载器。
     */
    AdLoader get(String pid, @Nullable String targetId, @Nullable String sourcePriorityStr, boolean trackRequest);

    /**
     * 将加载器添加到广告加载缓存中。
     */
    void putLoader(String str, AdLoader loader);


    /**
     * 获取或创建广告加载器。
     */
    AdLoader getOrCreate(String pid, @Nullable String targetId, @Nullable String sourcePriorityStr, @Nullable AdLoader reqIdLoader, boolean attachToAds, boolean createOnFailure);

    /**
     * 判断广告数据缓存池是否已有同样的请求。
     */
    boolean isLoaded(String pid, String targetId);

    /**
     * Checks presence using the same pid, targetId and sourcePriorityStr criteria as get, but
     * takes no trackRequest flag.
     */
    boolean contains(String pid, @Nullable String targetId, @Nullable String sourcePriorityStr);

    /**
     * Looks up using the same three-part criteria as contains, without the request-tracking flag
     * of get or the creation flags of getOrCreate.
     */
    AdLoader find(String pid, @Nullable String targetId, @Nullable String sourcePriorityStr);


    /**
     * 根据条件获取一个加载器数组。
     */
    AdLoader[] getAll(String pid, @Nullable String targetId, @Nullable String sourcePriorityStr, @Nullable AdLoader reqIdLoader, boolean attachToAds);

    /**
     * 从缓存中移除给定的加载器。
     */
    void removeLoader(String pid, AdLoader loader);

    /**
     * 根据给定的 PID 从缓存中清除所有与之相关的加载器。
     */
    void clear(String pid);

    /** 某个键下的加载器条目（removeExpired：先清掉过期的）；LoaderCache2 实现 */
    java.util.Set<AdLoaderEntry> getEntries(String key, boolean removeExpired);

    /** 全部键下的加载器条目；LoaderCache2 实现 */
    java.util.Collection<? extends java.util.SortedSet<AdLoaderEntry>> getAllSets();

    /** 把另一个缓存在该键下的加载器条目并进来 */
    void store(String key, AdLoaderHolder holder);

    /** 该键下缓存的加载器（日志/上报用的描述；AdTaskFactory 写入统计记录的 identifier） */
    String describeKey(String key);
}
