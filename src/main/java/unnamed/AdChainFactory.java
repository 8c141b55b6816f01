/*
 * Builds the loading structure for one ad position from its PositionConfigBean. Bid configs become
 * loaders that are gathered under one bidding controller: ThresholdAdStrategy when the request is
 * bidding, SplashAdController otherwise. Ordinary configs pass through tryLoadItem's checks, and
 * their loaders are packed into AdLoaderChain groups, one group per run of equal priority, linked
 * in config order. The controller observes every group and is restarted with the head group. The
 * auto-strategy flag and the injected bid result decide which chain and strategy classes are used,
 * and whether ordinary configs get loaders at all.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告链工厂类(AdChainFactory)
 *
 * <p>
 * 根据广告位配置构建广告加载链：
 * 1. 为竞价配置(bidConfigs)创建加载器，并交给竞价控制器管理
 * 2. 为普通配置(adConfigs)创建加载器，按优先级分组串成广告链
 * 3. 创建并配置各类广告加载器(AdLoader)
 * 4. 按过滤器和配置过滤不适合的广告
 * </p>
 */
public class AdChainFactory {

    /**
     * Picks the event strategy that a controller will receive through setEventCallback. The auto
     * flag outranks the bid flag: (true, any) gives AdLoadController3, (false, true) gives
     * AdBidController, and (false, false) gives AdLoadController4. The manager is passed to each
     * constructor. buildAdChain passes the injected bid result as pBidStrategy, not the raw bid
     * switch.
     */
    private static AdListener4 createStrategy(final AdLoadManager pManager, final boolean pAutoStrategy, final boolean pBidStrategy) {
        long startTime = System.currentTimeMillis();
        
        AdListener4 adListener4 = null;
        
        if (pAutoStrategy) {
            // 自动策略
            adListener4 = new AdLoadController3(pManager);
        } else {
            if (pBidStrategy) {
                // 竞价策略
                adListener4 = new AdBidController(pManager);
            } else {
                // 其余情况
                adListener4 = new AdLoadController4(pManager);
            }
        }
        
        // The elapsed time is printed only past the fixed threshold, and it has no effect on which
        // strategy is returned.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178340L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return adListener4;
    }

