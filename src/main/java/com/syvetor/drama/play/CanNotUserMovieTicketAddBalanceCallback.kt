/*
 * Finishes the ad path begun in CanNotUserMovieTicketAdCallback. Given the amount from
 * DataCenter.dealShowFanli, it records a shown track event with showFlag true and stores it on the
 * activity for the later track-51 event. It then puts the amount into the unlock dialog and shows
 * it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder

class CanNotUserMovieTicketAddBalanceCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : (String) -> Unit {
    override fun invoke(fastAdAmount: String) {
        val trackData = DramaEventTracker2.TrackBaseData()
        val userCachedDramaIndexBean = DataCenter.getInstance().getCachedDramaIndex()
        val totalAddTicketTimes = userCachedDramaIndexBean?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = activity.dramaItem
        trackData.moduleName = activity.moduleName
        trackData.moduleOrder = activity.moduleOrder
        trackData.searchKeywords = activity.searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With showFlag true, the ecpm string sets this event apart from the no-ad one, where
        // popButton is empty and showFlag is false.
        trackData.popButton = ecpm.toString()
        trackData.showFlag = true
        // Same count rule as the no-ad path: null gives 2, and 5 gives 6.
        trackData.ecpmValue = if ((totalAddTicketTimes == null)) 1.plus(1) else totalAddTicketTimes + 1
        activity.lastUnlockDramaDialogShowTrack50Data = trackData
        DramaEventTracker2.sendTrack50Data(trackData)

        activity.unlockDramaDialog.addBalance = fastAdAmount
        // The show mode, 2 or 1, is chosen by the same test as in CanNotUserMovieTicketAdCallback.
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getInstance().isInternalChannel()) {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                2
            )
        } else {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                1
            )
        }
    }

}
