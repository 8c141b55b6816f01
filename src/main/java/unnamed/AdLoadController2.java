/*
 * Picks and shows an ad for a controller, and reports whether a usable cached ad exists. showAd
 * hands off to dispatchShow, which polls the controller's cache for a candidate and falls back to
 * LoaderSelector when the cache is empty. It then swaps out a candidate that was already shown or
 * has expired, forwards to the parent controller, or reports an error code to the listener. Before
 * showing, it may trade the candidate for a better cached loader (bidding off) or for the pair
 * from collectLoaders (bidding on), storing the displaced loader back under cacheKey. canLoad
 * applies the same shown-or-expired test, replacing the head loader and retrying. Both paths read
 * and change the controller's shared loaders list, pool, loaded flag, log buffer and listener.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoadController2 extends AbstractAdLoadController {

    /**
     * messagePrefix is built once, after super(viewConfig), so sourceId and level hold whatever
     * the superclass constructor left in them; later changes to those fields do not change the
     * prefix.
     */
    public AdLoadController2(ViewConfig viewConfig) {
        super(viewConfig);
        this.messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single pass that keeps a running best, replaced only when a loader is strictly better on the
     * first key that differs: eCPM, then priority, then weight. Full ties keep the earlier loader,
     * and an empty list returns null. Example: A(ecpm 10, priority 2, weight 5), B(10, 2, 7), C(8,
     * 9, 9) gives B, which beats A on weight; C loses on eCPM before priority is looked at.
     */
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();

        AdLoader best = null;
        for (AdLoader loader : loaders) {
            // The first loader seeds the comparison, so a one-element list returns that element.
            if (best == null) {
                best = loader;
            } else {
                boolean replace;
                if (best.getEcpm() == loader.getEcpm()) {
                    if (best.getPriority() == loader.getPriority()) {
                        replace = best.getWeight() < loader.getWeight();
                    } else {
                        replace = best.getPriority() < loader.getPriority();
                    }
                } else {
                    replace = best.getEcpm() < loader.getEcpm();
                }
                if (replace) {
                    best = loader;
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return best;
    }

    /**
     * Static and given the controller explicitly, so it works on any AbstractAdLoadController and
     * reads and writes that controller's fields directly rather than this instance's.
     */
    public static void dispatchShow(AbstractAdLoadController controller, Activity activity, int sourceType) {
        long start = System.currentTimeMillis();

        LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // removedHigherBest is ranked from controller.loaders as they stand at entry, before any
        // removal below; it is only used later as the first replacement when the cached candidate
        // turns out to be shown or expired.
        AdLoader bestLoadedAd = controller.pollCachedAd(true);
        AdLoader removedHigherBest = selectBestLoader(controller.loaders);

        // The pool is only asked to store under cacheKey when the controller holds at least one
        // loader.
        if (controller.loaders.size() > 0) {
            controller.getPool().storeAd(controller.cacheKey);
        }

        if (bestLoadedAd == null) {
            // 缓存中没有，重新挑选
            AdLoader[] temp = LoaderSelector.selectLoaders(controller.sourceId, controller.pool, null, true, false);
            if (temp.length > 0) {
                bestLoadedAd = temp[0];
            }
            if (bestLoadedAd != null) {
                // A loader found this way marks the controller as loaded and goes to the front of
                // its chain, where later polls and showAd calls look first.
                controller.loaded = true;
                controller.prependLoader(bestLoadedAd);
            } else {
                LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (bestLoadedAd != null) {
            // The controller is attached as the candidate's chain before any branch below uses the
            // candidate, including the branches that discard it.
            bestLoadedAd.setChain(controller);
            LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // ready holds hasShown(), so an ad that was already shown is handled the same way as
            // an expired one; when both are true, msg takes the shown text.
            boolean ready = bestLoadedAd.hasShown();
            boolean expired = AdLoaderEntry.isLoaderExpired(bestLoadedAd);
            // 最优广告失效
            if (ready || expired) {
                String msg = ready ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.i(controller.logTag, controller.messagePrefix + msg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedAd.describe());
                // The ranked loader from entry is tried first and is taken out of loaders so it
                // cannot be ranked again. Only when there is none does the pool supply one with
                // the same preloaded flag, after the stale ad is removed from it.
                if (removedHigherBest != null) {
                    // 移除更高优广告
                    controller.loaders.remove(removedHigherBest);
                    LogUtil.iWithFile(controller.logTag,
                            controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedHigherBest.describe(),
                            controller.locked);
                } else {
                    // 清理缓存池，重新选择
                    controller.removeFromPool(bestLoadedAd);
                    removedHigherBest = controller.pickFromPool(bestLoadedAd.isPreloaded(), true);
                    // If the pool hands back the same stale loader, it does not count as a
                    // replacement.
                    if (removedHigherBest == bestLoadedAd) {
                        removedHigherBest = null;
                    }
                    if (removedHigherBest != null) {
                        LogUtil.iWithFile(controller.logTag,
                                controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedHigherBest.describe(),
                                controller.locked);
                    }
                }

                // With a replacement, the stale loader is detached, the replacement goes to the
                // front, and showAd runs dispatchShow again on the new head. This recursion stops
                // once a head is neither shown nor expired, or no replacement is found.
                if (removedHigherBest != null) { // 重新选择后的较优
                    LogUtil.i(controller.logTag, controller.messagePrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedHigherBest.describe());
                    controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.detachLoader(bestLoadedAd, false);
                    controller.prependLoader(removedHigherBest);

                    controller.showAd(activity, sourceType);
                } else {
                    // 没有较优，直接回调错误
                    LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // With no replacement, the stale loader is marked invalid with the reason text
                    // and the listener gets code 503 carrying the same msg.
                    bestLoadedAd.markInvalid(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    if (controller.listener != null) {
                        controller.listener.onAdError(new PlatformTag(503, msg));
                    }
                }

                long duration = System.currentTimeMillis() - start;
                if (duration > 1716177178341L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps a shown or expired ad out of the display path below.
                return;
            }
            LogUtil.dChunked(controller.logTag, controller.messagePrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedAd.describe());

            // isFloorPrice is computed once and passed to whichever replacement routine the
            // bidding flag selects.
            boolean isFloorPrice = AdCacheManager3.hasConfig(bestLoadedAd);
            AdLoader cachedHigherBest = null;
            // Bidding off: a cached replacement displaces the candidate from the pool. The
            // candidate is stored back under cacheKey unless it is shared, so it stays available
            // for a later show.
            if (!controller.biddingEnabled) {
                cachedHigherBest = controller.pickCachedReplacement(bestLoadedAd, isFloorPrice);
                if (cachedHigherBest != null) {
                    controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.removeFromPool(bestLoadedAd);
                    controller.prependLoader(cachedHigherBest);
                    if (!bestLoadedAd.isShared()) {
                        controller.storeLoader(controller.cacheKey, bestLoadedAd);
                        controller.getPool().storeAd(controller.cacheKey);
                    }
                    LogUtil.dChunked(controller.logTag, controller.messagePrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedHigherBest.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedAd.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement and isFresh: the candidate is reported with code 1, then
                    // either moved back to storage (not shared) or released (shared). loaded is
                    // cleared and the listener gets -500 with no ad shown.
                    if (AdCacheManager3.isFresh(bestLoadedAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        ReportUploader2.reportEventWithCode(bestLoadedAd.getStatistics(), 1);
                        if (!bestLoadedAd.isShared()) {
                            controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.removeFromPool(bestLoadedAd);
                            controller.storeLoader(controller.cacheKey, bestLoadedAd);
                            controller.getPool().storeAd(controller.cacheKey);
                        } else {
                            LogUtil.dChunked(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestLoadedAd.release();
                        }
                        controller.loaded = false;
                        if (controller.listener != null) {
                            controller.listener.onAdError(new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716177178341L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.dChunked(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the candidate itself becomes the ad to show.
                    cachedHigherBest = bestLoadedAd;
                }
            } else {
                // Bidding on: collectLoaders returns two slots, [0] a replacement and [1] a
                // fallback, and either may be null.
                AdLoader[] pairs = controller.collectLoaders(bestLoadedAd, isFloorPrice);
                cachedHigherBest = pairs[0];
                AdLoader fallbackLoader = pairs[1];
                if (cachedHigherBest != null) {
                    // A shared candidate is released when replaced, while a non-shared one is
                    // stored back under cacheKey. The fresh-ad report with code 1 is sent even
                    // though a replacement exists.
                    if (bestLoadedAd.isShared()) {
                        bestLoadedAd.release();
                    }

                    controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.removeFromPool(bestLoadedAd);
                    controller.prependLoader(cachedHigherBest);
                    if (!bestLoadedAd.isShared()) {
                        controller.storeLoader(controller.cacheKey, bestLoadedAd);
                        controller.getPool().storeAd(controller.cacheKey);
                    }
                    if (AdCacheManager3.isFresh(bestLoadedAd)) {
                        ReportUploader2.reportEventWithCode(bestLoadedAd.getStatistics(), 1);
                    }
                    LogUtil.dChunked(controller.logTag, controller.messagePrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedHigherBest.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedAd.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement, this follows the same fresh-ad abort as the bidding-off
                    // branch: report, store or release, clear loaded, fire -500, return.
                    if (AdCacheManager3.isFresh(bestLoadedAd)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        ReportUploader2.reportEventWithCode(bestLoadedAd.getStatistics(), 1);
                        if (!bestLoadedAd.isShared()) {
                            controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.removeFromPool(bestLoadedAd);
                            controller.storeLoader(controller.cacheKey, bestLoadedAd);
                            controller.getPool().storeAd(controller.cacheKey);
                        } else {
                            LogUtil.dChunked(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestLoadedAd.release();
                        }
                        controller.loaded = false;
                        if (controller.listener != null) {
                            controller.listener.onAdError(new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716177178341L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.dChunked(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedHigherBest = bestLoadedAd;
                }
                // The chosen ad, the original candidate and the fallback are passed to
                // showAdWithFallback when the pool exists and the chosen ad is not below its bid
                // limit.
                if (controller.getPool() != null && !controller.getPool().isBelowBidLimit(null, cachedHigherBest)) {
                    AdLoaderHelper.showAdWithFallback(cachedHigherBest, bestLoadedAd, fallbackLoader);
                }
            }

            // The show path runs on a duplicate built from the controller's context, pool,
            // settings, placementId and listener, not on the cached loader itself, and the chain
            // is set on that duplicate. A missing pool or an ad below the bid limit sends the
            // loader to reportLoader instead.
            if (controller.getPool() != null && !controller.getPool().isBelowBidLimit(null, cachedHigherBest)) {
                // 开始展示广告
                AdLoader showLoader = cachedHigherBest.duplicate(controller.context, controller.getPool(), controller.settings, controller.placementId,
                        controller.listener);
                showLoader.setChain(controller);
                showLoader.show(activity, sourceType);
            } else {
                controller.reportLoader(cachedHigherBest);
            }
        } else if (controller.parent != null) {
            LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.parent.showAd(activity, sourceType);
        } else {
            // 池中无可用广告
            LogUtil.i(controller.logTag, controller.messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code;
            String msg;
            // With no parent, loaded is cleared and the code tells the listener why: 509 when the
            // pool reports the placement unavailable, 500 otherwise.
            controller.loaded = false;
            if (!controller.getPool().isPoolAvailable(controller.placementId)) {
                code = 509;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (controller.listener != null) {
                controller.listener.onAdError(new PlatformTag(code, msg));
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any cached ad that is not shared, cached or preloaded, without looking at
     * its shown or expired state. Only those three kinds are checked and replaced when stale.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        AdLoader cachedAd = pollCachedAd(true);
        if (cachedAd != null) {
            // 缓存中有广告
            if (cachedAd.isShared() || cachedAd.isCached() || cachedAd.isPreloaded()) {
                if (cachedAd.hasShown() || AdLoaderEntry.isLoaderExpired(cachedAd)) {
                    // takeLoader gets the stale ad's preloaded flag. A replacement goes to the
                    // front and canLoad re-polls the cache, so a run of stale ads is swapped out
                    // one call at a time until a usable head remains or takeLoader returns null,
                    // which gives false.
                    AdLoader nextLoader = takeLoader(cachedAd.isPreloaded());
                    if (nextLoader != null) {
                        LogUtil.iWithFile(logTag,
                                messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.describe(),
                                locked);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        removeFromPool(cachedAd);
                        prependLoader(nextLoader);
                        boolean result = canLoad();

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1716177178341L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716177178341L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With nothing cached, the answer comes from the parent chain, and a controller with no
        // parent reports false.
        if (parent != null) {
            boolean result = parent.canLoad();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716177178341L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Thin wrapper that runs dispatchShow on this controller, so an override of showAd is also
     * what dispatchShow re-enters when it swaps in a replacement.
     */
    @Override
    public void showAd(Activity activity, int sourceType) {
        long start = System.currentTimeMillis();
        dispatchShow(this, activity, sourceType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178341L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
