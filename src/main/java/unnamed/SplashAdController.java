/*
 * Checks whether a placement's top ad loader can still be used and shows an ad, swapping loaders
 * in and out of the controller's loader list as needed. canLoad checks the top loader. If that
 * loader is both occupied and unusable, it swaps in one from takeLoader and checks again. showAd
 * takes the top loader or selects a new one. It replaces that loader if it is invalid or expired,
 * then chooses what to show either by a priority comparison or by bidding, stores displaced
 * loaders under cacheKey and shows a duplicate. switchLoader moves a new loader to the front after
 * releasing an old one from its own controller. Each method times itself and prints the elapsed
 * time only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载中心类
 */
public class SplashAdController extends AdLoadManager {

    /**
     * 构造函数
     *
     * @param viewConfig 广告控件配置参数
     */
    public SplashAdController(ViewConfig viewConfig) {
        // logPrefix is built after super, so the inherited positionId and suffix it reads hold
        // whatever values the parent constructor left.
        super(viewConfig);
        // logPrefix is put in front of every log message in this class and combines positionId,
        // the view config's label and suffix.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 检查自家广告池中是否有缓存可用
     *
     * @return true: 有可用缓存 false:没有可用缓存
     */
    @Override
    public boolean canLoad() {
        // The start time feeds the elapsed-time check that runs before each of the four returns.
        long start = System.currentTimeMillis();

        // 获取广告加载器中优先级最高的对象
        AdLoader loader = getTopLoader();
        // With no top loader at all, control drops to the final block and the method returns
        // false.
        if (loader != null) {

            // 加载器是否仍处于占用状态
            boolean isLowestLoaderBusy = (loader.isShown() || loader.isClicked() || loader.isCached());

            // 检查最高优先级加载器中的广告是否可用
            if (!isLowestLoaderBusy || !(loader.isInvalid() || AdLoaderEntry.isLoaderExpired(loader))) {
                // Reached when the top loader is free (not shown, clicked or cached), or when it
                // is occupied but neither invalid nor expired. For example, a shown but unexpired
                // loader still counts as usable.
                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                // Both branches return the same value; the elapsed time is printed only when it is
                // above the constant.
                if (!(time > len)) return true;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // 将低优先级广告补充到广告加载器中
            AdLoader subLoader = takeLoader(loader.isCached());
            // takeLoader is given the old loader's cached flag. On a hit, the old loader is
            // released and the substitute goes to the front of the list.
            if (subLoader != null) {
                String remarkInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subLoader.getPositionId();
                LogUtil.iWithFile(logTag, remarkInfo, locked);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(loader);
                prependLoader(subLoader);
                // Recursive check with the substitute now on top. Each round releases the loader
                // it replaced before recursing.
                boolean canLoad = canLoad();

                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                if (!(time > len)) return canLoad;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return canLoad;
            }

            // No substitute is available, so the occupied, unusable top loader stays in place and
            // the method returns false.
            long end = System.currentTimeMillis();
            long time = end - start;
            long len = 1716177178338L;
            if (!(time > len)) return false;
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // Path taken when getTopLoader returned null.
        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return false;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int indexKey) {
        // The start time is used by the elapsed-time checks before each return.
        long start = System.currentTimeMillis();

        // 搜集日志
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.iWithFile(logTag, logMsg, locked);

        // 检查自家广告池中是否存在有效缓存
        AdLoader mainLoader = getTopLoader();

        // 不存在有效缓存，只能重新获取广告
        if (mainLoader == null) {
            // 获取 loaders
            AdLoader[] mainLoaders = LoaderSelector.selectLoaders(positionId, pool, null, true, false);
            // Only the first loader selected for this placement is used; an empty array is treated
            // like no loader.
            mainLoader = mainLoaders.length > 0 ? mainLoaders[0] : null;

            // 保存 loader
            if (mainLoader != null) {
                // loaded marks that a loader was obtained. The failure paths further down reset it
                // to false.
                loaded = true;
                prependLoader(mainLoader);
            } else {
                // 警告日志：未找到有效配置，加载失败
                String warnMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.i(logTag, warnMsg);
            }
        }

        // lastLoader is the front entry of loaders, if any. It serves as the replacement or rival
        // for mainLoader below.
        AdLoader lastLoader = null;
        // 取出待用的加载器
        if (loaders.size() > 0) {
            lastLoader = loaders.get(0);
        }

        if (mainLoader != null) {

            // Links the loader to this controller; switchLoader later reaches a loader's
            // controller through getChain().
            mainLoader.setChain(this);

            String gotAdsInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.iWithFile(logTag, gotAdsInfo, locked);

            // isLoaderBusy holds isInvalid(). statusPrefix below picks one of two messages, and
            // the invalid case wins when both conditions hold.
            boolean isLoaderBusy = mainLoader.isInvalid();
            boolean isLoaderExpired = AdLoaderEntry.isLoaderExpired(mainLoader);
            if (isLoaderBusy || isLoaderExpired) {

                String statusPrefix = isLoaderBusy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

                // 日志收集
                String stateLog = statusPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPositionId();
                LogUtil.iWithFile(logTag, logPrefix + stateLog, locked);

                // An existing front loader becomes the replacement. Otherwise mainLoader is
                // released and collectLoaders is asked for a backup.
                if (lastLoader != null) {
                    // 日志收集
                    LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.getPositionId(), locked);
                } else {
                    // 释放广告加载器
                    releaseLoader(mainLoader);

                    // 获取备用的广告加载器
                    lastLoader = collectLoaders(mainLoader.isCached(), true);
                    // collectLoaders may hand back mainLoader itself. Treating that as "no
                    // replacement" stops a retry with the same invalid or expired loader.
                    if (lastLoader == mainLoader) {
                        lastLoader = null;
                    }
                    if (lastLoader != null) {
                        // 日志收集
                        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.getPositionId(), locked);
                    }
                }

                // The stale loader is detached, the replacement goes to the front and showAd runs
                // again. The recursion ends when a valid loader is on top or no replacement can be
                // found.
                if (lastLoader != null) {
                    // 替换加载器
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(mainLoader, false);

                    // 加入缓存
                    prependLoader(lastLoader);

                    // 再次尝试展示广告
                    showAd(activity, indexKey);
                } else {
                    // No replacement exists, so the reason is recorded on the loader and a 503 tag
                    // carrying statusPrefix is sent.
                    LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + statusPrefix;
                    mainLoader.setErrorMessage(errorMsg);
                    PlatformTag tag = new PlatformTag(503, statusPrefix);
                    sendMessage(tag);
                }

                // Early return after the replace-or-fail branch, still passing through the
                // elapsed-time check.
                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                if (!(time > len)) return;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 日志收集
            String tempAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPositionId();
            // From here on, mainLoader is neither invalid nor expired.
            LogUtil.dChunked(logTag, logPrefix + tempAdInfo);

            // 检测缓存有效性
            boolean isStored = AdCacheManager3.hasConfig(mainLoader);

            // 加载器容器
            AdLoader targetLoader = mainLoader;

            // 同个广告位中 --- 无论缓存是否已加载，判断缓存和最新一次的广告配置优先级
            if (!biddingEnabled) {

                // 选择优先级比较高的
                int priority = compareLoaders(mainLoader, lastLoader);
                // A negative result means lastLoader is preferred. It is released from its current
                // slot and prepended again as the new mainLoader.
                if (priority < 0) {
                    // 替换 mainLoader
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(lastLoader);
                    mainLoader = lastLoader;
                    prependLoader(mainLoader);
                }

                // pickFromPool receives the isStored result from AdCacheManager3.hasConfig. A
                // non-null result takes mainLoader's place at the front. The displaced mainLoader
                // is stored under cacheKey only if it has not been shown.
                targetLoader = pickFromPool(mainLoader, isStored);
                if (targetLoader != null) {
                    // 替换缓存
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(mainLoader);
                    prependLoader(targetLoader);

                    // 存入缓存
                    if (!mainLoader.isShown()) {
                        storeLoader(cacheKey, mainLoader);
                        getPool().storeAd(cacheKey);
                    }
                    // Logs the eCPM of the chosen loader and of the displaced one.
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 检测缓存状态
                    boolean isFresh = AdCacheManager3.isFresh(mainLoader);
                    // No better loader was found and mainLoader is fresh. This counts as a failed
                    // show: loaded is cleared, event code 1 is reported, the loader is cached or
                    // expired, and the listener gets -500. The method then returns without showing
                    // anything.
                    if (isFresh) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        ReportUploader2.reportEventWithCode(mainLoader.getConfig(), 1);
                        // 存入缓存
                        if (!mainLoader.isShown()) {
                            storeLoader(cacheKey, mainLoader);
                            getPool().storeAd(cacheKey);
                        } else {
                            // 继续等待缓存加载
                            LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A loader that has already been shown is expired instead of being
                            // cached again.
                            mainLoader.expire();
                        }
                        // 通知监听器
                        if (listener != null) {
                            listener.onAdFailed(new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long end = System.currentTimeMillis();
                        long time = end - start;
                        long len = 1716177178338L;
                        if (!(time > len)) return;
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // Not fresh, so mainLoader itself is shown.
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    targetLoader = mainLoader;
                }
            } else {
                // 同时请求的情况 --- 无论缓存是否已加载，判断缓存和最新一次的广告配置优先级
                AdLoader[] list = pickBiddingLoaders(mainLoader, isStored);
                // pickBiddingLoaders returns two slots. Slot 0 is the winning loader or null; slot
                // 1 is only passed on to showAdWithFallback.
                targetLoader = list[0];
                AdLoader subLoader = list[1];
                if (targetLoader != null) {
                    // 查看缓存加载器是否需要立刻加载
                    if (mainLoader.isShown()) {
                        // A shown mainLoader is expired before it is released and replaced by the
                        // winner.
                        mainLoader.expire();
                    }
                    // 替换缓存
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(mainLoader);

                    // 缓存广告
                    prependLoader(targetLoader);

                    // 存入缓存
                    if (!mainLoader.isShown()) {
                        storeLoader(cacheKey, mainLoader);
                        getPool().storeAd(cacheKey);
                    }
                    // 上报数据
                    if (AdCacheManager3.isFresh(mainLoader)) {
                        // The event is reported only when the displaced loader is still fresh.
                        ReportUploader2.reportEventWithCode(mainLoader.getConfig(), 1);
                    }
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    // 检测缓存状态
                    boolean isFresh = AdCacheManager3.isFresh(mainLoader);
                    // Same failure handling as the non-bidding branch: clear loaded, report, cache
                    // or expire, notify -500, return.
                    if (isFresh) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        ReportUploader2.reportEventWithCode(mainLoader.getConfig(), 1);
                        // 存入缓存
                        if (!mainLoader.isShown()) {
                            storeLoader(cacheKey, mainLoader);
                            getPool().storeAd(cacheKey);
                        } else {
                            // 继续等待缓存加载
                            LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mainLoader.expire();
                        }
                        // 通知监听器
                        if (listener != null) {
                            listener.onAdFailed(new PlatformTag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long end = System.currentTimeMillis();
                        long time = end - start;
                        long len = 1716177178338L;
                        if (!(time > len)) return;
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    targetLoader = mainLoader;
                }
                // Bidding path only. When a pool exists and the bid-limit check passes, the
                // winner, mainLoader and the slot-1 loader go to showAdWithFallback.
                if (pool != null && !pool.isBelowBidLimit(null, targetLoader)) {
                    AdLoaderHelper.showAdWithFallback(targetLoader, mainLoader, subLoader);
                }
            }

            // Shared by both paths. A missing pool, or a target below the bid limit, sends the
            // target to reportLoader instead of showing it.
            if (pool != null && !pool.isBelowBidLimit(null, targetLoader)) {
                // 广告有效 显示广告
                AdLoader cloneLoader = targetLoader.duplicate(context, getPool(), settings, placementId, listener);

                cloneLoader.setChain(this);

                cloneLoader.show(activity, indexKey);
            } else {
                reportLoader(targetLoader);
            }

        } else {

            // No loader could be obtained. Status 509 is used when the pool reports the placement
            // unavailable, otherwise 500.
            String warnInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.iWithFile(logTag, warnInfo, locked);

            loaded = false;

            int statusCode;
            String statusMsg;
            // 广告池无可用广告
            if (!getPool().isPoolAvailable(placementId)) {
                statusCode = 509;
                statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                statusCode = 500;
                statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            PlatformTag tag = new PlatformTag(statusCode, statusMsg);
            sendMessage(tag);
        }

        // Final elapsed-time check for the paths that did not return earlier.
        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void switchLoader(AdLoader advert, AdLoader oldAdvert) {
        // The start time is used for the elapsed-time check at the end.
        long start = System.currentTimeMillis();

        // The old loader is released from the controller recorded in its chain, which may be a
        // different controller. It is then cached under cacheKey unless it has been shown.
        if (oldAdvert != null) {
            if (oldAdvert.getChain() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 释放旧的广告加载器
                oldAdvert.getChain().releaseLoader(oldAdvert);
            }
            // 存入缓存
            if (!oldAdvert.isShown()) {
                storeLoader(cacheKey, oldAdvert);
            }
        }

        // 替换
        if (!advert.isShown()) {
            // Releasing before prepending keeps advert from being listed twice. It is also stored
            // under cacheKey, and an advert that has been shown is left untouched.
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(advert);
            storeLoader(cacheKey, advert);
            prependLoader(advert);
        }

        // Same elapsed-time check as the other methods; nothing is returned.
        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
