package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告请求管理器
 */
public interface AdLoaderCache3 extends AdLoaderHolder {

    String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取广告管理器集合
     *
     * @param placementKey   广告逻辑位
     * @param loader         广告对象
     * @param forceAllCreate 是否强制创建
     * @return 广告管理器集合
     */
    AdLoader[] getLoaders(String placementKey,
                          @Nullable AdLoader loader,
                          boolean forceAllCreate);

    /**
     * 直接添加广告缓存
     *
     * @param placementKey 广告逻辑位
     * @param loader       广告管理器
     */
    void putLoader(String placementKey, AdLoader loader);

    /**
     * 直接删除广告缓存
     *
     * @param placementKey 广告逻辑位
     */
    void removeLoader(String placementKey);

    /**
     * @param placementKey        广告逻辑位
     * @param ignoreCacheIsLoaded 忽略缓存是否请求完毕
     * @return 广告缓存是否存在
     */
    boolean containsLoader(String placementKey, boolean ignoreCacheIsLoaded);

    /**
     * 获取广告管理器缓存
     *
     * @param placementKey 广告逻辑位
     * @return 广告管理器
     */
    AdLoader getLoader(String placementKey);

    /**
     * @param placementKey 广告逻辑位
     * @return 广告缓存
     */
    AdLoader getCachedLoader(String placementKey);

    /**
     * 替换广告管理器缓存
     *
     * @param placementKey 广告逻辑位
     * @param loader       新的广告对象
     */
    void replaceLoader(String placementKey, AdLoader loader);

    /**
     * @param placementKey        广告逻辑位
     * @param ignoreCacheIsLoaded 忽略缓存是否请求完毕
     * @return 广告优先位
     */
    int getLoaderPriority(String placementKey, boolean ignoreCacheIsLoaded);

    /**
     * @param placementKey   广告逻辑位
     * @param loader         广告缓存
     * @param forceAllCreate 是否强制创建
     * @return 广告缓存
     */
    AdLoader getOrCreateLoader(String placementKey, @Nullable AdLoader loader, boolean forceAllCreate);

    /** 某个键下的加载器条目（removeExpired：先清掉过期的）；LoaderCache2 实现 */
    java.util.Set<AdLoaderEntry> getEntries(String key, boolean removeExpired);

    /** 全部键下的加载器条目；LoaderCache2 实现 */
    java.util.Collection<? extends java.util.SortedSet<AdLoaderEntry>> getAllSets();

    /** 把另一个缓存在该键下的加载器条目并进来 */
    void store(String key, AdLoaderHolder holder);

    /** 该键下缓存的加载器（日志/上报用的描述；AdTaskFactory 写入统计记录的 identifier） */
    String describeKey(String key);
}
