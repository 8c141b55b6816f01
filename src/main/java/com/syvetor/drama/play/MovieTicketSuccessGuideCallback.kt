/*
 * Acts as a guide-aware success callback for a movie ticket dialog, and the shared withdraw-guide
 * flag read at invoke time picks its path. With the flag set, it tracks popup event 51 and a popup
 * click. It then stores the episode and balance bean on the activity and opens a
 * DramaCommonWebView page for the activity's dramaId. Without the flag, it tracks the same event
 * 51 and forwards balance and expire to the wrapped callback. In both branches tracking happens
 * before any other action, and the label depends on the unlock-optimize group.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class MovieTicketSuccessGuideCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(balance: IntArray?, expire: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            DramaEventTracker2.trackPopupEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Remember the current episode and balance for later use by the activity
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            // These fields are written before openPage is called, so they already hold this
            // episode and bean when the web page opens.
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // Neither balance nor expire is forwarded on this path; only the stored fields carry
            // this state onward.
            DramaCommonWebView.getInstance().openPage(3, 0, activity.dramaId)
        } else {
            DramaEventTracker2.trackPopupEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The wrapped callback receives the arrays exactly as given, including nulls.
            successMovieTicketDramaDialogRunnable.invoke(balance, expire)
        }
    }
}
