/*
 * Holds one priority layer and its two loader collections: the candidate list, and the chain
 * sorted through each loader's next pointer. A finished loader comes through doLoad, which records
 * a success and sorts it into the chain. Once every loader in both collections has finished,
 * doLoad tells the observers. Searches that span layers walk parent from this layer onward, and
 * price checks against the slot-wide cache go through pool. The candidate list and the price map
 * are concurrent collections, but the chain pointers and flags are plain fields that no lock
 * guards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载链的一层（同一优先级的一组广告加载器）。
 * <p>
 * {@link AdChainFactory} 按配置的优先级为每组加载器建一层，层与层通过 {@link #parent} 串成链
 * （parent 是下一层，即优先级更低的一层）。每层持有：
 * <ul>
 * <li>{@link #loaders}：本层待加载 / 已加载的候选加载器；</li>
 * <li>{@link #firstLoader}：本层选出的可展示加载器，经 {@link AdLoader#getNextLoader()} 串成单链，
 * 表头是当前最优的一个；</li>
 * <li>{@link #pool}：整个广告位的加载控制器（缓存、统计、日志）。</li>
 * </ul>
 * 加载流程（按层加载、竞价、瀑布流、缓存替换）由子类实现：{@link AdLoadManager}、
 * {@link AbstractAdLoadController}、{@link AdWaterfall} 等。
 */
public abstract class AdLoaderChain {

    /** 本层的配置（由 AdChainFactory 建立） */
    public final ViewConfig viewConfig;
    /** 上下文 */
    public Context context;
    /** 整个广告位的加载控制器 */
    public AdLoadController pool;
    /** 下一层（优先级更低） */
    public AdLoaderChain parent;
    /** 本层选出的可展示加载器（单链表头） */
    public AdLoader firstLoader;
    /** 本层的候选加载器 */
    public final List<AdLoader> loaders = new CopyOnWriteArrayList<>();
    /** 广告回调 */
    public AdListener5 listener;
    /** 广告位容器 */
    public AdSlotState settings;
    /** 同一次请求各层共享的状态：已加载数、命中的层、回调、超时 */
    public ViewConfig.Snapshot requestType;

    /** 广告位 id */
    public String placementId;
    /** 广告位的缓存键 */
    public String cacheKey;
    /** 广告位的来源键（与缓存键相同） */
    public String sourceId;
    /** 广告位 id（日志用） */
    public String positionId;
    /** 本次请求 id */
    public String requestId;
    /** 策略 id（stgId） */
    public String label;
    /** 自动策略 id（策略表名） */
    public String name;
    /** 各平台的价格区间配置（按平台键） */
    public final Map<String, AdLoader3.AdConfig> resultsByKey = new ConcurrentHashMap<>();

    /** 本层的优先级 */
    public int level;
    /** 需要填充的广告数 */
    public int sequence;
    /** 需要请求的广告数（同 sequence） */
    public int requestCount;
    /** 自动策略类型（策略表的分组方式） */
    public int limit;
    /** 广告位类型（池类型） */
    public int poolType;
    /** 本层加载超时（毫秒） */
    public int timeout;

    /** 是否竞价层 */
    public boolean biddingEnabled;
    /** 是否自动策略 */
    public boolean autoStrategy;
    /** 本层是否已选出广告 */
    public boolean loaded;
    /** 是否已进入结果上报阶段 */
    public boolean reporting;
    /** 是否正在加载 */
    public boolean busy;
    /** 本层是否可用 */
    public boolean enabled = true;
    /** 是否已释放 */
    public boolean released;
    /** 是否已结束 */
    public boolean closed;

    /** 日志 */
    public String logTag;
    /**
     * messagePrefix joins two decoded pieces around cacheKey and level. logPrefix and adUnitKey
     * get the same string.
     */
    public String messagePrefix;
    public String logPrefix;
    public String adUnitKey;
    public String suffix;
    /** 日志是否写文件 */
    public boolean locked;
    public boolean logLevel;
    /** 本层加载过程的记录 */
    public final StringBuffer log = new StringBuffer();
    public final StringBuffer flowLog = new StringBuffer();

