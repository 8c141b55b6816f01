/*
 * Declares the per-slot cache of ad loaders, extending AdLoaderHolder. Loaders are stored, put,
 * obtained, created and cleared by ad id, and loader entries can be read for one key or across all
 * keys. The interface holds no state of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位配置缓存加载器的缓存（{@link LoaderCache2#getDefaultConfig()} / createConfigFactory 给出，实现：{@link AdCacheManager}）
 */
public interface CacheManager2 extends AdLoaderHolder {

    /** 按配置重整某个广告位的缓存：达到底价的移到选择缓存，其余合并回来 */
    void store(String adId, AdLoaderHolder holder);

    /** 清空某个广告位 */
    void onClearByVisit(String adId);

    /** 某个广告位是否有就绪的加载器 */
    boolean onInspectByDispatch(String adId);

    Set<AdLoaderEntry> getLoaders(String adId);

    /** 把加载器加到某个广告位 */
    void putLoader(String adId, AdLoader adLoader);

    Set<AdLoaderEntry> getSortedLoaders(String adId, boolean onlyReady);

    AdLoader createLoader(String adId, boolean autoLoad);

    void addLoader2(String adId, AdLoader adLoader);

    AdLoader obtainLoader(String adId, String algorithmName, int selectIndex);

    AdLoader[] loadAds(String channel, @Nullable AdLoader adLoader, boolean cacheEnabled);

    void storeLoader(String adId, AdLoader adLoader);

    AdLoader getAd(String adLocationName);

    /**
     * Also accepts a null loader, and takes cache and auto-load switches as separate flags.
     */
    AdLoader buildLoader(String adId, @Nullable AdLoader adLoader, boolean cacheEnabled, boolean autoLoad);

    /** 某个键下的加载器条目；LoaderCache2 实现 */
    Set<AdLoaderEntry> getEntries(String key, boolean removeExpired);

    /** 全部键下的加载器条目；LoaderCache2 实现 */
    Collection<? extends SortedSet<AdLoaderEntry>> getAllSets();

    /** 该键下缓存的加载器（日志/上报用的描述；AdTaskFactory 写入统计记录的 identifier） */
    String describeKey(String key);
}
