/*
 * Hosts a third-party short-drama content page inside this fragment and turns its page, video and
 * interaction callbacks into local bookkeeping, event tracking and calls to the host activity's
 * callback. lazyFetchData builds the page from DataCenter's current config and puts its fragment
 * into the container. Each callback that needs the drama first goes through refreshDramaItem,
 * which loads the DramaItem once and then reuses it. Starting an episode posts a delayed runnable
 * that reports the episode as watched after a ratio of its duration; pause and resume shrink and
 * re-post that delay. Locked episodes wait on rewardCallback until dramaRewardArrived or
 * dramaRewardArrivedFail settles it, and EventBus play-state events pause or resume the content.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaDetail
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.KSDramaPlayPresenter
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.PlayFragmentContract
import unnamed.PlayStateEvent
import unnamed.TubeInfo

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KSDramaPlayPresenter>(), PlayFragmentContract {

    /**
     * Set by the host; every notification to the activity goes through it and is skipped while it
     * is null.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Loaded once by refreshDramaItem from the tube id of the first detail seen; its localCode
     * holds the last episode number recorded as played.
     */
    private var dramaItem: DramaItem? = null

    /** 快手短剧页当前这一集的详情 */
    private var currentDetail: DramaDetail? = null

    /**
     * Content page built in lazyFetchData; its fragment is placed in fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Time still to wait before the current episode counts as watched; null until the ratio
     * arrives, and reduced on each pause by the time played since startPlayTime.
     */
    private var currentViewFinishEpisode: Long? = null
    /**
     * Pending watched report for the current episode; it is cancelled on pause, on a new video
     * start and in onDestroyView, and re-posted on resume.
     */
    private var viewDramaFinishRunnable: Runnable? = null
    /**
     * elapsedRealtime when the watched countdown was last started or resumed, used at pause to
     * work out how much of it has passed.
     */
    private var startPlayTime: Long = 0L
    private var endPlayTime: Long = 0L
    /**
     * Callback handed over by showAdIfNeeded for a locked episode, kept until dramaRewardArrived
     * completes and clears it or dramaRewardArrivedFail fails it.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    /**
     * Set on every video start, so the continue-watching event in onVideoPlayResume is skipped
     * after that.
     */
    private var callContinueEntrance: Boolean = false

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0
    var sessionId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied onto dramaItem.localTag at each video start and, when non-empty, gates the
     * continue-watching event.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Returns without building anything when there is no current config; otherwise the new page's
     * fragment replaces whatever the container holds.
     */
    override fun lazyFetchData() {
        val tubeInfo: TubeInfo? = DataCenter.getInstance().currentConfig
        if (tubeInfo == null) {
            return
        }
        loadTubeContentPage = ComponentManager.getInstance().getKsDramaProvider().createKsContentPage(ksItem = tubeInfo, renderCallback = object : GZKsContentPage.PageListener {
            // Entering a page only makes sure the item and current detail are loaded.
            override fun onPageEnter(dramaDetail: DramaDetail?) {
                refreshDramaItem(dramaDetail) { }
            }

            override fun onPageResume(dramaDetail: DramaDetail?) {

            }

            override fun onPagePause(dramaDetail: DramaDetail?) {

            }

            override fun onPageLeave(dramaDetail: DramaDetail?) {

            }
        }, style = object : GZKsContentPage.VideoListener {

            // Each start refreshes the item, then tracks the view, reloads notification data,
            // tells the host which episode is playing, reports the play if the episode is new and
            // starts the watched countdown.
            override fun onVideoPlayStart(dramaDetail: DramaDetail?) {
                refreshDramaItem(dramaDetail) {
                    // This tracking call runs only when an episode number is already recorded on
                    // the item.
                    if (dramaItem?.localCode != null) {
                        DramaEventTracker2.trackActivity5Value(dramaItem, moduleName, moduleOrder, searchKeywords)
                    }
                    DramaNotificationManagement.getInstance().loadPageData()

                    // Drops the previous episode's countdown before a new one is started.
                    viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }
                    callContinueEntrance = true
                    dramaItem?.localTag = continueEntrance
                    val item = dramaItem
                    val gzKsDrama = currentDetail
                    val episodeInfo = gzKsDrama?.episodeInfo
                    if (item != null && gzKsDrama != null && episodeInfo != null) {
                        dramaPlayCallBack?.onEpisodeSelected(episodeInfo.episodeNumber)
                        dramaPlayCallBack?.onVideoStart(episodeInfo.episodeNumber)
                        val localCode = item.localCode
                        // The play (type 1) is reported only when the episode differs from the one
                        // recorded; replaying episode 3 after localCode became 3 sends nothing.
                        // The request's second callback tells the host the episode is unlocked.
                        if (localCode == null || localCode != episodeInfo.episodeNumber) {
                            DataCenter.getInstance().requestDramaPlay(item, episodeInfo.tubeId.toString(), episodeInfo.episodeNumber, 1, episodeInfo.tubeName, "", 2, { }, {
                                dramaPlayCallBack?.onEpisodeUnlocked(gzKsDrama.episodeInfo.episodeNumber)
                            })
                        }
                        // Recorded after the check, so the next start of the same episode is not
                        // reported again.
                        item.localCode = episodeInfo.episodeNumber

                        DramaEventTracker2.trackActivity3(dramaItem, moduleName, moduleOrder, searchKeywords)
                        // Countdown length is the ratio times the video duration; a ratio of 0.8
                        // and a duration of 60000 give 48000 as the post delay, after which a type
                        // 2 play report is sent.
                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                            currentViewFinishEpisode = (ratio * gzKsDrama.videoDuration).toLong()

                            // The ratio callback may run after another start has posted its own
                            // runnable, so any pending one is cancelled first.
                            viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }

                            val finishDelayMs = currentViewFinishEpisode
                            if (finishDelayMs != null) {
                                val runnable = Runnable {
                                    val finishedEpisode = gzKsDrama.episodeInfo
                                    DataCenter.getInstance().requestDramaPlay(dramaItem!!, finishedEpisode.tubeId.toString(), finishedEpisode.episodeNumber, 2, finishedEpisode.tubeName, "", 2, { }, { })
                                }
                                viewDramaFinishRunnable = runnable
                                MainThreadRunner.postDelayed(runnable, finishDelayMs)
                                startPlayTime = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                }
            }

            // Tells the host the item changed only when the completed episode is the one last
            // recorded; a null detail matches only a null localCode.
            override fun onVideoPlayCompleted(dramaDetail: DramaDetail?) {
                val item = dramaItem
                if (item != null && item.localCode == dramaDetail?.episodeInfo?.episodeNumber) {
                    dramaPlayCallBack?.onDramaItemChanged(item)
                }
            }

            // Stops the countdown and keeps what is left; 48000 remaining after 10000 played
            // leaves 38000.
            override fun onVideoPlayPaused(dramaDetail: DramaDetail?) {
                viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }
                val remaining = currentViewFinishEpisode
                if (remaining != null) {
                    currentViewFinishEpisode = remaining - (SystemClock.elapsedRealtime() - startPlayTime)
                }
            }

            override fun onVideoPlayResume(dramaDetail: DramaDetail?) {
                val runnable = viewDramaFinishRunnable
                val remaining = currentViewFinishEpisode
                if (runnable != null && remaining != null) {
                    // A negative remainder means the threshold has already passed, so the report
                    // runs at once and the continue-watching check below is skipped.
                    if (remaining < 0L) {
                        runnable.run()
                        return
                    }
                    MainThreadRunner.postDelayed(runnable, remaining)
                    startPlayTime = SystemClock.elapsedRealtime()
                }
                // 继续追剧事件：播放器从暂停状态恢复播放时上报一次
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaEventTracker2.trackActivity54(dramaItem, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
            }

            override fun onVideoPlayError(dramaDetail: DramaDetail?, i: Int, total: Int) {

            }
        }, interactionListener = object : GZKsContentPage.InteractListener {
            // Blocks when the detail or its episode info is missing; otherwise follows the
            // episode's lock flag.
            override fun isNeedBlock(dramaDetail: DramaDetail?): Boolean {
                val episodeInfo = dramaDetail?.episodeInfo
                if (episodeInfo != null) {
                    return episodeInfo.isLocked
                }
                return true
            }

            // Nothing happens for a null detail. If the local item already has the episode
            // unlocked, the reward is granted at once; otherwise the callback is stored and the
            // host is asked to show an ad for that episode.
            override fun showAdIfNeeded(activity: Activity?, dramaDetail: DramaDetail?, callback: GZKsContentPage.InteractListener.RewardCallback?) {
                if (dramaDetail != null) {
                    refreshDramaItem(dramaDetail) {
                        val item = dramaItem
                        if (item != null) {
                            val localEpisode = item.getEpisode(dramaDetail.episodeInfo.episodeNumber)
                            if (localEpisode != null && !localEpisode.locked) {
                                callback?.onRewardArrived()
                                return@refreshDramaItem
                            }
                        }
                        rewardCallback = callback
                        dramaPlayCallBack?.let {
                            val episodeInfo = dramaDetail.episodeInfo
                            it.showAdIfNeeded(DramaItem.Episode.create(episodeInfo.episodeNumber, episodeInfo.isLocked))
                        }
                    }
                }
            }
        }
        )
        val page = loadTubeContentPage
        if (page != null) {
            // commitAllowingStateLoss lets the swap go ahead even after the state has been saved.
            childFragmentManager.beginTransaction().replace(R.id.fl_container, page.fragment).commitAllowingStateLoss()
        }
    }

    /**
     * With no item and a null detail, nothing happens and onSuccess never runs. With no item, the
     * detail request's result becomes dramaItem before the host is told and onSuccess runs. With
     * an item, currentDetail is replaced, even by null, and onSuccess runs at once.
     */
    private fun refreshDramaItem(dramaDetail: DramaDetail?, onSuccess: () -> Unit) {
        val item = this.dramaItem
        if (item == null) {
            if (dramaDetail != null) {
                currentDetail = dramaDetail
                DataCenter.getInstance().requestDramaDetail(dramaDetail.episodeInfo.tubeId.toString()) { loadedItem ->
                    this.dramaItem = loadedItem
                    dramaPlayCallBack?.onDramaItemChanged(this.dramaItem!!)
                    onSuccess()
                }
            }
        } else {
            currentDetail = dramaDetail
            dramaPlayCallBack?.onDramaItemChanged(item)
            onSuccess()
        }
    }

    /**
     * Undoes the EventBus registration from onViewCreated, stops any pending watched report and
     * releases the provider's content.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { MainThreadRunner.cancel(it) }
        ComponentManager.getInstance().getKsDramaProvider().releaseContent()
    }

    override fun newBasePresenter(): KSDramaPlayPresenter {
        return KSDramaPlayPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread and then posted again, so the work runs after the current
     * message; state 0 pauses and any other value resumes.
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

    /**
     * Stops the provider's content and records a pause event.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaProvider().stopContent()
        DramaEventTracker2.trackActivity53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaProvider().resumeContent()
        DramaEventTracker2.trackActivity54(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * 剧集已到账
     *
     * @param episode 剧集
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        // Ignored once detached. Tracks the ticket balance, using the bean's drama when a bean is
        // given, and records the episode as localCode. The stored reward callback completes only
        // in the play request's first callback; the field is cleared in every case, even when item
        // or detail is missing.
        if (isDetached) return
        val callback = rewardCallback
        if (callback != null) {
            if (movieTicketBalanceBean != null) {
                DramaEventTracker2.trackTicketBalance(movieTicketBalanceBean.drama, moduleName, moduleOrder, searchKeywords, movieTicketBalanceBean)
            } else {
                DramaEventTracker2.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            val item = dramaItem
            val dramaDetail = currentDetail
            val episodeInfo = dramaDetail?.episodeInfo
            if (item != null && dramaDetail != null && episodeInfo != null) {
                item.localCode = episodeInfo.episodeNumber
                DataCenter.getInstance().requestDramaPlay(item, episodeInfo.tubeId.toString(), episodeInfo.episodeNumber, 1, episodeInfo.tubeName, "", 2, {
                    callback.onRewardArrived()
                }, {
                    dramaPlayCallBack?.onEpisodeUnlocked(dramaDetail.episodeInfo.episodeNumber)
                })
            }
            rewardCallback = null
        }
    }

    /**
     * 剧集奖励申请失败
     *
     * @param episode 剧集
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        // Fails the pending callback with code 2 and leaves the field set.
        rewardCallback?.onRewardFail(2)
    }

}
