/*
 * Given non-null statistics, posts PlayStateEvent(1) and resumes red-packet scanning. It then
 * sends a track-51 event for the stored dialog-2 show event and reports the episode reward as
 * failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

class CanNotUserMovieTicketCloseCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo3.UserStatistics?) -> Unit {
    override fun invoke(statistics: UserInfo3.UserStatistics?) {
        // Null statistics end the call with nothing posted, tracked or reported.
        val it = statistics ?: return

        EventBus.getDefault().post(PlayStateEvent(1))
        activity.resumeScanRedPacked()
        val lastShowData = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (lastShowData != null) {
            val data51 =
                DramaEventTracker2.Track51Data(lastShowData)
            data51.extraLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker2.sendTrack51Data(data51)
            // Cleared so that the same show event is not reported a second time.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
