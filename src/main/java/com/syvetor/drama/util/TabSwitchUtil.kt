/*
 * Decides when to show an ad on a switch to the Fuli or Mine tab, and starts it. checkShowSwitchAd
 * first applies a cooldown measured from lastLoadTime. It then either calls loadAd at once or
 * waits until the target fragment reports that it has finished loading. loadAd gets two positions
 * from fetchPositions and hands a LoadRequest to ACompareLoadCenter. All mutable state lives in
 * the companion object, so every caller of the singleton shares the same cooldown, positions and
 * request flags.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener3
import unnamed.ApiResult
import unnamed.StringDecoder
import unnamed.StatusTextProvider

class TabSwitchUtil private constructor() {

    companion object {

        //上次加载广告时间
        private var lastLoadTime = 0L

        //广告间隔(毫秒)
        private var adIntervalMillis = 60 * 1000L

        //为true时广告就绪后不展示
        private var switchAdEnabled = true

        /**
         * These are filled by fetchPositions. The cache is used only when both values are
         * non-empty.
         */
        private var positionA = ""
        private var positionB = ""

        /**
         * The instance comes through InstanceHolder, which the JVM initializes on first access.
         */
        val instance: TabSwitchUtil = InstanceHolder.util

        /**
         * These flags make sure at most one deferred whenFragmentLoaded callback is registered per
         * fragment.
         */
        private var fuliAdRequested = false
        private var mineAdRequested = false

        /**
         * This runs once, when the companion is initialized, so the interval request starts before
         * any ad check.
         */
        init {
            //动态获取广告间隔（秒）
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            // Null data, or an interval of zero or less, leaves the current adIntervalMillis
            // unchanged.
            DataCenter.instance.getFastAdConfig { data ->
                data?.let {
                    val intervalSec = it.interactionAdIntervalSec
                    if (intervalSec > 0) {
                        adIntervalMillis = (intervalSec * 1000L).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }

    }

    private object InstanceHolder {
        val util = TabSwitchUtil()
    }

    /**
     * Modes 1, 4 and 5 are the same ones for which fetchPositions fills positions.
     */
    fun isNeedShowSwitchAd(function: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            function(mode == 1 || mode == 4 || mode == 5)
        }
    }

    fun setSwitchAdEnabled(enableSwitchAd: Boolean) {
        switchAdEnabled = enableSwitchAd
    }

    /**
     * Shows CPOnSPage on position a and preloads a page for position b. It is called again after
     * every shown ad to get ready for the next switch.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        fetchPositions { a, b ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.show(activity, a, null)
            ACompareLoadCenter.instance.preloadPage(b, activity)
        }
    }

    /**
     * The cooldown is checked before the tab dispatch, so no deferred callback is registered
     * during the interval. Tab names that match neither fragment's simpleName do nothing.
     */
    fun checkShowSwitchAd(activity: Activity, tabName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val calledFromText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliNameText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineNameText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // Example: lastLoadTime is 100000, now is 130000 and the interval is 60000, so elapsed is
        // 30000, which is less than 60000, and the method returns.
        val elapsed = System.currentTimeMillis() - lastLoadTime
        if (elapsed < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        when (tabName) {
            DramaFuliFragment::class.simpleName -> {
                // The fragment has already finished loading, so the ad loads straight away.
                if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                    loadAd(activity)
                } else if (!fuliAdRequested) {
                    fuliAdRequested = true
                    DramaFuliFragment.whenFragmentLoaded {
                        //fragment完全加载完成后再加载广告
                        loadAd(activity)
                    }
                }
            }
            DramaMineFragment::class.simpleName -> {
                // This does the same as the Fuli branch, guarded by mineAdRequested.
                if (DramaMineFragment.getIsFragmentLoadFinish().get()) {
                    loadAd(activity)
                } else if (!mineAdRequested) {
                    mineAdRequested = true
                    DramaMineFragment.whenFragmentLoaded {
                        //fragment完全加载完成后再加载广告
                        loadAd(activity)
                    }
                }
            }
        }
    }

    private fun fetchPositions(callback: (a: String, b: String) -> Unit) {
        // A cached pair answers synchronously, with no operate-mode lookup.
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) {
            callback(positionA, positionB)
            return
        }

        // Modes 1, 4 and 5 store and return the same pair. Any other mode returns two empty
        // strings without caching, so the lookup is repeated on the next call.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    positionA = StatusTextProvider.getHintText()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                4 -> {
                    positionA = StatusTextProvider.getHintText()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                5 -> {
                    positionA = StatusTextProvider.getHintText()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                else -> {
                    callback("", "")
                }
            }
        }
    }

    /**
     * Both positions are entered with weight 1.0, and only a also sets state=1.
     */
    private fun loadAd(activity: Activity) {
        fetchPositions { a, b ->
            val request = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                items = mutableMapOf(
                    a to ACompareLoadCenter.LoadRequest.CompareValue().apply { weight = 1.0;state=1 },
                    b to ACompareLoadCenter.LoadRequest.CompareValue().apply { weight = 1.0 }
                )
                listener = object : AdListener3() {
                    override fun onAdFailed(error: ApiResult?) {
                        super.onAdFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                    }

                    // Showing an ad starts the next cooldown window and preloads the following ad.
                    override fun onAdShowed() {
                        super.onAdShowed()
                        lastLoadTime = System.currentTimeMillis()
                        preLoadTabSwitchAd(activity)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // The cooldown is checked again when the load finishes, because an ad may
                        // have been shown while this request was loading. A load that finishes
                        // inside that window is dropped.
                        val elapsed = System.currentTimeMillis() - lastLoadTime
                        if (elapsed < adIntervalMillis) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val intervalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }

                        if (switchAdEnabled) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }

                        // this@apply is the LoadRequest being built, so the same request is passed
                        // to openPage.
                        ACompareLoadCenter.instance.openPage(this@apply)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onPositionSwitched(position: String?) {
                        super.onPositionSwitched(position)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val positionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
                    }
                }
            }

            // Loading is started only after fetchPositions has supplied positions, which may
            // happen asynchronously through the operate-mode callback.
            ACompareLoadCenter.instance.startLoading(request)
        }
    }
}
