/*
 * Handles events from the drama play screen by changing the activity's lock icon, its
 * onVideoStatus flag and its stored drama item, and by posting PlayStateEvent values on the
 * default EventBus. onVideoStatus is the shared state: lock, unlock, play and start events set it,
 * and onVideoClick reads it to pick which event to post. Actions that need current data (ads,
 * drama end, movie tickets) first ask DataCenter to refresh its cache and continue in a callback.
 * Callback members not overridden here are forwarded to the callBack given to the constructor.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class DramaPlayCallBackImpl(
    private val activity: DramaPlayActivity,
    callBack: DramaPlayActivity.DramaPlayCallBack
) : com.syvetor.drama.play.DramaPlayActivity.DramaPlayCallback, DramaPlayActivity.DramaPlayCallBack by callBack {

    /**
     * Status 1 makes the next onVideoClick post PlayStateEvent(0) and call showAOnPause.
     */
    override fun onEpisodeUnlocked(episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    /**
     * Status 0 makes the next onVideoClick post PlayStateEvent(1) without calling showAOnPause.
     */
    override fun onEpisodeLocked(episodeIndex: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onEpisodePlay(episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun showAdIfNeeded(episode: DramaItem.Episode) {
        // The ad decision runs in ShowAdIfNeededCallback only after DataCenter's cache refresh
        // calls back.
        DataCenter.getInstance().refreshAllCache(ShowAdIfNeededCallback(activity, episode))
    }

    // Posts a play-state event depending on the current video status
    override fun onVideoClick() {
        // Any status other than 0 or 1 makes a click do nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(PlayStateEvent(0))
                activity.presenter.showAOnPause(activity)
            }
        }
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun hideEpisodeLock(episodeIndex: Int) {
        // Unlike the unlock and play handlers, this leaves onVideoStatus unchanged, so clicks
        // still follow the last lock or play event.
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onDramaItemChanged(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    override fun resumeRedPacketScan() {
        activity.resumeScanRedPacked()
    }

    override fun pauseRedPacketScan() {
        activity.pauseScanRedPacked()
    }

    override fun onVideoStart(episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        // Besides the same icon and status changes as onEpisodePlay, every start also posts
        // PlayStateEvent(1).
        EventBus.getDefault().post(PlayStateEvent(1))

        // The drama event is tracked only when a cached index with user statistics exists and its
        // totalViewEpisode is 0, e.g. a user who has watched no episode yet; a missing index or
        // missing statistics skips tracking without error.
        val dramaIndex = DataCenter.getInstance().getCachedDramaIndex()
        if (dramaIndex == null || dramaIndex.userStatisticalData == null) return
        if (dramaIndex.userStatisticalData!!.totalViewEpisode == 0) {
            DramaEventTracker.trackDramaEvent(activity.dramaItem)
        }
    }

    override fun onDramaOver(dramaItem: DramaItem) {
        // The end-of-drama dialog is set up only once the cache refresh invokes its callback.
        DataCenter.getInstance().refreshAllCache { showDramaOverDialog(activity) }
    }

    override fun viewDrama1CallFinish(episodeIndex: Int) {
        // Award handling for the finished episode continues in ViewDrama1UnlockCallback once
        // DataCenter's lottery and withdraw check reports back.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw(ViewDrama1UnlockCallback(activity, episodeIndex))
    }

    override fun onRedPacketResume() {
        activity.resumeScanRedPacked()
    }

    override fun checkUseMovieTicket(episode: DramaItem.Episode) {
        // The movie-ticket decision runs in CanNotUserMovieTicketInnerBuyDone after the cache
        // refresh.
        DataCenter.getInstance().refreshAllCache(CanNotUserMovieTicketInnerBuyDone(activity, episode))
    }

    companion object {
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            setupDramaOverDialogActions(activity)
        }

        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            // Finishing right after navigation() closes the play screen once the new route has
            // been requested.
            activity.finish()
        }

        /**
         * Posts PlayStateEvent(0) before the dialog appears, then wires its buttons: close posts
         * PlayStateEvent(1), open navigates through ARouter and finishes the activity. Both
         * runnables are reassigned on each call, replacing any set earlier.
         */
        private fun setupDramaOverDialogActions(activity: DramaPlayActivity) {
            EventBus.getDefault().post(PlayStateEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                postDramaCloseEvent()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                navigateAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()
        }

        private fun postDramaCloseEvent() {
            EventBus.getDefault().post(PlayStateEvent(1))
        }
    }
}
