/*
 * Wraps the inherited loader cache so that each keyed operation prefixes the caller's key with a
 * decoded string before handing it to superclass methods such as addLoader, getEntries,
 * findLoader, hasReadyLoader, acquireLoader and takeLoaders. Methods that hand out loaders first
 * build an AdConfig3 describing the request, then pass it to acquireLoader or takeLoaders. Every
 * overridden method times itself with System.currentTimeMillis and prints the elapsed milliseconds
 * only when they exceed a fixed constant. The per-key sets in the inherited loaderSets map are
 * filled and read under prefixed keys, so values stored through these methods should be read back
 * through them as well.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends LoaderCache2 implements LoaderCache3 {
    /**
     * Appends a decoded suffix to the inherited logTag, so instances built this way log under the
     * superclass tag plus that suffix.
     */
    public AdLoaderCache() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks the holder for entries with the raw source but stores them under the prefixed key, so
     * later lookups must go through the prefixing methods to find them.
     */
    @Override
    public void store(String source, AdLoaderHolder holder) {
        // This timing pattern repeats in each method: start is taken before the work and elapsed
        // after it, and nothing is printed unless elapsed exceeds the constant.
        long start = System.currentTimeMillis();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
        addEntries(compositeKey, holder.getEntries(source));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces a text dump of the set stored under the prefixed key, with one loader description
     * per entry.
     */
    @Override
    public String describeKey(String source) {
        long start = System.currentTimeMillis();
        String keyStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
        String result;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields null, which skips the header and entries, so the result is then
        // just the builder's initial text.
        ConcurrentSkipListSet<AdLoaderEntry> loaderSet = loaderSets.get(keyStr);
        if (loaderSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyStr).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries come out in the skip-list set's sorted order, so the dump order follows the
            // entries' comparison rather than insertion order.
            for (AdLoaderEntry entry : loaderSet) {
                builder.append(entry.loader.describe()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requests a loader with test mode on, no caller loader and caching off, passing only
     * shouldAutoLoad through; getLoader differs by turning test mode off and leaving auto-load
     * unset.
     */
    @Override
    public AdLoader obtainLoader(String requestId, boolean shouldAutoLoad) {
        long start = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId)
                .withTestMode(true)
                .withLoader(null)
                .withCacheEnabled(false)
                .withAutoLoad(shouldAutoLoad)
                .build();
        AdLoader loader = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - start;
        AdLoader result = loader;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls super.getEntriesFor with the prefixed tag, which runs the superclass lookup instead of
     * recursing into this override.
     */
    @Override
    public Set<AdLoaderEntry> getEntriesFor(String requestId) {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
        Set<AdLoaderEntry> entries = super.getEntriesFor(tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Only positive keys trigger work: for key 7 the message is logged and AdPoolManager is asked
     * to preload position "7" with an empty second argument; zero or negative keys do nothing but
     * the timing.
     */
    @Override
    public void onKeyEmptied(int key) {
        long start = System.currentTimeMillis();
        if (key > 0) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().preloadPosition(String.valueOf(key), "");
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns every stored set without prefixing, so it also includes sets stored under keys that
     * none of the prefixing methods produced.
     */
    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderEntry>> sets = super.getAllSets();
        long elapsed = System.currentTimeMillis() - start;
        Collection<? extends SortedSet<AdLoaderEntry>> result = sets;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefixes position and forwards shouldFilter unchanged to the superclass lookup.
     */
    @Override
    public Set<AdLoaderEntry> getEntries(String position, boolean shouldFilter) {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        Set<AdLoaderEntry> result = super.getEntries(tag, shouldFilter);
        long elapsed = System.currentTimeMillis() - start;
        Set<AdLoaderEntry> set = result;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Maps forceRefresh onto withCacheEnabled and checkAvailability onto withAutoLoad; the
     * caller's loader may be null and is passed into the config as given.
     */
    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean forceRefresh, boolean checkAvailability) {
        long start = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withTestMode(true)
                .withLoader(loader)
                .withCacheEnabled(forceRefresh)
                .withAutoLoad(checkAvailability)
                .build();
        AdLoader result = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - start;
        AdLoader loader1 = result;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader1;
    }

    /**
     * Clears the set held under the prefixed key, which is the same key addLoader and putLoader
     * store under.
     */
    @Override
    public void removeLoader(String adUnitId) {
        long start = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the raw key to addLoader, which resolves to the override below, so the loader is
     * marked cached and the key is prefixed exactly once; calling super.addLoader here would store
     * it unprefixed and skip markCached.
     */
    @Override
    public void put(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls prepareForCache instead of markCached and then super.addLoader directly; routing
     * through this.addLoader would prefix the key a second time and also mark the loader cached.
     */
    @Override
    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        loader.prepareForCache();
        super.addLoader(compositeKey, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefixes only the key; productId and position reach the superclass search unchanged.
     */
    @Override
    public AdLoader findLoader(String key, String productId, int position) {
        long start = System.currentTimeMillis();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        AdLoader result = super.findLoader(compositeKey, productId, position);
        long elapsed = System.currentTimeMillis() - start;
        AdLoader loader = result;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Marks the loader cached before storing it, so the superclass receives a loader already
     * flagged; put relies on this override for both steps.
     */
    @Override
    public void addLoader(String adUnitId, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.markCached();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        super.addLoader(compositeKey, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers through hasReadyLoader on the prefixed key, so the result depends on that superclass
     * check rather than on whether the key merely has a set.
     */
    @Override
    public boolean hasLoader(String adUnitId) {
        long start = System.currentTimeMillis();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        boolean hasLoader = hasReadyLoader(compositeKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Builds a config with test mode off, no caller loader and caching off; auto-load is not set,
     * so the builder's default applies.
     */
    @Override
    public AdLoader getLoader(String adUnitId) {
        long start = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId)
                .withTestMode(false)
                .withLoader(null)
                .withCacheEnabled(false)
                .build();
        AdLoader loader = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Forwards the prefixed key and shouldCount to countLoaders2 and returns its count unchanged.
     */
    @Override
    public int countLoaders(String key, boolean shouldCount) {
        long start = System.currentTimeMillis();
        String compositeKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        int count = countLoaders2(compositeKey, shouldCount);
        long elapsed = System.currentTimeMillis() - start;
        int result = count;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike the single-loader methods, this takes an array through takeLoaders, with channel and
     * ad unit id explicitly null, auto-load always on and shouldRefresh mapped to
     * withCacheEnabled.
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean shouldRefresh) {
        long start = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withTestMode(true)
                .withChannel(null)
                .withAdUnitId(null)
                .withLoader(loader)
                .withCacheEnabled(shouldRefresh)
                .withAutoLoad(true)
                .build();
        AdLoader[] loaders = takeLoaders(config);
        long elapsed = System.currentTimeMillis() - start;
        AdLoader[] result = loaders;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands logTag straight to the superclass; unlike the no-argument constructor, no decoded
     * suffix is appended.
     */
    public AdLoaderCache(String logTag) {
        super(logTag);
    }
}
