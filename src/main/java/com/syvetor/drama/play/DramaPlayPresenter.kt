/*
 * Prepares, shows and reacts to the ads of a drama play page, and unlocks episodes or claims
 * rewards through DataCenter, reporting outcomes to a PlayView. The init block builds five
 * AdController2 instances: pickAdByUserState chooses the unlock ad from the first three, and
 * pickFallbackAd chooses the red-envelope ad from the last two, using the user type and stored
 * counters. Preload methods build a fresh AdController2 for the chosen position id, call prepare,
 * and remember the last id so repeats are skipped. The unlock-success compare-load request is
 * built once; checkShowUnLockSuccessAd starts it only when the cached new-user check says so.
 * Async callbacks read the view through getView, so after destroy they skip view work.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdPriceLoader
import unnamed.AppStatsStore
import unnamed.ApiResult
import unnamed.AdErrorInfo
import unnamed.AdRequest
import unnamed.StatusTextProvider
import unnamed.AdStateEvent
import unnamed.AdController2
import unnamed.DramaItem
import unnamed.PlayView
import unnamed.BasePresenter
import unnamed.MainThreadUtil
import unnamed.DramaEventTracker
import unnamed.MovieTicketBalanceBean
import unnamed.AdListener3
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UnlockEventInfo
import java.util.LinkedHashMap

/**
 * 短剧播放页 Presenter：负责解锁、红包、暂停等广告的预加载与展示，以及剧集解锁和奖励领取。
 */
class DramaPlayPresenter(private var view: PlayView?) : BasePresenter {

    /**
     * Candidates for the unlock ad; pickAdByUserState returns one of firstAd, secondAd or thirdAd.
     */
    private var firstAd: AdController2? = null
    private var secondAd: AdController2? = null
    private var thirdAd: AdController2? = null
    /**
     * Candidates for the red-envelope ad; pickFallbackAd returns fourthAd or fifthAd.
     */
    private var fourthAd: AdController2? = null
    private var fifthAd: AdController2? = null
    /**
     * Null means the new-user check has not answered yet; only
     * isNeedShowUnLockSuccessSplashScreenAd assigns it, and nothing in this class resets it.
     */
    private var needShowUnLockSuccessAd: Boolean? = null
    /**
     * The unlock splash ad, created lazily by showAdWithTimeout and reused on later calls;
     * UnlockSplashAdListener shows this instance when it loads.
     */
    private var cachedAd: AdController2? = null
    /**
     * Assigned once in init; checkShowUnLockSuccessAd and the request's own listener both use this
     * single instance.
     */
    private var compareLoadRequest: ACompareLoadCenter.LoadRequest

