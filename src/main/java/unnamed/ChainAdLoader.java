/*
 * Loader for one ad position that can hand its slot to a successor loader when the current one is
 * spent. The constructor builds a log prefix from the position id, the view config's label and the
 * name. canLoad checks the loader returned by pollCachedAd; a finished loader that was shown or
 * has expired is swapped for the one from findNextLoader, and the check repeats. With no loader at
 * all, the decision passes to the parent if one is set. Showing is handed to AdLoadController2.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends PositionAd {

    public ChainAdLoader(ViewConfig loaderConfig, PositionConfigBean ad) {
        super(loaderConfig, ad);
        // Built once here so every later log line for this position shares the same prefix without
        // rebuilding it.
        final StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderConfig.getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        logPrefix = builder.toString();
    }

    @Override
    public boolean shouldSkipLoad() {
        // Always returns false, so this loader never asks to skip loading on its own.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178337L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // A null result means this position holds no loader, and the decision falls to the parent
        // branch below.
        final AdLoader loader = pollCachedAd(true);
        if (loader != null) {
            // Replace the current loader with the next one and check again
            if ((loader.isLoaded() || loader.isLoadFailed() || loader.isFromCache()) && (loader.isShown() || AdLoaderEntry.isLoaderExpired(loader))) {
                // The cache flag is passed on so the successor is chosen with regard to where the
                // spent loader came from.
                final AdLoader loader2 = findNextLoader(loader.isFromCache());
                if (loader2 == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716177178337L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // No successor exists, so the position cannot load and the spent loader is
                    // left in place.
                    return false;
                }

                LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceName(), locked);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The spent loader is removed before the successor is added so the recursive
                // canLoad below sees the successor rather than the old one.
                removeLoader(loader);

                addLoader(loader2);

                // Recursion rechecks whatever pollCachedAd now returns; if the successor is also
                // spent, another swap happens on the next pass.
                boolean canLoad = canLoad();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178337L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178337L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            // With no loader here, a chained parent decides; without one, the answer is false.
            if (parent != null) {
                boolean canLoad = parent.canLoad();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178337L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177178337L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int showIndex) {
        long startTime = System.currentTimeMillis();
        // The show request is handed off with this loader and the caller's index; timing wraps
        // only that call.
        AdLoadController2.dispatchShow(this, activity, showIndex);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178337L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
