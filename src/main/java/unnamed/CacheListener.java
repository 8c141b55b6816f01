package unnamed;

import java.util.HashMap;

/**
 * {@link AdCache#dispatchAds()} 取到的可展示广告（以广告位为 key）
 */
public interface CacheListener {

    void onAdsReady(HashMap<Integer, AdLoaderEntry> ads);
}