    /**
     * Each controller captures the view's activity at construction time, so a presenter built with
     * a null view gives controllers a null activity.
     */
    init {
        val firstParams = AdRequest()
        firstParams.activity = view?.getActivity()
        firstParams.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        firstAd = AdController2(firstParams)
        val secondParams = AdRequest()
        secondParams.activity = view?.getActivity()
        secondParams.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        secondAd = AdController2(secondParams)
        val thirdParams = AdRequest()
        thirdParams.activity = view?.getActivity()
        thirdParams.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        thirdAd = AdController2(thirdParams)
        val fourthParams = AdRequest()
        fourthParams.activity = view?.getActivity()
        fourthParams.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fourthAd = AdController2(fourthParams)
        val fifthParams = AdRequest()
        fifthParams.activity = view?.getActivity()
        fifthParams.positionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fifthAd = AdController2(fifthParams)

        // 解锁成功广告的比价加载请求
        val request = ACompareLoadCenter.LoadRequest()
        request.activity = view?.getActivity()
        // LinkedHashMap keeps insertion order, so the hint-text entry with weight 1.0 and state 1
        // always comes first in the items.
        val map = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.CompareValue>()
        map[StatusTextProvider.getHintText()] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
            weight = 1.0
            state = 1
        }
        val userType = DataCenter.getInstance().getUserType()
        // The second candidate is added only when AdPriceLoader refuses ads for this user type; it
        // gets weight 1.0 and no state.
        if (!AdPriceLoader.sharedInstance.canShowAd(userType)) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = 1.0
            }
        }
        request.items = map
        compareLoadRequest = request
        // The listener is attached after the field is assigned, because its callbacks read
        // compareLoadRequest when they fire.
        compareLoadRequest.listener = (object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // On load, the listener posts AdStateEvent(0) on the UI thread and then asks
                // ACompareLoadCenter to open the page for this same request.
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(0)) }
                ACompareLoadCenter.instance.openPage(compareLoadRequest)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing posts AdStateEvent(1), the same event a show failure sends.
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(1)) }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${compareLoadRequest.items?.toString()}"
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(0)) }
                // Once shown, the next unlock-success ad is prepared with the current view's
                // activity; nothing is prepared if the view or its activity is gone.
                getView()?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
            }

            override fun onAdShowFailed(info: ApiResult?) {
                super.onAdShowFailed(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info?.message}"
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(1)) }
            }
        })
    }

    /**
     * Position id last prepared by preloadAdFromCache; a call that picks the same id again returns
     * early.
     */
    private var lastPreloadedUrl: String = ""
    /**
     * Run before an earn-progress result is handled so that any toast still on screen is
     * dismissed.
     */
    internal val cancelToastRunnable: () -> Unit = { ToastUtils.cancel() }
    /**
     * Deduplication key for preloadCurrentAdIfChanged, kept apart from lastPreloadedUrl so the
     * unlock and red-envelope paths do not block each other.
     */
    private var lastUnlockedUrl: String = ""

    /**
     * 解锁开屏广告的监听：加载后展示，并把展示结果回调给页面。
     */
    internal class UnlockSplashAdListener(
        private val activity: Activity,
        private val listener: CPOnSPage.DramaListener,
        private val presenter: DramaPlayPresenter
    ) : AdListener3() {

        /**
         * Shows presenter.cachedAd rather than its own reference, so this listener only makes
         * sense on cachedAd, which is how showAdWithTimeout attaches it.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            presenter.cachedAd?.showTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onAdShowed() {
            super.onAdShowed()
            // The page hears success only when the ad is actually shown, not when it loads.
            listener.loadOK()
        }

        override fun onAdFailed(msg: String?) {
            super.onAdFailed(msg)
            listener.loadError()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            // Closing the splash leads to the unlock-success check, which may start the
            // compare-load request.
            presenter.checkShowUnLockSuccessAd()
        }
    }

    // 按用户类型和已展示次数选择解锁广告。
    private fun pickAdByUserState(): AdController2? {
        // Type-1108 users go through the first counter and then the second: first below 1 gives
        // firstAd, second at 3 or more gives thirdAd, otherwise secondAd. For example, counters 2
        // and 1 give secondAd. Other users skip firstAd: the third counter at 3 or more gives
        // thirdAd, otherwise secondAd.
        val userType = DataCenter.getInstance().getUserType()
        if (UserUtil.isCode1108(userType)) {
            if (AppStatsStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) {
                if (AppStatsStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
                    return thirdAd
                }
                return secondAd
            }
            return firstAd
        }
        return if (AppStatsStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) thirdAd else secondAd
    }

    // 按已展示次数选择红包广告。
    private fun pickFallbackAd(): AdController2? {
        // A counter value of 0 gives fourthAd, and 1 or more gives fifthAd.
        return if (AppStatsStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) fifthAd else fourthAd
    }

    // 用户类型是否属于以下任一类。
    internal fun isAdUserType(userType: Int): Boolean {
        // Same AdPriceLoader check that init uses to decide whether the compare request gets its
        // second candidate.
        return AdPriceLoader.sharedInstance.canShowAd(userType)
    }

    // 预加载当前解锁广告的广告位（与上次相同则直接返回），再预加载解锁成功广告。
    fun preloadAdFromCache() {
        // Prepares a new controller with the picked ad's position id instead of calling prepare on
        // the shared controller, so the shared controller's listener is left untouched.
        pickAdByUserState()?.let { ad ->
            ad.adRequest?.positionId?.let {
                // This return leaves preloadAdFromCache itself, because let is inline, so an
                // unchanged id also skips the unlock-success preload at the end.
                if (lastPreloadedUrl == it) {
                    return
                }
                AdController2(AdRequest().also { req ->
                    req.activity = view?.getActivity()
                    req.positionId = it
                }).prepare()
                lastPreloadedUrl = it
            }
        }
        // Reached when no ad or position id was found, or when the id changed and was just
        // prepared.
        view?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
    }

    // 按运营模式预加载暂停广告。
    fun preloadAOnPause(activity: Activity) {
        // The mode value is ignored; the only condition is that a view is still attached when the
        // callback arrives.
        OperateModeUtil.getInstance().getOperateMode {
            if (getView() != null) {
                AdController2(AdRequest().also { req ->
                    req.activity = activity
                    req.positionId = StatusTextProvider.getTitleText()
                }).prepare()
            }
        }
    }

    // 按运营模式预加载解锁开屏广告。
    fun preloadUnLockShowKPA(activity: Activity) {
        // Mode 4 prepares the hint-text ad only for user types that pass isAdUserType; modes 5 and
        // 1 prepare it after the same DataCenter call without checking; any other mode prepares
        // nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> DataCenter.getInstance().getWithdrawGuideTest { userType ->
                    if (isAdUserType(userType)) {
                        AdController2(AdRequest().also { req ->
                            req.activity = activity
                            req.positionId = StatusTextProvider.getHintText()
                        }).prepare()
                    }
                }
                5 -> DataCenter.getInstance().getWithdrawGuideTest {
                    AdController2(AdRequest().also { req ->
                        req.activity = activity
                        req.positionId = StatusTextProvider.getHintText()
                    }).prepare()
                }
                1 -> DataCenter.getInstance().getWithdrawGuideTest {
                    AdController2(AdRequest().also { req ->
                        req.activity = activity
                        req.positionId = StatusTextProvider.getHintText()
                    }).prepare()
                }
            }
        }
    }

    // 预加载当前红包广告的广告位，与上次相同则不再处理。
    fun preloadCurrentAdIfChanged() {
        // Unlike preloadAdFromCache, this does not go on to preload the unlock-success ad, and an
        // unchanged id simply does nothing.
        pickFallbackAd()?.let { ad ->
            ad.adRequest?.positionId?.let { url ->
                if (lastUnlockedUrl != url) {
                    AdController2(AdRequest().also { req ->
                        req.activity = view?.getActivity()
                        req.positionId = url
                    }).prepare()
                    lastUnlockedUrl = url
                }
            }
        }
    }

    /**
     * 需要时加载解锁成功的比价广告。
     */
    fun checkShowUnLockSuccessAd() {
        // Called when the unlock splash closes and after addMovieTicketByOver succeeds; the
        // request loads only when the cached check returns true.
        isNeedShowUnLockSuccessSplashScreenAd { need ->
            if (need) ACompareLoadCenter.instance.startLoading(compareLoadRequest)
        }
    }

    // 是否需要展示解锁成功开屏广告；首次按用户类型判断并缓存结果。
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // The first call answers asynchronously through getWithdrawGuideTest; later calls answer
        // at once from the cache. A call made before the first answer arrives sees null and
        // queries again.
        val cached = needShowUnLockSuccessAd
        if (cached == null) {
            DataCenter.getInstance().getWithdrawGuideTest { userType ->
                needShowUnLockSuccessAd = UserUtil.getNewUser(userType)
                // Reads back the value just stored from UserUtil.getNewUser.
                callback(needShowUnLockSuccessAd!!)
            }
        } else {
            callback(cached)
        }
    }

    // 需要时预加载解锁成功广告。
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // Prepares a fresh controller for the hint-text position, the same position the compare
        // request lists first, only for users who pass the new-user check.
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                AdController2(AdRequest().also { req ->
                    req.activity = activity
                    req.positionId = StatusTextProvider.getHintText()
                }).prepare()
            }
        }
    }

    // 有暂停广告缓存时直接展示，否则预加载。
    private fun showOrPreloadAOnPause(activity: Activity) {
        // With the debug switch on, the pause ad is neither shown nor preloaded.
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val service: ISyhService = ComponentManager.instance.syhService
        // A non-empty cache list for the title-text position means an ad is ready, so the view is
        // told to show that position; otherwise one is prepared for next time.
        if (service.getValidCache(StatusTextProvider.getTitleText(), 5).isNotEmpty()) {
            // 直接回调 showAOnPause
            view?.showAOnPause(StatusTextProvider.getTitleText())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // preloadAOnPause waits for the operate mode again and needs a view still attached
            // before it prepares.
            preloadAOnPause(activity)
        }
    }

    // 按运营模式展示暂停广告。
    fun showAOnPause(activity: Activity) {
        // Modes 1 and 5 always go on to show-or-preload, and mode 4 only for ad user types; other
        // modes do nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> DataCenter.getInstance().getWithdrawGuideTest { showOrPreloadAOnPause(activity) }
                4 -> DataCenter.getInstance().getWithdrawGuideTest { userType ->
                    if (isAdUserType(userType)) {
                        showOrPreloadAOnPause(activity)
                    }
                }
                5 -> DataCenter.getInstance().getWithdrawGuideTest { showOrPreloadAOnPause(activity) }
            }
        }
    }

    // 以给定超时加载解锁开屏广告，广告容器按屏幕尺寸缩放。
    private fun showAdWithTimeout(activity: Activity, listener: CPOnSPage.DramaListener, timeout: Long) {
        // The container is sized only once, when cachedAd is created. On a 1080×2400 screen
        // outside the bucket channel the width is 1080×0.77 = 831 and the height is 2400×0.77 =
        // 1848; in the bucket channel the width is the full 1080.
        if (cachedAd == null) {
            val params = AdRequest()
            params.activity = activity
            params.positionId = StatusTextProvider.getHintText()
            val width = if (UserGroupTestManager.getInstance().isBucketChannel()) ScreenUtils.getScreenWidth()
            else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val layout = FrameLayout(activity)
            layout.left = 0
            layout.right = width
            layout.top = 0
            layout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            params.setBannerContainer(layout)
            cachedAd = AdController2(params)
        }
        // The listener is replaced on every call, so loadOK and loadError go to the most recent
        // caller's DramaListener.
        cachedAd?.setAdListener(UnlockSplashAdListener(activity, listener, this))
        cachedAd?.loadAdWithTimeout(timeout)
    }

    /**
     * Asks DataCenter for balance info; AddMovieTicketBalanceCallback then works with the drama,
     * part and episode indexes. Both watchUnlockMovieSkitAd paths call this after an unlock.
     */
    fun addMovieTicket(dramaInfo: DramaItem, episodeIndex: Int, curPartIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().getBalanceInfo(AddMovieTicketBalanceCallback(dramaInfo, curPartIndex, this, episodeIndex))
    }

    /**
     * Sends an unlock event with the drama id as a string, the part index, the episode count (0
     * when episodes is null), shareType as source and unlockFrom as type. The two callback objects
     * receive isTypeDetail to report the outcome.
     */
    fun addMovieTicket5(
        dramaInfo: DramaItem,
        episodeIndex: Int,
        curPartIndex: Int,
        shareType: String,
        unlockFrom: Int,
        isTypeDetail: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val eventInfo =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareType + ""
        DataCenter.getInstance().loadDramaEpisode(dramaInfo, UnlockEventInfo().apply {
            dramaId = dramaInfo.getDramaId().toString()
            partId = curPartIndex
            episodeCount = dramaInfo.episodes?.size ?: 0
            source = shareType
            type = unlockFrom
        }, AddMovieTicket5SuccessCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex), AddMovieTicket5Callback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex))
    }

    /**
     * Same request as addMovieTicket5, but crtTriggerNum also goes in extra and the 1102 callback
     * classes handle the result.
     */
    fun addMovieTicket1102(
        dramaInfo: DramaItem,
        episodeIndex: Int,
        curPartIndex: Int,
        crtTriggerNum: String?,
        shareType: String,
        unlockFrom: Int,
        isTypeDetail: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val eventInfo =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareType + ""
        DataCenter.getInstance().loadDramaEpisode(dramaInfo, UnlockEventInfo().apply {
            dramaId = dramaInfo.getDramaId().toString()
            partId = curPartIndex
            episodeCount = dramaInfo.episodes?.size ?: 0
            source = shareType
            extra = crtTriggerNum
            type = unlockFrom
        }, AddMovieTicket1102SuccessCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex), AddMovieTicket1102ErrorCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex))
    }

    /**
     * Builds the same event fields as addMovieTicket5, with extra unset, but hands the result to
     * AddMovieTicketSuccessCallback and AddMovieTicketErrorCallback.
     */
    fun addMovieTicket(
        dramaInfo: DramaItem,
        episodeIndex: Int,
        curPartIndex: Int,
        shareType: String,
        unlockFrom: Int,
        isTypeDetail: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val eventInfo =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareType + ""
        DataCenter.getInstance().loadDramaEpisode(dramaInfo, UnlockEventInfo().apply {
            dramaId = dramaInfo.getDramaId().toString()
            partId = curPartIndex
            episodeCount = dramaInfo.episodes?.size ?: 0
            source = shareType
            type = unlockFrom
        }, AddMovieTicketSuccessCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex), AddMovieTicketErrorCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex))
    }

    /**
     * shareTime is used as the event source, crtTriggerNum goes in extra, and the 1103 callbacks
     * handle the result.
     */
    fun addMovieTicket1103(
        dramaInfo: DramaItem,
        episodeIndex: Int,
        curPartIndex: Int,
        crtTriggerNum: String?,
        shareTime: String,
        unlockFrom: Int,
        isTypeDetail: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val eventInfo =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareTime + ""
        DataCenter.getInstance().loadDramaEpisode(dramaInfo, UnlockEventInfo().apply {
            dramaId = dramaInfo.getDramaId().toString()
            partId = curPartIndex
            episodeCount = dramaInfo.episodes?.size ?: 0
            source = shareTime
            extra = crtTriggerNum
            type = unlockFrom
        }, AddMovieTicket1103SuccessCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex), AddMovieTicket1103ErrorCallback(dramaInfo, curPartIndex, isTypeDetail, this, episodeIndex))
    }

    /**
     * curPartIndex becomes both the numeric part id and the source string: "3" gives partId 3 and
     * source "3", while a non-numeric value gives partId 0. callNumber is used as the episode
     * count.
     */
    fun addMovieTicketByOver(dramaInfo: DramaItem, identifier: String, callNumber: Int, curPartIndex: String, crtTriggerNum: String, unlockFlag: Int) {
        DataCenter.getInstance().loadDramaEpisode(dramaInfo, UnlockEventInfo().apply {
            dramaId = identifier
            partId = curPartIndex.toIntOrNull() ?: 0
            episodeCount = callNumber
            source = curPartIndex
            extra = crtTriggerNum
            type = unlockFlag
        }, {
            // Success only triggers the unlock-success check; failure is ignored.
            checkShowUnLockSuccessAd()
        }, {

        })
    }

    /** Unlocks [episode] of [dramaItem] with one of the user's movie tickets; [callback] gets whether it worked. */
    fun unlockByMovieTicket(dramaItem: DramaItem, dramaId: String?, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        // An episode without an index unlocks part 0.
        val episodeIndex = episode.episodeIndex ?: 0
        // No source, type or extra is set here, unlike the addMovieTicket variants.
        DataCenter.getInstance().loadDramaEpisode(dramaItem, UnlockEventInfo().apply {
            this.dramaId = dramaId
            partId = episodeIndex
            episodeCount = dramaItem.episodes?.size ?: 0
        }, AddMovieTicketSuccessCallback(dramaItem, episodeIndex, callback, this, dramaItem.getCurrentNo()),
            AddMovieTicketErrorCallback(dramaItem, episodeIndex, callback, this, dramaItem.getCurrentNo()))
    }

    /**
     * Whether a movie ticket can unlock [episode]: with a ticket left the play page offers it (canUserMovieTicket, with the
     * award [callback] that led here), otherwise the unlock dialog shows (canNotUserMovieTicket).
     */
    fun requestUserMovieTicket(episode: DramaItem.Episode?, callback: MovieTicketBalanceBean?) {
        // The operate mode is fetched but not used; a null episode ends the call there without
        // asking about tickets.
        OperateModeUtil.getInstance().getOperateMode {
            val unlockEpisode = episode ?: return@getOperateMode
            // Any positive ticket count offers the ticket, passing the award bean through
            // unchanged; zero or less routes to the unlock dialog.
            DataCenter.getInstance().requestUserMovieTicket { tickets, _ ->
                if (tickets > 0) {
                    getView()?.canUserMovieTicket(unlockEpisode, callback)
                } else {
                    getView()?.canNotUserMovieTicket(unlockEpisode)
                }
            }
        }
    }

    /**
     * Balance info is fetched first; ReceiveAwardCallback gets the drama, the optional defIndex
     * and the ad count.
     */
    fun receiveAward(dramaInfo: DramaItem, currentAdCount: Int, defIndex: Double? = null) {
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardCallback(dramaInfo, defIndex, this, currentAdCount))
    }

    fun receiveAwardNewUser() {
        // On success the stored new-user flag is cleared, and the red-packet price is reported
        // after parsing, with a missing or unparsable price reported as 0.0. The failure callback
        // does nothing.
        DataCenter.getInstance().requestReceiveAward({
            UserUtil.setNewUser(false)
            val serverId = it.redPacketPrice?.toDoubleOrNull() ?: 0.0
            DramaEventTracker.reportRedpacketPrice(serverId)
            getView()?.receiveAwardNewUserSuccess(it)
        }, {

        })
    }

    fun showAdWithDefaultTimeout(activity: Activity, listener: CPOnSPage.DramaListener) {
        // 5000 ms is the same default that showUnLockShowKPA6 uses.
        showAdWithTimeout(activity, listener, 5000L)
    }

    // 按配置的秒数作为超时展示解锁开屏广告，未配置时使用 5 秒。
    fun showUnLockShowKPA6(activity: Activity, listener: CPOnSPage.DramaListener) {
        // countdownSeconds 2.5 gives a 2500 ms timeout; a null config or a value of 0 or less
        // falls back to 5000 ms.
        DataCenter.getInstance().getUnlockSplashConfig { config ->
            if (config != null) {
                if (config.countdownSeconds > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.countdownSeconds + ""
                    showAdWithTimeout(activity, listener, (config.countdownSeconds * 1000).toLong())
                } else {
                    showAdWithTimeout(activity, listener, 5000L)
                }
            } else {
                showAdWithTimeout(activity, listener, 5000L)
            }
        }
    }

    internal fun checkWhetherReachAllWithdrawThreshold(restMoney: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(restMoney, CheckAllWithdrawThresholdCallback)
    }

    internal fun checkWhetherReachWithdrawThreshold(restMoney: Double) {
        WithdrawUtil.isReachWithdrawThreshold(restMoney, CheckWithdrawThresholdCallback)
    }

    fun getView(): PlayView? {
        return view
    }

    fun setView(view: PlayView?) {
        this.view = view
    }

    /**
     * Pause and resume do no work.
     */
    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        // Only the view is released; async callbacks that check getView then skip their view
        // updates.
        view = null
    }

    /**
     * 当前红包广告的单价，未加载时返回 null。
     */
    fun getCurrentAdValue(): String? {
        // A price is returned only when the picked red-envelope ad reports a source name, which
        // shows it has ad info.
        val currentAd = pickFallbackAd()
        return if (currentAd != null && currentAd.adInfo?.sourceName != null) {
            currentAd.adInfo?.price.toString()
        } else null
    }

    /**
     * 查询暂停广告与当前解锁广告缓存的价值，无缓存时触发预加载。
     */
    fun queryCachedWithdrawValues(activity: Activity, callback: TwoArgCallback<in Double, in Double, Unit>) {
        // With the debug switch on, the callback gets 0.0 and 0.0 at once and no preload starts.
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val money1: Double
        var money2 = 0.0

        val service: ISyhService = ComponentManager.instance.syhService
        // The first value is the first cached entry for the hint-text position; when the list is
        // empty, the splash ad is preloaded and 0.0 is reported.
        val list: List<ValidCache> = service.getValidCache(StatusTextProvider.getHintText(), 5)
        if (list.isNotEmpty()) {
            money1 = list[0].value
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StatusTextProvider.getHintText() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            money1 = 0.0
        }

        val currentAd = pickAdByUserState()
        // The second value is looked up only when the picked unlock ad already has ad info and a
        // position id; otherwise it stays 0.0 without any preload.
        if (currentAd != null && currentAd.adInfo != null) {
            val url = currentAd.adRequest?.positionId
            if (url != null) {
                val list2: List<ValidCache> = ComponentManager.instance.syhService
                    .getValidCache(url, 6)
                if (list2.isNotEmpty()) {
                    money2 = list2[0].value
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = url + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    preloadAdFromCache()
                }
            }
        }

        // Always invoked synchronously, even when a preload was just started, so a caller may get
        // 0.0 values that a later query would fill in.
        callback.invoke(money1, money2)
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode {
            // Earn progress is queried only outside modes 4 and 5, and only for user types that
            // match none of the seven listed codes.
            if (it != 4 && it != 5) {
                val response = DataCenter.getInstance()
                val tmpUserType = response.getUserType()
                if (!UserUtil.isCode13(tmpUserType)
                    && !UserUtil.isCode14(tmpUserType)
                    && !UserUtil.isCode1(tmpUserType)
                    && !UserUtil.isCode4(tmpUserType)
                    && !UserUtil.isCode1107(tmpUserType)
                    && !UserUtil.isCode1108(tmpUserType)
                    && !UserUtil.isCode1003(tmpUserType)
                ) {
                    // Created once per query and invoked from the DataCenter callback after the
                    // toast is cancelled.
                    val earnProgress = QueryEarnProgressRedEnvelopeCallback(this)
                    response.queryEarnProgressRedEnvelope {
                        cancelToastRunnable()
                        earnProgress(it)
                    }
                }
            }
        }
    }

    // 观看红包广告：加载完成后展示，关闭后领取红包，失败时回调 null。
    fun watchRedEnvelopeAd(taskId: Int, taskStage: Int, onAdReady: () -> Unit, onResult: (String?) -> Unit) {
        // With no ad picked, neither onAdReady nor onResult is called.
        val ad = pickFallbackAd()
        if (ad != null) {
            // Replaces whatever listener the shared controller had, so only the latest caller
            // hears its events.
            ad.setAdListener(object : AdListener3() {
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    if (getView() != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // onAdReady fires before showTip so the caller can react before the ad
                    // appears.
                    onAdReady()
                    ad.showTip(getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing claims the envelope with the task id, stage and the value 1; the
                    // caller then gets null, and only while a view is attached.
                    DataCenter.getInstance().receiveRedEnvelope(taskId, taskStage, 1) {
                        if (getView() != null) {
                            onResult(null)
                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Preloads after showing, since the counter that pickFallbackAd reads can
                    // change which controller comes next.
                    preloadCurrentAdIfChanged()
                }
            })
            ad.loadAd()
        }
    }

    // 观看解锁广告；特定用户类型直接解锁。
    fun watchUnlockMovieSkitAd(
        scene: String?,
        dramaInfo: DramaItem,
        episodeIndex: Int,
        episode: DramaItem.Episode,
        callback: (Boolean) -> Unit
    ) {
        val userType = DataCenter.getInstance().getUserType()
        // Type-13 users skip the ad: the callback gets true and the ticket is added at once.
        if (UserUtil.isCode13(userType)) {
            callback(true)
            addMovieTicket(dramaInfo, episodeIndex, episode.episodeIndex.toInt())
            return
        }
        // With no ad picked, the callback is never invoked.
        val ad = pickAdByUserState()
        if (ad != null) {
            ad.setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // A null scene is passed as an empty tip string.
                    ad.showTip(getView()?.getActivity(), scene.orEmpty())
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    callback(false)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The caller is told of success before the ticket request starts, so it does
                    // not wait for the server.
                    callback(true)
                    addMovieTicket(dramaInfo, episodeIndex, episode.episodeIndex.toInt())
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    preloadAdFromCache()
                }
            })
            ad.loadAd()
        }
    }

    fun watchUnlockMovieSkitAd(
        dramaInfo: DramaItem,
        episodeIndex: Int,
        episode: DramaItem.Episode,
        callback: (Boolean) -> Unit
    ) {
        // The scene is passed as null, so showTip gets an empty string.
        watchUnlockMovieSkitAd(null, dramaInfo, episodeIndex, episode, callback)
    }

    /**
     * 加载当前解锁广告，加载完成后回调广告对象。
     */
    fun withUnlockAd(block: (ad: AdController2) -> Unit) {
        // The block gets the loaded controller and is responsible for showing it; once shown,
        // UnlockAdLoadedListener also triggers preloadAdFromCache.
        val currentAd = pickAdByUserState()
        if (currentAd != null) {
            currentAd.setAdListener(UnlockAdLoadedListener(block, this, currentAd))
            currentAd.loadAd()
        }
    }

    /**
     * 加载当前红包广告，加载完成后回调广告对象。
     */
    fun withCurrentAd(block: (ad: AdController2) -> Unit) {
        val currentAd = pickFallbackAd()
        if (currentAd != null) {
            // Uses AdLoadedListener, which has no show hook, so no preload follows as it does on
            // the unlock path.
            currentAd.setAdListener(AdLoadedListener(block, currentAd))
            currentAd.loadAd()
        }
    }

    /**
     * Hands the ad passed at construction to the callback when it loads; other events keep
     * AdListener3's behaviour.
     */
    internal class AdLoadedListener(
        private val callback: (ad: AdController2) -> Unit,
        private val ad: AdController2
    ) : AdListener3() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback(ad)
        }
    }

    /**
     * Same load hand-off as AdLoadedListener, and once the ad is shown it asks the presenter to
     * preload the next unlock ad.
     */
    internal class UnlockAdLoadedListener(
        private val callback: (ad: AdController2) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val ad: AdController2
    ) : AdListener3() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback(ad)
        }

        override fun onAdShowed() {
            super.onAdShowed()
            presenter.preloadAdFromCache()
        }
    }
}
