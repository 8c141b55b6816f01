/*
 * Decides how to unlock an episode once the fast-ad config arrives. If checkWatchVideo accepts the
 * config, the unlock goes to CanNotUserMovieTicketResultCallback2, using its 1102 variant with
 * addBalance for the four new-user red pocket types and the plain variant otherwise. If not, it
 * shows loading, stores the episode on the activity and has the presenter show an ad whose
 * UnlockDramaAdListener finishes the unlock once the ad closes or fails.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class UnlockDramaWatchCallback(
     val addBalance: String,
     val activity: DramaPlayActivity,
     val unlockEpisode:DramaItem.Episode,
    val addBalanceHalf: String,
) : (UserInfo3.FastAdConfig?) -> Unit {
    /**
     * p1 may be null and is passed to checkWatchVideo unchanged.
     */
    override fun invoke(p1: UserInfo3.FastAdConfig?) {
        if (CanNotUserMovieTicketResultCallback2.checkWatchVideo(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val newUserStartType =
                DataCenter.getInstance().getNewUserRedPocketType()

            if (UserUtil.isCode1103(newUserStartType)
                ||UserUtil.isCode1107(newUserStartType)
                ||UserUtil.isCode1106(newUserStartType)
                ||UserUtil.isCode1108(newUserStartType)) {
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock1102(
                    activity,
                    unlockEpisode,
                    addBalance
                )
            } else {
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock(
                    activity,
                    unlockEpisode
                )
            }
        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The episode is recorded on the activity before the ad starts, while the listener
            // keeps its own reference to it.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode

            (activity.presenter as DramaPlayPresenter).showUnLockShowKPA6(
                activity,
                UnlockDramaAdListener(activity, unlockEpisode, addBalanceHalf)
            )
        }
    }

}
