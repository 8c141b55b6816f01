/*
 * Listens to an unlock ad on the play screen and, once the ad ends, asks the DramaPlayPresenter to
 * add a movie ticket for the episode being unlocked, passing a MovieTicketLoadingCallback bound to
 * the activity. When the ad closes, it takes the ecpm and source type from the inherited drama
 * property and picks addMovieTicket1102 or addMovieTicket by the new-user red pocket type. When
 * the ad fails, it waits 1000 ms and then calls addMovieTicket with an empty value and the ERROR
 * source type. On both paths it increments the AppStatsStore launch count and shows loading before
 * asking the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * unlockEpisode supplies the episode index sent to the presenter, and addBalanceHalf is passed on
 * only by the 1102 path.
 */
class UnlockDramaAdListener(
    val activity: DramaPlayActivity,
    val unlockEpisode:DramaItem.Episode,
    val addBalanceHalf: String,
):CPOnSPage.DramaListener(){

    /**
     * The loading shown before the ad was requested goes away as soon as the ad starts.
     */
    override fun hideLoadingOnAdStart() {
        super.hideLoadingOnAdStart()
        activity.hideLoading()
    }


    /**
     * No ticket is requested unless both the activity's dramaItem and the listener's own drama are
     * non-null.
     */
    override fun onAdClosedUnlock() {
            super.onAdClosedUnlock()

            val drama = activity.dramaItem
            if (drama != null){
                // The qualified this reads the drama property inherited from DramaListener, which
                // holds the ad info, not the local drama taken from the activity.
                val reward = this@UnlockDramaAdListener.drama
                if (reward != null){
                    val startSpaceAdValueDrama = reward.adInfo.ecpm
                    // A null sourceType falls back to type 1.
                    val adSource = (reward.adInfo.sourceType?.type ?: 1)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adInfoMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        startSpaceAdValueDrama +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        adSource + ""

                // The same count is reset by the WatchVideoUnlock callbacks when an unlock
                // succeeds.
                AppStatsStore.incrementLaunchCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val launchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    AppStatsStore.getLaunchCount()
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val newUserStartType =
                    DataCenter.getInstance().getNewUserRedPocketType()

                // If any of the four code checks matches, addMovieTicket1102 is used and also gets
                // addBalanceHalf; otherwise addMovieTicket is used.
                if (UserUtil.isCode1103(newUserStartType)
                    ||UserUtil.isCode1107(newUserStartType)
                    ||UserUtil.isCode1106(newUserStartType)
                    ||UserUtil.isCode1108(newUserStartType)
                ) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicket1102(
                        drama,
                        drama.getCurrentNo(),
                        unlockEpisode.episodeIndex.toInt(),
                        addBalanceHalf,
                        startSpaceAdValueDrama.toString(),
                        adSource,
                        MovieTicketLoadingCallback(activity)
                    )
                } else {

                    (activity.presenter as DramaPlayPresenter).addMovieTicket(
                        drama,
                        drama.getCurrentNo(),
                        unlockEpisode.episodeIndex.toInt(),
                        startSpaceAdValueDrama.toString(),
                        adSource,
                        MovieTicketLoadingCallback(activity)
                    )
                }
            }
        }


    }

    /**
     * On failure, the episode is still unlocked, just without any ad value.
     */
    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        activity.hideLoading()
        AppStatsStore.incrementLaunchCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val launchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            AppStatsStore.getLaunchCount()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // dramaItem is read inside the delayed block, so the value at run time counts; if it is
        // null by then, no ticket is requested.
        MainThreadRunner.postDelayed({
            val drama = activity.dramaItem
            if (drama != null){
                //unlock
                (activity.presenter as DramaPlayPresenter).addMovieTicket(
                    drama,
                    drama.getCurrentNo(),
                    unlockEpisode.episodeIndex.toInt(),
                    "",
                    AInfoAdSourceType.ERROR.type,
                    MovieTicketLoadingCallback(activity)
                )
            }
        }, 1000)
    }

}
