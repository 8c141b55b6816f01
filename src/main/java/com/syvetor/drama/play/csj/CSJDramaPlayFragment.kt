/*
 * Hosts one drama's video player and the overlay around it: the title, episode labels, the episode
 * picker and the bottom bars. lazyFetchData asks the presenter for the drama by dramaId. The
 * presenter answers through requestDramaDetailResult, which fills the labels and saves the drama,
 * and through requestDramaDetailResultDpWidget, which puts the player's child fragment into
 * fl_container. The listener from requestDramaDetailOnIGZDPDramaListener turns player events into
 * play reports, analytics and per-episode watch-time counting, and decides which episodes may
 * play. Pausing and resuming arrive as PlayStateEvent over EventBus and through the lifecycle, and
 * the needPauseVideo flag keeps the two in step.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStatsStore
import unnamed.DPDramaListener
import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DownloadLogWriter
import unnamed.DramaDetailView
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaWidget
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.StringTruncator

/**
 * 使用穿山甲SDK播放器的剧集播放Fragment
 *
 */
@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailView {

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
     * Set to the elapsed-realtime clock on every play and pause; onDPVideoPlayEnd uses it to work
     * out how much of the finish countdown has been used up.
     */
    private var startPlayTime = 0L
    /**
     * Start of the current watch-time segment. It stays 0 until the first play, so backgrounding
     * or destroying the view before that records nothing.
     */
    private var startPlayTimeByRecord = 0L
    private var endPlayTime = 0L

    /**
     * Each view is looked up once, on first access, and the result is kept from then on, even when
     * the lookup gives null.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * Only one of the two bottom bars is shown; onViewCreated picks it from the new-user type
     * code.
     */
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    /**
     * Pixel sizes resolved when the fragment is built; dp62 becomes the top margin of the arrow
     * and the top episode label in operate mode 5.
     */
    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)

    /**
     * Used only by resumeVideo, which clears anything still queued on it.
     */
    private val videoStatusChangeHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Null until requestDramaDetailResult stores a loaded drama; AppStatsStore.recordEventTime can
     * be given this null if time is recorded before then.
     */
    private var dramaItem: DramaItem? = null
    var gzDPWidget: DramaWidget? = null

    var sessionId: String = ""

    /**
     * passivePause is set by pauseVideo and makes the next onDPVideoPlayEnd report trackActivity53
     * once. passiveResume does the same for trackActivity54 on the next onDPVideoPause.
     */
    private var passivePause = false
    private var passiveResume = false

    /**
     * Becomes true on the first play. While it is false, a pause with a non-empty continueEntrance
     * reports trackActivity54 once.
     */
    private var callContinueEntrance = false

    /**
     * Assigned from outside this class. On pause it runs at once or is posted after
     * currentViewFinishEpisode ms; play, play end, completion and view destruction cancel it.
     */
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * Milliseconds left before viewDramaFinishRunnable fires. It is cleared on each play and
     * reduced on play end by the time played since startPlayTime.
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * True after pauseVideo. While set, onResume leaves the player paused, and the next
     * onDPVideoPlay pauses again and clears it. resumeVideo clears it too.
     */
    private var needPauseVideo = false

    /**
     * Ad callback for the episode being prepared. It is used once, by dramaRewardArrived (showAd)
     * or setLastLockDramaIndex (skipAd), and then set back to null.
     */
    private var showAdIfNeededCallback: DPDramaListener.AdCallback? = null

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Lets only the first onDPVideoPlay try to seek back to the saved watch position.
     */
    private var needAutoJumpCumulativeViewsMiss: Boolean = true

    /**
     * Episodes listed here make canPlay return false for their index at once.
     */
    val hasUnLockList: MutableList<DramaItem.Episode?> = ArrayList()

    /**
     * Milliseconds watched in the current episode. It is reset on play, set to the target on seek,
     * and saved to AppStatsStore on background and on view destruction.
     */
    var cumulativeViewsMiss = 0L

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    override fun newBasePresenter() = CSJDramaPlayPresenter(this)

    /**
     * Only starts the request; the drama arrives later through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Undoes the registrations made in onViewCreated and destroys the player widget. The open
     * watch segment is added before saving: with cumulativeViewsMiss 5000 and a segment started
     * 30000 ms ago, 35000 is recorded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)

        if (startPlayTimeByRecord > 0L) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            AppStatsStore.recordEventTime(dramaItem, cumulativeViewsMiss)
        }

        viewDramaFinishRunnable?.let {
            MainThreadRunner.cancel(it)
        }
    }

    /**
     * A state of 0 pauses and any other value resumes. The episode picker sends 0 when it opens
     * and 1 when it is dismissed. The work is handed to MainThreadRunner.post rather than run
     * inside the EventBus dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayStateEvent) {
        MainThreadRunner.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // User type codes 1 to 3 get flBottom2; every other code gets flBottom.
        UserUtil.needShowNewUserRedPocket { open, type ->
            val viewNew = when {
                UserUtil.isCode1(type) || UserUtil.isCode2(type) || UserUtil.isCode3(type) -> flBottom2
                else -> flBottom
            }
            viewNew?.let {
                it.visibility = View.VISIBLE
                // Posted so the bar has been measured. When the navigation bar is visible the
                // height is cut by 16dp, for example from 200px to 152px when 16dp is 48px.
                it.post {
                    activity?.let { activity ->
                        if (BarUtils.isNavBarVisible(activity.window)) {
                            it.layoutParams.height =
                                it.height - DimenResolver.resolve(R.dimen.gz_dp_16)
                            it.requestLayout()
                        }
                    }
                }
            }
        }

        EventBus.getDefault().register(this)

        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // Mode 5 moves the arrow and the top episode label down to dp62 once they are laid out;
        // the cast requires both to sit in a FrameLayout. Any other mode leaves the margins to
        // CSJDramaPlayFragmentMarginAction.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val marginTopDP = dp62
                ivArrow?.post {
                    run {
                        val lp = ivArrow!!.layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = marginTopDP
                        ivArrow!!.requestLayout()
                    }
                }
                topDramaEpisode?.post {
                    run {
                        val lp = topDramaEpisode!!.layoutParams as FrameLayout.LayoutParams
                        lp.topMargin = marginTopDP
                        topDramaEpisode!!.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance()
                    .checkLotteryAndLevelWithdraw(CSJDramaPlayFragmentMarginAction(this))
            }

        }
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(
        dramaItem: DramaItem?
    ) {
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        // A missing drama shows a toast, plus an extra toast in debug builds, then leaves the
        // screen through the back action, and nothing below runs.
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            ToastUtils.showShort(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)

        this.dramaItem = dramaItem
        this.dramaItem?.localTag = dramaItem.localTag

        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        // The same user type check as in onViewCreated picks which picker label gets the click
        // handler. A click pauses playback over EventBus before the dialog opens, and the dialog's
        // dismiss handler resumes it.
        UserUtil.needShowNewUserRedPocket { open, type ->
            val viewNew = when {
                UserUtil.isCode1(type) || UserUtil.isCode2(type) || UserUtil.isCode3(type) -> selectEpisode2
                else -> selectEpisode
            }
            viewNew?.setOnClickListener {

                DramaEventTracker2.trackActivity56(dramaItem, moduleName, moduleOrder, searchKeywords)

                EventBus.getDefault().post(PlayStateEvent(0))
                activity?.let {
                    SelectEpisodeDialog.create(
                        it,
                        dramaItem,
                        onSelectEpisodeSelected(
                            dramaItem
                        ),
                        onSelectEpisodeDismissed(
                            dramaItem
                        ),
                        onSelectEpisodeCancelled(
                            dramaItem
                        )
                    )
                }
            }
        }

        // Title views get up to 15 characters of the name; the description line gets 13, followed
        // by the episode count.
        val dramaTitleStr = StringTruncator.truncate(dramaItem.dramaName, 15)
        val dramaTitleStr1 = StringTruncator.truncate(dramaItem.dramaName, 13)
        dramaTitle?.text = dramaTitleStr
        // Status 0 chooses the first of each pair of labels in this block and any other status the
        // second; the episode-total line also switches between totalNum and gzDrama.total.
        dramaStatus?.text =
            if (dramaItem.gzDrama.status == 0) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.currentNo}"
        topDramaEpisode?.text = "${dramaItem.currentNo}"
        dramaEpisodeDesc?.text =
            if (dramaItem.gzDrama.status == 0) "$dramaTitleStr1${dramaItem.totalNum}" + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else "$dramaTitleStr1" + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dramaItem.totalNum
        dramaEpisodeTitle?.text = dramaTitleStr
        dramaEpisodeTotal?.text =
            if (dramaItem.gzDrama.status == 0) dramaItem.totalNum.toString() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dramaItem.gzDrama.total
        // The reward line shows totalNum times the per-episode award, truncated to an Int: 80
        // episodes at 0.5 each shows 40.
        DataCenter.getInstance().getEpisodeBalanceAward { b ->
            dramaEpisodeMoreMoney?.text =
                "" + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + (dramaItem.totalNum * b).toInt() + ""
        }
        // Only called while the fragment has a context; otherwise no player is created.
        context?.let { presenter.createDramaDetail(it, dramaItem) }

        // In effect, a pending DataCenter.currentDrama gives its localId and is then cleared, so
        // it is used only once; otherwise sessionId is kept. The drama is saved after the id is
        // settled.
        dramaItem.localId = sessionId

        if (DataCenter.getInstance().currentDrama != null) {
            this.dramaItem?.localId = DataCenter.getInstance().currentDrama?.localId
            DataCenter.getInstance().currentDrama = null
        } else {
            this.dramaItem?.localId = dramaItem.localId
        }
        DataCenter.getInstance().saveDrama(this.dramaItem)

        DramaNotificationManagement.getInstance().loadCoverData()
    }

    override fun requestDramaDetailOnIGZDPDramaListener(
        dramaItem: DramaItem
    ): DPDramaListener {
        return object : DPDramaListener() {

            /**
             * If the index has no episode, or the lookup throws, the ad callback is not stored and
             * the host is not asked to show an ad.
             */
            override fun onDPVideoPlayPrepare(dramaItem2: DramaItem2?, index: Int, adCallback: DPDramaListener.AdCallback?) {
                //当剧集准备播放时
                try {
                    dramaItem.getEpisode(index)?.let {
                        showAdIfNeededCallback = adCallback
                        dramaPlayCallBack?.showAdIfNeeded(it)
                    }
                } catch (e: Exception) {
                }
            }

            /**
             * Reduces the finish countdown by the time played: 10000 ms left after 4000 ms of play
             * leaves 6000. Reports a pause started by pauseVideo once, then tells the host.
             */
            override fun onDPVideoPlayEnd(map: Map<String, Any>?) {
                super.onDPVideoPlayEnd(map)
                viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }

                currentViewFinishEpisode?.also {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaEventTracker2.trackActivity53(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onVideoPause(dramaItem.currentNo)

            }

            override fun onDPVideoProgress(progress: Long) {
                super.onDPVideoProgress(progress)
            }

            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)

                //设置当前剧集
                map?.let {
                    // The current episode comes from the map; a missing key or a non-Int value
                    // throws and is ignored, which keeps the old value.
                    try {
                        val current =
                            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        dramaItem.gzDrama.current = current
                    } catch (e: Exception) {
                    }
                }

                dramaPlayCallBack?.onVideoResume(dramaItem.currentNo)

                // Starts a new watch segment for this episode.
                callContinueEntrance = true
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // On the first play only, unless this is a partner channel, a saved time jumps
                // back 3000 ms before it in the episode before currentDramaIndex. A saved 65000
                // seeks to 62000 and starts the count at 62000.
                if (needAutoJumpCumulativeViewsMiss) {
                    val totalTime = AppStatsStore.getEventTime(dramaItem)
                    if (totalTime > 0 && !UserGroupTestManager.getInstance().isPartnerChannel()) {
                        gzDPWidget?.let { widget ->
                            widget.seekTo(widget.currentDramaIndex - 1, totalTime - 3000)
                            cumulativeViewsMiss = totalTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }
                startPlayTime = SystemClock.elapsedRealtime()

                // Records the episode being played and the entrance tag, then reports the play;
                // the result goes to playAwardHandler and a failure to playFailHandler.
                val episodeNo = dramaItem.currentNo
                dramaItem.localCode = episodeNo
                dramaItem.localTag = continueEntrance
                dramaItem.gzDrama?.let {
                    DataCenter.getInstance().requestDramaPlay(
                        dramaItem, it.id.toString() + "", episodeNo, 1, it.title,
                        it.type, 1, playAwardHandler(
                            dramaItem,
                            episodeNo
                        ), playFailHandler(episodeNo)
                    )
                }

                map?.let {
                    try {
                        // The Int read here becomes the videoDuration argument of
                        // episodeRatioHandler; if the read fails, no ratio is requested.
                        val index = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            episodeRatioHandler(
                                index, dramaItem, episodeNo
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
                // Applies a pause that was asked for before playback started.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onDPVideoPause(map: Map<String, Any>?) {
                super.onDPVideoPause(map)
                // Replaces, not adds to, the count with the segment just ended, then starts new
                // segments for both clocks.
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // Runs only when a runnable exists and a countdown is set. Below zero it runs at
                // once; otherwise it is posted, for example after 6000 ms, and a new play cancels
                // it.
                viewDramaFinishRunnable?.also {
                    currentViewFinishEpisode?.run {
                        if (this < 0L) {
                            it.run()
                        } else {
                            MainThreadRunner.postDelayed(it, this)
                        }
                    }
                }
                if (passiveResume) {
                    DramaEventTracker2.trackActivity54(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // Reports a continued entrance if a pause comes before any play.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaEventTracker2.trackActivity54(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }

                passivePause = false
                dramaPlayCallBack?.onVideoComplete(dramaItem.currentNo)
            }

            override fun onDPVideoComplete(index: Int, map: Map<String, Any>?) {
                super.onDPVideoComplete(index, map)
                viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }
                // Completion is reported only after a play has set localCode.
                dramaItem.localCode?.let {
                    DramaEventTracker2.trackActivity5Value(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                map?.let {
                    try {
                        dramaItem.gzDrama.current =
                            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        dramaItem.localCode?.let {
                            DramaNotificationManagement.getInstance().loadPageData()
                        }
                    } catch (e: Exception) {
                    }
                    // The episode labels are written even when the read in the try block above
                    // failed, and show whatever the map holds for that key.
                    dramaEpisode?.text = "${map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text =
                        "${map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }


            override fun onDPVideoShow(map: Map<String, Any>?) {
                super.onDPVideoShow(map)
                //播放显示
                val currentNo = dramaItem.localCode
                // When the last played episode equals the total, the host hears that the drama is
                // over; a null localCode never matches.
                val total = dramaItem.totalNum
                if (currentNo == total) {
                    dramaPlayCallBack?.onDramaOver(dramaItem)
                }

            }

            /**
             * Indices in hasUnLockList return false; every other index returns
             * dramaItem.isEpisodeLocked(index).
             */
            override fun canPlay(dramaItem2: DramaItem2?, index: Int): Boolean {
                hasUnLockList.forEach {
                    if (it != null && it.episodeIndex == index) {
                        return false
                    }
                }
                return dramaItem.isEpisodeLocked(index)
            }

            override fun onDPVideoSeek(i: Int, l: Long) {
                super.onDPVideoSeek(i, l)
                // The seek target becomes the watched time, and a new segment starts from now.
                cumulativeViewsMiss = l
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }


    /**
     * Does nothing once the fragment is detached. It moves the player to the rewarded episode; if
     * an ad callback is waiting, it reports the balance (for balance.drama, or this drama when
     * balance is null), marks the episode unlocked and shows the ad. The player is resumed either
     * way.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, balance: MovieTicketBalanceBean?) {
        if (this@CSJDramaPlayFragment.isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
        showAdIfNeededCallback?.also { adCallback ->
            if (balance != null) {
                DramaEventTracker2.trackTicketBalance(
                    balance.drama,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    balance
                )
            } else {
                DramaEventTracker2.trackTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            episode.locked = false
            adCallback.showAd()
            showAdIfNeededCallback = null
        }
        if (gzDPWidget != null) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.setUserVisibleHint(true)
        }
    }

    override fun requestDramaDetailResultDpWidget(
        dpWidget: DramaWidget
    ) {
        // Stored before the detached check, so the widget reference is kept even when its fragment
        // is not added. commitAllowingStateLoss lets the add go through after the state has been
        // saved.
        this.gzDPWidget = dpWidget
        val fragment = dpWidget.fragment
        if (this.isDetached) return
        if (fragment != null) {
            childFragmentManager.beginTransaction().add(R.id.fl_container, fragment, "")
                .commitAllowingStateLoss()
        }

        val flContainer = view?.findViewById<CsjPlayView>(R.id.fl_container)
        // Taps on the container are passed on to the host as onVideoClick.
        flContainer?.tapAction = Runnable { dramaPlayCallBack?.onVideoClick() }
    }

    /**
     * Needs the drama, its gzDrama and a played episode. It skips the waiting ad, returns the
     * player to the last played episode and resumes.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let { item ->
            item.gzDrama?.let {
                item.localCode?.let { index ->
                    showAdIfNeededCallback?.skipAd()
                    showAdIfNeededCallback = null
                    gzDPWidget?.setCurrentDramaIndex(index)
                    resumeVideo()
                }
            }
        }
    }


    /**
     * Always ends with needPauseVideo true, even with no widget, so the pause still happens on the
     * next play; passivePause is set only when a widget exists.
     */
    private fun pauseVideo() {
        gzDPWidget?.apply {
            passivePause = true
            needPauseVideo = false
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * The player is resumed only while this fragment is resumed. The pending pause is cleared in
     * either case, so the next onResume resumes the player.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {

            gzDPWidget?.run {
                passiveResume = true
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)
            }

        }
        needPauseVideo = false
    }

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Adds the open segment and saves the total, but does not start a new segment;
        // onForeground does nothing.
        override fun onBackground(activity: Activity?) {
            if (startPlayTimeByRecord > 0L) {
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                AppStatsStore.recordEventTime(dramaItem, cumulativeViewsMiss)
            }
        }

    }

    /**
     * Always pauses the player with the host fragment. onResume brings it back only when no pause
     * is pending.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.apply {
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }

    }

    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.run {
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)
            }

        }
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    private fun onSelectEpisodeSelected(dramaItem: DramaItem) = CSJDramaPlayFragmentResultAction(this, dramaItem)

    /**
     * Sends the resume event that balances the pause sent when the picker opened.
     */
    private fun onSelectEpisodeDismissed(dramaItem: DramaItem): () -> Unit = {
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    private fun onSelectEpisodeCancelled(dramaItem: DramaItem): () -> Unit = {
        DramaEventTracker2.trackActivity58(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * The reward handler gets the drama and episode passed to requestDramaPlay; the failure
     * handler gets only the episode number.
     */
    private fun playAwardHandler(dramaItem: DramaItem, current: Int) = CSJDramaPlayFragmentUnlockAction(this, dramaItem, current)

    private fun playFailHandler(current: Int) = CSJDramaPlayFragmentCallbackAction(this, current)

    private fun episodeRatioHandler(videoDuration: Int, dramaItem: DramaItem, current: Int) =
        CSJDramaPlayFragmentProgressAction(this, videoDuration, dramaItem, current)

}
