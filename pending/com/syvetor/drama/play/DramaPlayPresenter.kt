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
import unnamed.AdCountRecorder
import unnamed.AdErrorInfo
import unnamed.AdParams
import unnamed.StatusTextProvider
import unnamed.AdStateEvent
import unnamed.AdWorker
import unnamed.DramaItem
import unnamed.PlayView
import unnamed.BasePresenter
import unnamed.MainThreadUtil
import unnamed.MovieTicketCallback
import unnamed.RedPacketNotifier
import unnamed.SimpleAdListener
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UnlockEventInfo
import java.util.LinkedHashMap

/**
 * 短剧播放页 Presenter：负责解锁、红包、暂停等广告的预加载与展示，以及剧集解锁和奖励领取。
 */
class DramaPlayPresenter(private var view: PlayView?) : BasePresenter {

    private var firstAd: AdWorker? = null
    private var secondAd: AdWorker? = null
    private var thirdAd: AdWorker? = null
    private var fourthAd: AdWorker? = null
    private var fifthAd: AdWorker? = null
    private var needShowUnLockSuccessAd: Boolean? = null
    private var cachedAd: AdWorker? = null
    private var compareLoadRequest: ACompareLoadCenter.LoadRequest

    init {
        val firstParams = AdParams()
        firstParams.activity = view?.getActivity()
        firstParams.adSpace = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        firstAd = AdWorker(firstParams)
        val secondParams = AdParams()
        secondParams.activity = view?.getActivity()
        secondParams.adSpace = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        secondAd = AdWorker(secondParams)
        val thirdParams = AdParams()
        thirdParams.activity = view?.getActivity()
        thirdParams.adSpace = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        thirdAd = AdWorker(thirdParams)
        val fourthParams = AdParams()
        fourthParams.activity = view?.getActivity()
        fourthParams.adSpace = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fourthAd = AdWorker(fourthParams)
        val fifthParams = AdParams()
        fifthParams.activity = view?.getActivity()
        fifthParams.adSpace = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fifthAd = AdWorker(fifthParams)

        // 解锁成功广告的比价加载请求
        val request = ACompareLoadCenter.LoadRequest()
        request.setActivity(view?.getActivity())
        val map = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.CompareValue>()
        map[StatusTextProvider.getHintText()] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
            weight = 1.0
            state = 1
        }
        val userType = DataCenter.getInstance().getUserType()
        if (!UserUtil.isAuditUser(userType) && !UserUtil.isReviewUser(userType) && !UserUtil.isSilentUser(userType)
            && !UserUtil.isOrganicUser(userType) && !UserUtil.isChannelUser(userType)
        ) {
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = 1.0
            }
        }
        request.setItems(map)
        compareLoadRequest = request
        compareLoadRequest.setAdListener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(0)) }
                ACompareLoadCenter.getInstance().show(compareLoadRequest)
            }

            override fun onAdClosed() {
                super.onAdClosed()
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
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${compareLoadRequest.getItems()?.toString()}"
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(0)) }
                getView()?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
            }

            override fun onAdShowFailed(info: AdErrorInfo?) {
                super.onAdShowFailed(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info?.message}"
                MainThreadUtil.runOnUiThread { EventBus.getDefault().post(AdStateEvent(1)) }
            }
        })
    }

    private var lastPreloadedUrl: String = ""
    internal val cancelToastRunnable: () -> Unit = { ToastUtils.cancel() }
    private var lastUnlockedUrl: String = ""

    /**
     * 解锁开屏广告的监听：加载后展示，并把展示结果回调给页面。
     */
    internal class UnlockSplashAdListener(
        private val activity: Activity,
        private val listener: CPOnSPage.DramaListener,
        private val presenter: DramaPlayPresenter
    ) : SimpleAdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            presenter.cachedAd?.show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onAdShowed() {
            super.onAdShowed()
            listener.loadOK()
        }

        override fun onAdFailed(msg: String?) {
            super.onAdFailed(msg)
            listener.loadError()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            presenter.checkShowUnLockSuccessAd()
        }
    }

    // 按用户类型和已展示次数选择解锁广告。
    private fun pickAdByUserState(): AdWorker? {
        val userType = DataCenter.getInstance().getUserType()
        if (UserUtil.isCode1108(userType)) {
            if (AdCountRecorder.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) {
                if (AdCountRecorder.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
                    return thirdAd
                }
                return secondAd
            }
            return firstAd
        }
        return if (AdCountRecorder.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) thirdAd else secondAd
    }

    // 按已展示次数选择红包广告。
    private fun pickFallbackAd(): AdWorker? {
        return if (AdCountRecorder.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) fifthAd else fourthAd
    }

    // 用户类型是否属于以下任一类。
    private fun isAdUserType(userType: Int): Boolean {
        return UserUtil.isTrialUser(userType) || UserUtil.isLiteUser(userType) || UserUtil.isPureUser(userType)
                || UserUtil.isVipUser(userType) || UserUtil.isAuditUser(userType) || UserUtil.isChannelUser(userType)
                || UserUtil.isSilentUser(userType) || UserUtil.isOrganicUser(userType) || UserUtil.isReviewUser(userType)
                || UserUtil.isDormantUser(userType) || UserUtil.isReturningUser(userType)
    }

    // 预加载当前解锁广告的广告位（与上次相同则直接返回），再预加载解锁成功广告。
    fun preloadAdFromCache() {
        pickAdByUserState()?.let { ad ->
            ad.adInfo.url?.let {
                if (lastPreloadedUrl == it) {
                    return
                }
                AdWorker(AdParams().also { req ->
                    req.activity = view?.getActivity()
                    req.adSpace = it
                }).showIfReady()
                lastPreloadedUrl = it
            }
        }
        view?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
    }

    // 按运营模式预加载暂停广告。
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            if (getView() != null) {
                AdWorker(AdParams().also { req ->
                    req.activity = activity
                    req.adSpace = StatusTextProvider.getTitleText()
                }).showIfReady()
            }
        }
    }

    // 按运营模式预加载解锁开屏广告。
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> DataCenter.getInstance().getWithdrawGuideTest { userType ->
                    if (isAdUserType(userType)) {
                        AdWorker(AdParams().also { req ->
                            req.activity = activity
                            req.adSpace = StatusTextProvider.getHintText()
                        }).showIfReady()
                    }
                }
                5 -> DataCenter.getInstance().getWithdrawGuideTest {
                    AdWorker(AdParams().also { req ->
                        req.activity = activity
                        req.adSpace = StatusTextProvider.getHintText()
                    }).showIfReady()
                }
                1 -> DataCenter.getInstance().getWithdrawGuideTest {
                    AdWorker(AdParams().also { req ->
                        req.activity = activity
                        req.adSpace = StatusTextProvider.getHintText()
                    }).showIfReady()
                }
            }
        }
    }

    // 预加载当前红包广告的广告位，与上次相同则不再处理。
    fun preloadCurrentAdIfChanged() {
        pickFallbackAd()?.let { ad ->
            ad.adInfo.url?.let { url ->
                if (lastUnlockedUrl != url) {
                    AdWorker(AdParams().also { req ->
                        req.activity = view?.getActivity()
                        req.adSpace = url
                    }).showIfReady()
                    lastUnlockedUrl = url
                }
            }
        }
    }

    /**
     * 需要时加载解锁成功的比价广告。
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { need ->
            if (need) ACompareLoadCenter.getInstance().load(compareLoadRequest)
        }
    }

    // 是否需要展示解锁成功开屏广告；首次按用户类型判断并缓存结果。
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        val cached = needShowUnLockSuccessAd
        if (cached == null) {
            DataCenter.getInstance().getWithdrawGuideTest { userType ->
                needShowUnLockSuccessAd = UserUtil.getNewUser(userType)
                callback(needShowUnLockSuccessAd!!)
            }
        } else {
            callback(cached)
        }
    }

    // 需要时预加载解锁成功广告。
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                AdWorker(AdParams().also { req ->
                    req.activity = activity
                    req.adSpace = StatusTextProvider.getHintText()
                }).showIfReady()
            }
        }
    }

    // 有暂停广告缓存时直接展示，否则预加载。
    private fun showOrPreloadAOnPause(activity: Activity) {
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val service: ISyhService = ComponentManager.instance.syhService
        if (service.getValidCache(StatusTextProvider.getTitleText(), 5).isNotEmpty()) {
            // 直接回调 showAOnPause
            view?.showAOnPause(StatusTextProvider.getTitleText())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    // 按运营模式展示暂停广告。
    fun showAOnPause(activity: Activity) {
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
        if (cachedAd == null) {
            val params = AdParams()
            params.activity = activity
            params.adSpace = StatusTextProvider.getHintText()
            val width = if (UserGroupTestManager.getInstance().isFullScreenGroup()) ScreenUtils.getScreenWidth()
            else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val layout = FrameLayout(activity)
            layout.left = 0
            layout.right = width
            layout.top = 0
            layout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            params.setBannerContainer(layout)
            cachedAd = AdWorker(params)
        }
        cachedAd?.setAdListener(UnlockSplashAdListener(activity, listener, this))
        cachedAd?.loadAdWithTimeout(timeout)
    }

    fun addMovieTicket(dramaInfo: DramaItem, episodeIndex: Int, curPartIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().requestUserData { }
    }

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
        }, {
            isTypeDetail(true)
        }, {
            isTypeDetail(false)
        })
    }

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
        }, {
            isTypeDetail(true)
        }, {
            isTypeDetail(false)
        })
    }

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
        }, {
            isTypeDetail(true)
        }, {
            isTypeDetail(false)
        })
    }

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
        }, {
            isTypeDetail(true)
        }, {
            isTypeDetail(false)
        })
    }

    fun addMovieTicketByOver(dramaInfo: DramaItem, identifier: String, callNumber: Int, curPartIndex: String, crtTriggerNum: String, unlockFlag: Int) {
        DataCenter.getInstance().requestDefaultText(dramaInfo, identifier.toString(), callNumber, 3, curPartIndex, crtTriggerNum, unlockFlag, {
            checkShowUnLockSuccessAd()
        }, {

        })
    }

    fun requestUserMovieTicket(episode: DramaItem.Episode, callback: MovieTicketCallback?) {
        OperateModeUtil.getInstance().getOperateMode { }
    }

    fun receiveAward(dramaInfo: DramaItem, currentAdCount: Int, defIndex: Double? = null) {
        DataCenter.getInstance().requestUserData {
            val money = defIndex ?: 0.0
            checkWhetherReachWithdrawThreshold(money)
            checkWhetherReachAllWithdrawThreshold(money)
        }
    }

    fun receiveAwardNewUser() {
        DataCenter.getInstance().requestReceiveAward({
            UserUtil.setNewUser(false)
            val serverId = it.redPacketId
            RedPacketNotifier.send(serverId)
            getView()?.receiveAwardNewUserSuccess(it)
        }, {

        })
    }

    fun showAdWithDefaultTimeout(activity: Activity, listener: CPOnSPage.DramaListener) {
        showAdWithTimeout(activity, listener, 5000L)
    }

    // 按配置的秒数作为超时展示解锁开屏广告，未配置时使用 5 秒。
    fun showUnLockShowKPA6(activity: Activity, listener: CPOnSPage.DramaListener) {
        DataCenter.getInstance().getUnlockSplashConfig { config ->
            if (config != null) {
                if (config.countdownSeconds > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.countdownSeconds + ""
                    showAdWithTimeout(activity, listener, (config.countdownSeconds * 1000).toLong())
                } else {
                    showAdWithTimeout(activity, listener, 5000L)
                }
            }
        }
    }

    private fun checkWhetherReachAllWithdrawThreshold(restMoney: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(restMoney) { }
    }

    private fun checkWhetherReachWithdrawThreshold(restMoney: Double) {
        WithdrawUtil.isReachMoneyWithdrawThreshold(restMoney) { }
    }

    fun getView(): PlayView? {
        return view
    }

    fun setView(view: PlayView?) {
        this.view = view
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        view = null
    }

    /**
     * 当前红包广告的单价，未加载时返回 null。
     */
    fun getCurrentAdValue(): String? {
        val currentAd = pickFallbackAd()
        return if (currentAd != null && currentAd.adResult.source != null) {
            currentAd.adResult.price.toString()
        } else null
    }

    /**
     * 查询暂停广告与当前解锁广告缓存的价值，无缓存时触发预加载。
     */
    fun queryCachedWithdrawValues(activity: Activity, callback: TwoArgCallback<in Double, in Double, Unit>) {
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val money1: Double
        var money2 = 0.0

        val service: ISyhService = ComponentManager.instance.syhService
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
        if (currentAd != null && currentAd.adInfo != null) {
            val url = currentAd.adInfo?.url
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

        callback.invoke(money1, money2)
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode {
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
                    response.requestHomeData {
                        cancelToastRunnable()
                    }
                }
            }
        }
    }

    // 观看红包广告：加载完成后展示，关闭后领取红包，失败时回调 null。
    fun watchRedEnvelopeAd(taskId: Int, taskStage: Int, onAdReady: () -> Unit, onResult: (String?) -> Unit) {
        val ad = pickFallbackAd()
        if (ad != null) {
            ad.setAdListener(object : SimpleAdListener() {
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    if (getView() != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdReady()
                    ad.show(getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().receiveRedEnvelope(taskId, taskStage, 1) {
                        if (getView() != null) {
                            onResult(null)
                        }
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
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
        if (UserUtil.isCode13(userType)) {
            callback(true)
            addMovieTicket(dramaInfo, episodeIndex, episode.episodeIndex.toInt())
            return
        }
        val ad = pickAdByUserState()
        if (ad != null) {
            ad.setAdListener(object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    ad.show(getView()?.getActivity(), scene.orEmpty())
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    callback(false)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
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
        watchUnlockMovieSkitAd(null, dramaInfo, episodeIndex, episode, callback)
    }

    /**
     * 加载当前解锁广告，加载完成后回调广告对象。
     */
    fun withUnlockAd(block: (ad: AdWorker) -> Unit) {
        val currentAd = pickAdByUserState()
        if (currentAd != null) {
            currentAd.setAdListener(UnlockAdLoadedListener(block, this, currentAd))
            currentAd.loadAd()
        }
    }

    /**
     * 加载当前红包广告，加载完成后回调广告对象。
     */
    fun withCurrentAd(block: (ad: AdWorker) -> Unit) {
        val currentAd = pickFallbackAd()
        if (currentAd != null) {
            currentAd.setAdListener(AdLoadedListener(block, currentAd))
            currentAd.loadAd()
        }
    }

    internal class AdLoadedListener(
        private val callback: (ad: AdWorker) -> Unit,
        private val ad: AdWorker
    ) : SimpleAdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback(ad)
        }
    }

    internal class UnlockAdLoadedListener(
        private val callback: (ad: AdWorker) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val ad: AdWorker
    ) : SimpleAdListener() {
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
