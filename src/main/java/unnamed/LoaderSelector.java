/*
 * Chooses which cached ad loader to use for an ad position by querying up to four loader sources
 * and comparing their ecpm prices. Each source is consulted only when its own gate allows it: the
 * pool check, the global enable flag, the position config's cache flag, or the bottom-pool check.
 * selectLoader returns a single best loader, and selectLoaders returns a best and a second-best
 * pair. Both then hold the candidate against the current loader using price first and, on equal
 * price, the availability priority from getLoaderPriority. A selected loader is marked consumed
 * when the caller's flag is false, and getSortedLoaders lists every entry from the allowed
 * sources, sorted, without choosing one.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 从各个广告缓存中筛选AdLoader.
 */
public class LoaderSelector {

    //region 选择最优(常用)

    /**
     * 从各个缓存中选出最优广告
     * @param adPosId 广告代码位ID
     * @param controller 广告加载控制器
     * @param currentLoader 当前广告
     * @param refresh 是否刷新
     * @param showAd 为false时消耗选出的广告
     * @return 选出来的最优广告
     */
    public static AdLoader selectLoader(String adPosId
            , AdLoadController controller, AdLoader currentLoader, boolean refresh, boolean showAd) {
        // With no current loader the baseline price is -1.0, so any candidate with a non-negative
        // ecpm gets past the lower-than-current check further down.
        long startTime = System.currentTimeMillis();
        //当前的ecpm
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        //代码位配置
        PositionConfigBean positionConfig = AdConfigManager2.getInstance().getPositionConfig(adPosId);
        //广告代码位ID
        String adPositionId = controller.getAdPosId();
        //平台类型
        String platformType = controller.getStatus();
        //缓存Key
        String cacheKey = controller.getCacheKey();
        //优先级字符串
        String priorityString = controller.getAdPositionTypeString();
        //日志标签
        String logTag = controller.getLogTag();

        // Each of the four sources below yields null when its gate fails or when it has nothing to
        // offer, and pickBetterLoader treats null as "no candidate", so a skipped source never
        // blocks the others.
        AdLoader defaultLoader = null;
        if(AdPoolManager.getInstance().isAdAllowed(adPosId, positionConfig)) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The default source is keyed by the controller's getStatus value and receives the
            // current loader and refresh flag so it can take them into account itself.
            defaultLoader = LoaderCache2.getDefaultFactory().getOrCreateLoader(platformType, currentLoader, refresh, true);
            if(defaultLoader!=null) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader selectorLoader = null;
        if(AdConfigManager2.isAdEnabled()) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The selector source is gated only by the global AdConfigManager2 flag, not by this
            // position's config, and is keyed by the controller's cache key plus platform name.
            selectorLoader = LoaderCache2.getSelectorFactory().getOrCreate(cacheKey, adPosId, controller.getPlatformName(), currentLoader, refresh, true);
            if(selectorLoader!=null) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectorLoader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectorLoader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader assemblyLoader = null;
        // A null position config skips this source entirely; note it is keyed by the controller's
        // getAdPosId rather than the adPosId argument.
        if(positionConfig!=null && positionConfig.isEnableCache()) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            assemblyLoader = LoaderCache2.getDefaultConfig().buildLoader(adPositionId, currentLoader, refresh, true);
            if(assemblyLoader!=null) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + assemblyLoader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + assemblyLoader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader storeLoader = null;
        if(BottomAdPoolManager.getInstance().isAllowedForPosition(adPosId, positionConfig)) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The store source is keyed by the controller's position-type string and is called
            // without the trailing true flag the other sources receive.
            storeLoader = LoaderCache2.getStoreFactory().getOrCreateLoader(priorityString, currentLoader, refresh);
            if(storeLoader!=null) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //返回价格高的
        AdLoader bestLoader = pickBetterLoader(assemblyLoader, pickBetterLoader(defaultLoader, pickBetterLoader(storeLoader, selectorLoader)));

        // The nested picks keep the earlier argument on equal price, so ties favour assembly, then
        // default, then store, then selector; e.g. assembly 5, default 5, store 7, selector null
        // gives store (7), while all at 5 gives assembly.
        if(bestLoader!=null) {
            //选出的就是当前广告，返回空
            if(bestLoader==currentLoader) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178354L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A fresh current loader during a refresh bypasses both price checks below: the log
            // line runs and control falls through to return bestLoader even if it is cheaper.
            double newEcpm = bestLoader.getEcpm();
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm);
            if(refresh && currentLoader != null && AdCacheManager3.isFresh(currentLoader)) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm);
            }else if(newEcpm < currentEcpm) {
                //价格低于当前广告，返回null
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178354L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }else if (newEcpm == currentEcpm){
                //价格相同时比较可用性优先级
                int bestLoaderPriority = getLoaderPriority(bestLoader);
                // getLoaderPriority(null) returns -1, below every other priority it produces (0 to
                // 10), so with no current loader this branch never reaches the log line that
                // dereferences currentLoader.
                int currentLoaderPriority = getLoaderPriority(currentLoader);
                if (currentLoaderPriority >= bestLoaderPriority){
                    //两个广告价格相同时,没有更好的选择，返回空
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1716177178354L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

            }
            // Only here is a loader handed back; with showAd false it is marked consumed first, so
            // a later call should not pick the same cached ad again.
            if(!showAd) {
                //消耗选中的广告
                bestLoader.markConsumed();
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;

        }
        // Reached only when every source was skipped or empty, so the caller keeps whatever it
        // already has.
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 比较两个AdLoader，返回价格较高的
     *
     * @param oldLoader 第一个广告
     * @param newLoader 第二个广告
     *
     * @return 价格较高的AdLoader
     */
    private static AdLoader pickBetterLoader(AdLoader oldLoader, AdLoader newLoader) {
        // Returns the other argument when one is null and null when both are, so it folds an
        // optional set of sources without extra checks.
        long startTime = System.currentTimeMillis();
        if (newLoader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oldLoader;
        }
        if(oldLoader==null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newLoader;
        }

        // Equal prices keep oldLoader, which is what makes the argument order at the call site
        // decide ties.
        if(oldLoader.getEcpm() >= newLoader.getEcpm()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oldLoader;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newLoader;
    }

    /**
     * 从各个缓存中选出最优广告和次优广告
     * @param adPosId 广告代码位ID
     * @param controller 广告加载控制器
     * @param currentLoader 当前广告
     * @param refresh 是否刷新
     * @param useStore 为false时消耗选出的广告
     * @return 长度为2的广告数组，第一个是选中的广告，第二个是次优广告
     */
    public static AdLoader[] selectLoaders(String adPosId, AdLoadController controller, AdLoader currentLoader, boolean refresh, boolean useStore) {
        // Unlike selectLoader this never returns null: the result always has length two, slot 0
        // holding a loader to switch to (or null) and slot 1 a fallback.
        long startTime = System.currentTimeMillis();
        //当前的ecpm
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        //代码位配置
        PositionConfigBean positionConfig = AdConfigManager2.getInstance().getPositionConfig(adPosId);
        //广告代码位ID
        String adPositionId = controller.getAdPosId();
        //平台类型
        String platformType = controller.getStatus();
        //缓存Key
        String cacheKey = controller.getCacheKey();
        //优先级字符串
        String priorityString = controller.getAdPositionTypeString();
        //日志标签
        String logTag = controller.getLogTag();
        AdLoader[] resultLoaders = new AdLoader[2];

        AdLoader[] defaultLoaders = null;
        if(AdPoolManager.getInstance().isAdAllowed(adPosId, positionConfig)) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array here; only element 0 is logged, but every non-null
            // element later becomes a candidate.
            defaultLoaders = LoaderCache2.getDefaultFactory().getLoaders(platformType, currentLoader, refresh);
            if(defaultLoaders!=null && defaultLoaders[0]!=null) {
                AdLoader loader = defaultLoaders[0];
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] selectorLoaders = null;
        if(AdConfigManager2.isAdEnabled()) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectorLoaders = LoaderCache2.getSelectorFactory().getAll(cacheKey, adPosId, controller.getPlatformName(), currentLoader, refresh);
            if(selectorLoaders!=null && selectorLoaders[0]!=null) {
                AdLoader loader = selectorLoaders[0];
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] configLoaders = null;
        if(positionConfig!=null && positionConfig.isEnableCache()) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoaders = LoaderCache2.getDefaultConfig().loadAds(adPositionId, currentLoader, refresh);
            if(configLoaders!=null && configLoaders[0]!=null) {
                AdLoader loader = configLoaders[0];
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] storeLoaders = null;
        if(BottomAdPoolManager.getInstance().isAllowedForPosition(adPosId, positionConfig)) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            storeLoaders = LoaderCache2.getStoreFactory().getLoaders(priorityString, currentLoader, refresh);
            if(storeLoaders!=null && storeLoaders[0]!=null) {
                AdLoader loader = storeLoaders[0];
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }else {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A TreeSet drops any element whose compareTo equals one already present, so when two
        // wrappers compare equal only the first inserted survives, and the insertion order config,
        // default, store, selector decides which one that is.
        NavigableSet<LoaderPriceWrapper> loaderSet = new TreeSet<>();
        addLoaders(loaderSet, configLoaders);
        addLoaders(loaderSet, defaultLoaders);
        addLoaders(loaderSet, storeLoaders);
        addLoaders(loaderSet, selectorLoaders);
        // The first element is taken as the best candidate according to LoaderPriceWrapper's
        // ordering, and it is read before the current loader is added so the current loader can
        // never be chosen as best here.
        LoaderPriceWrapper maxLoaderWrapper = !loaderSet.isEmpty() ? loaderSet.first() : null;
        AdLoader maxLoader = maxLoaderWrapper!=null ? maxLoaderWrapper.loader : null;
        //加入当前广告
        addLoaders(loaderSet, currentLoader);
        //取排在第一个之后的次优广告
        LoaderPriceWrapper secondMaxLoaderWrapper = maxLoaderWrapper!=null && !loaderSet.isEmpty() ? loaderSet.higher(maxLoaderWrapper) : null;
        // higher() returns the element ordered right after the best one, and that may now be the
        // current loader itself; e.g. candidates at 9 and 4 with a current loader at 6 give second
        // best 6, the current loader.
        AdLoader secondMaxLoader = secondMaxLoaderWrapper !=null ? secondMaxLoaderWrapper.loader : null;
        // Slot 0 stays null on every early return below, so callers must treat it as "no switch"
        // and may still use slot 1.
        resultLoaders[0] = null;
        resultLoaders[1] = secondMaxLoader;
        if(maxLoader!=null) {
            //选出的就是当前广告，不返回最优广告
            if(maxLoader==currentLoader) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178354L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultLoaders;
            }
            double newEcpm = maxLoader.getEcpm();
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm);
            if(refresh && currentLoader != null && AdCacheManager3.isFresh(currentLoader)) {
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm);
            }else if(newEcpm < currentEcpm) {
                //价格低于当前广告，只作为次优广告返回
                LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A best candidate cheaper than the current loader is not discarded but demoted to
                // the fallback slot, replacing the second best found above.
                resultLoaders[1] = maxLoader;
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716177178354L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultLoaders;
            }else if(newEcpm == currentEcpm) {
                //价格相同时比较可用性优先级
                int bestLoaderPriority = getLoaderPriority(maxLoader);
                int currentLoaderPriority = getLoaderPriority(currentLoader);
                // On equal price the current loader is kept when its priority is at least as high;
                // e.g. current loaded and unshown (9) against a best that is shown (8) returns
                // with slot 0 null.
                if (currentLoaderPriority >= bestLoaderPriority) {
                    //两个广告价格相同时,没有更好的选择
                    LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1716177178354L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return resultLoaders;
                }

            }
            // Same consumption rule as selectLoader, driven here by useStore.
            if(!useStore) {
                //消耗选中的广告
                maxLoader.markConsumed();
            }
            // Only this path fills slot 0, after the current-loader, price and priority checks
            // have all let the candidate through.
            resultLoaders[0] = maxLoader;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultLoaders;
    }

    /**
     * 选出最优广告并消耗它
     * @param adPosId 广告代码位ID
     * @param controller 广告加载控制器
     * @param currentLoader 当前广告
     * @param refresh 是否刷新
     * @return 最优广告
     */
    public static AdLoader selectLoaderOnce(String adPosId, AdLoadController controller, AdLoader currentLoader, boolean refresh) {
        long startTime = System.currentTimeMillis();
        // Passing false as showAd means any loader returned has already been marked consumed.
        AdLoader t = selectLoader(adPosId, controller, currentLoader, refresh, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 获取广告加载器的可用性优先级
     *
     * @param loader 广告加载器
     *
     * @return 优先级数值，loader为null时返回-1
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        // A higher value means a candidate wins an equal-price comparison; null yields -1 so it
        // loses to anything.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        final boolean shown = loader.isShown();
        final boolean showFailed = loader.isShowFailed();
        final boolean expired = loader.isExpired();
        final boolean loaded = loader.isLoaded();
        // A loaded loader counts as current only when it has not been shown, has not failed to
        // show and has not expired.
        final boolean isCurrent = !shown && !showFailed && !expired && loaded;

        int priority;

        // Checks run in this order, so an unloaded loader scores 10 whatever its other flags, and
        // a loaded loader that is both shown and expired scores 8 because shown is tested before
        // expired.
        if (!loader.isLoaded()) {
            priority = 10;
        } else if (isCurrent) {
            priority = 9;
        } else if (shown) {
            priority = 8;
        } else if (showFailed) {
            priority = 7;
        } else if (expired) {
            priority = 6;
        } else {
            priority = 0;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
    //endregion

    //region 获取所有的(常用)
    public static List<AdSlotInfo> getSortedLoaders(@NonNull String adPosId, int adType) {
        // Uses adType instead of a controller and takes no current loader or refresh flag, so this
        // only lists entries and never consumes or compares against a current ad.
        long startTime = System.currentTimeMillis();
        //代码位配置
        PositionConfigBean positionConfig = AdConfigManager2.getInstance().getPositionConfig(adPosId);
        //虚拟节点ID
        String vAdPositionId = positionConfig!= null ? positionConfig.getVAdPosId() : null;
        // TextUtils.isEmpty covers both a missing config and a blank virtual id, falling back to
        // the given adPosId in either case.
        if(TextUtils.isEmpty(vAdPositionId)) {
            vAdPositionId = adPosId;
        }

        // The same adType string is used as the key for the selector, default and store sources,
        // while the config source uses the position id.
        String configKey = String.valueOf(adType);

        String platformType = String.valueOf(adType);

        String priorityString = String.valueOf(adType);

        List<AdSlotInfo>  adLoaderInfos = new ArrayList<>();

        // All four gates are evaluated up front with the same checks selectLoader uses, so a
        // position sees the same set of sources in both paths.
        boolean defaultAllowed = AdPoolManager.getInstance().isAdAllowed(adPosId, positionConfig);

        boolean selectorAllowed = AdConfigManager2.isAdEnabled();

        boolean positionAllowed = positionConfig != null && positionConfig.isEnableCache();

        boolean storeAllowed = BottomAdPoolManager.getInstance().isAllowedForPosition(adPosId, positionConfig);

        // Entries are appended in the order config, default, store, selector; Collections.sort is
        // stable, so entries the comparator considers equal keep this source order.
        if(positionAllowed) {
            addLoaderInfos(adLoaderInfos, LoaderCache2.getDefaultConfig().getEntries(vAdPositionId, true));
        }

        if(defaultAllowed) {
            addLoaderInfos(adLoaderInfos, LoaderCache2.getDefaultFactory().getEntries(platformType, true));
        }

        if(storeAllowed) {
            addLoaderInfos(adLoaderInfos, LoaderCache2.getStoreFactory().getEntries(priorityString, true));
        }

        if(selectorAllowed) {
            addLoaderInfos(adLoaderInfos, LoaderCache2.getSelectorFactory().getEntries(configKey, true));
        }

        Collections.sort(adLoaderInfos, new ValueComparator());
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderInfos;
    }
    //endregion

    /**
     * 添加广告加载器到候选中
     *
     * @param loaderSet 广告加载器候选集合
     * @param loaders 可变长参数，接受多个广告加载器
     */
    private static void addLoaders(Collection<LoaderPriceWrapper> loaderSet, AdLoader... loaders) {
        // Null arrays and null elements are skipped; a single AdLoader argument such as a null
        // current loader is wrapped into a one-element array by varargs and then skipped the same
        // way.
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // The collection passed in is a TreeSet, so this add can silently drop the
                    // wrapper when it compares equal to one already present.
                    loaderSet.add(new LoaderPriceWrapper(loader));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static void addLoaderInfos(List<AdSlotInfo> adLoaderInfos, Set<AdLoaderEntry> loaderEntries) {
        long startTime = System.currentTimeMillis();
        // A null or empty entry set adds nothing; otherwise each entry's loader is wrapped in the
        // order the set iterates, and the caller sorts the list afterwards.
        if (loaderEntries == null || loaderEntries.size() == 0) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716177178354L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoaderEntry entry : loaderEntries) {
            adLoaderInfos.add(new AdSlotInfo(entry.loader));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716177178354L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
