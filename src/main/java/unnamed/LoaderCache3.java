/*
 * Declares a tag-keyed store of AdLoader objects, with single-loader get, put, add, remove and
 * presence checks, plus placement-level counting and listing filtered by a resident flag;
 * implementations decide storage and expiry.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache3 extends AdLoaderHolder {
    /**
     * Shared constant, decoded once when the interface is initialized.
     */
    static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader obtainLoader(String tag, boolean isc);

    AdLoader getOrCreateLoader(String tag, @Nullable AdLoader loader, boolean putIfAbsent, boolean clear);

    void removeLoader(String tag);

    void putLoader(String tag, AdLoader loader);

    void addLoader(String tag, AdLoader loader);

    boolean hasLoader(String tag);

    AdLoader getLoader(String tag);

    int countLoaders(String placementId, boolean resident);

    /**
     * excluded is marked nullable, so implementations must accept null here.
     */
    AdLoader[] getLoaders(String placementId, @Nullable AdLoader excluded, boolean resident);

    /** 某个键下的加载器条目（removeExpired：先清掉过期的）；LoaderCache2 实现 */
    java.util.Set<AdLoaderEntry> getEntries(String key, boolean removeExpired);

    /** 全部键下的加载器条目；LoaderCache2 实现 */
    java.util.Collection<? extends java.util.SortedSet<AdLoaderEntry>> getAllSets();

    /** 把另一个缓存在该键下的加载器条目并进来 */
    void store(String key, AdLoaderHolder holder);

    /** 该键下缓存的加载器（日志/上报用的描述；AdTaskFactory 写入统计记录的 identifier） */
    String describeKey(String key);
}
