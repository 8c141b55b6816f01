/*
 * Wraps an ad loader in a task that files the loader under a key taken from the load controller.
 * createTask picks one of four task classes from the loader's type flags. Each task has the same
 * execute sequence: read its key from the controller, log it under the slot id, fetch a store from
 * LoaderCache2, write the key description into the config, upload an event with code 3, store the
 * loader, then write the description again. The four tasks differ only in which controller getter
 * supplies the key, which LoaderCache2 store is used and which store method takes the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory
{
    public static AdTask createTask(@NonNull AdLoader adLoader, AdLoadController loadController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The type checks run in a fixed order, so a loader that reports several types gets the
        // first match: cache beats reserve, and reserve beats bidding. A loader that reports none
        // becomes a PlainAdTask. The controller and slot id pass to the chosen task unchanged.
        AdTask adTask = adLoader.isCacheType() ? new CacheAdTask(loadController, str) : (adLoader.isReserveType() ? new ReserveAdTask(loadController, str) : (adLoader.isBiddingType() ? new BiddingAdTask(loadController, str) : new PlainAdTask(loadController, str)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time report; the threshold is far beyond any real run time.
        if (elapsed > 1716177178373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTask;
    }

    /**
     * Uses the controller's getStatus() as the key and the default-factory store, and files the
     * loader with put.
     */
    public static final class CacheAdTask implements AdTask
    {
        /**
         * The slot id serves only as the log tag in execute.
         */
        private final String slotId;
        private final AdLoadController source;

        public CacheAdTask(AdLoadController loadController, String str) {
            this.slotId = str;
            this.source = loadController;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String status = this.source.getStatus();
            LogUtil.i(slotId, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(status).toString());
            final LoaderCache3 cache = LoaderCache2.getDefaultFactory();
            // The identifier is set before the upload and again after the loader is stored. The
            // event is therefore sent while the config still holds the description read before
            // this loader was filed, and the config ends up with the description read afterwards.
            // Reordering these steps changes which description the upload sees.
            adPositionConfig.setIdentifier(cache.describeKey(status));
            ReportUploader2.uploadEvent(adPositionConfig, status, 3, adLoader.getPositionId());
            cache.put(status, adLoader);
            adPositionConfig.setIdentifier(cache.describeKey(status));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the controller's getCacheKey() and files the loader with putLoader on the
     * selector-factory store.
     */
    public static final class ReserveAdTask implements AdTask
    {
        private final String slotId;
        private final AdLoadController source;

        public ReserveAdTask(AdLoadController loadController, String str) {
            this.slotId = str;
            this.source = loadController;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String cacheKey = this.source.getCacheKey();
            LogUtil.i(slotId, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKey).toString());
            final AdLoaderCache2 factory = LoaderCache2.getSelectorFactory();
            // Same before-upload and after-store identifier writes as in CacheAdTask, keyed here
            // by the cache key.
            adPositionConfig.setIdentifier(factory.describeKey(cacheKey));
            ReportUploader2.uploadEvent(adPositionConfig, cacheKey, 3, adLoader.getPositionId());
            factory.putLoader(cacheKey, adLoader);
            adPositionConfig.setIdentifier(factory.describeKey(cacheKey));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the controller's getAdPositionTypeString() and calls replaceLoader on the
     * store-factory store instead of a put.
     */
    public static final class BiddingAdTask implements AdTask
    {
        private final String slotId;
        private final AdLoadController source;

        public BiddingAdTask(AdLoadController loadController, String str) {
            this.slotId = str;
            this.source = loadController;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String priorityString = this.source.getAdPositionTypeString();
            LogUtil.i(slotId, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(priorityString).toString());
            final AdLoaderCache3 loaderManager = LoaderCache2.getStoreFactory();
            adPositionConfig.setIdentifier(loaderManager.describeKey(priorityString));
            ReportUploader2.uploadEvent(adPositionConfig, priorityString, 3, adLoader.getPositionId());
            // Only this task calls replaceLoader; the other three tasks call put or putLoader.
            loaderManager.replaceLoader(priorityString, adLoader);
            adPositionConfig.setIdentifier(loaderManager.describeKey(priorityString));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The fallback task. It keys by the controller's getAdPosId2() and files the loader with
     * putLoader on the default-config store.
     */
    public static final class PlainAdTask implements AdTask
    {
        private final String slotId;
        private final AdLoadController source;

        public PlainAdTask(AdLoadController loadController, String str) {
            this.slotId = str;
            this.source = loadController;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String adPosId2 = this.source.getAdPosId2();
            LogUtil.i(slotId, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adPosId2).toString());
            final CacheManager2 adLoaderCache = LoaderCache2.getDefaultConfig();
            adPositionConfig.setIdentifier(adLoaderCache.describeKey(adPosId2));
            ReportUploader2.uploadEvent(adPositionConfig, adPosId2, 3, adLoader.getPositionId());
            // The loader is stored only after the upload, as in the other tasks, and the
            // identifier is refreshed right after.
            adLoaderCache.putLoader(adPosId2, adLoader);
            adPositionConfig.setIdentifier(adLoaderCache.describeKey(adPosId2));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