    /**
     * 构建广告链
     */
    public static AdLoaderChain buildAdChain(LoadRequest pRequest) {
        // Runs in two phases. Phase one gathers bid loaders into at most one controller. Phase two
        // builds the priority groups, each of which registers that controller as an observer. Only
        // after both phases can the controller be restarted with the finished head, so the order
        // of the two loops matters.
        long startTime = System.currentTimeMillis();
        
        // 提取参数和依赖
        String positionId = pRequest.positionId;
        boolean isBidding = pRequest.bidding;
        Context bindingContext = pRequest.context;
        PositionConfigBean positionConfig = pRequest.config;
        // The session is dereferenced at once, so LoadRequest.session must be non-null. Its
        // position key, listener and slot state are shared by every loader and ViewConfig built
        // below.
        AdLoadController adController = pRequest.session;
        String positionKey = adController.getPositionKey();
        String adCacheKey = pRequest.requestId;
        AdListener5 adListener = adController.getAdListener();
        AdSlotState adConfigItem = adController.getAdConfig();
        Tag adCallback = pRequest.callback;
        long loadTimeout = pRequest.timeout;
        
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Bidding takes over only when the switch is on, there is at least one bid config, and the
        // config was not served from cache. Example: the switch is on, there are two bid configs,
        // and the config comes from a fresh fetch, giving true. The same config read from cache
        // gives false, and the ordinary configs load as usual.
        boolean injectedBidStrategyResult = bidStrategy && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        
        if (LogUtil.isEnabled()) {
            // 开启了竞价策略但未生效时输出警告
            if (bidStrategy && !injectedBidStrategyResult) {
                // The two warnings separate the two causes. One is a cached config; in the other,
                // the bid list is null or empty.
                if (positionConfig.isConfigFromCache()) {
                    LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + 
                            positionKey + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    LogUtil.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + 
                            positionKey + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
        // 获取自动广告策略号
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Each ordinary loader is bound one by one in the second loop. The controller is bound at
        // the end only when auto strategy is off. Loaders built from bid configs are never passed
        // to bindLoader.
        LoaderIdBinder loaderIdBinder = new LoaderIdBinder(positionKey);
        int poolType = positionConfig.getAdPositionType();
        // The pool's source item supplies two values. adl becomes every loader's ad level. adm is
        // the timeout given to controllers, chains and report info.
        AdConfigHolder.AdSourceItem adSourceItem = AdConfigManager2.getInstance().getAdSource(poolType);
        int adl = adSourceItem.level;
        int adm = adSourceItem.timeout;
        // The for-each below throws if getBidConfigs returns null, so the config must supply a
        // list, which may be empty.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();

        //如果从网络获取到的竞价策略开关为true且竞价配置不为空，证明有竞价广告，adConfigs只执行一个元素，其他元素丢弃。
        if (injectedBidStrategyResult) {
            // Replacing the list with one default-constructed item makes the second loop run
            // exactly once. Single-load mode is then on, so that item builds no loader and only
            // opens one chain group with priority 1.
            adConfigs = new ArrayList<>();
            adConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // 创建过滤器，免得在循环中多次创建
        AdFilter whiteListFilter = AppBootstrap2.isDebugMode() ? new PlatformFilter() : null;

        // This one snapshot, holding the callback and timeout, is given to every ViewConfig below,
        // so all controllers and chains of this call share the same instance.
        ViewConfig.Snapshot loadParamsSnapshot = new ViewConfig.Snapshot();
        loadParamsSnapshot.setPayload(adCallback);
        loadParamsSnapshot.setTimestamp(loadTimeout);

        // 处理bidConfigs
        SplashAdController bidControl = null;
        // Both controllers are created lazily, on the first loader that qualifies. isBidding is
        // fixed for the whole call, so at most one of the two is non-null when the loop ends.
        ThresholdAdStrategy thresholdAdStrategy = null;
        // Collects whitelist drops from both loops, so the toast at the end appears at most once
        // per build.
        boolean hasFilteredWhiteList = false;
        for (PositionConfigBean.PositionConfigItem config : bidConfigs) {

            //白名单过滤方式，
            if (whiteListFilter != null && whiteListFilter.shouldSkip(config)) {
                hasFilteredWhiteList = true;
                continue;
            }

            // 使用统一的createLoader方法
            AdLoader loader = createLoader(positionId, bindingContext, config, adListener, adConfigItem, 
                    adCallback, loadTimeout, positionKey, adController, adl);

            // createLoader has already sent its own failure report (501 or 502). Here the config
            // is only logged and skipped.
            if (loader == null) {
                String adPlatform = config.getAdPlatform();
                LogUtil.e(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform);
                LogUtil.e(null, adPlatform + StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }

            // The loader receives the whole position config before any filter runs. A loader
            // rejected later still has it set.
            loader.setPositionConfig(positionConfig);

            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    config.getAdId());
            // With ItemFilter as defined at the end of this class, all three checks return false,
            // so every bid loader gets past them. Report codes 1, 2 and 3 go out only if those
            // methods change.
            ItemFilter itemFilter = new ItemFilter();
            if (itemFilter.isEmptyPlatform(config)) {
                // 上报类型1
                ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 1);
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            if (itemFilter.isExcludedPlatform(config)) {
                // 上报类型2
                ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 2);
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            if (itemFilter.passesFilter(config)) {
                // 上报类型3
                ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 3);
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }

            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));

            // 只有竞价类型的加载器交给控制器管理
            if (loader.isBiddingType()) {
                // A ViewConfig is built for each bidding-type loader, but only the first one
                // reaches a controller's constructor; later ones are dropped. Its version is 0,
                // while group configs below carry their priority. Loaders whose isBiddingType is
                // false are created and filtered here but attached to nothing.
                ViewConfig cl = new ViewConfig();
                cl.setConfig(adController);
                cl.setVersion(0);
                cl.setPath(positionKey);
                cl.setTitle(adCacheKey);
                cl.setDetail(adListener);
                cl.setContext(bindingContext);
                cl.setParent(adConfigItem);
                cl.setLabel(positionConfig.getStgId());
                cl.setLimit(poolType);
                cl.setDescription(positionId);
                cl.setPriority(positionConfig.getFillAdTargetNum());
                cl.setState(loadParamsSnapshot);
                cl.setHidden(autoStrategy);
                cl.setPageSize(autoStrategyType);
                cl.setName(autoStrategyId);
                cl.setEnabled(bidStrategy);

                // The request's bidding flag, not the loader, chooses the controller. Bidding
                // requests collect loaders in ThresholdAdStrategy; all others collect them in
                // SplashAdController.
                if (isBidding) {
                    // 加载器不支持竞价时跳过
                    if (!loader.isSupportBidding()) {
                        // A loader that can't bid is switched off and reported with 508 before
                        // being skipped, so it never joins the controller.
                        loader.setBiddingEnabled(false);
                        //类型508：竞价状态不对的情况需要上报
                        ReportUploader2.reportFailure(loader.getReportInfo(), 508, 
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        LogUtil.e(null, 
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + 
                                config.getAdPlatform());
                        continue;
                    }

                    // Only the first supported loader creates the controller, sets its timeout to
                    // adm and attaches a strategy built around it. Later loaders just join the
                    // existing controller.
                    if (thresholdAdStrategy == null) {
                        thresholdAdStrategy = new ThresholdAdStrategy(cl);
                        thresholdAdStrategy.setTimeout(adm);
                        AdListener4 strategy = createStrategy(thresholdAdStrategy, autoStrategy, injectedBidStrategyResult);
                        thresholdAdStrategy.setEventCallback(strategy);
                    }
                    thresholdAdStrategy.addLoader(loader);
                    // The report timeout is read back from the controller rather than taken from
                    // adm, so it matches whatever the controller holds.
                    loader.getReportInfo().setTimeout(thresholdAdStrategy.getTimeout());
                } else {
                    // Same lazy creation as above, for requests that are not bidding.
                    if (bidControl == null) {
                        bidControl = new SplashAdController(cl);
                        bidControl.setTimeout(adm);
                        AdListener4 strategy = createStrategy(bidControl, autoStrategy, injectedBidStrategyResult);
                        bidControl.setEventCallback(strategy);
                    }
                    bidControl.addLoader(loader);
                    loader.getReportInfo().setTimeout(bidControl.getTimeout());
                }
            }
        }

        // head is the first group and currentChain is the group being filled. With -1 as the start
        // value, the first item opens a group whenever its priority differs from -1.
        AdLoaderChain currentChain = null;
        AdLoaderChain head = null;
        int currentPriority = -1;

        // 处理adConfigs
        for (PositionConfigBean.PositionConfigItem config : adConfigs) {

            // Single-load mode is on under auto strategy or injected bidding. In that mode no
            // loaders are created or added, and every item maps to priority 1, so a non-empty list
            // yields exactly one chain however many configs it holds.
            boolean singleLoadMode = autoStrategy || injectedBidStrategyResult;

            AdLoader loader = null;

            // 单次模式此处不创建loader
            if (!singleLoadMode) {
                // 尝试创建并检查广告加载器
                TryLoadResult tryLoadResult = tryLoadItem(pRequest, config, adSourceItem, whiteListFilter);

                // 记录是否有配置被白名单过滤
                hasFilteredWhiteList = hasFilteredWhiteList || tryLoadResult.skipped;

                // 获取广告实例
                loader = tryLoadResult.loader;

                // 绑定加载器
                if (loader != null) {
                    loaderIdBinder.bindLoader(loader);
                } else {
                    // Rejected items leave before any group is created, so a priority whose items
                    // all fail gets no chain at all.
                    continue;
                }
            }
            
            // 创建广告链 - 按优先级分组
            int priority = config.getPriorityS();
            // Under auto strategy the configs' own priorities are ignored, so they all fall into
            // one group.
            if (singleLoadMode) {
                priority = 1;
            }
            // Groups are runs of equal adjacent priorities, not sorted buckets. Priorities 1, 1,
            // 2, 1 give three chains linked 1 → 2 → 1, with the first two loaders sharing the
            // first chain.
            if (currentPriority != priority) {
                AdLoaderChain previousChain = currentChain;

                // 创建广告链配置
                ViewConfig cl = new ViewConfig();
                cl.setConfig(adController);
                // Unlike the bid configs' version 0, a group's config carries its priority as its
                // version.
                cl.setVersion(priority);
                cl.setPath(positionKey);
                cl.setTitle(adCacheKey);
                cl.setDetail(adListener);

                // 设置上下文
                cl.setContext(bindingContext);
                cl.setParent(adConfigItem);

                cl.setLabel(positionConfig.getStgId());
                cl.setDescription(positionId);
                cl.setState(loadParamsSnapshot);
                cl.setLimit(poolType);
                cl.setPriority(positionConfig.getFillAdTargetNum());
                cl.setState(loadParamsSnapshot);
                cl.setHidden(autoStrategy);
                cl.setPageSize(autoStrategyType);
                cl.setName(autoStrategyId);
                cl.setEnabled(bidStrategy);

                // The chain class comes from three flags. Auto strategy outranks injected bidding,
                // and within each case the request's bidding flag picks the bidding variant.
                if (autoStrategy) {
                    if (isBidding) {
                        // 走竞价广告链
                        currentChain = new AdLoaderStrategy(cl, positionConfig);
                    } else {
                        currentChain = new AdChainTask(cl, positionConfig);
                    }
                } else {
                    if (injectedBidStrategyResult) {
                        if (isBidding) {
                            // 走竞价广告链
                            currentChain = new KsFullScreenAdLoader(cl, positionConfig);
                        } else {
                            currentChain = new ChainAdLoader(cl, positionConfig);
                        }
                    } else {
                        // 默认为传统广告链
                        if (isBidding) {
                            // 走竞价广告链
                            currentChain = new AdLoadStrategy(cl);
                        } else {
                            currentChain = new AdLoadController2(cl);
                        }
                    }
                }

                //bidding类型使用thresholdAdStrategy，否则使用bidControl
                // 注册观察者
                AdLoadManager manager = isBidding ? thresholdAdStrategy : bidControl;
                // The observer uses the same isBidding choice as the first loop, so each group is
                // watched by the controller built there. When no controller was built, the group
                // has no observer.
                if (manager != null) {
                    currentChain.addObserver(manager);
                }
                
                // 设置超时
                currentChain.setTimeout(adm);
                
                // 设置链接
                if (head == null) {
                    // The first group becomes the head that is returned or handed to the
                    // controller.
                    head = currentChain;
                } else {
                    // Each new group is attached to the previous one through setParent, so the
                    // links follow config order: head, then the next group, and so on.
                    previousChain.setParent(currentChain);
                }

                // 记录当前分组优先级
                currentPriority = priority;
            }

            // In single-load mode the group is left without loaders. Its chain class gets only the
            // ViewConfig and the position config.
            if (!singleLoadMode) {
                if (loader != null) {
                    // 添加到广告链
                    currentChain.addLoader(loader);
                }
            }
        }

        // 处理过滤提示
        if (hasFilteredWhiteList) {
            // A single toast per build, however many configs were dropped. It can only show in
            // debug mode, because only then does a filter exist.
            ToastUtils.showShort(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // The same isBidding choice used for the observers above. It is null when no bid loader
        // qualified.
        AdLoadManager concludeControl = isBidding ? thresholdAdStrategy : bidControl;
        if (!autoStrategy) {
            // The bind runs even when concludeControl is null.
            loaderIdBinder.bindChain(concludeControl, positionKey);
        }

        // 有控制器时把广告链交给控制器
        if (concludeControl != null) {
            if (head != null) {
                // With no group built, the controller is returned without a restart.
                concludeControl.restart(head);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // The controller is returned in place of the head, so a caller receives either the
            // controller or the head group.
            return concludeControl;
        }
        // 没有控制器时直接返回链头
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178340L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This is null when there is no controller and no group was built, for example when
        // adConfigs is empty or every item was rejected.
        return head;
    }

    /**
     * Returns a configured loader, or null after reporting. The report code is 501 when no source
     * is registered for the platform, and 502 when createAdLoader could only produce its
     * AdSlotReporter fallback.
     */
    private static AdLoader createLoader(String positionId, Context bindingContext, PositionConfigBean.PositionConfigItem config,
            AdListener5 adListener, AdSlotState adConfigItem,
            Tag adCallback, long loadTimeout,
            String positionKey, AdLoadController adController, int adl) {

        long startTime = System.currentTimeMillis();

        // 获取平台信息
        String adPlatform = config.getAdPlatform();
        
        // 尝试获取广告来源
        AdLoaderBase source = AdSourceManager.requireInstance().getSource(adPlatform);
        // A missing source for the platform ends the attempt here.
        if (source == null) {
            LogUtil.e(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform);
            
            // 上报源为空的错误
            KeyedAdStrategy errorSource = new KeyedAdStrategy(adPlatform);
            // The reporter built from a KeyedAdStrategy around the platform name exists only to
            // provide report info for the 501 upload. It is never returned.
            AdSlotReporter errorLoader = new AdSlotReporter(
                    bindingContext, errorSource,
                    config, adListener, adConfigItem, positionKey
            );
            //类型501：广告源获取失败的情况需要上报
            ReportUploader2.reportFailure(errorLoader.getReportInfo(), 501, 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // 创建广告加载器
        AdLoader loader = createAdLoader(
                bindingContext, source,
                config, adListener, adConfigItem, positionKey
        );

        // 设置回调和超时
        loader.setTag(adCallback);
        // All setup runs before the AdSlotReporter check below, so a 502 report carries the same
        // timeout, position id and level as a working loader would.
        loader.setLoadTimeout(loadTimeout);
        loader.bindController(adController, positionId);
        loader.setPositionId(positionId);
        loader.setAdLevel(adl);
        loader.getReportInfo().setPositionKey(positionId);
        loader.getReportInfo().setRequestId(positionId); // the load's request id (AdLoadController.requestAd's identifier, handed here as positionId): bid prices are keyed by it

        // createAdLoader never returns null. When no factory matches, it returns an
        // AdSlotReporter, and that case is detected here.
        if (loader instanceof AdSlotReporter) {
            //类型502：广告加载器创建失败的情况需要上报
            ReportUploader2.reportFailure(loader.getReportInfo(), 502, 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178340L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return loader;
    }


    /**
     * 尝试加载广告子项
     *
     * @param pRequest    请求对象
     * @param adItem      广告配置
     * @param poolType    广告池类型
     * @param WhiteFilter 白名单过滤器
     * @return 尝试加载结果
     */
    public static TryLoadResult tryLoadItem(
            LoadRequest pRequest,
            PositionConfigBean.PositionConfigItem adItem,
            AdConfigHolder.AdSourceItem poolType,
            @Nullable AdFilter WhiteFilter
    ) {
        // Runs the checks in a fixed order: whitelist, ecpm, loader creation, bidding support,
        // ItemFilter, and finally the show-count cap. The first failing check returns a result
        // whose loader is null. A loader is created only after the two cheap checks pass, so
        // failure reports 501, 502 and 508 never fire for items dropped by the whitelist or by
        // ecpm.
        long startTime = System.currentTimeMillis();
        
        TryLoadResult result = new TryLoadResult();

        String positionId = pRequest.positionId;
        boolean isBidding = pRequest.bidding;
        Context bindingContext = pRequest.context;
        PositionConfigBean positionConfig = pRequest.config;
        AdLoadController adController = pRequest.session;
        String positionKey = adController.getPositionKey();
        AdListener5 adListener = adController.getAdListener();
        AdSlotState adConfigItem = adController.getAdConfig();
        Tag adCallback = pRequest.callback;
        long loadTimeout = pRequest.timeout;

        // poolType is the pool's source item, read the same way as in buildAdChain.
        int adl = poolType.level;
        int adm = poolType.timeout;

        // 应用过滤器
        if (WhiteFilter != null && WhiteFilter.shouldSkip(adItem)) {
            // This is the only path that sets skipped. Callers use it to decide on the whitelist
            // toast.
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        //与当前ecpm比较，如果当前ecpm大于等于此广告ecpm则不请求
        Double adItemEcpm = adItem.getThirdEcpm();
        // The ecpm comparison runs only when the controller's flag is set, and a null on either
        // side means no skip. Example: the current value is 12.5 and the item's is 10.0, so the
        // item is not requested. At 15.0 the item goes on; an equal value also stops it.
        if (adController.hasFlag4()) {
            if (adController.getEcpm() != null && adItemEcpm != null && adController.getEcpm() >= adItemEcpm) {
                result.message = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        adItem.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adItemEcpm +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + adController.getEcpm() + 
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177178340L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            }
        }

        // 使用统一的createLoader方法
        AdLoader loader = createLoader(positionId, bindingContext, adItem, adListener, adConfigItem, 
                adCallback, loadTimeout, positionKey, adController, adl);

        // createLoader has already uploaded the 501 or 502 report, so here the reason is only
        // logged and returned.
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {}) + adItem.getAdPlatform();
            LogUtil.e(null, result.message);
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        loader.setPositionConfig(positionConfig);

        // Same 508 handling as the bid loop, except that here the reason is returned in the
        // message.
        if (isBidding && !loader.isSupportBidding()) {
            loader.setBiddingEnabled(false);
            //类型508：竞价状态不对的情况需要上报
            ReportUploader2.reportFailure(loader.getReportInfo(), 508, 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {}) + adItem.getAdPlatform();
            LogUtil.e(null, result.message);
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                adItem.getAdId());
        // As in buildAdChain, these three ItemFilter checks all return false, so the item always
        // reaches the show-count step.
        ItemFilter itemFilter = new ItemFilter();
        if (itemFilter.isEmptyPlatform(adItem)) {
            // 上报类型1
            ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 1);
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (itemFilter.isExcludedPlatform(adItem)) {
            // 上报类型2
            ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 2);
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (itemFilter.passesFilter(adItem)) {
            // 上报类型3
            ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 3);
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            result.message = StringDecoder.decode(new byte[] {}, new byte[] {});
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        // This defaults to false. It becomes true only when the show-count cap applies to this
        // item.
        loader.setNeedRecordShowCount(false);

        // 检查展示次数
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        
        String recordShowCountKey = adItem.getRecordShowCountKey();
        // A config without a record key has no display cap.
        if (recordShowCountKey == null) {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + recordShowCountKey);

            // 获取ecpm限制
            int highValueEcpm = positionConfig.getEcpmLimit();
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + highValueEcpm);

            // 判断是否需要检查展示次数
            if (highValueEcpm == Integer.MAX_VALUE) {
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + adItemEcpm);

                // 判断当前广告的ecpm是否大于等于ecpm限制
                if (adItemEcpm != null) {
                    // The Double ecpm is compared against the int limit. Example: limit 50, item
                    // ecpm 60.0, max count 3, so the cap applies. At 40.0 the item is accepted
                    // without counting.
                    if (adItemEcpm >= highValueEcpm) {
                        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        int maxShowCount = adItem.getMaxShowCount();
                        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + maxShowCount);

                        // 获取展示次数
                        int currentCount = CounterCache.getInstance().getStoredCount(recordShowCountKey);
                        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + currentCount);

                        // Marked before the comparison. An accepted capped loader records its
                        // shows, and a rejected one is discarded anyway.
                        loader.setNeedRecordShowCount(true);
                        // Example with a maximum of 3: a stored count of 3 rejects the item with
                        // report 4, while a stored count of 2 accepts it.
                        if (currentCount >= maxShowCount) {
                            // 达到最大展示次数，上报类型4
                            ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 4);
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));

                            result.message = StringDecoder.decode(new byte[] {}, new byte[] {});
                            
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
                            if (duration > 1716177178340L) {
                                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                } else {
                    LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        // 所有检查都通过
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Only this success path fills result.loader, and its report timeout is the pool's adm.
        loader.getReportInfo().setTimeout(adm);
        result.loader = loader;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178340L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 根据广告配置和环境创建广告加载器
     */
    public static AdLoader createAdLoader(
            Context context,
            AdLoaderBase source,
            PositionConfigBean.PositionConfigItem item,
            AdListener5 adListener,
            AdSlotState adConfig,
            String positionKey) {

        // Tries AdLoaderDispatcher first, then AdLoaderFactory, and takes the first non-null
        // loader. If both return null, it builds an AdSlotReporter, so this method never returns
        // null. createLoader depends on that to detect failure.
        long startTime = System.currentTimeMillis();

        // 首先尝试使用新的广告工厂
        AdLoader loader = AdLoaderDispatcher.createLoader(
                context,
                source,
                item,
                adListener,
                adConfig,
                positionKey
        );

        if (loader != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }

        // 再尝试另一个工厂
        loader = AdLoaderFactory.createAdLoader(
                context,
                source,
                item,
                adListener,
                adConfig,
                positionKey
        );

        if (loader != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }

        loader = new AdSlotReporter(
                context, source,
                item, adListener, adConfig, positionKey
        );
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178340L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * 尝试加载结果类，封装tryLoadItem的返回值
     */
    public static final class TryLoadResult {
        /**
         * True only when the whitelist filter dropped the item. A null loader with skipped false
         * means another check rejected it.
         */
        public boolean skipped;
        /**
         * Non-null only when every check passed.
         */
        public AdLoader loader;
        /**
         * Holds the rejection reason. It stays null on success.
         */
        public String message;
    }


    /**
     * 构建广告链所需的上下文
     */
    public static final class LoadRequest {
        /**
         * Copied to each loader as its position id, and into report info as both position key and
         * request id.
         */
        public String positionId;
        /**
         * Fixed for the whole build. It chooses between ThresholdAdStrategy and
         * SplashAdController, and between the bidding and non-bidding chain classes.
         */
        public boolean bidding;
        /**
         * Becomes each loader's load timeout and the snapshot's timestamp. It is separate from the
         * pool's adm used for controllers and chains.
         */
        public long timeout;
        /**
         * Used only as the title of every ViewConfig.
         */
        public String requestId;
        public Context context;
        public PositionConfigBean config;
        /**
         * Must be non-null; its key, listener, slot state and ecpm are read on every build.
         */
        public AdLoadController session;
        public Tag callback;
    }


    /**
     * 广告子项过滤器
     */
    public static final class ItemFilter {
        /**
         * A private constructor, but the enclosing factory can still create instances, because
         * nested members are accessible to it.
         */
        private ItemFilter() {}

        /**
         * 比较广告配置的平台并输出日志
         *
         * @param adItem 广告配置
         * @return 始终返回false
         */
        public boolean isEmptyPlatform(PositionConfigBean.PositionConfigItem adItem) {
            // getAdPlatform must not return null, since equals is called on it. Matching only adds
            // a log line; the result is false either way.
            long startTime = System.currentTimeMillis();
            
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (adItem.getAdPlatform().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177178340L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        /**
         * 输出日志
         *
         * @param adItem 广告配置
         * @return 始终返回false
         */
        public boolean passesFilter(PositionConfigBean.PositionConfigItem adItem) {
            // Only logs. Callers treat a true result as rejection with report 3, which this body
            // never produces.
            long startTime = System.currentTimeMillis();
            
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        /**
         * 比较广告配置的平台并输出日志
         *
         * @param adItem 广告配置
         * @return 始终返回false
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem adItem) {
            // Also requires a non-null platform for equals. The position type is read but plays no
            // part in the result.
            long startTime = System.currentTimeMillis();
            
            LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            String adPlatform = adItem.getAdPlatform();
            adItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                LogUtil.i(StringDecoder.decode(new byte[] {}, new byte[] {}), 
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177178340L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177178340L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }
}
