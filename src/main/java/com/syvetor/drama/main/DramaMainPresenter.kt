/*
 * Coordinates the main screen's startup work: it picks a flow from the operate mode, asks the data
 * center for home, tab and new-user data, and passes results to the attached view. Two ad flows
 * keep shared state. The new-user inner-screen ad races a config-driven timer, and lock,
 * timeoutFlag and adRequestDone decide whether the timer callback or the ad outcome acts. The
 * red-pocket video ad is loaded into one cached request and opened once both the load and the
 * dialog have reported in, with adLock and three flags deciding which event opens the page.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.ApiResult
import unnamed.AppStatsStore
import unnamed.AwardListener
import unnamed.BasePresenter
import unnamed.MainThreadRunner
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {
    /**
     * Set to null by destroy; every use goes through ?. or a null check, so callbacks arriving
     * after destroy do nothing to the view.
     */
    var view: AwardListener? = null

    /**
     * Handle of the running inner-screen timer; disposed before a new timer starts, when an ad
     * result arrives in time, or by cancelTimeout.
     */
    private var timeoutDisposable: Disposable? = null
    // 超时标志位，初始为 false，表示未超时
    private val timeoutFlag = AtomicBoolean(false)
    // 广告请求完成标志，初始为 false，表示广告还未完成
    private val adRequestDone = AtomicBoolean(false)
    // 超时标志与广告请求完成标志共用的锁
    private val lock = Any()
    /**
     * Budget in milliseconds that onAdNextChannel measures from lastRequestTime; it is separate
     * from the seconds-based timer started in startInnerScreenTimer.
     */
    var timeoutMillis: Long = 3000
    /**
     * Epoch milliseconds of the inner ad request's start; within this class only the init block
     * writes it, so any other value comes from a caller.
     */
    var lastRequestTime: Long = 0
    /**
     * Red-pocket load request, built on the first loadRedPocketAd call and reused by every later
     * call and by onNewUserRedPocketDialogShown.
     */
    private var adRequest: ACompareLoadCenter.LoadRequest? = null
    /**
     * Guards adLoaded, innerAdDone and dialogCheckDone so the loaded event and the dialog-shown
     * event see each other's flags consistently.
     */
    private var adLock = Any()
    /**
     * adLoaded means the red-pocket load has ended, either loaded or passed to another channel;
     * innerAdDone is true only after an actual load; dialogCheckDone means the dialog side is
     * ready for the page to open.
     */
    private val adLoaded = AtomicBoolean()
    private val innerAdDone = AtomicBoolean()
    private val dialogCheckDone = AtomicBoolean()

    init {
        // 初始化所有标志位
        timeoutFlag.set(false)
        adRequestDone.set(false)
        lastRequestTime = 0
        adLoaded.set(false)
        innerAdDone.set(false)
        dialogCheckDone.set(false)
    }

    override fun pause() {

    }

    override fun resume() {

    }

    /**
     * Only drops the view; the timer and ad requests keep running, and their callbacks then find
     * no view.
     */
    override fun destroy() {
        view = null
    }

    /**
     * Both callback objects handed to the home-data request receive fromPush and this presenter.
     */
    fun receiveAward(fromPush: Boolean = false) {
        DataCenter.getInstance().requestHomeData(
            DramaMainPresenterReceiveAward1(fromPush, this),
            DramaMainPresenterReceiveAward2(fromPush, this)
        )
    }

    fun checkNewUserTip() {
        checkNewUserTip { show ->
            view?.showNewUserTip(show)
        }
    }

    fun requestTab() {
        // Nests two lookups: the source type arrives first, then the operate mode, and
        // RequestTabLambda gets the type along with the presenter.
        DataCenter.getInstance().getDramaSourceType { type ->
            OperateModeUtil.getInstance()
                .getOperateMode(RequestTabLambda(this, type))
        }
    }


    private fun checkNewUserTip(block: (Boolean) -> Unit) {
        DataCenter.getInstance()
            .checkLotteryAndLevelWithdraw(CheckNewUserTipCallback(block))
    }

    fun needShowFloatWindow(callBack: (Boolean) -> Unit) {
        OperateModeUtil.getInstance()
            .getOperateMode(NeedShowFloatWindowCallback(callBack))
    }

    /**
     * 显示彩金弹框
     * @param fromPush 是否是推动显示
     */
    fun showNewUserRedPocketDialog(fromPush: Boolean = false) {
        view?.showNewUserRedPocketDialog(fromPush)
    }

    // 启动定时器，timerDoneCallback 为计时停止时的回调
    fun startInnerScreenTimer(timerDoneCallback: (() -> Unit)?) {
        // timeoutFlag 初始化为 false
        timeoutFlag.set(false)
        // Disposes any earlier timer so only one can fire; the new one starts only after the fast
        // ad config arrives.
        timeoutDisposable?.dispose()
        DataCenter.getInstance().getFastAdConfig {
            // firstAdTimeoutSec is in seconds; a null config or value, or zero or less, starts no
            // timer, so timeoutFlag stays false and only the ad result decides.
            val empty = it?.firstAdTimeoutSec ?: 0.0
            if (empty > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + empty + ""
                // toLong truncates, so a 2.5 second setting fires after 2 seconds.
                timeoutDisposable = Observable.timer(empty.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Shares lock with the ad listener: if onAdLoaded or onAdNextChannel held
                        // it first, adRequestDone is true and the callback is skipped; if the
                        // timer is first, timeoutFlag makes those listeners skip their work.
                        synchronized(lock) {
                            // 如果广告请求未完成，执行 timerDoneCallback
                            if (!adRequestDone.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timerDoneCallback?.invoke()
                            }
                            // 将 timeoutFlag 标志位设置为 true，表示无论如何都已经执行过回调
                            timeoutFlag.set(true)
                        }
                    }
            }
        }
    }


    /** The new-user ad flow is over (timed out or done): the app's own page shows, without the loading views. */
    fun enterApp() {
        view?.dismissNewUserRedPocketLoadingView()
        view?.dismissNewUserRedPocketLoadingView2()
    }

    /**
     * Stops the timer without touching timeoutFlag, so an ad result after this still counts as in
     * time.
     */
    fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }



    /**
     * 加载新用户广告。
     */
    fun loadInnerScreenAd(
        activity: Activity,
        name: String,
        callback: ((Boolean) -> Unit)?,
        failureCallback: (() -> Unit)?
    ) {
        // Each call builds a fresh request and controller for the given position id.
        val adRequest = AdRequest()
        adRequest.activity = activity
        adRequest.positionId = name
        val adController = AdController2(adRequest)

        adController.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(lock) {
                    if (!timeoutFlag.get()) {
                        // Disposing the timer here means timerDoneCallback cannot run for this
                        // request.
                        cancelTimeout()
                        // 请求到广告，需要获取弹窗金额
                        DataCenter.getInstance()
                            .getFastAdConfig(DramaMainPresenterNewUserInnerAdLoaded(adController, this@DramaMainPresenter, callback, activity))
                    }
                    // 广告请求完成
                    adRequestDone.set(true)
                }

            }

            override fun onAdShow() {
                super.onAdShow()
                // The failure callback runs when the ad is shown; load failures instead reach
                // callback with false.
                failureCallback?.invoke()
            }

            override fun onAdNextChannel(reason: String?) {
                super.onAdNextChannel(reason)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
                synchronized(lock) {
                    if (!timeoutFlag.get()) {
                        cancelTimeout()
                        val currentTimeMillis = System.currentTimeMillis()
                        // 距离超时剩余的时间，剩余时间到了再回调失败
                        val remaining = timeoutMillis - (System.currentTimeMillis() - lastRequestTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(lastRequestTime) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(currentTimeMillis) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            remaining +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Example: with timeoutMillis 3000 and the request started 1200 ms ago,
                        // remaining is 1800, so false is posted 1800 ms later; a request older
                        // than 3000 ms reports false at once.
                        if (remaining > 0L) {
                            MainThreadRunner.postDelayed({ callback?.invoke(false) }, remaining)
                        } else {
                            callback?.invoke(false)
                        }
                    }
                    adRequestDone.set(true)
                }
            }

            override fun onAdError(apiResult: ApiResult?) {
                super.onAdError(apiResult)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apiResult?.message

                // An error reports false straight away, without the lock, the timeout check,
                // cancelling the timer or setting adRequestDone.
                callback?.invoke(false)
            }

        })

        // Loading starts only once the fast ad config is fetched, with the listener already
        // attached.
        DataCenter.getInstance().getFastAdConfig(LoadAndShowNewUserInnerScreenAdRequest(adController))

    }

    // 用于请求新人红包的视频广告
    fun loadRedPocketAd(activity: Activity, name: String, open: Boolean = false) {
        // Only the first call builds the request, so activity and name from later calls are not
        // used.
        if (adRequest == null) {
            // 初始化 adRequest
            val loadRequest = ACompareLoadCenter.LoadRequest()
            loadRequest.activity = activity

            // 创建 items 映射并添加一个 CompareValue 对象
            val items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
            val compareValue = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                weight = 1.0
                state = 1
            }
            items[name] = compareValue

            loadRequest.items = items

            // 设置 listener，监听广告的各种状态
            val listener = object : AdListener3() {

                //广告加载完成
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(adLock) {
                        // Opens the page here only if the dialog side already reported in;
                        // otherwise onNewUserRedPocketDialogShown can open it later, finding
                        // adLoaded and innerAdDone true.
                        if (dialogCheckDone.get()) {
                            // 新人红包弹窗未关闭时才打开广告页
                            if (view != null && !view!!.newUserRedPocketDialogIsDismiss()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest?.items?.toString()
                                ACompareLoadCenter.instance.openPage(adRequest!!)
                            }
                        }
                        adLoaded.set(true)
                        innerAdDone.set(true)
                    }
                }

                override fun onAdShow() {
                    super.onAdShow()
                    view?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdNextChannel(error: String?) {
                    super.onAdNextChannel(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                    synchronized(adLock) {
                        // A channel switch marks loading over but leaves innerAdDone false, so
                        // onNewUserRedPocketDialogShown will not open the page.
                        adLoaded.set(true)
                        innerAdDone.set(false)
                    }
                }

                // Pauses the dialog's timer while the dialog is still showing, the counterpart of
                // the resume in onAdShow.
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (view != null && !view!!.newUserRedPocketDialogIsDismiss()) {
                        view?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                // Errors change no flag, so neither path opens the page from an error.
                override fun onAdError(apiResult: ApiResult?) {
                    super.onAdError(apiResult)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apiResult?.message

                }
            }
            loadRequest.listener = listener
            adRequest = loadRequest
        }

        // With open, dialogCheckDone is set before loading, so onAdLoaded opens the page itself
        // when the load finishes, if the dialog is not dismissed; every call, repeats included,
        // passes 8000 to startLoading.
        if (open) {
            dialogCheckDone.set(true)
        }
        // 开始加载
        ACompareLoadCenter.instance.startLoading(adRequest!!, 8000L)
    }

    // 广告已加载成功时打开广告页，并标记弹窗检查已完成
    fun onNewUserRedPocketDialogShown() {
        // Does nothing before loadRedPocketAd has built a request, leaving dialogCheckDone false.
        adRequest?.let {
            synchronized(adLock) {
                if (adLoaded.get() && innerAdDone.get()) {
                    // 新人红包弹窗未关闭时才打开广告页
                    if (view != null && !view!!.newUserRedPocketDialogIsDismiss()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest?.items?.toString()
                        ACompareLoadCenter.instance.openPage(adRequest!!)
                    }
                }
                // Set even when the page was not opened, so a load finishing afterwards opens it
                // from onAdLoaded.
                dialogCheckDone.set(true)
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance()
            .getOperateMode(CheckPreLoadDramaACallback(activity))
    }

    fun startMainFlow(activity: Activity) {
        // Modes 1 to 5 each pick a flow; any other mode does nothing, and mode 5 does no further
        // work.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance()
                        .fetchNewUserConfig(MainFlowCallback(this, activity))
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // In mode 2 the new-user status is fetched only when AppStatsStore.isToday()
                    // is false; otherwise it goes straight to the tip check, as mode 3 does.
                    if (!AppStatsStore.isToday()) {
                        DataCenter.getInstance()
                            .fetchNewUserStatus(NewUserRedPocketCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.requestUserInfo(MainFlowCodeHandler(this, activity))
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    /**
     * Only mode 4 checks user info; other modes do nothing here.
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4) {
                UserUtil.checkUserInfo(CheckShowFloatWindowCallback(this))
            }
        }
    }
}
