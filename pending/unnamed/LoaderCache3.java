package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache3 extends AdLoaderHolder {
    static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader obtainLoader(String tag, boolean isc);

    AdLoader getOrCreateLoader(String tag, @Nullable AdLoader loader, boolean putIfAbsent, boolean clear);

    void removeLoader(String tag);

    void putLoader(String tag, AdLoader loader);

    void addLoader(String tag, AdLoader loader);

    boolean hasLoader(String tag);

    AdLoader getLoader(String tag);

    int countLoaders(String placementId, boolean resident);

    AdLoader[] getLoaders(String placementId, @Nullable AdLoader excluded, boolean resident);
}
