/*
 * Puts the ad-loader cache held in LoaderCache2 behind the AdLoaderCache2 interface. Most methods
 * build a key by putting a StringDecoder.decode result in front of the caller's tag, position id
 * or unit id, then pass that key to a superclass method or to acquireLoader and takeLoaders.
 * Lookups that take options (get, getOrCreate, find, getAll) first pack them into an AdConfig3
 * through its builder. Every overriding method reads System.currentTimeMillis before and after its
 * work and prints the difference only when it exceeds a fixed constant. isLoaded and describeKey
 * read the inherited loaderSets map directly instead of going through a superclass helper.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

@SuppressWarnings({"unchecked", "all"})
public final class LoaderCache extends LoaderCache2 implements AdLoaderCache2 {

    public LoaderCache() {
        super();
    }

    {
        // Instance initializers run after super() returns, so the inherited logTag already holds
        // its base value when this decoded suffix is appended, once per instance.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void store(String key, AdLoaderHolder rs4Ads) {
        // The holder is asked for entries under the raw key, but they are stored under the
        // prefixed key.
        long initialTime = System.currentTimeMillis();
        LoaderCache.super.addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, rs4Ads.getEntries(key));
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only above this constant; the same check closes every
        // method below.
        if (currentTime - initialTime > 1716177178359L) {
            System.out.println((currentTime - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean contains(String adPosId, @Nullable String channel, @Nullable String adId) {
        long initialTime = System.currentTimeMillis();
        // Only the position id gets the prefix; channel and adId may be null and are passed on
        // unchanged.
        boolean exist = LoaderCache.super.hasUsableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId, channel, adId);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exist;
    }

    @Override
    public String describeKey(String adPosId) {
        long initialTime = System.currentTimeMillis();
        // Seeding the builder means a missing key still returns this leading text on its own.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adPosKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId;
        //查找广告位
        ConcurrentSkipListSet<AdLoaderEntry> entries = LoaderCache.super.loaderSets.get(adPosKey);
        // With no set for the key, nothing follows the seed text.
        if (entries != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(adPosKey);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loaders come out in the skip-list set's sort order, each followed by another decoded
            // piece, so one also follows the last loader.
            for (AdLoaderEntry entry : entries) {
                stringBuilder.append(entry.loader);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String adPosMsg = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosMsg;
    }

    @Override
    public AdLoader get(String tag, @Nullable String channel, @Nullable String adId, boolean autoLoad) {
        long initialTime = System.currentTimeMillis();
        // Test mode is on and autoLoad is passed through; no loader or cache flag is set, so the
        // builder's defaults apply to those.
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag)
                .withTestMode(true)
                .withChannel(channel)
                .withAdUnitId(adId)
                .withAutoLoad(autoLoad)
                .build();
        AdLoader loader = acquireLoader(config);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdLoaderEntry> getEntriesFor(String tag) {
        long initialTime = System.currentTimeMillis();
        // The super qualifier is required because an unqualified call to getEntriesFor would
        // recurse into this override.
        Set<AdLoaderEntry> loaders = LoaderCache.super.getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void removeLoader(String tag, AdLoader loader) {
        long initialTime = System.currentTimeMillis();
        // Removal goes through removeLoader2 with the prefixed tag.
        LoaderCache.super.removeLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, loader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long initialTime = System.currentTimeMillis();
        // No key is involved, so the superclass collection is returned unchanged.
        Collection<? extends SortedSet<AdLoaderEntry>> allEntries = LoaderCache.super.getAllSets();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    @Override
    public Set<AdLoaderEntry> getEntries(String tag, boolean fail) {
        long initialTime = System.currentTimeMillis();
        // The fail flag is passed through untouched; only the tag is prefixed.
        Set<AdLoaderEntry> filteredEntries = LoaderCache.super.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, fail);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filteredEntries;
    }

    @Override
    public AdLoader getOrCreate(String tag, @Nullable String channel, @Nullable String adId, @Nullable AdLoader loader, boolean cached, boolean autoLoading) {
        long initialTime = System.currentTimeMillis();
        // Unlike get, all six arguments reach the config, including the caller's loader and cache
        // flag.
        AdConfig3 adConfig = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag)
                .withTestMode(true)
                .withChannel(channel)
                .withAdUnitId(adId)
                .withLoader(loader)
                .withCacheEnabled(cached)
                .withAutoLoad(autoLoading)
                .build();
        AdLoader adLoader = acquireLoader(adConfig);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader find(String tag, @Nullable String channel, @Nullable String adId) {
        long initialTime = System.currentTimeMillis();
        // The only lookup here that sets test mode to false; autoLoad, loader and cache flag are
        // left to the builder's defaults.
        AdConfig3 intent = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag)
                .withTestMode(false)
                .withChannel(channel)
                .withAdUnitId(adId)
                .build();
        AdLoader loader = acquireLoader(intent);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void put(String tag, AdLoader loader) {
        long initialTime = System.currentTimeMillis();
        // The raw tag is passed on, and putLoader adds the prefix, so the key is prefixed once
        // rather than twice.
        putLoader(tag, loader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String tag, String adUnitId, int i) {
        long initialTime = System.currentTimeMillis();
        // adUnitId and i are passed through unchanged.
        AdLoader loader = LoaderCache.super.findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, adUnitId, i);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean isLoaded(String tag, String adId) {
        long initialTime = System.currentTimeMillis();
        // A null adId returns false before any map lookup, but still runs the timing check like
        // the other exits.
        if (adId == null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - initialTime > 1716177178359L) {
                System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The map key comes from adId, not tag; tag is later compared, unprefixed, with each
        // loader's position id.
        String adUnitName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        if (LoaderCache.super.loaderSets.containsKey(adUnitName)) {
            ConcurrentSkipListSet<AdLoaderEntry> entries = LoaderCache.super.loaderSets.get(adUnitName);
            Collection<AdLoaderEntry> filteredAdapters = entries;
            if (filteredAdapters != null && !entries.isEmpty()) {
                // cleanupExpired receives the live set itself, so any change it makes persists in
                // the cache, and it runs before the ready-loader filter.
                cleanupExpired(entries);
            }
            // In debug mode the key and the whole set are logged.
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitName + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            //noinspection ConstantConditions
            if (AdConfigManager2.getInstance().skipsReadyLoaders()) {
                // 排除已就绪的加载器
                HashSet<AdLoaderEntry> notReady = new HashSet<>();
                // Entries whose loader passes isIdleLoader are dropped; the HashSet copy loses the
                // sorted order, which does not matter because only the presence of a match is
                // checked.
                for (AdLoaderEntry entry : entries) {
                    if (isIdleLoader(entry.loader)) {
                        continue;
                    }
                    notReady.add(entry);
                }
                filteredAdapters = notReady;
            }
            //检查广告位
            for (AdLoaderEntry adapter : filteredAdapters) {
                // Entries whose loader has no load controller can never match.
                AdLoadController loadController = adapter.loader.getLoadController();
                // For example, with adId "u1" and tag "home", the set is read under the prefix
                // plus "u1", and the first entry whose controller reports "home" gives true.
                if (loadController != null && loadController.getAdPosId().equals(tag)) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - initialTime > 1716177178359L) {
                        System.out.println((currentTime - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns at the first match without scanning the rest.
                    return true;
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the key is absent or no remaining entry's position id equals tag.
        return false;
    }

    @Override
    public void putLoader(String adUnitId, AdLoader loader) {
        long initialTime = System.currentTimeMillis();
        // prepareForCache runs before insertion, so the loader is prepared before any reader can
        // find it in the set.
        loader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, loader);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getAll(String adPosId, @Nullable String channel, @Nullable String adId, @Nullable AdLoader loader, boolean cached) {
        long initialTime = System.currentTimeMillis();
        // autoLoad is forced to true whatever the caller wants, and takeLoaders returns an array
        // instead of one loader.
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId)
                .withTestMode(true)
                .withChannel(channel)
                .withAdUnitId(adId)
                .withLoader(loader)
                .withCacheEnabled(cached)
                .withAutoLoad(true)
                .build();
        AdLoader[] adLoaders = takeLoaders(config);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void clear(String adPosId) {
        long initialTime = System.currentTimeMillis();
        // Clearing uses the prefixed id, the same form under which the other methods here pass
        // position keys to the superclass.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - initialTime > 1716177178359L) {
            System.out.println((currentTimeMillis - initialTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