    /** 观察本层结果的管理器（竞价 / 瀑布流控制） */
    public final Observable observable = new Observable() {
        // java.util.Observable delivers only while its changed flag is set, and clears the flag
        // after delivery. Setting it here means every notifyObservers call reaches the observers;
        // without it, calls from this class would reach none.
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /**
     * Reads viewConfig once, so later changes to its plain values are not seen. timeout is not set
     * here and stays 0 until setTimeout is called.
     */
    public AdLoaderChain(ViewConfig viewConfig) {
        this.viewConfig = viewConfig;
        this.context = viewConfig.getContext();
        this.pool = viewConfig.getConfig();
        this.listener = viewConfig.getDetail();
        this.settings = viewConfig.getParent();
        // Layers given the same state share one load count and one hit generation. A null state
        // gives this layer its own Snapshot, so isFinished and isReachable then see only this
        // layer.
        this.requestType = viewConfig.getState() != null ? viewConfig.getState() : new ViewConfig.Snapshot();
        this.placementId = viewConfig.getDescription();
        this.positionId = viewConfig.getDescription();
        this.cacheKey = viewConfig.getPath();
        this.sourceId = viewConfig.getPath();
        this.requestId = viewConfig.getTitle();
        this.label = viewConfig.getLabel();
        this.name = viewConfig.getName();
        this.level = viewConfig.getVersion();
        this.sequence = viewConfig.getPriority();
        // requestCount and sequence start equal, and both come from the priority value.
        this.requestCount = viewConfig.getPriority();
        this.limit = viewConfig.getPageSize();
        this.poolType = viewConfig.getLimit();
        this.autoStrategy = viewConfig.isHidden();
        this.biddingEnabled = viewConfig.isEnabled();
        this.logTag = ReportUploader2.defaultTag;
        this.messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level;
        this.logPrefix = messagePrefix;
        this.adUnitKey = messagePrefix;
        this.suffix = label;
        // locked and logLevel both follow the debug mode flag at construction.
        this.locked = AppBootstrap2.isDebugMode();
        this.logLevel = locked;
    }

    // ------------------------------------------------------------------ 子类实现的加载步骤

    /** 本层能否开始加载 */
    public abstract boolean canLoad();

    /** 展示本层选出的广告 */
    public abstract void showAd(Activity activity, int index);

    /** 一个加载器加载结束（成功或失败） */
    public void doLoad(AdLoader loader) {
        // Only a success changes state. A failed loader still counts as finished in isAllLoaded,
        // so the last loader to finish, whether it succeeded or not, triggers onComplete.
        if (loader.loadSucceeded) {
            acceptLoader(loader);
            refreshChain(loader);
        }
        if (isAllLoaded()) {
            onComplete();
        }
    }

    /** 取出一个可展示的加载器，shared 为 true 时只取可共享（预加载）的 */
    public AdLoader pickLoader(boolean shared) {
        // Removes the returned loader from this layer's chain without destroying it.
        return takeLoader(shared);
    }

    /** 重置本层状态 */
    public void resetState() {
        // Clears the flags only. The chain and the candidate list keep their loaders.
        loaded = false;
        reporting = false;
        busy = false;
    }

    /** 本层所有加载器都结束 */
    public void onComplete() {
        busy = false;
        // Observers get this layer as the argument. Observable's changed flag is set by the
        // override above.
        notifyObservers(this);
    }

    /** 本层没有可用的加载器 */
    public void onChainEmpty() {
        notifyObservers(this);
    }

    /** 加载器开始加载前 */
    public void onBeforeLoad(AdLoader loader) {
        busy = true;
    }

    /** 释放本层 */
    public void release() {
        // released is set first, so isChainValid already skips this layer during teardown. Chain
        // loaders are destroyed through clearChain, then the candidates, and finally the observers
        // are dropped so this layer notifies no one after release.
        released = true;
        clearChain(true);
        for (AdLoader loader : loaders) {
            loader.destroy();
        }
        loaders.clear();
        observable.deleteObservers();
    }

    /** 本层的选取结果 */
    public AdSelection getStatus() {
        // bestLoader comes from the candidate list, while selectedLoader and currentLoader both
        // point to the chain head, so the best loader can differ from the head.
        AdSelection selection = new AdSelection();
        selection.bestLoader = getBestLoader();
        selection.selectedLoader = firstLoader;
        selection.currentLoader = firstLoader;
        return selection;
    }

    public String getLogTag() {
        return logTag;
    }

    // ------------------------------------------------------------------ 观察者

    public void addObserver(Observer observer) {
        observable.addObserver(observer);
    }

    public void notifyObservers(Object arg) {
        observable.notifyObservers(arg);
    }

    // ------------------------------------------------------------------ 链与层

    public AdLoadController getPool() {
        return pool;
    }

    public AdLoaderChain getParent() {
        return parent;
    }

    public void setParent(AdLoaderChain parent) {
        this.parent = parent;
    }

    public int getLevel() {
        return level;
    }

    /** 广告位类型（池类型） */
    public int getWeight() {
        return poolType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Zero until setTimeout is called.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** 本层及之后各层中第一个可用的层是否存在 */
    public boolean isChainValid() {
        // Checks this layer, then each parent in turn. A layer counts when it is enabled, not
        // released, and has a chain head or a candidate. For example, an empty layer whose parent
        // holds one candidate gives true.
        for (AdLoaderChain chain = this; chain != null; chain = chain.parent) {
            if (chain.enabled && !chain.released && (chain.firstLoader != null || !chain.loaders.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /** 本层是否还没有选出广告 */
    public boolean isChainEmpty() {
        return firstLoader == null;
    }

    public boolean isEmpty() {
        // Unlike isChainEmpty, this also needs the candidate list to be empty.
        return firstLoader == null && loaders.isEmpty();
    }

    /** 本层的加载器是否都已结束 */
    public boolean isAllLoaded() {
        // Both collections must be finished. With no loaders in either one, this returns true.
        for (AdLoader loader : loaders) {
            if (!loader.loadFinished) {
                return false;
            }
        }
        for (AdLoader node = firstLoader; node != null; node = node.getNextLoader()) {
            if (!node.loadFinished) {
                return false;
            }
        }
        return true;
    }

    /** 本层是否已满足需要的广告数 */
    public boolean isFinished() {
        // Needs this layer loaded and the shared count to reach sequence, but at least 1. With
        // sequence 0 the count must reach 1; with sequence 3 it must reach 3.
        return loaded && requestType.getCount() >= Math.max(1, sequence);
    }

    /** 广告位是否开启缓存（加载器有缓存时通知缓存更新） */
    public boolean isCached() {
        AdLoader top = firstLoader;
        // Looks only at the chain head. An empty chain gives false.
        return top != null && top.isCached();
    }

    /** 加载器是否为本层单链的表头（已选中的那个） */
    public boolean isHead(AdLoader loader) {
        return loader != null && loader == firstLoader;
    }

    /** 加载器是否已加载可用 */
    public boolean isReady(AdLoader loader) {
        return loader != null && loader.isReady();
    }

    /** 加载器的层是否在命中层之前（可以替换已命中的结果） */
    public boolean isReachable(AdLoader loader) {
        // A generation of 0 or less means no layer has been hit yet, so every layer passes. With
        // generation 2, layers 1 and 2 pass and layer 3 does not.
        int target = requestType.getGeneration();
        return target <= 0 || level <= target;
    }

    // ------------------------------------------------------------------ 已选出的加载器（单链）

    public AdLoader getTopLoader() {
        // getTopLoader and getCurrentLoader both return the chain head.
        return firstLoader;
    }

    public AdLoader getCurrentLoader() {
        return firstLoader;
    }

    public AdLoader getNextLoader() {
        // The second loader in the chain, or null when the chain holds fewer than two.
        return firstLoader != null ? firstLoader.getNextLoader() : null;
    }

    /** 放到单链表头 */
    public void prependLoader(AdLoader loader) {
        // A loader already at the head is left alone. Any other loader is detached first, so it
        // cannot appear twice in the chain and loop back on itself.
        if (loader == null || loader == firstLoader) {
            return;
        }
        detachLoader(loader, false);
        loader.setNextLoader(firstLoader);
        firstLoader = loader;
    }

    /** 从单链中摘下，release 为 true 时同时释放 */
    public void detachLoader(AdLoader loader, boolean release) {
        if (loader == null) {
            return;
        }
        // If the loader is not in the chain, the walk matches nothing and only its own next
        // pointer is cleared.
        if (firstLoader == loader) {
            firstLoader = loader.getNextLoader();
        } else {
            for (AdLoader node = firstLoader; node != null; node = node.getNextLoader()) {
                if (node.getNextLoader() == loader) {
                    node.setNextLoader(loader.getNextLoader());
                    break;
                }
            }
        }
        // Clearing next keeps the detached loader from still pointing into the chain.
        loader.setNextLoader(null);
        if (release) {
            loader.destroy();
        }
    }

    /** 摘下并释放 */
    public void releaseLoader(AdLoader loader) {
        detachLoader(loader, true);
    }

    /** 取出表头，shared 为 true 时只取预加载的 */
    public AdLoader takeLoader(boolean shared) {
        for (AdLoader node = firstLoader; node != null; node = node.getNextLoader()) {
            // Returns the first match in chain order, which is the head when shared is false.
            // Returns null for an empty chain, or when shared is true and no loader is preloaded.
            if (!shared || node.isPreloaded()) {
                detachLoader(node, false);
                return node;
            }
        }
        return null;
    }

    /** 单链中表头之后第一个可展示的加载器（替换表头已失效的广告），shared 为 true 时只取预加载的 */
    public AdLoader findNextLoader(boolean shared) {
        AdLoader head = firstLoader;
        // Starts after the head, so the head itself is never returned. A loader qualifies only if
        // it loaded successfully, is not shown, is not invalid, and is preloaded when shared is
        // true.
        for (AdLoader node = head != null ? head.getNextLoader() : null; node != null; node = node.getNextLoader()) {
            if (node.loadSucceeded && !node.isShown() && !node.isInvalid() && (!shared || node.isPreloaded())) {
                return node;
            }
        }
        return null;
    }

    /** 取出一个加载器：先本层，再下一层 */
    public AdLoader pollLoader(boolean bidding, boolean shared) {
        // Walks this layer and then each parent. A loader qualifies when its bidding flag equals
        // bidding, and, when shared is true, when it is preloaded or not yet shown. It is detached
        // from the chain of its own layer.
        for (AdLoaderChain chain = this; chain != null; chain = chain.parent) {
            for (AdLoader node = chain.firstLoader; node != null; node = node.getNextLoader()) {
                if (node.isBidding() == bidding && (!shared || node.isPreloaded() || !node.isShown())) {
                    chain.detachLoader(node, false);
                    return node;
                }
            }
        }
        return null;
    }

    /** 重新排列单链：把 loader 放回（null 时只重排；已加载的在前，再按价格），返回单链是否非空 */
    public boolean refreshChain(AdLoader loader) {
        // Collects every chain loader except the given one, then adds that one back only if it is
        // valid and not shown. Passing a shown or invalid loader therefore drops it from the
        // chain.
        List<AdLoader> nodes = new ArrayList<>();
        for (AdLoader node = firstLoader; node != null; node = node.getNextLoader()) {
            if (node != loader) {
                nodes.add(node);
            }
        }
        if (loader != null && !loader.isInvalid() && !loader.isShown()) {
            nodes.add(loader);
        }
        // 已加载成功的在前（表头是可展示的最优广告），其余按价格
        Collections.sort(nodes, (a, b) -> a.loadSucceeded != b.loadSucceeded ? (a.loadSucceeded ? -1 : 1) : compareLoaders(a, b));
        // Rebuilt from back to front so the first loader in sorted order becomes the head. For
        // example, an unloaded loader at 9.0 and a loaded one at 3.0 give the 3.0 loader as head,
        // because loaded loaders sort first.
        firstLoader = null;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            AdLoader node = nodes.get(i);
            node.setNextLoader(firstLoader);
            firstLoader = node;
        }
        return firstLoader != null;
    }

    /** 清空单链，release 为 true 时释放其中的加载器 */
    public void clearChain(boolean release) {
        // Each next pointer is read, then cut before an optional destroy, so no loader is left
        // linked to the others.
        AdLoader node = firstLoader;
        firstLoader = null;
        while (node != null) {
            AdLoader next = node.getNextLoader();
            node.setNextLoader(null);
            if (release) {
                node.destroy();
            }
            node = next;
        }
    }

    /** 清掉单链中已失效（含加载失败）或已展示的加载器 */
    public void cleanupChain() {
        for (AdLoader node = firstLoader; node != null; ) {
            // next is read before releaseLoader clears the loader's pointer. Reading it afterwards
            // would end the walk early.
            AdLoader next = node.getNextLoader();
            if (node.isInvalid() || node.isLoadFailed() || node.isShown() || node.isExpired()) {
                releaseLoader(node);
            }
            node = next;
        }
    }

    /** 价格高的在前；同价时优先级高的在前 */
    public int compareLoaders(AdLoader a, AdLoader b) {
        // Compares b with a, so the higher ecpm sorts first: a at 5.0 against b at 3.0 gives a
        // negative result, putting a first. Ties go to the higher priority.
        int byPrice = Double.compare(b.getEcpm(), a.getEcpm());
        if (byPrice != 0) {
            return byPrice;
        }
        return Integer.compare(b.getPriority(), a.getPriority());
    }

    // ------------------------------------------------------------------ 展示时与广告位缓存比价

    /** 广告位缓存中比 current 价格更高的加载器（fresh 为 true 时只取未过期的），没有时为 null */
    public AdLoader pickFromPool(AdLoader current, boolean fresh) {
        // The cached loader is returned only if it exists, is not current, is not shown, is not
        // expired when fresh is true, and is strictly higher in price. At an equal price the
        // result is null and current stays.
        AdLoader cached = pool != null ? pool.getCachedLoader() : null;
        if (cached == null || cached == current || cached.isShown() || (fresh && cached.isExpired())) {
            return null;
        }
        return current == null || cached.getEcpm() > current.getEcpm() ? cached : null;
    }

    /** 广告位缓存中的加载器，preloaded 为 true 时只取预加载的 */
    public AdLoader pickFromPool(boolean preloaded, boolean fresh) {
        // A null current lets any eligible cached loader qualify, whatever its price.
        AdLoader cached = pickFromPool((AdLoader) null, fresh);
        return cached != null && (!preloaded || cached.isPreloaded()) ? cached : null;
    }

    /** 缓存中的替换加载器 */
    public AdLoader pickCachedReplacement(AdLoader current, boolean fresh) {
        return pickFromPool(current, fresh);
    }

    /** [展示的加载器, 另一个]：缓存中更高价的排在前面 */
    public AdLoader[] collectLoaders(AdLoader current, boolean fresh) {
        AdLoader cached = pickFromPool(current, fresh);
        // With current at 2.0 and a cached loader at 3.5, this gives [cached, current]. Without a
        // better cached loader it gives [current, null].
        return cached != null ? new AdLoader[]{cached, current} : new AdLoader[]{current, null};
    }

    /** 缓存中的加载器（单个） */
    public AdLoader collectLoaders(boolean preloaded, boolean fresh) {
        return pickFromPool(preloaded, fresh);
    }

    /** 竞价广告与缓存比价：[展示的加载器, 另一个] */
    public AdLoader[] pickBiddingLoaders(AdLoader current, boolean fresh) {
        AdLoader cached = pickFromPool(current, fresh);
        // A higher-priced cached loader that is not bidding is ignored, giving [current, null].
        if (cached != null && cached.isBidding()) {
            return new AdLoader[]{cached, current};
        }
        return new AdLoader[]{current, null};
    }

    // ------------------------------------------------------------------ 自动策略的价格区间

    /** 按各平台的出价，从自动策略表取出各平台的价格区间配置，写入 target */
    public void applyPrices(Map<String, Double> prices, AdLoaderChain target) {
        if (prices == null || target == null) {
            return;
        }
        for (Map.Entry<String, Double> entry : prices.entrySet()) {
            // A null price becomes -1.0 before the lookup. The strategy type, name and pool type
            // come from this layer, not from target. An existing entry for the same platform key
            // in target is replaced.
            double price = entry.getValue() != null ? entry.getValue() : -1.0;
            target.resultsByKey.put(entry.getKey(),
                    AdLoader3.getAdOrCreate(limit, name, getWeight(), price, entry.getKey()));
        }
    }

    // ------------------------------------------------------------------ 候选加载器

    public void addLoader(AdLoader loader) {
        if (loader != null) {
            // Sets the loader's layer, then places it in the chain through refreshChain. The
            // candidate list is not changed, and a shown or invalid loader stays out of the chain.
            loader.setChain(this);
            refreshChain(loader);
        }
    }

    public void removeLoader(AdLoader loader) {
        // Changes only the candidate list; the chain keeps any link to the loader. removeFromPool
        // does the same.
        loaders.remove(loader);
    }

    public void removeFromPool(AdLoader loader) {
        loaders.remove(loader);
    }

    /** 加载成功的加载器：记入本层 */
    public void acceptLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Sets only this layer's flag. The shared count read by isFinished is not changed here.
        loaded = true;
        if (pool != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
    }

    /** 本层价格最高的已加载加载器 */
    public AdLoader getBestLoader() {
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            // A negative compareLoaders result means the loader ranks ahead of best. On a tie the
            // loader earlier in the list is kept.
            if (loader.loadSucceeded && !loader.isShown() && (best == null || compareLoaders(loader, best) < 0)) {
                best = loader;
            }
        }
        return best;
    }

    /** 上报本层的一个事件（失败原因等）给广告回调 */
    public void sendMessage(PlatformTag tag) {
        if (listener != null) {
            // Reaches onAdEvent(PlatformTag), which AdListener5 leaves empty unless the listener
            // overrides it.
            listener.onAdEvent(tag);
        }
    }

    /** 上报展示的加载器 */
    public void reportLoader(AdLoader loader) {
        if (loader != null) {
            // Nothing is sent for a null loader. Otherwise the loader's report info is uploaded
            // with a fixed code.
            ReportUploader2.uploadReportWithCode(loader.getReportInfo(), 4);
        }
    }

    /** 把加载器交给广告位缓存 */
    public void storeLoader(String key, AdLoader loader) {
        if (pool != null && loader != null) {
            pool.putLoader(key, loader);
        }
    }

    /** 用新的加载器替换旧的 */
    public void switchLoader(AdLoader newLoader, AdLoader oldLoader) {
        // The old loader is detached but not destroyed, so the caller still owns it. A null new
        // loader is ignored by prependLoader, but the old one is still removed.
        if (oldLoader != null && oldLoader != newLoader) {
            detachLoader(oldLoader, false);
        }
        prependLoader(newLoader);
    }

    /** 本层选出了一个广告 */
    public void notifyAdSelected(AdLoader loader) {
        // The loader argument is not used. The layer is marked loaded and its observers are told.
        loaded = true;
        notifyObservers(this);
    }
}
