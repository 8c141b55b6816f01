/*
 * Runs several ad loads side by side for one request and reports a single combined outcome.
 * startLoading creates an AdController2 for each entry of the request's items, records each one as
 * a running LoadTask in pendingLoads, and starts loading. Each load or failure callback goes to
 * refreshTasks, which settles that task and, once none is still running, asks pickTask for the
 * loaded task with the best ecpm times weight, then posts success or failure to the request's
 * listener on the main thread. openPage later shows the picked task, and removeRequest drops the
 * request's tasks. LoadRequest itself does not override equals, so the same instance must be
 * passed to all of these calls, because it is the map key.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.ApiResult
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.StringDecoder

class ACompareLoadCenter private constructor() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Created on first access of instance and shared after that; Kotlin's default lazy is
         * synchronized, so concurrent first calls get the same object.
         */
        private val lazyInstance by lazy {
            ACompareLoadCenter()
        }

        val instance: ACompareLoadCenter
            get() = lazyInstance

        /**
         * Reports a request with no items as a load failure through onAdFailed; callers post these
         * helpers to the main thread.
         */
        private fun notifyEmpty(i1ll: LoadRequest) {
            i1ll.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Combined failure, sent once every task has settled and pickTask finds no loaded task
         * with a source id.
         */
        private fun notifyFailure(i1ll: LoadRequest) {
            i1ll.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Combined success: one onAdLoaded for the whole request, however many of its tasks
         * loaded.
         */
        private fun notifySuccess(i1ll: LoadRequest) {
            i1ll.listener?.onAdLoaded()
        }

        /**
         * Used by openPage when nothing can be shown; it reports code -1 through onAdShowFailed,
         * not onAdFailed.
         */
        private fun notifyError(i1ll: LoadRequest) {
            i1ll.listener?.onAdShowFailed(ApiResult(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }

    }

    /**
     * Holds, for each request, the tasks started by startLoading in start order.
     * CopyOnWriteArrayList lets callbacks iterate while startLoading is still appending to the
     * same list. Entries stay until removeRequest.
     */
    private val pendingLoads = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadTask>>()

    /**
     * Called from both the load and the failure callback of one controller. It does nothing for a
     * request that was removed or never started.
     */
    private fun refreshTasks(s: String, i1ll: LoadRequest, iiil: AdController2) {
        if (pendingLoads.containsKey(i1ll)) {
            val iterable = pendingLoads[i1ll]

            val i = iiil.adInfo

            // Whether the task counts as loaded depends only on adInfo having a non-empty
            // sourceId, so the outcome is the same whichever callback arrived.
            var success = if (!TextUtils.isEmpty(i.sourceId)) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i.ecpm + ""
                true
            } else {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s + ""
                false
            }

            iterable?.let {
                // Stays true while no other task of this request is still loading
                var allFinished = true



                // The task is found by matching its controller by reference. That task is settled
                // here and skipped by the running check, so the last callback to arrive sees
                // allFinished true. Example: with three items, after two callbacks one task is
                // still running and nothing is reported; the third callback triggers the report.
                iterable.forEachIndexed { index, il ->

                    if (iiil == il.request) {
                        if (success) {
                            il.state = LoadTask.STATE_SUCCESS
                        } else {
                            il.state = LoadTask.STATE_FAILURE
                        }
                    }
                    else {
                        if (il.state == LoadTask.STATE_RUNNING) {
                            allFinished = false
                        }
                    }
                }

                if (allFinished) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i1ll.items + ""

                    // This pick only decides between success and failure; openPage repeats the
                    // pick when it shows the ad.
                    var il = pickTask(i1ll)
                    if (il != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread {
                            notifySuccess(i1ll)
                        }
                    }
                    else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread {
                            notifyFailure(i1ll)
                        }
                    }
                }
                else {

                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i1ll.items + ""

                }
            }


        }
    }

    /**
     * Shows the best loaded task. In MODE_SINGLE the position key is handed to CPOnSPage with the
     * current top activity; otherwise the task's own controller shows it on the request's
     * activity.
     */
    fun openPage(i1ll: LoadRequest) {
        pickTask(i1ll, true)?.let {
            it.value?.let { v ->
                var iiil = it.request
                if (v.state == LoadRequest.CompareValue.MODE_SINGLE) {
                    // Each successful branch returns from openPage, so a missing top activity or
                    // key falls through to the error below.
                    ActivityUtils.getTopActivity()?.let { _ ->
                        it.key?.let { key ->
                            CPOnSPage.show((ActivityUtils.getTopActivity()), key, i1ll.listener)
                            return
                        }
                    }
                }
                else {
                    if (iiil != null) {
                        iiil.showAd(i1ll.activity)
                        return
                    }
                }
            }
        }
        // Reached when there is no loaded task, the task has no value, or neither branch returned.
        MainThreadRunner.runOnMainThread {
            notifyError(i1ll)
        }
    }

    /**
     * After removal, late callbacks for this request are ignored by refreshTasks, and openPage
     * reports a show error. The controllers themselves are not stopped here.
     */
    fun removeRequest(i1ll: LoadRequest) {
        pendingLoads.remove(i1ll)
    }

    /**
     * A timeout that is null or not positive loads without a time limit. Calling this again with
     * the same request appends new tasks to its existing list instead of replacing them.
     */
    fun startLoading(i1ll: LoadRequest, timeout: Long? = null) {
        // An empty map is reported at once as a failure. A null map skips both this check and the
        // loop, so nothing loads and no callback fires.
        if (i1ll.items?.isEmpty() == true) {
            MainThreadRunner.runOnMainThread {
                notifyEmpty(i1ll)
            }

            return
        }

        i1ll.items?.forEach {
            val key = it.key
            val value = it.value
            val weight = value.weight
            // One controller per entry, with the map key used as its position id.
            val iiil = AdController2(AdRequest().apply { setActivity(i1ll.activity);setPositionId(key) })
            // Load outcomes go only to refreshTasks, so the caller sees one combined result. The
            // display events below go straight to the request's listener on whatever thread the
            // controller calls them, without the main-thread posting used for the combined result.
            iiil.setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""

                    refreshTasks(key, i1ll, iiil)
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""

                    refreshTasks(key, i1ll, iiil)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    i1ll.listener?.onAdClicked()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    i1ll.listener?.onAdShowed()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    i1ll.listener?.onVideoFinish()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    i1ll.listener?.onSkippedVideo()
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    i1ll.listener?.onStimulateSuccess()
                }

                override fun onRewardFinish() {
                    super.onRewardFinish()
                    i1ll.listener?.onRewardFinish()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    i1ll.listener?.onAdClosed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    i1ll.listener?.onAdImpression()
                }

                override fun onAdShowFailed(i: ApiResult?) {
                    super.onAdShowFailed(i)
                    i1ll.listener?.onAdShowFailed(i)
                }
            })


            // Reuses the request's list when there is one, so all tasks of a request share a
            // single list; otherwise the new list is stored by the put below.
            val tasks = if (pendingLoads.containsKey(i1ll)) {
                pendingLoads[i1ll]
            } else {
                CopyOnWriteArrayList()
            }

            // The task is registered before loading starts, so even a callback that arrives
            // immediately finds it by its controller in refreshTasks.
            tasks?.let {
                val loadTask = LoadTask()
                loadTask.state = LoadTask.STATE_RUNNING
                loadTask.request = iiil
                loadTask.key = key
                loadTask.value = value
                tasks.add(loadTask)
                pendingLoads[i1ll] = tasks
            }



            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
            if (timeout != null && timeout > 0) {
                iiil.loadAdWithTimeout(timeout)
            } else {
                iiil.loadAd()
            }
        }
    }

    /**
     * Calls prepare on a fresh controller for the position id. That controller is not tracked in
     * pendingLoads, so openPage cannot show it.
     */
    fun preloadPage(s: String, activity: Activity) {
        AdController2(AdRequest().apply { setActivity(activity);setPositionId(s) }).prepare()
    }

    /**
     * Input to startLoading. The listener receives the combined and forwarded events, the activity
     * is given to each controller and used by openPage, and items maps position ids to their
     * settings.
     */
    open class LoadRequest {

        var listener: AdListener3? = null
        var activity: Activity? = null
        var items: Map<String, CompareValue>? = null

        /**
         * Per-item settings: state picks how openPage shows the item, and weight scales its ecpm
         * in pickTask.
         */
        open class CompareValue {

            /**
             * -1 by default; only MODE_SINGLE (1) switches openPage to CPOnSPage.
             */
            var state = -1
            /**
             * Multiplier on ecpm. 1.0 leaves the bid as it is, and pickTask also uses 1.0 when an
             * item has no value.
             */
            var weight = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ")"
            }

            companion object {
                const val MODE_SINGLE = 1
            }
        }
    }

    /**
     * One started load: its controller, position key, item settings and progress state.
     */
    open class LoadTask {

        var request: AdController2? = null
        var key: String? = null
        /**
         * 0 until startLoading sets STATE_RUNNING; refreshTasks then moves it to success or
         * failure.
         */
        var state = 0
        var value: LoadRequest.CompareValue? = null

        companion object {
            const val STATE_RUNNING = 1
            const val STATE_SUCCESS = 2
            const val STATE_FAILURE = 3
        }
    }

    // Picks the loaded task whose ecpm multiplied by its weight is the highest
    private fun pickTask(i1ll: LoadRequest, checkReady: Boolean = false): LoadTask? {

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // checkReady does not change which task is returned.
        if (checkReady) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i1ll.items + ""
        // Without an entry for the request, the result is null.
        var task = if (pendingLoads.containsKey(i1ll)) {
            pendingLoads[i1ll]
        } else {
            null
        }

        var result: LoadTask? = null

        task?.forEachIndexed { index, lt ->

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val iiil = lt.request
            // Only tasks marked as success whose controller reports a non-empty sourceId compete;
            // running and failed tasks are skipped.
            if (lt.state == LoadTask.STATE_SUCCESS) {
                iiil?.adInfo?.let { ai ->
                    if (!TextUtils.isEmpty(ai.sourceId)) {

                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ai.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.value?.weight + '\u300d'

                        // The first qualifying task becomes the result. Later ones replace it only
                        // when their weighted ecpm is strictly higher, so on a tie the earlier
                        // task in start order wins.
                        if (result != null) {
                            val iiil2 = result?.request

                            val price2 = iiil2?.adInfo?.ecpm
                            val price = ai.ecpm

                            // If either ecpm is null, no comparison is made and the current result
                            // stays.
                            if (price2 != null && price != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // Example: the current result has ecpm 10.0 and weight 1.0, giving
                                // p2 10.0; this task has ecpm 8.0 and weight 1.5, giving p 12.0.
                                // Since 12.0 > 10.0, this task becomes the result.
                                val p = MathUtils.multiplyDoubles(price, lt.value?.weight ?: 1.0)
                                val p2 = MathUtils.multiplyDoubles(price2, result?.value?.weight ?: 1.0)

                                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.value?.weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p2 + '\u300d'
                                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ai.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.value?.weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p + '\u300d'
                                if (p > p2) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.value?.weight + '\u300d'

                                    result = lt
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.value?.weight + '\u300d'
                                }
                            }
                        } else {
                            tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ai.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lt.value?.weight + '\u300d'

                            result = lt
                        }

                    }
                }
            }

        }


        if (result == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        else {
            tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.request?.adInfo?.ecpm + '\u300d'
        }

        if (checkReady) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Null when no task qualifies, which refreshTasks reports as a load failure and openPage
        // as a show error.
        return result
    }
}
