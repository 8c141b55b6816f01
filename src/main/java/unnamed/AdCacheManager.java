/*
 * Keeps ad loaders cached per ad id on top of LoaderCache2 and exposes them through the
 * CacheManager2 operations. store() is the one method with logic of its own. It drops invalid
 * loaders from an id's entries and hands loaders whose eCPM meets the configured price floor to
 * the shared selector factory. It then merges what is left back through mergeEntries. Every other
 * method forwards to a base-class call, times it in milliseconds and prints the elapsed time when
 * it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The logTag field and the disabled field are inherited, and each public method wraps exactly one
 * delegated call.
 */
public final class AdCacheManager extends LoaderCache2 implements CacheManager2 {

    public AdCacheManager() {
        super();
        // Adds a decoded suffix to the inherited log tag, so the no-argument constructor logs
        // under a different tag than the named ones.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdCacheManager(String cacheName) {
        super(cacheName);
    }

    public AdCacheManager(String cacheName, boolean disabled) {
        super(cacheName);
        // The base constructor takes only the name, so the disabled flag is set afterwards on the
        // inherited field.
        this.disabled = disabled;
    }

    @Override
    public void store(String adId, AdLoaderHolder loaderWrapper) {
        long startTime = System.currentTimeMillis();
        // A null or empty result skips all filtering and merging and only logs the id in the else
        // branch.
        Set<AdLoaderEntry> eSortedSet = loaderWrapper.getEntries(adId);
        if (eSortedSet != null && !eSortedSet.isEmpty()) {
            // Entries to drop are collected here and removed after the loop, so the set being
            // iterated is not changed mid-loop. The set is passed to mergeEntries even when it
            // stays empty.
            Set<AdLoaderEntry> removeEntry = new HashSet<>();
            // Filtering runs only when ads are enabled and a price floor is configured. Otherwise
            // the entries go to mergeEntries unfiltered, with an empty removal set.
            if (AdConfigManager2.isAdEnabled()) {
                Double priceFloor = AdConfigManager2.getPriceFloor();
                if (priceFloor != null) {
                    double floor = priceFloor;
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + floor);
                    for (AdLoaderEntry entry : eSortedSet) {
                        AdLoader adLoader = entry.loader;
                        // Invalid loaders are dropped without reaching the selector factory.
                        if (adLoader.isInvalid()) {
                            removeEntry.add(entry);
                            continue;
                        }
                        int sourceType = adLoader.getAdType();
                        // With a floor of 1.5, a loader with eCPM 2.0 is handed on and removed,
                        // one with 1.0 stays in the set, and one without an eCPM stays and is only
                        // logged.
                        if (adLoader.hasEcpm() && adLoader.getEcpm() >= floor) {
                            LogUtil.dChunked(logTag, adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor);
                            // The selector factory is keyed by the loader's ad type as a string,
                            // so an ad type of 3 goes under "3".
                            LoaderCache2.getSelectorFactory().putLoader(String.valueOf(sourceType), entry.loader);
                            removeEntry.add(entry);
                        } else if (!adLoader.hasEcpm()) {
                            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (!removeEntry.isEmpty()) {
                        // removeAll returns true only if the set changed. When it reports no
                        // change, each collected entry is removed one at a time with remove.
                        if (!eSortedSet.removeAll(removeEntry)) { // fall back to removing one by one
                            for (AdLoaderEntry entry : removeEntry) {
                                eSortedSet.remove(entry);
                            }
                        }
                    }
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eSortedSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else {
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Receives both the remaining entries and the ones taken out, whichever branch above
            // ran.
            mergeEntries(adId, eSortedSet, removeEntry);
        }
        else {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed wall-clock milliseconds are compared against a fixed threshold and printed with
        // a decoded suffix only above it. The methods below repeat this pattern.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClearByVisit(String adId) {
        long startTime = System.currentTimeMillis();
        // All clearing is done by the inherited clearKey for this id.
        clearKey(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean onInspectByDispatch(String adId) {
        long startTime = System.currentTimeMillis();
        // The answer comes entirely from hasReadyLoader. The timing does not affect the result.
        boolean has = hasReadyLoader(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public Set<AdLoaderEntry> getLoaders(String adId) {
        long startTime = System.currentTimeMillis();
        // Returns the base-class set as is, without filtering.
        Set<AdLoaderEntry> set = getEntriesFor(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public void putLoader(String adId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader is prepared before caching, a step that storeLoader and addLoader2 do not
        // perform.
        adLoader.prepareForCache();
        addLoader(adId, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // super is required because this class overrides getAllSets; an unqualified call would
        // recurse into itself.
        Collection<? extends SortedSet<AdLoaderEntry>> collection = super.getAllSets();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<AdLoaderEntry> getSortedLoaders(String adId, boolean onlyReady) {
        long startTime = System.currentTimeMillis();
        // onlyReady is passed through unchanged to the base getEntries.
        Set<AdLoaderEntry> set = getEntries(adId, onlyReady);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Creates an {@link AdLoader} from an {@link AdConfig3} with the local cache disabled.
     *
     * @param autoLoad 自动加载
     */
    @Override
    public AdLoader createLoader(String adId, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // The config always has test mode on, no existing loader and caching off. Only autoLoad
        // comes from the caller.
        AdLoader adLoader = acquireLoader(
                AdConfig3.Builder
                        .of(adId)
                        .withTestMode(true)
                        .withLoader(null)
                        .withCacheEnabled(false) // 不使用缓存
                        .withAutoLoad(autoLoad)
                        .build()
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void cleanupExpired(ConcurrentSkipListSet<AdLoaderEntry> loaders) {
        long startTime = System.currentTimeMillis();
        // super is needed for the same reason as in getAllSets, since this method overrides
        // cleanupExpired.
        super.cleanupExpired(loaders);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader2(String adId,
                     AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through storeLoader, so this call is timed twice, once here and once inside
        // storeLoader.
        storeLoader(adId, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String adId, String algorithmName, int selectIndex) {
        long startTime = System.currentTimeMillis();
        // The selection is made entirely by findLoader from the algorithm name and index. This
        // method adds only timing.
        AdLoader adLoader = findLoader(adId, algorithmName, selectIndex);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader[] loadAds(String channel,
                          @Nullable AdLoader adLoader,
                          boolean cacheEnabled) {
        long startTime = System.currentTimeMillis();
        // The channel argument is the key passed to Builder.of, while channel and ad unit id are
        // set to null and autoLoad is always true. The caller controls only the loader and
        // caching.
        AdLoader[] adLoaders = takeLoaders(
                AdConfig3.Builder
                        .of(channel)
                        .withTestMode(true)
                        .withChannel(null)
                        .withAdUnitId(null)
                        .withLoader(adLoader)
                        .withCacheEnabled(cacheEnabled)
                        .withAutoLoad(true)
                        .build()
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void storeLoader(String adId,
                         AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Adds the loader without the prepareForCache step that putLoader performs.
        addLoader(adId, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAd(String adLocationName) {
        long startTime = System.currentTimeMillis();
        // Equivalent to buildLoader with no existing loader, caching off and autoLoad off.
        AdLoader adLoader = buildLoader(adLocationName,
                null,
                false,
                false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
    /**
     * Creates an {@link AdLoader} from an {@link AdConfig3}.
     *
     * @param cacheEnabled whether the local cache is used
     * @param autoLoad 自动加载
     */

    @Override
    public AdLoader buildLoader(String adId,
                          @Nullable AdLoader adLoader,
                          boolean cacheEnabled,
                          boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Builds the same config as createLoader, but the caller supplies the existing loader and
        // the cache flag. Test mode is still forced on.
        AdLoader target = acquireLoader(
                AdConfig3.Builder.of(adId)
                        .withTestMode(true)
                        .withLoader(adLoader)
                        .withCacheEnabled(cacheEnabled)
                        .withAutoLoad(autoLoad)
                        .build()
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178358L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

}
