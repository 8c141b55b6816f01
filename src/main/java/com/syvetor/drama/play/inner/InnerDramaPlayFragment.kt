/*
 * Hosts a routed fragment that plays the episodes of one drama in a paged video view and reports
 * playback to the host activity through dramaPlayCallBack. ARouter fills the route fields.
 * lazyFetchData installs the player callbacks and asks the presenter for details, and the answer
 * arrives in requestDramaDetailResult, which fills the labels, the episode picker and the
 * playlist. The player callbacks then record tracking, request play URLs and run a view-finish
 * timer whose remaining delay is kept in currentViewFinishEpisode. Locked episodes go through
 * scheduleNextEpisode and the reward methods, while pauseVideo and resumeVideo share the passive
 * flags and needPauseVideo with the lifecycle methods.
 */
package com.syvetor.drama.play.inner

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
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DramaEventTracker2
import unnamed.DramaDetailView
import unnamed.DramaItem
import unnamed.EpisodeItem
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.PlayProgressCache
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.StringTruncator

/**
 * Implements DramaDetailView so the presenter created in newBasePresenter can return its result to
 * requestDramaDetailResult.
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    private var startPlayTimeByRecord = 0L
    private var endPlayTime = 0L

    /**
     * These flags mark a pause or resume the fragment caused itself rather than the user. The next
     * onEpisodeStopped or onEpisodePlaying sends the matching tracking event and clears the flag,
     * so each such change is tracked once.
     */
    private var passivePause = false
    private var passiveResume = false

    /**
     * This is reset to elapsedRealtime whenever an episode starts or plays again. onEpisodeStopped
     * subtracts the time since then from the remaining view-finish delay.
     */
    private var startPlayTime = 0L
    /**
     * Holds the milliseconds left before viewDramaFinishRunnable should run. It is null until a
     * ratio arrives for the current episode. A negative value means the mark has passed, so
     * onEpisodePlaying runs the runnable at once instead of posting it.
     */
    internal var currentViewFinishEpisode: Long? = null
    internal var viewDramaFinishRunnable: Runnable? = null

    /** Run once, when the unlock reward for the pending episode arrives */
    private var showAdIfNeededCallback: Runnable? = null

    /** 是否调用续播接口 */
    private var callContinueEntrance = false

    /**
     * Stays null until requestDramaDetailResult succeeds, so most player callbacks do nothing
     * before the details arrive.
     */
    internal var dramaItem: DramaItem? = null

    /**
     * Becomes dramaItem.localId unless a drama is waiting in DataCenter.currentDrama.
     */
    var sessionId = ""

    /**
     * Each access runs findViewById again and returns null once the view is gone, so every use
     * goes through a safe call.
     */
    internal val innerDramaPlayView: InnerDramaPlayView? get() = view?.findViewById(R.id.inner_drama_play_view)
    private val dramaTitle: TextView? get() = view?.findViewById(R.id.drama_title)
    private val dramaEpisode: TextView? get() = view?.findViewById(R.id.drama_episode)
    private val dramaEpisodeDesc: TextView? get() = view?.findViewById(R.id.drama_episode_desc)
    private val dramaStatus: TextView? get() = view?.findViewById(R.id.drama_status)
    private val flBottom: ViewGroup? get() = view?.findViewById(R.id.fl_bottom)
    private val selectEpisode: TextView? get() = view?.findViewById(R.id.select_episode)
    private val flBottom2: ViewGroup? get() = view?.findViewById(R.id.fl_bottom2)
    private val dramaEpisodeTitle: TextView? get() = view?.findViewById(R.id.drama_episode_title)
    private val dramaEpisodeTotal: TextView? get() = view?.findViewById(R.id.drama_episode_total)
    private val selectEpisode2: TextView? get() = view?.findViewById(R.id.select_episode2)
    private val dramaEpisodeMoreMoney: TextView? get() = view?.findViewById(R.id.drama_episode_more_money)

    internal val ivArrow: ImageView? get() = view?.findViewById(R.id.iv_arrow)
    internal val topDramaEpisode: TextView? get() = view?.findViewById(R.id.top_drama_episode)
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Set while a pause from pauseVideo is in force. onResume checks it so that coming back to the
     * foreground does not restart a video paused for the episode dialog or a play-state event.
     */
    private var needPauseVideo = false

    /**
     * Resolved once when the fragment is built and used as top margins in lazyFetchData.
     */
    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)
    /**
     * Pauses for a reason other than the user. The passive flag makes onEpisodeStopped send the
     * pause event, and needPauseVideo keeps onResume from restarting playback until resumeVideo
     * runs.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true
    }

    /**
     * Ends the hold from pauseVideo. If the fragment is not resumed it only clears needPauseVideo,
     * so playback restarts in the next onResume instead of while hidden.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.resumePlayback()
        }
        needPauseVideo = false
    }

    override fun layoutResID(): Int = R.layout.gz_inner_drama_play_fragment

    override fun newBasePresenter(): InnerDramaPlayPresenter = InnerDramaPlayPresenter(this)

    /**
     * One-time setup: choose and size the bottom bar, place the back arrow, install the player
     * callbacks, then request the drama details. The callbacks are in place before setVideos later
     * loads the playlist.
     */
    override fun lazyFetchData() {
        // The three listed leftBoundary codes choose flBottom2 and any other code chooses
        // flBottom. Only the chosen bar is made visible here.
        UserUtil.needShowNewUserRedPocket { needRequest, leftBoundary ->
            val targetView: ViewGroup? = if (UserUtil.isCode1(leftBoundary) ||
                    UserUtil.isCode2(leftBoundary) ||
                    UserUtil.isCode3(leftBoundary)
            ) {
                flBottom2
            } else {
                flBottom
            }
            targetView?.run {
                visibility = View.VISIBLE
                // Posted so the bar has been measured first. With a visible navigation bar its
                // height shrinks by 16dp, e.g. 168px becomes 120px where 16dp is 48px. Each run
                // subtracts from the current height.
                post {
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            layoutParams.height = height - DimenResolver.resolve(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }
        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }

        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                // mode 5: move the back arrow and the episode label down
                val topMargin = dp62
                ivArrow?.run {
                    // The cast needs the view to sit directly in a FrameLayout. Posting applies
                    // the margin after the current layout pass.
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    }
                }
                topDramaEpisode?.run {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    }
                }
            } else {
                // In any mode other than 5 only the arrow moves, to a 16dp top margin, and only
                // when showEntrance is true. Otherwise it keeps its layout margin.
                DataCenter.getInstance().checkLotteryAndLevelWithdraw { showEntrance: Boolean, _: Int ->
                    if (showEntrance) {
                        ivArrow?.run {
                            post {
                                (layoutParams as FrameLayout.LayoutParams).topMargin = dp16
                                requestLayout()
                            }
                        }
                    }
                }
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        innerDramaPlayView?.run {
            // Every callback except onEpisodeError and onPageChanged first checks dramaItem, so
            // before details load they do nothing, or return false in hasNextEpisode.
            setPlaybackCallback(object : InnerDramaPlayView.PlaybackCallback {
                override fun onEpisodeStarted(episode: Int) {
                    dramaItem?.run item@{
                        // Records -1 as the progress when a new episode starts, replacing the
                        // position saved for the episode before.
                        PlayProgressCache.getInstance().recordProgress(-1L)
                        dramaEpisode?.text = "$episode"
                        topDramaEpisode?.text = "$episode"
                        DramaNotificationManagement.getInstance().loadPageData()
                        gzZpDrama?.currentEpisode = episode
                        dramaPlayCallBack?.onVideoStart(episode)
                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        // A new episode starts with no finish timer. The old delay is dropped and
                        // any posted runnable is cancelled before the ratio request below computes
                        // a new one.
                        currentViewFinishEpisode = null
                        if (viewDramaFinishRunnable != null) {
                            MainThreadRunner.cancel(viewDramaFinishRunnable)
                        }
                        startPlayTime = SystemClock.elapsedRealtime()
                        // localCode keeps the started episode on the item. onPageChanged,
                        // onEpisodeCompleted and setLastLockDramaIndex read it later.
                        localCode = episode
                        localTag = continueEntrance
                        gzZpDrama?.run {
                            // Requests this episode's play data. The first entry's videoUrl, if
                            // present, replaces the player URL. An empty array leaves the URL
                            // unchanged, and on failure only the drama name goes to the view.
                            DataCenter.getInstance().requestDramaPlay(this@item, dramaId, currentEpisode, 1, dramaName, typeName, 3, object : VideoPlayCallback {
                                override fun onResponse(response: Array<VideoPlayData>) {
                                    val playData: VideoPlayData? = response.getOrNull(0)
                                    playData?.run {
                                        videoUrl?.run {
                                            innerDramaPlayView?.changeUrl(this)
                                        }
                                    }
                                }
                            }, object : VideoPlayFailCallback {
                                override fun onFail(response: Array<VideoPlayData>) {
                                    dramaName?.run {
                                        innerDramaPlayView?.changeDramaName(dramaName)
                                    }
                                }
                            })
                        }
                        innerDramaPlayView?.run {
                            DataCenter.getInstance().getViewFinishEpisodeRatio(object : ResultCallback<ViewFinishEpisode?> {
                                override fun onSuccess(result: ViewFinishEpisode?) {
                                    result?.run {
                                        // With a zero contentPlayDuration onSuccess returns early
                                        // and the delay stays null, so onEpisodePlaying arms
                                        // nothing.
                                        if (contentPlayDuration == 0) {
                                            return
                                        }
                                        // Example: duration 60000, percent 2000 and
                                        // contentPlayDuration 10 give 60000 - 12000 = 48000, then
                                        // 48000 - 10000 = 38000 ms left.
                                        val duration = getDuration()
                                        // position at which the configured share of the episode has been watched
                                        val finishPosition = duration - duration * percent / 10000
                                        currentViewFinishEpisode = finishPosition.toLong() - contentPlayDuration * 1000
                                    }
                                }
                            })
                            // A second ratio request goes to ViewProgressListener, which gets the
                            // fragment, the player view and the item.
                            DataCenter.getInstance().getViewFinishEpisodeRatio(ViewProgressListener(this@InnerDramaPlayFragment, this, this@item))
                        }
                    }
                }

                @SuppressLint("")
                override fun onPageChanged(page: Int) {
                    // Leaving a page cancels the posted timer but keeps currentViewFinishEpisode.
                    // The tracking event fires only once a started episode has set localCode.
                    if (viewDramaFinishRunnable != null) {
                        MainThreadRunner.cancel(viewDramaFinishRunnable)
                    }
                    dramaItem?.run {
                        localCode?.run {
                            DramaEventTracker2.trackActivity5Value(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                    }
                    dramaPlayCallBack?.hideEpisodeLock(page)
                }

                // Returns false for an episode in hasUnLockList, otherwise whatever
                // isEpisodeLocked reports. It also returns false while no details are loaded.
                override fun hasNextEpisode(episode: Int): Boolean {
                    dramaItem?.run {
                        for (unLock in hasUnLockList) {
                            if (unLock != null && unLock.episodeIndex == episode) {
                                return false
                            }
                        }
                        return isEpisodeLocked(episode)
                    }
                    return false
                }

                override fun onEpisodeCompleted(episode: Int) {
                    dramaItem?.run {
                        // Compares localCode, the last started episode, not the completed one,
                        // with maxEpisodeNo. So onDramaOver fires only when the last started
                        // episode is the final one.
                        if (localCode == gzZpDrama.maxEpisodeNo) {
                            dramaPlayCallBack?.onDramaOver(this)
                        }
                    }
                }

                override fun onEpisodePlaying(episode: Int) {
                    dramaItem?.run {
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        // Arms the finish timer from the remaining delay. A negative delay runs it
                        // now, and zero or more posts it with that delay. Nothing happens without
                        // both a runnable and a delay.
                        if (viewDramaFinishRunnable != null) {
                            currentViewFinishEpisode?.run {
                                if (this < 0) {
                                    viewDramaFinishRunnable?.run()
                                } else {
                                    MainThreadRunner.postDelayed(viewDramaFinishRunnable, this)
                                }
                            }
                        }
                        // Sends the resume event only for a resume that resumeVideo caused.
                        if (passiveResume) {
                            DramaEventTracker2.trackActivity54(this, moduleName, moduleOrder, searchKeywords)
                            passiveResume = false
                        }
                        // Sends the continue-entrance event at most once, when localTag is not
                        // empty and callContinueEntrance is still false.
                        if (!TextUtils.isEmpty(localTag)) {
                            if (!callContinueEntrance) {
                                DramaEventTracker2.trackActivity54(this, moduleName, moduleOrder, searchKeywords)
                                callContinueEntrance = true
                            }
                        }
                        passivePause = false
                        val currentEpisode = gzZpDrama.currentEpisode
                        dramaPlayCallBack?.onEpisodePlay(currentEpisode)
                    }
                }


                override fun onEpisodeStopped(currentEpisode: Int) {
                    dramaItem?.run {
                        if (viewDramaFinishRunnable != null) {
                            MainThreadRunner.cancel(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.run {
                            // Keeps only the time not yet played. Example: 38000 left and 5000
                            // played since startPlayTime leaves 33000 for the next
                            // onEpisodePlaying.
                            currentViewFinishEpisode = this - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                        if (passivePause) {
                            DramaEventTracker2.trackActivity53(this, moduleName, moduleOrder, searchKeywords)
                            passivePause = false
                        }
                        dramaPlayCallBack?.onVideoPause(gzZpDrama.currentEpisode)
                    }
                }

                override fun onEpisodeError(episode: Int) {
                    dramaPlayCallBack?.onVideoError(episode)
                }

                // Stores the player's ad callback until dramaRewardArrived runs it, then lets the
                // host show an ad for the episode. Nothing is stored when dramaItem is null or
                // getEpisode finds no episode.
                override fun scheduleNextEpisode(episode: Int, showAdCallback: Runnable?) {
                    dramaItem?.run {
                        getEpisode(episode)?.run {
                            showAdIfNeededCallback = showAdCallback
                            // debug text, not output
                            val tag = TAG
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showAdCallback + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
                            dramaPlayCallBack?.showAdIfNeeded(this)
                        }
                    }
                }
            })
            setOnVideoClickListener {
                dramaPlayCallBack?.onVideoClick()
            }
            // Runs only when the player view exists. The answer comes back through
            // requestDramaDetailResult.
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Undoes onViewCreated's registrations and drops queued handler messages. It saves the item
     * and current position before release() frees the player, then cancels the finish timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.run {
            PlayProgressCache.getInstance().setCurrentItem(dramaItem)
            PlayProgressCache.getInstance().recordProgress(currentPosition)
            release()
        }
        if (viewDramaFinishRunnable != null) {
            MainThreadRunner.cancel(viewDramaFinishRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every onPause. onResume restarts playback only when no pauseVideo hold is
        // active.
        innerDramaPlayView?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.resumePlayback()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so EventBus events and app-status
        // changes reach the fragment only while its view exists.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (null == dramaItem) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
        } else {
            PlayProgressCache.getInstance().setCurrentItem(dramaItem)
            dramaPlayCallBack?.onDramaItemChanged(dramaItem)
            this.dramaItem = dramaItem
            // The same leftBoundary rule as in lazyFetchData decides which select-episode label
            // gets the click handler.
            UserUtil.needShowNewUserRedPocket { needRequest, leftBoundary ->
                val targetView: TextView? = if (UserUtil.isCode1(leftBoundary) ||
                        UserUtil.isCode2(leftBoundary) ||
                        UserUtil.isCode3(leftBoundary)
                ) {
                    selectEpisode2
                } else {
                    selectEpisode
                }
                targetView?.run {
                    // Opening the picker pauses through pauseVideo so onResume cannot restart
                    // playback behind the dialog. Both the pick and the dismiss callbacks end the
                    // hold with resumeVideo.
                    setOnClickListener {
                        DramaEventTracker2.trackActivity56(dramaItem, moduleName, moduleOrder, searchKeywords)
                        pauseVideo()
                        activity?.run {
                            SelectEpisodeDialog.create(this, dramaItem, { episode: DramaItem.Episode? ->
                                    DramaEventTracker2.trackActivity57(dramaItem, moduleName, moduleOrder, searchKeywords)
                                    // Pages count from zero and episodeIndex from 1, so episode 3
                                    // hides the lock on page 2. A null episode maps to page 0.
                                    dramaPlayCallBack?.hideEpisodeLock((episode?.episodeIndex ?: 1) - 1)
                                    if (episode?.locked == true) {
                                        dramaPlayCallBack?.onEpisodeLocked(episode.episodeIndex)
                                        dramaPlayCallBack?.onEpisodeLocked(episode)
                                    }
                                    // A picked episode lands in hasUnLockList, so hasNextEpisode
                                    // returns false for it from now on. A null entry is added too
                                    // but never matches.
                                    hasUnLockList.add(episode)
                                    resumeVideo()
                                    DramaDetailResultHandler(this@InnerDramaPlayFragment, dramaItem).invoke(episode)
                            }, {
                                    resumeVideo()
                            }, {
                                    DramaEventTracker2.trackActivity58(dramaItem, moduleName, moduleOrder, searchKeywords)
                            })
                        }
                    }
                }
            }

            // The shortened title is reused for the title, the episode description and the episode
            // title.
            val finalTitle = StringTruncator.truncate(dramaItem.gzZpDrama.dramaName, 15)
            dramaTitle?.text = finalTitle
            dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaEpisode?.text = "${dramaItem.gzZpDrama.currentEpisode}"
            topDramaEpisode?.text = "${dramaItem.gzZpDrama.currentEpisode}"
            dramaEpisodeDesc?.text = "${finalTitle}${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaEpisodeTitle?.text = finalTitle
            dramaEpisodeTotal?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The award text multiplies the per-episode value by the episode count and truncates
            // the result with toInt, e.g. 80 episodes at 0.5 give 40.
            DataCenter.getInstance().getEpisodeBalanceAward { value ->
                dramaEpisodeMoreMoney?.run {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzZpDrama.maxEpisodeNo * value).toInt() + ""
                }
            }
            // A drama waiting in DataCenter.currentDrama hands over its localId and is then
            // cleared, so the hand-off happens once. Otherwise the sessionId set here stays, since
            // this.dramaItem is the same object as the parameter.
            dramaItem.localId = sessionId
            if (DataCenter.getInstance().currentDrama != null) {
                this.dramaItem?.localId = DataCenter.getInstance().currentDrama?.localId
                DataCenter.getInstance().currentDrama = null
            } else {
                this.dramaItem?.localId = dramaItem.localId
            }
            DataCenter.getInstance().saveDrama(this.dramaItem)
            DramaNotificationManagement.getInstance().loadCoverData()
            // Builds one entry per episode from 1 to maxEpisodeNo inclusive, so a count below 1
            // gives an empty list. Each play URL is the drama's URL with every match of the
            // decoded token replaced by the episode number. setVideos then starts at
            // currentEpisode.
            innerDramaPlayView?.run {
                val videos = mutableListOf<EpisodeItem>()
                val initEpisode = 1
                for (i in initEpisode..dramaItem.gzZpDrama.maxEpisodeNo) {
                    val video = EpisodeItem().apply {
                        cover = dramaItem.gzZpDrama?.coverUrl
                        playUrl = dramaItem.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$i")
                        episodeNo = i
                        episode = dramaItem.getEpisode(i)
                    }
                    videos.add(video)
                }
                setVideos(videos, dramaItem.gzZpDrama.currentEpisode)
            }
        }
    }

    /**
     * Handles an unlock reward for episode and returns at once if detached. The episode is
     * unlocked first. Without a pending ad callback it clears queued handler messages and jumps to
     * that episode. With one it sends the ticket-balance event, preferring the bean's drama, runs
     * the callback and clears it.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, ticketBalance: MovieTicketBalanceBean?) {

        if (this.isDetached) return

        // debug text, not output
        val rewardMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)

        episode.locked = false
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.selectEpisode(episode.episodeIndex)
        }

        showAdIfNeededCallback?.run {
            if (ticketBalance != null) {
                DramaEventTracker2.trackTicketBalance(
                        ticketBalance.drama, moduleName, moduleOrder,
                        searchKeywords, ticketBalance
                )
            } else {
                DramaEventTracker2.trackTicketBalance(
                        dramaItem, moduleName, moduleOrder,
                        searchKeywords, null
                )
            }

            run()
            showAdIfNeededCallback = null
        }
    }

    /**
     * Episodes unlocked through the picker. The list is nullable because the picker can pass null.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode?>()

    /**
     * Moves the player back to localCode, the last started episode, after clearing queued handler
     * messages. It does nothing if detached or if no episode has started.
     */
    fun setLastLockDramaIndex() {
        if (this.isDetached) return

        dramaItem?.run {
            gzZpDrama?.run {
                localCode?.run {
                    val intValue = toInt()
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.selectEpisode(intValue)
                }
            }
        }
    }

    /**
     * Only going to the background does anything: it saves the item and current position to
     * PlayProgressCache, the same pair onDestroyView saves.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.run {
                dramaItem?.run {
                    PlayProgressCache.getInstance().setCurrentItem(dramaItem)
                    PlayProgressCache.getInstance().recordProgress(currentPosition)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayStateEvent) {
        // The event already arrives on the main thread, and this post runs the work after the
        // current message. State 0 pauses through pauseVideo and any other value resumes through
        // resumeVideo.
        MainThreadRunner.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Created lazily on the main looper. onDestroyView, dramaRewardArrived and
     * setLastLockDramaIndex clear all its messages before they change playback.
     */
    internal val resumePauseHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
