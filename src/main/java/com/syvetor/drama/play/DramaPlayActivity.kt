/*
 * Hosts a short-drama player screen and connects it to movie-ticket unlocking, reward dialogs and
 * two red-packet overlays. initDrama picks one of three player fragments from the source type and
 * the drama id, then gives it a shared callback and a session id. Playback events from the
 * fragment update dramaItem and onVideoStatus. A locked episode starts a ticket check, and the
 * presenter answers through the PlayView overrides, which forward the outcome to whichever
 * fragment fields are set. Radar red-packet scanning is paused while overlays, ads or dialogs are
 * up and resumed afterwards, and it also follows the app's foreground and background state.
 * EventBus and the app-status listener are registered in initView and released in onDestroy.
 */
package com.syvetor.drama.play

import unnamed.AdListener3
import unnamed.BaseAnimationDialog
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import java.util.LinkedHashSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceAnimationListener
import unnamed.BalanceUpdateEvent
import unnamed.DebugConfig
import unnamed.DramaCategoryEvent
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MainThreadEventHandler
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.NotchScreenUtils
import unnamed.PlayStateEvent
import unnamed.PlayView
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.SessionHelper
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.TubeInfo

/**
 * Routed screen that also acts as the presenter's PlayView, so DramaPlayPresenter reports ticket,
 * award and red-packet results back through the overrides below.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), PlayView {

    /**
     * Launch helpers plus the extra keys. Each key is decoded once, when the companion is
     * initialised.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Builds a route carrying the drama id, module name, module order and search keywords as
         * extras, plus a fixed int 1 under one more key, and navigates from the given context.
         */
        fun startDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Passes the bean through DataCenter.instance.currentConfig rather than through the
         * intent, with a fixed int 2 as the only extra. The fallback branch of initDrama reads
         * currentConfig and closes the screen when it is null, so the bean has to be stored before
         * navigation.
         */
        fun startDramaPlayFromBean(
            context: Context,
            bean: TubeInfo
        ) {
            DataCenter.instance.currentConfig = bean
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2
                ).navigation(context)
        }

        /**
         * Same as startDramaPlay, with playOrder added as one more int extra.
         */
        fun startDramaPlayWithOrder(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            playOrder: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * 播放Fragment回调给播放页的事件
     */
    interface DramaPlayCallBack {
        /**
         * Fired when the player switches drama. The activity keeps the item for tracking and
         * dialogs.
         */
        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onPlayStart()

        fun closeOnClick()

        fun onDramaItemLoaded(dramaItem: DramaItem)

        fun onVideoStart(index: Int)

        fun onVideoPause(index: Int)

        fun onPlayPause()

        /**
         * Fired when the player reaches an episode that still needs unlocking.
         */
        fun onEpisodeLocked(episode: DramaItem.Episode)

        fun onVideoComplete(index: Int)

        /**
         * Fired when the user taps unlock on a locked episode.
         */
        fun onEpisodeUnlockClick(episode: DramaItem.Episode)

        fun onPlayResume()

        fun onVideoResume(index: Int)

        fun onPlayOver()

        fun onEpisodeSelected(index: Int)

        fun onVideoError(index: Int)
    }

    /**
     * 播放Fragment拿到的回调（DramaPlayCallBackImpl）：其余事件交给 DramaPlayCallBack
     */
    interface DramaPlayCallback : DramaPlayCallBack {
        /**
         * Richer interface handed to the fragments. DramaPlayCallBackImpl builds it around
         * dramaPlayCallBack below.
         */
        fun onEpisodeUnlocked(episodeIndex: Int)

        fun onEpisodeLocked(episodeIndex: Int)

        fun onEpisodePlay(episodeIndex: Int)

        fun showAdIfNeeded(episode: DramaItem.Episode)

        fun onVideoClick()

        fun hideEpisodeLock(episodeIndex: Int)

        fun resumeRedPacketScan()

        fun pauseRedPacketScan()

        fun onDramaOver(dramaItem: DramaItem)

        fun viewDrama1CallFinish(episodeIndex: Int)

        fun onRedPacketResume()

        fun checkUseMovieTicket(episode: DramaItem.Episode)
    }

    /**
     * Drama id recorded by the last initDrama. onNewIntent compares it with dramaId to choose
     * between a full rebuild and a rebind.
     */
    private var currentDramaId = ""
    /**
     * Turns fragment events into activity state. onVideoStatus becomes 1 on start or resume, 0 on
     * pause or completion, and -1 on error. A locked episode starts a ticket check, an unlock
     * click opens the unlock dialog, and the end of playback shows the drama-over dialog.
     */
    private var dramaPlayCallBack = object : DramaPlayCallBack {
        override fun onDramaItemChanged(dramaItem: DramaItem) {
            // The changed and loaded events both replace dramaItem. The unlock tracking data,
            // addMovieTicketByOverSuccess and the quit tracking in onDestroy read it.
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onPlayStart() {
            onVideoStatus = 1
        }

        override fun closeOnClick() {
            // Goes through onBackPressed so that the balance view can consume the close before the
            // activity finishes.
            onBackPressed()
        }

        override fun onDramaItemLoaded(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onVideoStart(index: Int) {
            onVideoStatus = 1
        }

        override fun onVideoPause(index: Int) {
            onVideoStatus = 0
        }

        override fun onPlayPause() {
            onVideoStatus = 0
        }

        override fun onEpisodeLocked(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onVideoComplete(index: Int) {
            onVideoStatus = 0
        }

        override fun onEpisodeUnlockClick(episode: DramaItem.Episode) {
            unlockDramaDialogShow(episode)
        }

        override fun onPlayResume() {
            onVideoStatus = 1
        }

        override fun onVideoResume(index: Int) {
            onVideoStatus = 1
        }

        override fun onPlayOver() {
            // The first access creates the dialog, so the drama-over dialog is only built when a
            // drama actually ends.
            dramaOverDramaDialog.show()
        }

        override fun onEpisodeSelected(index: Int) {
        }

        override fun onVideoError(index: Int) {
            onVideoStatus = -1
        }
    }
    /**
     * Property initialisers run in declaration order, so dramaPlayCallBack above is already
     * assigned when it is wrapped here. Moving this line above it would hand a null delegate to
     * DramaPlayCallBackImpl.
     */
    private val dramaPlayCallback: DramaPlayCallback = DramaPlayCallBackImpl(this, dramaPlayCallBack)
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""
    /**
     * Source type used by initDrama: 1 selects the CSJ fragment, 3 the inner fragment, and any
     * other value the KS fragment. initDrama forces it to 3 when
     * DramaUtil.startsWithPrefix(dramaId) is true.
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType = 1

    /**
     * When 1, initDrama and onNewIntent show the balance view, and onNewIntent replays a pending
     * ticket request without clearing it.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from = 0
    /**
     * Refreshed from SessionHelper on every initDrama and pushed into the fragment by
     * initDramaPlayFragment.
     */
    private var sessionId = ""
    /**
     * Each initDrama fills the field for its branch. Methods such as dramaRewardArrived forward to
     * every non-null fragment field, and a non-null KS fragment also changes the unlock dialog
     * mode and the failure handling.
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    /**
     * Set by a DramaCategoryEvent and consumed exactly once by the next onResume. initDrama resets
     * it.
     */
    private var needDealWithdrawGuideEvent = false
    /**
     * Episode and balance bean kept for a ticket request that is replayed later. onResume, and
     * onNewIntent with from == 1, replay it only when both are set. onNewIntent with any other
     * from needs only the episode and clears both afterwards.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? =
            null
    /**
     * One-shot flag. canUserMovieTicket opens the withdraw page when it is true and clears it in
     * every case.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false
    /**
     * Last locked-episode balance. A BalanceUpdateEvent or a finished progress-packet video
     * re-requests the ticket with its episode and the bean itself.
     */
    internal var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null
    /**
     * Dialog picked by the last successMovieTicketDramaDialog call.
     */
    private var successMovieTicketDramaDialog: BaseAnimationDialog? = null
    /**
     * Bottom panel that canUserMovieTicket slides in. The two variant containers below sit inside
     * it.
     */
    internal val flUseMovieTicket: ViewGroup by lazy { findViewById(R.id.fl_use_movie_ticket) }
    internal var flUseMovieTicketHideRunnable: Runnable? = null
    /**
     * canUserMovieTicket makes exactly one of this container and the lottery/level-withdraw
     * container visible, depending on whether a balance bean came back.
     */
    private val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById(
                R.id.fl_use_movie_ticket_common_user
        )
    }

    private val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById(
                R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user
        )
    }
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById(
                R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user
        )
    }
    /**
     * The text of both lines is set in initDrama.
     */
    private val flUseMovieTicketCommonUser1: TextView by lazy { findViewById(R.id.fl_use_movie_ticket_common_user1) }

    private val flUseMovieTicketCommonUser2: TextView by lazy { findViewById(R.id.fl_use_movie_ticket_common_user2) }
    /**
     * Tracking data sent when the first unlock dialog was last shown, kept so that later steps can
     * reuse it.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaEventTracker2.TrackBaseData? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaEventTracker2.TrackBaseData? = null
    internal val flAni by lazy { findViewById<FrameLayout>(R.id.fl_ani) }
    internal val dramaBalanceView by lazy { findViewById<DramaBalanceView>(R.id.drama_balance_view) }
    internal val ivDramaPlayLockEpisode by lazy { findViewById<View>(R.id.iv_drama_play_lock_episode) }
    /**
     * Playback state: -1 before playback or after an error, 0 when paused or completed, 1 when
     * playing. initDrama resets it to -1.
     */
    internal var onVideoStatus = -1

    // 播放进度红包视图
    private val doubleItRedEnvelopeViewLargePayoutsModel by lazy {
        // Progress red-packet view. applyProgressRedpackBean wires and starts it, its ring
        // animation starts in onPause and stops in onResume, and onDestroy resets it.
        findViewById<DoubleItRedEnvelopeView>(R.id.fl_play_progress_red_packet)
    }

    /**
     * Radar red-packet view. Its ring resumes in onResume and pauses in onPause,
     * applyRadarRedpackBean configures it, and onDestroy releases it.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel by lazy {
        findViewById<RadarRedPacketsView>(R.id.fl_play_progress_red_admics)
    }

    /**
     * Views whose property animations may still be running, so onDestroy can cancel them. A view
     * is added when its animation is set up and removed when the animation ends. Being a set, the
     * same view is held at most once.
     */
    private val animations = LinkedHashSet<View>()

    private val animationsHashMap = hashMapOf<View, AnimatorSet>()

    /**
     * Dialogs are created lazily with this activity as owner, so each one exists only after its
     * first use.
     */
    internal val unlockDramaDialog by lazy { UnlockDramaDialog(this) }

    internal val unlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }

    internal val unlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }

    /**
     * Success dialog variants. successMovieTicketDramaDialog picks one by operate mode.
     */
    private val successMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }

    private val successMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }

    private val successMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }

    private val successMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }

    private val successMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }

    private val newUserRedPocketSuccessDialogV3 by lazy { NewUserRedPocketSuccessDialogV3(this) }

    internal val upLevelDramaDialog by lazy { UpLevelDramaDialog(this) }

    /**
     * The runnable is produced once by invoking UpLevelDramaDialogRunnable on first access, and
     * the same instance is reused afterwards.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy { UpLevelDramaDialogRunnable(this).invoke() }

    internal val dramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }

    /**
     * Ties radar red-packet scanning to app visibility: scanning resumes in the foreground and
     * pauses in the background.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    /**
     * Runs before the layout is set. It applies the cutout fixes, hides the status bar, paints the
     * navigation bar black, and keeps the screen on while this window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchScreenUtils.applyAllCutoutFixes(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        // The @Subscribe methods below receive events on the main thread. onDestroy undoes this
        // registration and the app-status listener.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Runs on creation and again whenever a new intent brings a different drama id. It records the
     * id, takes a new session id, picks and attaches the player fragment, asks the presenter to
     * preload ads and to query the progress red envelope, and resets the per-drama flags. Example:
     * dramaId passes startsWithPrefix while dramaSourceType is 1, so the type becomes 3 and the
     * inner fragment is built.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionHelper.getSessionId()
        if (DramaUtil.startsWithPrefix(dramaId)) dramaSourceType = 3
        when (dramaSourceType) {
            1 -> {
                // navigation() on a fragment route returns a new fragment instance. The non-null
                // cast throws if the route does not resolve to a CSJDramaPlayFragment.
                csjDramaPlayFragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(DRAMA_ID, dramaId)
                        .withString(MODULE_NAME, moduleName)
                        .withInt(MODULE_ORDER, moduleOrder)
                        .withString(SEARCH_KEYWORDS, searchKeywords)
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as CSJDramaPlayFragment
                // The callback and session id are set before the transaction is committed, so the
                // fragment already holds them when it is attached.
                initDramaPlayFragment()
                // replace swaps out any earlier player in the container, and setMaxLifecycle caps
                // it at RESUMED. commitAllowingStateLoss does not throw after state has been
                // saved, at the cost of the change possibly being lost on restore.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                        .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment =
                        ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(DRAMA_ID, dramaId)
                                .withString(MODULE_NAME, moduleName)
                                .withInt(MODULE_ORDER, moduleOrder)
                                .withString(SEARCH_KEYWORDS, searchKeywords)
                                .withString(CONTINUE_ENTRANCE, continueEntrance)
                                .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_play_container, it)
                            .setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }
            else -> {
                // The KS branch needs the bean stored by startDramaPlayFromBean. Without it, the
                // screen shows a toast (two in debug builds) and backs out. The return also skips
                // the preloads and resets below.
                if (DataCenter.instance.currentConfig == null) {
                    if (DebugConfig.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                        .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
        }
        // Preloading starts only after a fragment is in place. The red-envelope query answers
        // through applyProgressRedpackBean.
        presenter.preloadAdFromCache()
        presenter.preloadCurrentAdIfChanged()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.showBalance()
        }
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)
        flUseMovieTicketCommonUser1.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Per-drama state is cleared here, so a new drama never inherits the previous drama's
        // withdraw-guide handling or playback status.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    override fun layoutResID() = R.layout.gz_drama_play_activity

    /**
     * 给播放Fragment设置回调和sessionId
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallback
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallback
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallback
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Shows the delayed loading dialog with an empty hint and asks the presenter whether a ticket
     * can be used, with no balance bean. The answer arrives through canUserMovieTicket,
     * canNotUserMovieTicket or the add-ticket error path.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * 显示加载弹窗
     */
    internal fun showLoading(title: String) {
        try {
            loadingV2Dialog.setHint(title)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed(
                {
                    loadingV2Dialog.setHint(title)
                    loadingV2Dialog.show()
                }, 300
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 显示加载弹窗, 1秒自动隐藏
     */
    internal fun showLoadingAutoHide(title: String) {
        // The hide timer runs on a separate handler that showLoading does not clear. Example: the
        // dialog appears at 300 ms and is dismissed at 1000 ms. If hideLoading runs earlier, this
        // timer still fires and calls hideLoading again.
        showLoading(title)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({ hideLoading() }, 1000)
    }

    /**
     * 显示加载弹窗，并循环刷新文案
     */
    internal fun showLoadingWithAni() {
        // Picks the starting text by new-user type, shows it as the hint, and starts the 300 ms
        // title loop. Exceptions are swallowed.
        try {
            val newUserType = DataCenter.instance.newUserRedPocketType
            if (UserUtil.isCode1105(newUserType)) {
                loadingV2DialogTitleNew =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Every 300 ms, once the current text contains the decoded marker it is reset to the base text
     * for the user type; otherwise a "." is appended. The dialog is then shown and the loop
     * reschedules itself. It stops only when loadingV2DialogHandler is cleared, by hideLoading,
     * showLoading or onDestroy.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(
            {
                if (loadingV2DialogTitleNew.contains(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ) {
                    val newUserType = DataCenter.instance.newUserRedPocketType
                    if (UserUtil.isCode1105(newUserType)) {
                        loadingV2DialogTitleNew =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        loadingV2DialogTitleNew =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    loadingV2DialogTitleNew += "."
                }
                loadingV2Dialog.setHint(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            }, 300
        )
    }

    /**
     * Title text shared by showLoadingWithAni and the title loop.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Main-looper handler shared by the delayed show and the title loop, so clearing it stops
     * both.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Kept separate so that showLoading and hideLoading do not cancel the auto-hide timer.
     */
    internal val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }

    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    /**
     * 隐藏加载弹窗
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Pause and resume both go to the RadarRedPacketsCenter singleton. Callers pair them around
     * overlays, ads and dialogs.
     */
    internal fun pauseScanRedPacked() {
        RadarRedPacketsCenter.getInstance().pause()
    }

    internal fun resumeScanRedPacked() {
        RadarRedPacketsCenter.getInstance().resume()
    }

    /**
     * Resolves the dialog asynchronously through OperateModeUtil. Modes 2, 3, 5 and 6 map to their
     * own dialogs and any other mode maps to dialog 1; for example, mode 4 gives dialog 1. The
     * choice is stored before callBack receives it.
     */
    internal fun successMovieTicketDramaDialog(
        fromReceiveAward1Success: Boolean = false,
        callBack: (BaseAnimationDialog) -> Unit
    ) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            val dialog: BaseAnimationDialog = when (operateMode) {
                2 -> successMovieTicketDramaDialog2
                3 -> successMovieTicketDramaDialog3
                5 -> successMovieTicketDramaDialog5
                6 -> successMovieTicketDramaDialog6
                else -> successMovieTicketDramaDialog1
            }
            successMovieTicketDramaDialog = dialog
            callBack(dialog)
        }
    }

    /**
     * Sends unlock-popup tracking and opens the unlock dialog. ecpmValue is totalAddTicketTimes +
     * 1, and missing stats count as 1: null gives 2, and 3 gives 4. Mode 8 or 1 is used only when
     * there is no KS fragment and the channel is not internal, chosen by the 1105 new-user check;
     * every other case uses mode 2.
     */
    private fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaEventTracker2.TrackBaseData()
        val totalAddTicketTimes = DataCenter.instance.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.ecpmValue = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaEventTracker2.sendTrack50Data(trackData)
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().isInternalChannel()) {
            val newUserType = DataCenter.instance.newUserRedPocketType
            if (UserUtil.isCode1105(newUserType)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * True only for new-user type code 8 when totalAddTicketTimes equals 1, with missing
     * statistics counting as 1. Example: code 8 with null stats gives true, and code 8 with 2
     * gives false.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val totalAddTicketTimes = DataCenter.instance.userStatisticalData?.totalAddTicketTimes ?: 1
        val newUserType = DataCenter.instance.newUserRedPocketType
        return UserUtil.isCode8(newUserType) && totalAddTicketTimes == 1
    }

    /**
     * The balance view gets the back press first. When it reports true, the activity stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * When the drama id differs from the one recorded by initDrama, everything is rebuilt.
     * Otherwise the fragment is rebound and a pending ticket request may be replayed. With from ==
     * 1 the request is replayed only when both the pending episode and the bean exist, and both
     * are kept. With any other from the request is sent with a null bean and both fields are
     * cleared, so it is replayed only once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showBalance()
                EventBus.getDefault().post(PlayStateEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null
                        && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(
                            isWithdrawGuideTest3CurrentEpisode!!,
                            isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            } else {
                isWithdrawGuideTest3CurrentEpisode?.let {
                    EventBus.getDefault().post(PlayStateEvent(1))
                    presenter.requestUserMovieTicket(
                            it,
                            null
                    )
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    /**
     * Refreshes the balance and swaps the overlay animations, the reverse of onPause. A pending
     * DramaCategoryEvent is handled exactly once here: the flag is cleared first, then the balance
     * is shown, PlayStateEvent(1) is posted, and the stored request is replayed when both fields
     * are set.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showBalance()
            EventBus.getDefault().post(PlayStateEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null
                    && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(
                        isWithdrawGuideTest3CurrentEpisode!!,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()
    }

    /**
     * Both the status bar and the status-bar color resolve to black.
     */
    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Presenter result when a ticket can be used. The loading dialog is hidden, every fragment
     * field is told the reward arrived, the withdraw page opens if the one-shot flag was set, and
     * the ticket panel slides to translationY 0 over 300 ms. The panel variant depends only on
     * whether bean is non-null; the operate mode value is not read.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(
        episode: DramaItem.Episode,
        bean: MovieTicketBalanceBean?
    ) {
        hideLoading()
        dramaRewardArrived(episode, bean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithDrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.getInstance().getOperateMode {
            if (bean != null) {
                flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
                flUseMovieTicketCommonUser.visibility = View.GONE
            } else {
                flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.GONE
                flUseMovieTicketCommonUser.visibility = View.VISIBLE
            }
        }
        animations.add(flUseMovieTicket)
        // Cancelling first stops an earlier slide from running alongside this one. The panel
        // becomes visible when the animation starts and leaves the animations set when it ends.
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        flUseMovieTicket.visibility =
                                View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animations.remove(flUseMovieTicket)
                    }
                }).start()
    }

    /**
     * Forwards to every fragment field that is non-null.
     */
    private fun dramaRewardArrived(
        episode: DramaItem.Episode,
        bean: MovieTicketBalanceBean?
    ) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, bean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, bean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, bean)
    }

    /**
     * A KS fragment handles the failure itself and nothing else runs. Otherwise, on the internal
     * channel a lock overlay appears whose tap retries the ticket check; on other channels the CSJ
     * and inner fragments record their last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.getInstance().isInternalChannel()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener { checkUseMovieTicket(episode) }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Marks the current drama unlocked and posts PlayStateEvent(0). The balance view refreshes
     * only after DataCenter has reloaded the ticket balance. bean and type are not read.
     */
    override fun addMovieTicketByOverSuccess(bean: MovieTicketBalanceBean, type: Int) {
        dramaItem?.unlockState = 1
        EventBus.getDefault().post(PlayStateEvent(0))
        DataCenter.instance.refreshMovieTicketBalance {
            dramaBalanceView.refresh()
        }
    }

    /**
     * Every add-ticket error takes the same path as a failed reward, whatever the message or code.
     */
    override fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    override fun addMovieTicketSuccess(bean: MovieTicketBalanceBean, type: Int, episode: DramaItem.Episode) {
        hideLoading()
        dramaRewardArrived(episode, bean)
    }

    /**
     * Posts PlayStateEvent(0), hides loading and sets the dialog's runnables before it is shown.
     * Open reloads statistics and then retries the ticket check; member only resumes scanning;
     * close reloads statistics and then resumes scanning. The runnables are replaced on every
     * call, so they always refer to the latest episode. Scanning is paused and the dialog opens
     * once the member check completes.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(PlayStateEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData {
                checkUseMovieTicket(episode)
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            resumeScanRedPacked()
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData {
                resumeScanRedPacked()
            }
        }
        pauseScanRedPacked()
        DataCenter.instance.checkMemberUser {
            unlockDramaDialogShow(episode)
        }
    }

    /**
     * Copies the award fields into a new MovieTicketBalanceBean flagged isReceiveAward and shows
     * the success dialog picked by operate mode. If the level-up dialog is showing, the success
     * dialog waits for its dismissal, and the listener removes itself so that later dismissals do
     * not show it again.
     */
    override fun receiveAward1Success(
        taskId: Int,
        bean: ReceiveAwardBean
    ) {
        fun successMovieTicketDramaDialogShow(processedBean: MovieTicketBalanceBean) {
            successMovieTicketDramaDialog(true) { dialog ->
                dialog.config = processedBean
                dialog.show()
            }
        }

        val processedBean = MovieTicketBalanceBean()
        processedBean.balanceAmount = bean.balanceAmount
        processedBean.ticketCount = bean.ticketCount
        processedBean.expValue = bean.expValue
        processedBean.expValue2 = bean.expValue2
        processedBean.ticketType = bean.ticketType
        processedBean.balanceUnit = bean.balanceUnit
        processedBean.episodeNo =
                bean.episodeNo
        processedBean.bonusType = bean.bonusType
        processedBean.dramaSourceType = bean.dramaSourceType
        processedBean.rewardDesc = bean.rewardDesc
        processedBean.isReceiveAward = true
        // 升级弹窗显示中时，等它关闭后再弹领取奖励弹窗
        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialogShow(
                    processedBean
                )
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow(processedBean)
        }
    }

    /**
     * Posts PlayStateEvent(0), then hands the award bean to the new-user dialog before showing it.
     */
    override fun receiveAwardNewUserSuccess(receiveAwardBean: ReceiveAwardBean) {
        EventBus.getDefault().post(PlayStateEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = receiveAwardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Triggered by a BalanceUpdateEvent. It posts PlayStateEvent(1) and re-requests the ticket for
     * the last locked bean, if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: BalanceUpdateEvent) {
        EventBus.getDefault().post(PlayStateEvent(1))
        lastLockMovieTicketBalanceBean?.let {
            presenter.requestUserMovieTicket(it.episode, it)
        }
    }

    // 播放进度红包相关
    override fun applyProgressRedpackBean(progressBean: ProgressRedpackBean) {
        // 需切换到主线程
        MainThreadRunner.post {
            // Runs on the main thread. Each view callback does one activity-side step and then
            // calls its helper object. Start-watch, shown and show pause scanning; give-up,
            // close-red-pocket and close resume it; watch and result refresh or show the balance.
            val startWatchVideo = ProgressRedpackCallback2(this, progressBean)
            val closeRedPocket = ProgressRedpackCallback3(this)
            val redPocketShown = ProgressRedpackCallback4(this)
            val giveUp = ProgressRedpackCallback5(this)
            val watchVideo = ProgressRedpackCallback6(this)
            val show = ApplyProgressRedpackBean7(this)
            val watchVideoDone = ApplyProgressRedpackBean8(this)
            val close = ApplyProgressRedpackBean9(this)
            val pocketResult = ProgressRedpackCallback10(this)
            // After the video, the stored locked request is replayed before the helper runs.
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoDoneCallback = {
                lastLockMovieTicketBalanceBean?.let {
                    presenter.requestUserMovieTicket(it.episode, it)
                }
                watchVideoDone()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.startWatchVideoCallback = {
                pauseScanRedPacked()
                startWatchVideo(it)
            }
            doubleItRedEnvelopeViewLargePayoutsModel.giveUpCallback = {
                resumeScanRedPacked()
                giveUp(it)
            }

            doubleItRedEnvelopeViewLargePayoutsModel.redPocketShownCallback = {
                pauseScanRedPacked()
                redPocketShown(it)
            }

            // 关闭整个红包
            doubleItRedEnvelopeViewLargePayoutsModel.closeRedPocketCallback = {
                resumeScanRedPacked()
                closeRedPocket(it)
            }

            // 观看视频
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoCallback = {
                dramaBalanceView.refresh()
                watchVideo(it)
            }

            doubleItRedEnvelopeViewLargePayoutsModel.closeCallback = {
                resumeScanRedPacked()
                close()
            }

            doubleItRedEnvelopeViewLargePayoutsModel.showCallback = {
                pauseScanRedPacked()
                show()
            }

            // A reset queries the red envelope again. The answer comes back into this method and
            // reassigns every callback.
            doubleItRedEnvelopeViewLargePayoutsModel.resetCallback = {
                presenter.queryEarnProgressRedEnvelope()
            }

            doubleItRedEnvelopeViewLargePayoutsModel.pocketResultCallback = {
                dramaBalanceView.showBalance()
                pocketResult(it)
            }
            // Started last, so every callback is in place before the view can fire one.
            doubleItRedEnvelopeViewLargePayoutsModel.start(progressBean)
        }
    }

    /**
     * Same pattern as the progress packet, on the main thread. Each wrapped callback pauses or
     * resumes scanning, refreshes the balance, or shows or hides loading, and then calls its
     * helper. bindTaskInfo runs last.
     */
    override fun applyRadarRedpackBean(radarBean: RadarRedpackBean) {
        MainThreadRunner.post {
            val startAd = RadarRedpackShowAdLambda(this)
            val request = ApplyRadarRedpackBean1(this)
            val finish = RadarRedpackTrackOnlyLambda(this)
            val close = ApplyRadarRedpackBean11(this)
            val success = RadarRedpackTrackAdLambda(this)
            val award = RadarRedpackTrackPopupLambda(this)
            val message = RadarRedpackTrackPopupAltLambda(this)
            val click = RadarRedpackTrackClickLambda(this)
            val show = ApplyRadarRedpackBean16(this)
            val balanceUpdate = RadarRedpackPopupCallback(this)
            val awardResult = ApplyRadarRedpackBean14(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRequestCallback = {
                pauseScanRedPacked()
                request(it)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onShowCallback = { type, shown ->
                pauseScanRedPacked()
                show(type, shown)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onMessageCallback = {
                hideLoading()
                message(it)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onAwardResultCallback = { type, amount, doubled ->
                dramaBalanceView.refresh()
                awardResult(type, amount, doubled)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onFinishCallback = {
                resumeScanRedPacked()
                finish()
            }
            doubleItRedEnvelopeViewLargeRebateModel.onCloseCallback = {
                resumeScanRedPacked()
                close()
            }
            // A click starts the looping loading dialog, which runs until hideLoading.
            // onMessageCallback is the callback here that calls it.
            doubleItRedEnvelopeViewLargeRebateModel.onClickCallback = {
                showLoadingWithAni()
                click(it)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onSuccessCallback = {
                resumeScanRedPacked()
                success(it)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onAwardCallback = {
                dramaBalanceView.refresh()
                award(it)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceAddCallback = { type, added ->
                dramaBalanceView.refresh()
                balanceUpdate(type, added)
            }
            doubleItRedEnvelopeViewLargeRebateModel.fanliCallback = {
                pauseScanRedPacked()
                startAd(it)
            }
            // These callbacks are helper objects assigned directly, with no scan or balance
            // handling added.
            doubleItRedEnvelopeViewLargeRebateModel.onStartRequestCallback = RadarRedpackUnlockLambda(this, radarBean)
            doubleItRedEnvelopeViewLargeRebateModel.onAllOpenedCallback = ApplyRadarRedpackBean10(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItCallback = ApplyRadarRedpackBean15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketResult = ApplyRadarRedpackBean12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItResult = ApplyRadarRedpackBean13(this)
            doubleItRedEnvelopeViewLargeRebateModel.onValidCacheCallback = RadarRedpackEcpmCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.bindTaskInfo(radarBean)
        }
    }

    /**
     * Only handler type -1 acts, showing an auto-hiding loading dialog. A null hint becomes an
     * empty one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(handler: MainThreadEventHandler) {
        if (handler.type == -1) {
            showLoadingAutoHide(handler.hint ?: "")
        }
    }

    /**
     * Only records the event. The next onResume acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: DramaCategoryEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Null until the fragment reports a drama. It is read by the unlock tracking,
     * addMovieTicketByOverSuccess and the quit tracking.
     */
    internal var dramaItem: DramaItem? = null
    /**
     * Stops listeners and tracks the quit first. It then cancels running animations, clears the
     * animation host, and releases both red-packet views before unregistering from EventBus.
     * Clearing both handlers last keeps a queued loading show or hide from touching the dialog
     * after destroy.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaEventTracker2.trackQuitState(
            dramaItem, moduleName, moduleOrder,
            searchKeywords, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        animations.forEach { it.animate()?.cancel() }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shows the ad for the given position and pauses radar scanning while it is on screen,
     * resuming it when the ad closes.
     */
    override fun showAOnPause(position: String) {
        CPOnSPage.show(this, position, object : AdListener3() {
            override fun onAdShow() {
                pauseScanRedPacked()
            }

            override fun onAdClose() {
                resumeScanRedPacked()
            }
        })
    }

    /**
     * The presenter receives this activity as its PlayView.
     */
    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * No translated bar and no title bar options are used.
     */
    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }
}
