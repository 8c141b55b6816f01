/*
 * An ad load controller that builds a log prefix once, at construction, and then declines most
 * work. It never reports that it can load or refresh, its showAd does nothing, and it passes only
 * ready loaders on to the parent. When a loader is selected, it is stored under the controller's
 * cache key. When observers exist, the loader is also detached and put at the front before the
 * parent is told. The prefix is put at the start of each log line the class writes.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载策略
 */
public class AdLoadStrategy extends AbstractAdLoadController {
    
    /**
     * super(viewConfig) runs first, so this.sourceId and this.level already hold whatever the
     * parent set when the prefix is built below.
     */
    public AdLoadStrategy(final ViewConfig viewConfig) {
        super(viewConfig);
        String messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sourceSuffix = "";
        // The flags are tested in order and the first true one picks the suffix. If none is true,
        // the suffix stays empty and the default prefix start is kept.
        if (AdSourceFlags.isPrimarySource()) {
            sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isSecondarySource()) {
            sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isTertiarySource()) {
            sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSourceFlags.isAlternatePrefixSource()) {
            // Only this branch also replaces the start of the prefix.
            sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The prefix joins the chosen start, the parent's sourceId, the view label, the parent's
        // level and then the suffix, with decoded separators between them.
        this.messagePrefix = messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always returns false, whatever the state.
     */
    @Override
    public boolean canLoad() {
        final long startTime;
        startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1716177178342L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * Does nothing with the activity or the index.
     */
    @Override
    public void showAd(final Activity activity, final int n) {
        final long startTime;
        startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1716177178342L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Always reports false and leaves the loader untouched.
     */
    @Override
    public boolean refreshChain(final AdLoader loader) {
        final long startTime;
        startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1716177178342L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * A loader that is not ready is logged with the prefix and dropped; only ready loaders reach
     * the parent's addLoader.
     */
    @Override
    public void addLoader(final AdLoader adLoader) {
        final long startTime;
        startTime = System.currentTimeMillis();
        if (!adLoader.isReady()) {
            LogUtil.i(this.logTag, this.messagePrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - startTime > 1716177178342L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(adLoader);
        if (System.currentTimeMillis() - startTime > 1716177178342L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void notifyAdSelected(final AdLoader adLoader) {
        final long startTime;
        startTime = System.currentTimeMillis();
        // The locked flag is handed to the file-logging call along with the message.
        LogUtil.iWithFile(this.logTag, this.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.locked);
        // With no observers, the loader is only stored under cacheKey. Otherwise a note is
        // appended to the log, and the loader is detached with false, stored, then prepended, in
        // that order.
        if (this.observers == null) {
            this.storeLoader(this.cacheKey, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLoader(adLoader, false);
            this.storeLoader(this.cacheKey, adLoader);
            this.prependLoader(adLoader);
        }
        // The parent is notified in both branches, after the loader has been stored.
        super.notifyAdSelected(adLoader);
        if (System.currentTimeMillis() - startTime > 1716177178342L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
