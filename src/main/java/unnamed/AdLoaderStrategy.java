/*
 * Specializes PositionAdLoader2 so that it never loads or shows ads itself and only controls which
 * loaders are accepted and what happens when one is selected. The constructor builds a log prefix
 * from inherited fields, which addLoader and notifyAdSelected reuse in their log lines. addLoader
 * drops loaders that report themselves invalid before the parent sees them. notifyAdSelected
 * stores the chosen loader under cacheKey, first detaching and prepending it when observers is
 * set, then hands control to the parent.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderStrategy extends PositionAdLoader2 {

    /**
     * Java requires the super call first; the prefix then reads the inherited sourceId and level,
     * so messagePrefix is fixed at construction and later changes to those fields do not appear in
     * it.
     */
    public AdLoaderStrategy(ViewConfig viewConfig, PositionConfigBean positionConfig) {
        super(viewConfig, positionConfig);

        messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true on every call without inspecting any state.
     */
    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();






        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false on every call, whatever the loader or position state.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();








        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Both the activity and the type are ignored, so nothing is displayed from here.
     */
    @Override
    public void showAd(Activity activity, int type) {
        long startTime = System.currentTimeMillis();


        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The given loader is not examined and false is returned on every call.
     */
    @Override
    public boolean refreshChain(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();







        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An invalid loader is logged with the prefix and the method returns early, so
        // super.addLoader never receives it.
        if (!loader.isValid()) {
            LogUtil.i(logTag, messagePrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1716177178337L) {
                System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdSelected(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.iWithFile(logTag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        // With no observers the loader is only stored under cacheKey; otherwise a log entry is
        // appended and the loader is detached, stored and then prepended.
        if (observers == null) {
            storeLoader(cacheKey, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            storeLoader(cacheKey, loader);
            prependLoader(loader);
        }
        // The parent is notified in both branches, after the loader has been stored under
        // cacheKey.
        super.notifyAdSelected(loader);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178337L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
