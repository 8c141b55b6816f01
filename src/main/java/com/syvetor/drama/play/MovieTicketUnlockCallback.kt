/*
 * Runs when the user picks a movie ticket to unlock one episode. It first sends tracking events,
 * then shows a loading animation and asks the presenter to unlock the episode. It passes a
 * MovieTicketLoadingCallback, which clears or replaces that loading view when the request
 * finishes.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class MovieTicketUnlockCallback(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) :
    (Boolean) -> Unit {
    override fun invoke(isVip: Boolean) {

        // The popup click is tracked only for VIP users whose statistics show zero ticket
        // additions.
        if (isVip && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val dd = DramaEventTracker2.Track51Data(it).apply {
                extraLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            DramaEventTracker2.sendTrack51Data(dd)
            // Cleared after sending, so the same pending show data produces at most one follow-up
            // event.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        // With no drama item loaded, nothing is unlocked and no loading view is shown.
        activity.dramaItem?.let {
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).unlockByMovieTicket(
                it,
                it.getDramaId(),
                unLockEpisode,
                MovieTicketLoadingCallback(activity)
            )
        }
    }
}
