/*
 * Closes out the unlock path once the test-group check returns. It may track a popup click, then
 * posts PlayStateEvent(1) and resumes red-packet scanning. Next it sends the track-51 event paired
 * with the stored show event, and reports the episode reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

class CanNotUserMovieTicketResultCallback(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A click is tracked only for a true result from a user whose totalAddTicketTimes is 0.
        if (result && userStatisticalData.totalAddTicketTimes == 0) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(PlayStateEvent(1))
        activity.resumeScanRedPacked()
        val lastShowData = activity.lastUnlockDramaDialogShowTrack50Data
        if (lastShowData != null) {
            val data51 =
                DramaEventTracker2.Track51Data(lastShowData)
            data51.extraLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker2.sendTrack51Data(data51)
            // Cleared so that a later call sends no second track-51 event for the same show.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
