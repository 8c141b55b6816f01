/*
 * Singleton that watches the high-eCPM ad pool's valid caches, decides which ones become pending
 * red-packet popups, and plays a separate ad when asked. startScanRedPackets registers a pool
 * listener, runs one check at once and another after RESCAN_DELAY_MS. Each checkRedPackets pass
 * syncs pendingCaches with the pool, filters new caches through SampleGate and the current drama's
 * thresholds, and hands at most one cache to onRedPacketReady. The paused and waitingForAd flags
 * gate every check, and waitingForAd stays set until the ready callback's done lambda runs. stop
 * detaches the listener and drops all queued handler work.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdController2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AppDialogUtils
import unnamed.CollectionsUtil
import unnamed.MergeFunction
import unnamed.SampleGate
import unnamed.StringDecoder
import java.util.TreeSet

class RadarRedPacketsCenter {

    /**
     * Receives the first pool cache whose cacheId is not yet in loadedCaches, at most once per
     * checkRedPackets pass.
     */
    internal var onCacheFound: ((ValidCache) -> Unit)? = null
    /**
     * Receives the pendingCaches field itself after each pass, and again whenever a pool item is
     * already pending.
     */
    internal var onValidCachesChanged: ((Set<ValidCache>) -> Unit)? = null
    // 待弹出的缓存
    private val pendingCaches: TreeSet<ValidCache> = CollectionsUtil.treeSetOf(arrayOf<ValidCache>())
    // 已加入过待弹队列的缓存，用于避免重复通知 onCacheFound

    private val loadedCaches: TreeSet<ValidCache> = CollectionsUtil.treeSetOf(arrayOf<ValidCache>())

    /**
     * Arguments are the force flag, the chosen cache and a done lambda; until the receiver calls
     * the lambda, waitingForAd stays true and every check returns early.
     */
    internal var onRedPacketReady: MergeFunction<Boolean, ValidCache, () -> Unit, Unit>? = null
    /**
     * Set by pause and cleared by resume or stop; while true, checkRedPackets returns before
     * reading the pool.
     */
    private var paused = false
    /**
     * True from the moment a cache is handed to onRedPacketReady until its done lambda runs or
     * stop or startScanRedPackets resets it.
     */
    private var waitingForAd = false

    // 广告池加载回调
    private var adLoadedListener: ((AHighEcpmDramaA) -> Unit)? = null

    /**
     * Main-looper handler created on first use, so every posted check runs on the main thread.
     */
    private val handlerLazy = lazy {  android.os.Handler(android.os.Looper.getMainLooper()) }
    private val handler : android.os.Handler
        get() = handlerLazy.value
    /**
     * A single shared Runnable lets removeCallbacks(scanRunnable) cancel exactly these posts; the
     * runnable posted by resume is a different object.
     */
    private val scanRunnableLazy = lazy {  Runnable {
        checkRedPackets()
    } }

    private val scanRunnable : Runnable
        get() = scanRunnableLazy.value

    /**
     * The delayed run does not repost itself, because checkRedPackets cancels scanRunnable and
     * only the done lambda posts it again, so this gives one check now and one a minute later.
     */
    private fun scheduleRescan(){
        // 立即扫描一次，并在一分钟后再次扫描
        checkRedPackets()
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, RESCAN_DELAY_MS)
    }

    fun getOnCacheFound(): ((ValidCache) -> Unit)? {
        return onCacheFound
    }

    fun setOnValidCachesChanged(function: ((Set<ValidCache>) -> Unit)?) {
        onValidCachesChanged = function
    }

    // 播放广告；失败时回调 null，关闭后交给 DataCenter 处理并回调
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, page: Int,count: Int, onResult: (String?) -> Unit) {
        // 创建新的广告监听器
        redPacketAdLoader.setAdListener(object : AdListener3() {

            // Re-runs the pool check while the ad is on screen; that check still returns early if
            // paused or waiting.
            override fun onAdShow() {
                super.onAdShow()

                redPacketAdLoader.showTip(
                    activity,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                checkRedPackets()

            }

            // Failure reports null and skips the DataCenter request.
            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                onResult.invoke(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // 广告关闭后请求数据（count 为 0 时按 1 计）

                DataCenter.getInstance().requestDefaultText(
                    page,
                    if (count==0) 1 else count,
                    1,
                    { onResult.invoke(it) }
                )
            }
        })
        // The listener is replaced before each load, so only the latest caller's onResult is wired
        // to the shared loader.
        redPacketAdLoader.loadAd()

    }

    /**
     * Only sets the flag; queued runnables stay posted and return early when they run.
     */
    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    /** 停止扫描并重置暂停、等待状态 */
    fun stop() {

        // 移除广告监听器
        adLoadedListener?.let {
            // The same lambda created in startScanRedPackets is kept after stop, so removeListener
            // gets the object addListener received, and a later start registers it again.
            AHighEcpmPool.instance.removeListener(it)

        }
        // A null token clears every queued runnable on this handler, including the one posted by
        // resume.
        handler.removeCallbacksAndMessages(null)

        paused = false
        waitingForAd = false
    }


    /**
     *   开始扫描红包
     * */
    fun startScanRedPackets() {

        // Created once and reused so stop can remove it; pool events call checkRedPackets with
        // force false.
        if (adLoadedListener==null){
            adLoadedListener = {
                checkRedPackets(false)
            }
        }

        adLoadedListener?.let { AHighEcpmPool.instance.addListener(it) }
        // Cleared so the immediate check in scheduleRescan is not skipped.
        waitingForAd = false
        scheduleRescan()

        // 确保广告正在请求
        AHighEcpmPool.instance.requestAllAds()
    }

    fun setOnRedPacketReady(function: MergeFunction<Boolean,ValidCache, () -> Unit, Unit>?) {
        onRedPacketReady = function
    }

    /** 检查是否有下一个红包弹框 */
    fun hasNextRedPacket(): Boolean {
        // Pending entries whose cacheId is missing from the pool are pruned only when the pool is
        // non-empty; with an empty pool, stale entries stay.
        val freshCaches = AHighEcpmPool.instance.validCaches
        if (freshCaches.isNotEmpty()) {
            val removeCaches = CollectionsUtil.treeSetOf(arrayOf<ValidCache>())
            for (pendingCache in pendingCaches) {
                var needRemove = true
                for (freshCache in freshCaches) {
                    if (freshCache.cacheId == pendingCache.cacheId) {
                        needRemove = false
                    }
                }
                if (needRemove) {
                    removeCaches.add(pendingCache)
                }
            }
            pendingCaches.removeAll(removeCaches)
        }
        if (pendingCaches.isNotEmpty()) {
            // Consumes one pending entry: with one pending cache, two calls return true, then
            // false unless some pool cache passes SampleGate.
            pendingCaches.pollFirst()
            return true
        }
        // Otherwise true if any pool cache's ecpm passes SampleGate for the current drama; a null
        // cachedDramaIndex fails every candidate.
        if (freshCaches.isNotEmpty()) {
            for (freshCache in freshCaches) {
                val currentDrama = DataCenter.getInstance().cachedDramaIndex
                if (currentDrama != null && SampleGate.isSampleAllowed(
                        currentDrama.highEcpmJudgeList,
                        currentDrama.highEcpmComparePre,
                        freshCache.ecpm.toString()
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun getOnRedPacketReady(): MergeFunction<Boolean,ValidCache, () -> Unit, Unit>? {
        return onRedPacketReady
    }

    fun setOnCacheFound(function: ((ValidCache) -> Unit)?) {
        onCacheFound = function
    }

    fun getOnValidCachesChanged(): ((Set<ValidCache>) -> Unit)? {
        return onValidCachesChanged
    }

    /**
     * Posts a one-off check after 10 seconds rather than scanRunnable, so checkRedPackets cannot
     * cancel it; only stop's blanket removal does.
     */
    fun resume() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false

        handler.postDelayed(
            Runnable { checkRedPackets() },
            10000
        )
    }

    /**
     * 加入弹出队列
     */

    fun checkRedPackets(force: Boolean = false) {
        // Every call drops a queued scanRunnable, including calls from the pool listener or
        // onAdShow, so the delayed rescan does not run unless the done lambda posts it again.
        handler.removeCallbacks(scanRunnable)
        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (waitingForAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 从缓存池获取有效缓存
        val poolCaches = AHighEcpmPool.instance.validCaches
        // Only the first not-yet-seen cache, in the pool's iteration order, reaches onCacheFound
        // in each pass.
        if (poolCaches.isNotEmpty()) {
            for (cachedItem in poolCaches) {
                val cacheKey = cachedItem.cacheId
                if(isLoaded(cacheKey)){
                    continue
                }
                onCacheFound?.invoke(cachedItem)
                break
            }

            // 清理不在有效缓存中的弹框
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + poolCaches
            // Pending entries are kept only if their cacheId still appears in the pool, so popups
            // for expired caches are dropped.
            val clearList = CollectionsUtil.treeSetOf(arrayOf<ValidCache>())
            for (pending in pendingCaches) {
                var isValid = false
                for (poolItem in poolCaches) {
                    if (poolItem.cacheId == pending.cacheId) {
                        isValid = true
                        break
                    }
                }
                if (!isValid) {
                    clearList.add(pending)
                }
            }
            pendingCaches.removeAll(clearList)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            for (cacheItem in poolCaches) {
                val itemKey = cacheItem.cacheId
                val isAlreadyPending = isPending(itemKey)
                if (!isAlreadyPending) {
                    // 判断是否值得弹
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + cacheItem.ecpm
                    // Ends the whole loop, not just this item, once the head of pendingCaches has
                    // an ecpm at least as high. For example, a head of 50 and a candidate of 40
                    // ends the pass, while a candidate of 60 goes on to SampleGate.
                    if (!pendingCaches.isEmpty() && pendingCaches.first().ecpm >= cacheItem.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }

                    // 采样命中才加入待弹队列
                    val currentDrama = DataCenter.getInstance().cachedDramaIndex
                    // A null drama index or a failed sample skips only this item and moves to the
                    // next.
                    if (currentDrama == null || !SampleGate.isSampleAllowed(
                            currentDrama.highEcpmJudgeList,
                            currentDrama.highEcpmComparePre,
                            cacheItem.ecpm.toString()
                        )
                    ) {
                        continue
                    }

                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + cacheItem.ecpm

                    pendingCaches.add(cacheItem)

                    // This class only adds to loadedCaches, so onCacheFound is not called again
                    // for this cacheId.
                    loadedCaches.add(cacheItem)


                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                    onValidCachesChanged?.invoke(pendingCaches)

                    // Set before the call so that any check made in the meantime returns early;
                    // the done lambda clears it and posts scanRunnable 10 seconds later.
                    waitingForAd = true
                    onRedPacketReady?.invoke(force, cacheItem, {
                        waitingForAd = false
                        handler.removeCallbacks(scanRunnable)
                        handler.postDelayed(scanRunnable, 10000)
                    })
                    // Returning skips the final onValidCachesChanged, since the receiver was
                    // notified just above.
                    return
                }
                // Reached only for items already pending, because the other branch breaks,
                // continues or returns.
                onValidCachesChanged?.invoke(pendingCaches)
            }
        }else{

            // An empty pool empties the pending queue, while loadedCaches keeps its entries.
            pendingCaches.clear()

        }

        onValidCachesChanged?.invoke(pendingCaches)

    }

    /**
     * Matches by the cacheId string, not by object equality or the set's ordering.
     */
    private fun isPending(cacheKey: String): Boolean {
        for (pendingItem in pendingCaches) {
            if (pendingItem.cacheId == cacheKey) {
                return true
            }
        }
        return false
    }


    private fun isLoaded(cacheKey: String): Boolean {
        for (pendingItem in loadedCaches) {
            if (pendingItem.cacheId == cacheKey) {
                return true
            }
        }
        return false
    }


    /**
     * Built once per instance from the application context; the Activity passed to
     * startWatchBigVideo is used only for showTip.
     */
    private val redPacketAdLoader = AdController2(
        AdRequest().apply {
            context = AppDialogUtils.getApplication()
            positionId =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
        }
    )

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 定时扫描间隔，单位毫秒
        private const val RESCAN_DELAY_MS: Long = 60000

        // Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
        private val instanceLazy = lazy {  RadarRedPacketsCenter() }

        fun getInstance(): RadarRedPacketsCenter { return instanceLazy.value }
    }
}
