/*
 * Runs one price-collection and position-config request round for an ad load session, then either
 * hands the config to the session's PositionAd delegate or falls back to further loading.
 * startBidding walks the session's loader chain to collect prices and reports the top one. It then
 * resumes the pool, arms a 5000 ms timeout on the session's result handler and sends the request
 * with this object as callback. onConfigLoaded, onConfigFailed and the timeout task each remove
 * the pending timeout, and the timedOut flag makes a late result be dropped. onReset then
 * completes the delegate when adFilled is set, or marks the session unavailable and restarts
 * loading.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告竞价控制器
 * 收集已加载广告的价格并请求广告位配置。
 * 请求后设置超时监听，超时或失败时上报并继续后续加载。
 * 获取到配置后交给PositionAd处理，并检查是否可以结束。
 */
public class AdBidController implements AdListener4, AdConfigCallback {

    /**
     * Delay in milliseconds given to postDelayed in startBidding; if neither onConfigLoaded nor
     * onConfigFailed removes timeoutTask first, onTimeoutExpired runs.
     */
    public static final int TIMEOUT_MS = 5000;

    // 父容器
    private final AdLoadManager session;
    // 日志通用Tag
    private final String logTag;
    // 广告控制器
    private final AdLoadController bidder;
    // 是否已开始竞价请求
    private final AtomicBoolean loadingFlag;
    // 超时监听
    private final Runnable timeoutTask;
    // 扩展日志信息
    private String logSuffix;
    /**
     * Uptime captured just before the config request is sent; onConfigLoaded subtracts it to get
     * the request duration, e.g. sent at 10000 and loaded at 10350 gives 350 ms, and
     * onConfigFailed reports it alongside the failure time.
     */
    private long lastRequestUptime;

    /**
     * Set by onTimeoutExpired only after it has reported the failure; once true, onConfigLoaded
     * returns early and onConfigFailed skips reporting, so a late answer cannot restart the flow.
     * Nothing in this class sets it back to false.
     */
    private volatile boolean timedOut;
    // 广告是否被填充
    private volatile boolean adFilled;

    /**
     * 创建一个广告竞价控制器
     *
     * @param parent 查询并竞价的容器
     */
    public AdBidController(AdLoadManager parent) {
        this.session = parent;
        this.logTag = parent.logTag;
        this.bidder = parent.pool;
        // Starts false so the first startBidding call wins the compareAndSet; nothing here resets
        // it, so each instance runs at most one bidding round.
        loadingFlag = new AtomicBoolean(false);
        timedOut = false;
        // Created once so the same Runnable object is both posted and passed to removeCallbacks,
        // which matches by identity; a method reference evaluated again may be a different object
        // and would not be removed.
        timeoutTask = this::onTimeoutExpired;
    }

