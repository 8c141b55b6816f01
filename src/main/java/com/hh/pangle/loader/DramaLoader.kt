/*
 * Wraps the DJX short-drama SDK so the app can load drama lists and build a playable drama-detail
 * widget, converting each SDK `DJXDrama` into the app's `DramaItem2`. Paged fetches call a
 * single-page request, append each result to a shared list and recurse on the next page, finishing
 * when a page comes back empty or, for recommendations, when the list is large enough. Single-page
 * and by-id requests check that the SDK has started, and every failure reaches the caller as an
 * empty list or null, never as an error. `createDramaWidget` keeps per-widget unlock state in
 * local variables that the SDK listeners share. It hands the SDK's unlock and playback events to
 * the style's tracker and returns a thin `DramaWidget` wrapper.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

import unnamed.DramaItem2
import unnamed.DramaDetailStyle
import unnamed.DPDramaListener
import unnamed.DramaWidget
import unnamed.MainThreadRunner
import unnamed.StringDecoder

class DramaLoader {

    companion object {

        /**
         * Copies the SDK drama's fields into a new `DramaItem2` (numeric id becomes a string,
         * `index` becomes `current`) and keeps the SDK object in `csjDrama`, which
         * `createDramaWidget` later casts back. A null input gives null, so the list mappers can
         * use `mapNotNull`.
         */
        fun convert(drama: DJXDrama?): DramaItem2? {
            if (drama == null) return null
            return DramaItem2().apply {
                id = drama.id.toString()
                title = drama.title
                coverImage = drama.coverImage
                status = drama.status
                total = drama.total
                current = drama.index
                type = drama.type
                description = drama.desc
                scriptName = drama.scriptName
                scriptAuthor = drama.scriptAuthor
                csjDrama = drama
            }
        }
    }

    /**
     * Collects every page of the full catalogue into `allGZdpDramas`, one request per recursion,
     * and calls `callBack` once with the accumulated list.
     */
    private fun requestAllDrama(page: Int, allGZdpDramas: MutableList<DramaItem2>, callBack: (List<DramaItem2>) -> Unit) {
        // Asks for Int.MAX_VALUE items per page, so the server's own page size sets how many come
        // back each time.
        requestAllDramaPage(page, 2147483647) { result ->
            if (result.isEmpty()) {
                // log text is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                // An empty page ends the walk. Because errors and an unstarted SDK also come back
                // as empty lists, a failure on page 3 returns whatever pages 1 and 2 produced.
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(result)
                // Recursion happens inside the async callback, so each page is requested only
                // after the previous one has arrived and been appended.
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Same paging walk as `requestAllDrama`, but over the recommendation feed, and it also stops
     * once enough items have piled up.
     */
    private fun requestAllDramaByRecommend(page: Int, allGZdpDramas: MutableList<DramaItem2>, callBack: (List<DramaItem2>) -> Unit) {
        requestRecommendDramas(page, 2147483647) { result ->
            if (result.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(result)
                // The size is checked only after a whole page is appended, so the list can exceed
                // the limit: 990 collected plus a page of 30 returns 1020.
                if (allGZdpDramas.size >= 1000) {
                    callBack(allGZdpDramas)
                } else {
                    requestAllDramaByRecommend(page + 1, allGZdpDramas, callBack)
                }
            }
        }
    }

    /**
     * Pages through search results for `query` the same way, stopping at the first empty page and
     * returning everything gathered.
     */
    private fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        allGZdpDramas: MutableList<DramaItem2>,
        callBack: (List<DramaItem2>) -> Unit,
    ) {
        searchDrama2(query, isFuzzy, page, 2147483647) { result ->
            if (result.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(result)
                searchDrama(query, isFuzzy, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Builds a detail player for `item`. It sets up the unlock rules and the playback listener,
     * creates the SDK widget, and wraps it in `DramaWidget`. `item.csjDrama` must hold a
     * `DJXDrama` or the cast throws.
     */
    fun createDramaWidget(item: DramaItem2, options: DramaDetailStyle): DramaWidget {
        // These locals are captured by both listener objects and persist for the widget's life.
        // `unlockIndex`/`isReplay` remember the last episode unlocked through the reward activity,
        // and `currentIndex` tracks the visible episode from page-change events.
        var unlockIndex = -1
        var currentIndex = -1
        var isReplay = false
        // Stays null until the SDK widget is created near the end. Listener code reads it with
        // `?.`, and the wrapper methods use `!!` only after it has been assigned.
        var widget: IDJXWidget? = null
        val csjDrama = item.csjDrama as DJXDrama
        // Free episodes are 20% of the total with a floor of 20: a 50-episode drama gives 10.0, so
        // 20 is used; a 200-episode drama gives 40.0, and `toInt()` makes it 40.
        val value = csjDrama.total * .2
        val max = if (value > 20) value else 20
        // Specific-unlock mode with a custom listener, so the app decides how each locked episode
        // is unlocked instead of the SDK showing its own dialog.
        val detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, max.toInt(), object : IDJXDramaUnlockListener {
            override fun showCustomAd(drama: DJXDrama, adCallback: IDJXDramaUnlockListener.CustomAdCallback) {
                // Records which episode was unlocked and how, then reports to the SDK. With replay
                // true, the reward activity is launched and reports show and a verified reward
                // from its own callbacks; otherwise show and an unverified result are reported at
                // once.
                fun applyUnlock(index: Int, replay: Boolean) {
                    unlockIndex = index
                    isReplay = replay
                    if (replay) {
                        TTRewardActivity.start(
                            { adCallback.onShow("") },
                            { adCallback.onRewardVerify(DJXRewardAdResult(true)) },
                        )
                    } else {
                        adCallback.onShow("")
                        adCallback.onRewardVerify(DJXRewardAdResult(false))

                    }
                }

                // The SDK asked again for the episode just unlocked through the reward activity.
                // It is reported without another ad, the player jumps back to the last page-change
                // index, and the flags are cleared so the next request goes through the tracker.
                if (unlockIndex == drama.index && isReplay) {
                    applyUnlock(drama.index, false)
                    widget?.setCurrentDramaIndex(currentIndex)
                    unlockIndex = -1
                    isReplay = false
                } else {
                    // Otherwise the tracker decides. When `canPlay` is true it gets an ad callback
                    // and picks between the reward-activity path (`showAd`) and immediate
                    // reporting (`skipAd`).
                    val tracker = options.tracker
                    if (tracker.canPlay(convert(drama), drama.index)) {
                        tracker.onDPVideoPlayPrepare(
                            convert(csjDrama),
                            drama.index,
                            object : DPDramaListener.AdCallback {
                                override fun showAd() {
                                    applyUnlock(drama.index, true)
                                }

                                override fun skipAd() {
                                    applyUnlock(drama.index, false)
                                }
                            },
                        )
                    } else {
                        // When the tracker's `canPlay` returns false, the reward-activity path is
                        // taken without asking the tracker.
                        applyUnlock(drama.index, true)
                    }
                }
            }

            // Confirms an ad-based unlock for the drama only when the SDK passes a non-null
            // `extra`; when `extra` is null, no confirmation is sent.
            override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, extra: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extra
                extra?.let {
                    callback.onConfirm(DJXDramaUnlockInfo(drama.id, 10, DJXDramaUnlockMethod.METHOD_AD, false))
                }
            }

            // Only builds a status string from the drama id, error status and extras; nothing else
            // happens when an unlock flow finishes.
            override fun unlockFlowEnd(drama: DJXDrama, errCode: IDJXDramaUnlockListener.UnlockErrorStatus?, extra: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errCode +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extra
            }
        })
        // -1 in the style fields means "not set", so the SDK default is kept; the same convention
        // applies to `topMargin` and `currentDuration`.
        options.bottomOffset.takeIf { it != -1 }?.let { detailConfig.setBottomOffset(it) }
        detailConfig.infiniteScrollEnabled(false)
        options.topMargin.takeIf { it != -1 }?.let { detailConfig.setScriptTipsTopMargin(it) }
        detailConfig.hideTopInfo(true)
        // The back button is hidden only when no back listener was supplied; otherwise that
        // listener is passed to the SDK.
        detailConfig.hideBack(options.backListener == null, options.backListener)
        detailConfig.hideMore(true)
        detailConfig.hideCellularToast(true)
        detailConfig.hideRewardDialog(true)
        detailConfig.hideBottomInfo(true)
        detailConfig.hideLikeButton(true)
        detailConfig.hideFavorButton(true)
        detailConfig.listener(object : IDJXDramaListener() {

            // Pauses playback by driving the hosted fragment's lifecycle and visibility hint
            // directly. It does nothing before `widget` exists.
            private fun pauseWidget() {
                widget?.fragment?.onPause()
                widget?.fragment?.setUserVisibleHint(false)
            }

            // Restarts playback and reports a play event, but only if the fragment is currently
            // resumed, so a backgrounded screen is not revived.
            private fun resumeWidget(options: DramaDetailStyle, params: Map<String, Any>?) {
                widget?.fragment?.takeIf { it.isResumed }?.let {
                    it.onResume()
                    it.setUserVisibleHint(true)
                    options.tracker.onDPVideoPlay(params)
                }
            }

            // pauses playback until the unlock ad for this episode finishes
            private fun requestPlayUnlock(options: DramaDetailStyle, item: DramaItem2, index: Int, params: Map<String, Any>?) {
                pauseWidget()
                options.tracker.onDPVideoPlayPrepare(item, index, object : DPDramaListener.AdCallback {
                    override fun showAd() {
                        // Resumes 300 ms after the tracker chooses to show the ad.
                        MainThreadRunner.postDelayed({ resumeWidget(options, params) }, 300)
                    }

                    override fun skipAd() {
                        // Skipping keeps the player paused rather than resuming it.
                        pauseWidget()
                    }
                })
            }

            override fun onDramaGalleryShow(p0: Map<String, Any>?) {}
            override fun onDramaGalleryClick(p0: Map<String, Any>?) {}
            override fun onDramaSwitch(p0: Map<String, Any>?) {}
            override fun onRewardDialogShow(p0: Map<String, Any>?) {}
            override fun onUnlockDialogAction(p0: String?, p1: Map<String, Any>?) {}

            // Acts only when `extra` holds an Int above zero under the decoded key. It then
            // reports the page as shown and records the episode index used by completion events
            // and the replay jump-back.
            override fun onDJXPageChange(position: Int, extra: Map<String, Any>?) {
                extra?.takeIf { it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int }?.let {
                    if (it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int > 0) {
                        options.tracker.onDPVideoShow(it)
                        try {
                            // If the second lookup is not an Int, the cast failure is swallowed
                            // and `currentIndex` keeps its previous value.
                            currentIndex = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onDJXRequestStart(extra: Map<String, Any>?) {
                options.tracker.onDPRequestStart(extra)
            }

            override fun onDJXRequestSuccess(extra: List<Map<String, Any>>?) {
                options.tracker.onDPRequestSuccess(extra)
            }

            override fun onDJXRequestFail(errorCode: Int, msg: String?, extra: Map<String, Any>?) {
                options.tracker.onDPRequestFail(errorCode, msg, extra)
            }

            // Every play event is checked against the tracker. When `canPlay` is true, the unlock
            // request is posted 300 ms later; otherwise the play is reported straight away.
            override fun onDJXVideoPlay(extra: Map<String, Any>?) {
                // A null `extra` or a non-Int value under this key makes the cast throw.
                val playIndex = extra?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                val needsUnlock = options.tracker.canPlay(item, playIndex)
                if (needsUnlock) {
                    MainThreadRunner.postDelayed({ requestPlayUnlock(options, item, playIndex, extra) }, 300)
                } else {
                    options.tracker.onDPVideoPlay(extra)
                }
            }

            override fun onDJXVideoPause(extra: Map<String, Any>?) {
                options.tracker.onDPVideoPause(extra)
            }

            override fun onDJXVideoContinue(extra: Map<String, Any>?) {
                options.tracker.onDPVideoContinue(extra)
            }

            override fun onDJXVideoCompletion(extra: Map<String, Any>?) {
                // Completion is reported with the index recorded from page changes, not one read
                // from `extra`.
                options.tracker.onDPVideoComplete(currentIndex, extra)
            }

            override fun onDJXVideoOver(extra: Map<String, Any>?) {
                options.tracker.onDPVideoPlayEnd(extra)
            }

            override fun onDurationChange(v: Long) {
                options.tracker.onDPVideoProgress(v)
            }

            override fun onDJXSeekTo(index: Int, from: Long) {
                options.tracker.onDPVideoSeek(index, from)
            }

            override fun onDJXClose() {
                options.tracker.onDPClose()
            }

            override fun createCustomView(parent: ViewGroup?, extra: Map<String, Any>?): View? {
                return null
            }
        })
        // Opens the drama at `item.current`, so an item built by `convert` resumes at the SDK's
        // recorded episode index.
        val params = DJXWidgetDramaDetailParams.obtain(csjDrama.id, item.current, detailConfig)
        params.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
        options.currentDuration.takeIf { it != -1 }?.let { params.currentDuration(it.toLong()) }
        // Assigning here makes the SDK widget visible to the listener closures created above.
        widget = DJXSdk.factory().createDramaDetail(params)
        // Forwards each call to the SDK widget. Callers must not use it after `destroy`, since the
        // underlying widget is not cleared.
        return object : DramaWidget {
            override fun refresh() {
                widget!!.refresh()
            }

            override fun backRefresh() {
                widget!!.backRefresh()
            }

            override fun seekTo(index: Int, milliSecond: Long) {
                // Only the millisecond offset is passed on; `index` is not forwarded.
                widget!!.seekTo(milliSecond)
            }

            override fun getFragment(): Fragment {
                return widget!!.fragment
            }

            override fun canBackPress(): Boolean {
                return widget!!.canBackPress()
            }

            override fun scrollToTop() {
                widget!!.scrollToTop()
            }

            override fun destroy() {
                widget!!.destroy()
            }

            override fun getCurrentDramaIndex(): Int {
                return widget!!.currentDramaIndex
            }

            override fun setCurrentDramaIndex(index: Int) {
                widget!!.setCurrentDramaIndex(index)
            }
        }
    }

    /**
     * Requests one page of search results. An unstarted SDK, an SDK error or a null list all
     * produce an empty list, and nulls in the SDK list are dropped by `mapNotNull`.
     */
    fun searchDrama2(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        callback: (List<DramaItem2>) -> Unit,
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }
        DJXSdk.service().searchDrama(
            query,
            isFuzzy,
            page,
            count,
            object : IDJXService.IDJXDramaCallback {
                override fun onError(errorCode: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callback(ArrayList())
                }

                override fun onSuccess(dataList: List<DJXDrama>?, extra: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    dataList?.also {
                        callback(it.mapNotNull { drama -> convert(drama) })
                    } ?: callback(ArrayList())
                }
            },
        )
    }

    /**
     * Public entry for a full search: starts at page 1 with a fresh list and returns every page's
     * results together.
     */
    fun searchDrams(query: String, isFuzzy: Boolean, callback: (List<DramaItem2>) -> Unit) {
        searchDrama(query, isFuzzy, 1, ArrayList(), callback)
    }

    /**
     * Public entry for the whole catalogue, starting at page 1 with an empty accumulator.
     */
    fun fetchAllDramas(callback: (List<DramaItem2>) -> Unit) {
        requestAllDrama(1, ArrayList(), callback)
    }

    /**
     * Fetches one page of the full catalogue and converts it. As with the other single-page calls,
     * failures surface only as an empty list.
     */
    fun requestAllDramaPage(page: Int, count: Int, callback: (List<DramaItem2>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }
        DJXSdk.service()
            .requestAllDrama(
                page,
                count,
                true,
                object : IDJXService.IDJXDramaCallback {
                    override fun onError(errorCode: Int, msg: String?) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        callback(ArrayList())
                    }

                    override fun onSuccess(dataList: List<DJXDrama>?, extra: MutableMap<String, Any>?) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                        dataList?.also {
                            callback(it.mapNotNull { convert(it) })
                        } ?: callback(ArrayList())
                    }
                },
            )
    }

    /**
     * Shared by every `requestDramasByIds` call on this instance. It is reset to zero on success
     * and when retries run out.
     */
    private var dramaIdsRetryCount = 0

    /**
     * Created on first use with the no-argument constructor, so it posts to the Looper of
     * whichever thread first calls `requestDramasByIds`.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler() }

    fun requestDramasByIds(ids: List<Long>, callback: (List<DramaItem2>) -> Unit) {
        // Cancels any pending retry, so a fresh call replaces a retry loop already in progress for
        // earlier ids.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)

        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }

        DJXSdk.service().requestDrama(
            ids,
            object : IDJXService.IDJXDramaCallback {
                override fun onSuccess(dataList: List<DJXDrama>?, extra: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    // Success ends the retry cycle: the counter goes back to zero and any queued
                    // retry is dropped before results are delivered.
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    if (dataList != null) {
                        callback(dataList.mapNotNull { convert(it) })
                    } else {
                        callback(ArrayList())
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Errors that arrive while the counter is 0, 1 or 2 schedule another try after
                    // 200 ms; an error at 3 gives up. The counter is bumped only after the retried
                    // request has been issued.
                    if (dramaIdsRetryCount < 3) {
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                        requestDramaDramaIdsRetryCountHandler.postDelayed(
                            {
                                requestDramasByIds(ids, callback)
                                dramaIdsRetryCount++
                            },
                            200,
                        )
                    } else {
                        // Out of retries: state is reset for the next caller and an empty list is
                        // returned.
                        dramaIdsRetryCount = 0
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                        callback(ArrayList())
                    }
                }
            },
        )
    }

    /**
     * Fetches one page of the recommendation feed, with the same not-started, error and null
     * handling as `requestAllDramaPage`.
     */
    fun requestRecommendDramas(page: Int, count: Int, callback: (List<DramaItem2>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(ArrayList())
            return
        }
        DJXSdk.service()
            .requestAllDramaByRecommend(
                page,
                count,
                object : IDJXService.IDJXDramaCallback {
                    override fun onError(errorCode: Int, msg: String?) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        callback(ArrayList())
                    }

                    override fun onSuccess(dataList: List<DJXDrama>?, extra: MutableMap<String, Any>?) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                        dataList?.also {
                            callback(it.mapNotNull { convert(it) })
                        } ?: callback(ArrayList())
                    }
                },
            )
    }

    /**
     * Public entry for the recommendation feed, starting at page 1 and returning once the feed is
     * exhausted or the size limit is reached.
     */
    fun fetchRecommendDramas(callback: (List<DramaItem2>) -> Unit) {
        requestAllDramaByRecommend(1, ArrayList(), callback)
    }

    /**
     * Retry counter for `requestDramaById`, kept apart from the by-ids counter so the two flows do
     * not affect each other's retries.
     */
    private var dramaRetryCount = 0

    private val requestDramaDramaIdRetryCountHandler by lazy { Handler() }

    /**
     * Looks up one drama by id, using the same cancel-then-retry scheme as `requestDramasByIds`
     * with its own handler. The callback gets null when the SDK is not started, returns nothing,
     * or keeps failing.
     */
    fun requestDramaById(id: Long, callback: (DramaItem2?) -> Unit) {
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)

        if (!DJXSdk.isStartSuccess()) {
            callback(null)
            return
        }

        DJXSdk.service().requestDrama(
            mutableListOf(id),
            object : IDJXService.IDJXDramaCallback {
                override fun onSuccess(dataList: List<DJXDrama>?, extra: MutableMap<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                    dramaRetryCount = 0
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // Only the first returned drama is used; an empty or null list yields null.
                    if (dataList != null && dataList.isNotEmpty()) {
                        val drama = dataList[0]
                        callback(convert(drama))
                    } else {
                        callback(null)
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Same limit as the by-ids flow: errors at counts 0 to 2 retry after 200 ms,
                    // and the next one resets the counter and reports null.
                    if (dramaRetryCount < 3) {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        requestDramaDramaIdRetryCountHandler.postDelayed(
                            {
                                requestDramaById(id, callback)
                                dramaRetryCount++
                            },
                            200,
                        )
                    } else {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        dramaRetryCount = 0
                        callback(null)
                    }
                }
            },
        )
    }
}
