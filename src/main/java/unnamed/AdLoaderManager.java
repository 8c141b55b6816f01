/*
 * Adapts the inherited loader cache to the AdLoaderCache3 interface. Methods that take a key add
 * one decoded prefix to it, then forward to the inherited methods for lookup, insertion, removal
 * and counting. Retrieval methods first build an AdConfig3 through its builder, with test mode and
 * cache flags set per method, and then call takeLoaders or acquireLoader. Every method times
 * itself with the wall clock and prints the elapsed milliseconds when they pass a fixed threshold.
 * When a key is reported emptied, the bottom ad pool manager is asked to reload its config.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends LoaderCache2 implements AdLoaderCache3 {
    /**
     * Appends a decoded suffix to whatever log tag the superclass constructor set, so this cache's
     * log lines carry an extended tag.
     */
    public AdLoaderManager() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        // Wall-clock start for the timing check. The same start, stop and threshold pattern wraps
        // every method here and only prints; it never changes a result.
        long startTriple = System.currentTimeMillis();
        // Builds a config for the prefixed key with test mode and auto-load on, channel and ad
        // unit id set to null, and the given loader and cache flag. takeLoaders then returns the
        // matching loaders as an array.
        AdLoader[] AdLoaders = takeLoaders(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withTestMode(true).withChannel(null).withAdUnitId(null).withLoader(adLoader).withCacheEnabled(z).withAutoLoad(true).build());
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoaders;
    }

    @Override
    public void store(String str, AdLoaderHolder adLoaderHolder) {
        long startTriple = System.currentTimeMillis();
        // The holder is asked for its entries under the bare key, but they are stored under the
        // prefixed key, so only the storage side gets the prefix.
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoaderHolder.getEntries(str));
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long startTriple = System.currentTimeMillis();
        // prepareForCache runs before addLoader, so the loader is already prepared when it enters
        // the cache.
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false; the timing block around it measures no work.
     */
    public boolean isConfigEnabled() {
        long startTriple = System.currentTimeMillis();
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String describeKey(String str) {
        long startTriple = System.currentTimeMillis();
        // The prefixed key is used both for the loaderSets lookup and in the text, so the output
        // shows the stored form of the key.
        String strSubstring = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads loaderSets directly. When no set exists for the key, the result is only the
        // decoded header, with no key or source ids.
        ConcurrentSkipListSet<AdLoaderEntry> concurrentSkipListSet = loaderSets.get(strSubstring);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(strSubstring);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Appends each entry's source id followed by a separator, in the order the skip-list
            // set keeps its entries.
            for (AdLoaderEntry next : concurrentSkipListSet) {
                sb.append(next.loader.getSourceId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdLoaderEntry> getEntriesFor(String str) {
        long startTriple = System.currentTimeMillis();
        Set<AdLoaderEntry> AdLoaderEntrys = super.getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoaderEntrys;
    }

    @Override
    public void removeLoader(String str) {
        long startTriple = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String str, boolean z) {
        long startTriple = System.currentTimeMillis();
        // The flag z is passed through unchanged; only the key is altered.
        boolean has = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public void onKeyEmptied(int i) {
        long startTriple = System.currentTimeMillis();
        // The count i is not used here. The method logs under this cache's tag and then has
        // BottomAdPoolManager reload its config.
        LogUtil.dChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadConfig();
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long startTriple = System.currentTimeMillis();
        // Takes no key, so no prefix is applied; the inherited sets for all keys are returned as
        // they are.
        Collection<? extends SortedSet<AdLoaderEntry>> AdLoaderEntrys = super.getAllSets();
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoaderEntrys;
    }

    @Override
    public Set<AdLoaderEntry> getEntries(String str, boolean z) {
        long startTriple = System.currentTimeMillis();
        Set<AdLoaderEntry> AdLoaderEntrys = super.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoaderEntrys;
    }

    @Override
    public AdLoader getLoader(String str) {
        long startTriple = System.currentTimeMillis();
        // Unlike getOrCreateLoader, builds the config with test mode off and sets no loader or
        // cache flag.
        AdLoader adLoaderAcquireLoader = acquireLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withTestMode(false).build());
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderAcquireLoader;
    }

    @Override
    public void put(String str, AdLoader adLoader) {
        long startTriple = System.currentTimeMillis();
        // Alias for putLoader, so the loader still goes through prepareForCache and the key
        // prefix.
        putLoader(str, adLoader);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String str, String str2, int i) {
        long startTriple = System.currentTimeMillis();
        AdLoader adLoaderFindLoader = super.findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderFindLoader;
    }

    @Override
    public AdLoader getCachedLoader(String str) {
        long startTriple = System.currentTimeMillis();
        // Passes the bare key because getOrCreateLoader adds the prefix itself; prefixing here as
        // well would apply it twice.
        AdLoader adLoaderF1 = getOrCreateLoader(str, null, false);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderF1;
    }

    @Override
    public void replaceLoader(String str, AdLoader adLoader) {
        long startTriple = System.currentTimeMillis();
        // Forwards both the prefixed key and the given loader to removeLoader2.
        removeLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoaderPriority(String str, boolean z) {
        long startTriple = System.currentTimeMillis();
        // Returns the value countLoaders2 computes for the prefixed key and flag, unchanged.
        int iCountLoaders2 = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iCountLoaders2;
    }

    @Override
    public AdLoader getOrCreateLoader(String str, @Nullable AdLoader adLoader, boolean z) {
        long startTriple = System.currentTimeMillis();
        // Test mode on, with the given loader (which may be null) and cache flag. Auto-load,
        // channel and ad unit id are not set here, unlike in getLoaders.
        AdLoader AdLoader = acquireLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withTestMode(true).withLoader(adLoader).withCacheEnabled(z).build());
        long css = System.currentTimeMillis();
        long elapsed = css - startTriple;
        if (elapsed > 1716177178362L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdLoader;
    }

    /**
     * Passes s to the superclass constructor and, unlike the no-argument constructor, does not
     * extend logTag.
     */
    public AdLoaderManager(String s) {
        super(s);
    }
}
