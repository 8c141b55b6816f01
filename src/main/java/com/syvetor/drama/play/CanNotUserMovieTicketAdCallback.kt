/*
 * Reacts to an ad load when a movie ticket can't be used, and ends in the activity's shared unlock
 * dialog. Without a controller or ad id, it tracks a shown event with showFlag false, clears
 * addBalance and shows the dialog at once. Otherwise DataCenter.dealShowFanli gets the ecpm, and
 * its string result goes to CanNotUserMovieTicketAddBalanceCallback, which tracks and shows the
 * dialog with that amount filled in.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController2
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MathUtils
import unnamed.StringDecoder

class CanNotUserMovieTicketAdCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (AdController2?) -> Unit {
    override fun invoke(adController: AdController2?) {

        // Hidden first so that both paths, the early return and the ad path, end with the loader
        // gone.
        activity.hideLoading()

        if (adController == null || adController.getAdInfo()?.adId == null) {
            val trackData = DramaEventTracker2.TrackBaseData()
            val userCachedDramaIndexBean = DataCenter.getInstance().getCachedDramaIndex()
            val totalAddTicketTimes =
                userCachedDramaIndexBean?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.popButton = ""
            trackData.showFlag = false
            // A null count gives 2; otherwise the count plus one is used, so 3 prior additions
            // give 4.
            trackData.ecpmValue = if ((totalAddTicketTimes == null)) 1.plus(1) else totalAddTicketTimes + 1
            // Stored on the activity so CanNotUserMovieTicketResultCallback can later send the
            // matching track-51 event and then clear it.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaEventTracker2.sendTrack50Data(trackData)

            // The dialog belongs to the activity and is reused, so the amount is reset before this
            // show.
            activity.unlockDramaDialog.addBalance = ""
            // The third show argument is 2 when a ks fragment is attached or the user is on the
            // internal channel, and 1 otherwise.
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
            return
        }
        // Reached only when an ad id exists; the same ecpm later becomes popButton in the balance
        // callback.
        val ecpm = adController.getAdInfo().ecpm
        DataCenter.getInstance()
            .dealShowFanli(
                MathUtils.divideDoubles(ecpm, 1000.0).toString() + "",
                CanNotUserMovieTicketAddBalanceCallback(
                    activity,
                    unLockEpisode,
                    ecpm
                )
            )
    }

}
