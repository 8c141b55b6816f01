/*
 * Ad position whose full-screen loading is switched off: it asks to skip loading, reports that it
 * cannot load, shows nothing and never refreshes its chain. It still keeps a loader chain, logging
 * and dropping loaders that report themselves unsupported. A selected loader is cached under the
 * position's cache key and, when a first loader already exists, detached and put back at the front
 * of the chain before the base class handles the selection.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class KsFullScreenAdLoader extends PositionAd {

    public KsFullScreenAdLoader(ViewConfig viewConfig, PositionConfigBean configBean) {
        super(viewConfig, configBean);
        // The log prefix is built once from the source id, view label and level, so later changes
        // to these fields do not show up in messages.
        messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + level +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldSkipLoad() {
        return true;
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int viewId) {

    }

    @Override
    public boolean refreshChain(AdLoader adLoader) {
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        // Unsupported loaders stop here and never reach the base chain.
        if (!loader.isSupported()) {
            LogUtil.i(
                logTag,
                messagePrefix + loader +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.addLoader(loader);
    }

    @Override
    public void notifyAdSelected(AdLoader loader) {
        LogUtil.iWithFile(
            logTag,
            messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
            locked);

        if (firstLoader == null) {
            storeLoader(cacheKey, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is taken out of the chain before it is stored and prepended.
            detachLoader(loader, false);
            storeLoader(cacheKey, loader);
            prependLoader(loader);
        }
        super.notifyAdSelected(loader);
    }
}
