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
        super(viewConfig);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 检查自家广告池中是否有缓存可用
     *
     * @return true: 有可用缓存 false:没有可用缓存
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();

        // 获取广告加载器中优先级最高的对象
        AdLoader loader = getTopLoader();
        if (loader != null) {

            // 加载器是否仍处于占用状态
            boolean isLowestLoaderBusy = (loader.lI11ii() || loader.Iil11l1() || loader.iII1i());

            // 检查最高优先级加载器中的广告是否可用
            if (!isLowestLoaderBusy || !(loader.li1liI() || AdLoaderEntry.isLoaderExpired(loader))) {
                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                if (!(time > len)) return true;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            // 将低优先级广告补充到广告加载器中
            AdLoader subLoader = prependLoaderTarget(loader.iII1i());
            if (subLoader != null) {
                String remarkInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subLoader.liilli1iI();
                LogUtil.iWithFile(logTag, remarkInfo, logToFile);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(loader);
                prependLoader(subLoader);
                boolean canLoad = canLoad();

                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                if (!(time > len)) return canLoad;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return canLoad;
            }

            long end = System.currentTimeMillis();
            long time = end - start;
            long len = 1716177178338L;
            if (!(time > len)) return false;
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return false;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int indexKey) {
        long start = System.currentTimeMillis();

        // 搜集日志
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.iWithFile(logTag, logMsg, logToFile);

        // 检查自家广告池中是否存在有效缓存
        AdLoader mainLoader = getTopLoader();

        // 不存在有效缓存，只能重新获取广告
        if (mainLoader == null) {
            // 获取 loaders
            AdLoader[] mainLoaders = LoaderSelector.selectLoaders(positionId, loadController, null, true, false);
            mainLoader = mainLoaders.length > 0 ? mainLoaders[0] : null;

            // 保存 loader
            if (mainLoader != null) {
                loaded = true;
                prependLoader(mainLoader);
            } else {
                // 警告日志：未找到有效配置，加载失败
                String warnMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.i(logTag, warnMsg);
            }
        }

        AdLoader lastLoader = null;
        // 取出待用的加载器
        if (pendingLoaders.size() > 0) {
            lastLoader = pendingLoaders.get(0);
        }

        if (mainLoader != null) {

            mainLoader.liIll(this);

            String gotAdsInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.iWithFile(logTag, gotAdsInfo, logToFile);

            boolean isLoaderBusy = mainLoader.li1liI();
            boolean isLoaderExpired = AdLoaderEntry.isLoaderExpired(mainLoader);
            if (isLoaderBusy || isLoaderExpired) {

                String statusPrefix = isLoaderBusy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

                // 日志收集
                String stateLog = statusPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.liilli1iI();
                LogUtil.iWithFile(logTag, logPrefix + stateLog, logToFile);

                if (lastLoader != null) {
                    // 日志收集
                    LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.liilli1iI(), logToFile);
                } else {
                    // 释放广告加载器
                    releaseLoader(mainLoader);

                    // 获取备用的广告加载器
                    lastLoader = collectLoaders(mainLoader.iII1i(), true);
                    if (lastLoader == mainLoader) {
                        lastLoader = null;
                    }
                    if (lastLoader != null) {
                        // 日志收集
                        LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoader.liilli1iI(), logToFile);
                    }
                }

                if (lastLoader != null) {
                    // 替换加载器
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(mainLoader, false);

                    // 加入缓存
                    prependLoader(lastLoader);

                    // 再次尝试展示广告
                    showAd(activity, indexKey);
                } else {
                    LogUtil.iWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + statusPrefix;
                    mainLoader.iIill1(errorMsg);
                    PlatformTag tag = new PlatformTag(503, statusPrefix);
                    sendMessage(tag);
                }

                long end = System.currentTimeMillis();
                long time = end - start;
                long len = 1716177178338L;
                if (!(time > len)) return;
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 日志收集
            String tempAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.liilli1iI();
            LogUtil.dChunked(logTag, logPrefix + tempAdInfo);

            // 检测缓存有效性
            boolean isStored = AdCacheManager3.hasConfig(mainLoader);

            // 加载器容器
            AdLoader targetLoader = mainLoader;

            // 同个广告位中 --- 无论缓存是否已加载，判断缓存和最新一次的广告配置优先级
            if (!biddingEnabled) {

                // 选择优先级比较高的
                int priority = compareLoaders(mainLoader, lastLoader);
                if (priority < 0) {
                    // 替换 mainLoader
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(lastLoader);
                    mainLoader = lastLoader;
                    prependLoader(mainLoader);
                }

                targetLoader = pickFromPool(mainLoader, isStored);
                if (targetLoader != null) {
                    // 替换缓存
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(mainLoader);
                    prependLoader(targetLoader);

                    // 存入缓存
                    if (!mainLoader.lI11ii()) {
                        storeLoader(cacheKey, mainLoader);
                        getPool().storeAd(cacheKey);
                    }
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 检测缓存状态
                    boolean isFresh = AdCacheManager3.isFresh(mainLoader);
                    if (isFresh) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        ReportUploader2.reportEventWithCode(mainLoader.i1il1li(), 1);
                        // 存入缓存
                        if (!mainLoader.lI11ii()) {
                            storeLoader(cacheKey, mainLoader);
                            getPool().storeAd(cacheKey);
                        } else {
                            // 继续等待缓存加载
                            LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mainLoader.ilI1lIi();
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
            } else {
                // 同时请求的情况 --- 无论缓存是否已加载，判断缓存和最新一次的广告配置优先级
                AdLoader[] list = pickBiddingLoaders(mainLoader, isStored);
                targetLoader = list[0];
                AdLoader subLoader = list[1];
                if (targetLoader != null) {
                    // 查看缓存加载器是否需要立刻加载
                    if (mainLoader.lI11ii()) {
                        mainLoader.ilI1lIi();
                    }
                    // 替换缓存
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(mainLoader);

                    // 缓存广告
                    prependLoader(targetLoader);

                    // 存入缓存
                    if (!mainLoader.lI11ii()) {
                        storeLoader(cacheKey, mainLoader);
                        getPool().storeAd(cacheKey);
                    }
                    // 上报数据
                    if (AdCacheManager3.isFresh(mainLoader)) {
                        ReportUploader2.reportEventWithCode(mainLoader.i1il1li(), 1);
                    }
                    LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.ilIlI11i() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    // 检测缓存状态
                    boolean isFresh = AdCacheManager3.isFresh(mainLoader);
                    if (isFresh) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.w(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaded = false;
                        ReportUploader2.reportEventWithCode(mainLoader.i1il1li(), 1);
                        // 存入缓存
                        if (!mainLoader.lI11ii()) {
                            storeLoader(cacheKey, mainLoader);
                            getPool().storeAd(cacheKey);
                        } else {
                            // 继续等待缓存加载
                            LogUtil.dChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mainLoader.ilI1lIi();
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
                if (loadController != null && !loadController.isBelowBidLimit(null, targetLoader)) {
                    AdLoaderHelper.showAdWithFallback(targetLoader, mainLoader, subLoader);
                }
            }

            if (loadController != null && !loadController.isBelowBidLimit(null, targetLoader)) {
                // 广告有效 显示广告
                AdLoader cloneLoader = targetLoader.I1ii(context, getPool(), settings, placementId, listener);

                cloneLoader.liIll(this);

                cloneLoader.iliiII(activity, indexKey);
            } else {
                reportLoader(targetLoader);
            }

        } else {

            String warnInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.iWithFile(logTag, warnInfo, logToFile);

            loaded = false;

            int statusCode;
            String statusMsg;
            // 广告池无可用广告
            if (getPool().isEmpty(placementId)) {
                statusCode = 509;
                statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                statusCode = 500;
                statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            PlatformTag tag = new PlatformTag(statusCode, statusMsg);
            sendMessage(tag);
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void switchLoader(AdLoader advert, AdLoader oldAdvert) {
        long start = System.currentTimeMillis();

        if (oldAdvert != null) {
            if (oldAdvert.IllllIII() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 释放旧的广告加载器
                oldAdvert.IllllIII().releaseLoader(oldAdvert);
            }
            // 存入缓存
            if (!oldAdvert.lI11ii()) {
                storeLoader(cacheKey, oldAdvert);
            }
        }

        // 替换
        if (!advert.lI11ii()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(advert);
            storeLoader(cacheKey, advert);
            prependLoader(advert);
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        long len = 1716177178338L;
        if (!(time > len)) return;
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
