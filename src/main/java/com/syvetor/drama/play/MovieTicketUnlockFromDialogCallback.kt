package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent

/**
 * The ad shown before a won movie ticket unlocks [episode]: the loading goes when the ad starts; when the ad is closed
 * (or could not show) playback resumes and the ticket balance is asked again, which unlocks the episode.
 */
internal class MovieTicketUnlockFromDialogCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : CPOnSPage.DramaListener() {

    override fun hideLoadingOnAdStart() {
        super.hideLoadingOnAdStart()
        activity.hideLoading()
    }

    override fun onClose() {
        super.onClose()
        continuePlay()
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        continuePlay()
    }

    private fun continuePlay() {
        activity.hideLoading()
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(PlayStateEvent(1))
        }
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