    /**
     * Refreshes logSuffix from session.suffix, which every log line in this class uses as a
     * prefix. A missing delegate marks the session unavailable but still goes on. An empty session
     * also runs onReset, where adFilled is still false, so the fallback load starts and false is
     * returned.
     */
    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        // 成员信息初始化
        logSuffix = session.suffix;
        if (session.delegate == null) {
            markAdUnavailable();
        }
        LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (session.isEmpty()) {
            LogUtil.i(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markAdUnavailable();
            onReset();
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * session.isCancelled acts as a one-shot latch: the first call sets it and starts bidding, and
     * later calls only pass the timing check.
     */
    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();
        if (!session.isCancelled) {
            session.isCancelled = true;
            LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startBidding();
        }
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new Runnable on each call that runs beginLoad; it is separate from the timeoutTask
     * field, which handles the config-request timeout.
     */
    @Override
    public Runnable getTimeoutTask() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = this::beginLoad;
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancel the pending timeout first so the timeout task cannot also report a failure for a
        // request that has already answered.
        session.resultHandler.removeCallbacks(timeoutTask);
        // A result arriving after onTimeoutExpired is ignored, because the timeout path has
        // already reported and, through onConfigFailed, may have run onReset.
        if (this.timedOut) {
            LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config, a null ad-config list or an empty list all count as failure with code
        // -500, taking the same report-and-reset path as a request error.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Only a PositionAd delegate can take the config; any other delegate, including null,
            // also fails with -500.
            if (!(session.delegate instanceof PositionAd)) {
                LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Set before onReset so isAdFilled returns true there and the delegate's
                // onComplete is called instead of the fallback path.
                adFilled = true;
                // 将请求配置的耗时传给PositionAd
                long timeout = (SystemClock.uptimeMillis() - lastRequestUptime);
                PositionAd positionAd = (PositionAd) session.delegate;
                // The duration is handed over before the config itself, so it is already set when
                // updatePositionConfig runs.
                positionAd.setTimeout2(timeout);
                positionAd.updatePositionConfig(config);
                onReset();
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告完整性判断，检查和分发
    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        if (session.delegate != null && isAdFilled()) {
            LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.delegate.onComplete();
        } else {
            if (!isAdFilled()) {
                LogUtil.i(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.i(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            session.loaded = false;
            markAdUnavailable();
            if (session.biddingEnabled) {
                session.scheduleAdFlow();
            } else {
                session.runLoadTask();
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告填充状态判断
    private boolean isAdFilled() {
        long startTime = System.currentTimeMillis();
        boolean bl = adFilled;
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Flags the session as auto-loading before starting a round; startBidding's guard makes runs
     * after the first do nothing more than set the flag and log.
     */
    private void beginLoad() {
        long startTime = System.currentTimeMillis();
        session.autoLoad = true;
        LogUtil.i(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startBidding();
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markAdUnavailable() {
        long startTime = System.currentTimeMillis();
        session.adUnavailable = true;
        session.biddingEnabled2 = true;
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 超时后的后续动作处理
    private void onTimeoutExpired() {
        // Uses code 500, unlike the -500 of an empty or unusable config, so the two cases stay
        // apart in the report. Reporting happens while timedOut is still false, so onConfigFailed
        // does not return early for this reason. Setting the flag afterwards blocks any later
        // result.
        long startTime = System.currentTimeMillis();
        onConfigFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.timedOut = true;
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告填充并收集所有广告价格
     *
     * @return 所有价格
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = session.firstLoader;
        String bestRequestId = StringDecoder.decode(new byte[]{}, new byte[]{});
        double highestPrice = 0;
        // Walks the singly linked chain from session.firstLoader via getNextLoader, counting only
        // loaders that have finished loading or have failed.
        while (loader != null) {
            if (loader.isLoaded() || loader.isLoadFailed()) {
                String requestId = loader.getAdInfo().getRequestId();
                // A loader's ecpm is used only if its price is available or cached; otherwise -1
                // is used, which can never beat the starting highestPrice of 0.
                double adPrice = (loader.isPriceAvailable() || loader.priceCached)
                        ? loader.getEcpm() : -1;
                // 填充该广告请求ID第一次出现时的价格
                if (!priceMap.containsKey(requestId)) {
                    priceMap.put(requestId, adPrice);
                } else {
                    // 更新该广告请求ID最高的价格
                    double previousPrice = priceMap.get(requestId) == null
                            ? -1 : priceMap.get(requestId);
                    // Keeps the maximum per request ID; e.g. loaders for ID A priced 3.0 then 5.0
                    // leave A at 5.0, and a later 4.0 leaves it at 5.0.
                    if (adPrice > previousPrice) {
                        priceMap.put(requestId, adPrice);
                    }
                }

                // 更新总价格中最高的广告请求价格
                if (adPrice > highestPrice) {
                    // The comparison is strict, so on a tie the earlier loader in chain order
                    // keeps the win; if no price exceeds 0, bestRequestId keeps its initial value
                    // and highestPrice stays 0.
                    bestRequestId = requestId;
                    highestPrice = adPrice;
                }
            }
            loader = loader.getNextLoader();
        }
        // The winner is reported even when the chain is empty, before the map is returned for the
        // config request.
        reportWinner(highestPrice, bestRequestId, session.positionId);
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Serialises only when logging is enabled, returning an empty string otherwise or for a null
     * map, so the JSON cost is skipped when nothing would be logged.
     */
    private String toJson(Map<?, ?> value) {
        long startTime = System.currentTimeMillis();
        String string;
        if (value == null || !LogUtil.isLogEnabled()) {
            string = "";
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            string = JSON.toJSONString(value);
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return string;
    }

    /**
     * 通知最终胜出的广告
     *
     * @param bestAdPrice 最高分的广告价格
     * @param requestId   胜出的广告的请求ID
     */
    private void reportWinner(double bestAdPrice, String requestId, String sceneKey) {
        // A new AdEventBridge wraps bidder on each call; sceneKey receives the session's
        // positionId from collectPrices.
        long startTime = System.currentTimeMillis();
        AdLoadController.AdEventBridge bridge = new AdLoadController.AdEventBridge(bidder);
        bridge.reportEvent(bestAdPrice, requestId, sceneKey);
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发广告请求
     *
     * @param scores   广告的请求 ID 和对应的分数
     * @param listener 广告事件监听器，用于接收广告请求成功或失败后的回调
     */
    public void dispatchRequest(Map<String, Double> scores, AdConfigCallback listener) {
        // Builds a Config with count 1, the scores map, the listener as source, and the pool's
        // ecpm and ad state. Results come back through the listener's onConfigLoaded or
        // onConfigFailed; startBidding passes this object.
        long startTime = System.currentTimeMillis();
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(scores));
        }
        Config request = Config.builder()
                .withLabel(session.label)
                .withUrl(session.sourceId)
                .withTitle(session.positionId)
                .withWeight(session.pool.getEcpm())
                .withLevel(session.pool.getAdState())
                .withCount(1).withScores(scores).withSource(listener).build();
        // Captured right before loading so the duration measured in onConfigLoaded covers only the
        // request.
        lastRequestUptime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(session.context).loadPositionConfig(request);
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * session.loaded follows whether a current loader exists; with none, the chain is cleared with
     * true, and scheduleAdFlow runs in both cases.
     */
    @Override
    public void onStopped() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = session.getCurrentLoader();
        session.loaded = loader != null;
        // 没有可用的广告加载器时清理
        if (!session.loaded) {
            session.clearChain(true);
        }
        session.scheduleAdFlow();
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first caller proceed, even when several threads race here.
        if (!loadingFlag.compareAndSet(false, true)) {
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, Double> scores = collectPrices();

        // The pool is resumed only after prices have been collected from the chain.
        AdLoadController.AdEventBridge bridge = new AdLoadController.AdEventBridge(session.pool);
        bridge.resumeLoad();

        // 启动超时倒计时，超过5秒还没有获取到配置就会进入超时逻辑
        session.resultHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        // Dispatching after postDelayed means even a callback that arrives at once finds the
        // timeout already posted and can remove it.
        dispatchRequest(scores, this);
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigFailed(int errorCode, String message) {
        long startTime = System.currentTimeMillis();
        LogUtil.dChunked(logTag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Removing the timeout here also covers the call from onTimeoutExpired, where the task has
        // already run.
        session.resultHandler.removeCallbacks(timeoutTask);
        // 如果超时了或者广告控制器为空或者广告还在填充中就不执行上报
        if (timedOut || bidder == null || bidder.isLoading()) {
            if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The event carries the request start and the failure time on the uptime clock, bidder's
        // hashCode, both position keys, the code, the message, the bidder status and strategy type
        // 4.
        long currentTimeMillis = SystemClock.uptimeMillis();
        AdPositionConfig eventData = new AdPositionConfig();
        eventData.setPriority2(bidder.hashCode());
        eventData.setIdentifier(session.positionId);
        eventData.setAdPosId(bidder.getPositionKey());
        eventData.setSize(lastRequestUptime);
        eventData.setWindow(currentTimeMillis);
        eventData.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventData.setMode(errorCode);
        eventData.setTitle(message);
        eventData.setLocation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventData.setStatus(bidder.getStatusBinary());
        eventData.setAutoStrategyType(4);
        ReportUploader2.reportExtended(eventData);
        // onReset runs only once the report has been sent; the early return skips both, so while
        // the bidder is still loading no fallback load starts here.
        onReset();
        if ((System.currentTimeMillis() - startTime) > 1716177178347L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
