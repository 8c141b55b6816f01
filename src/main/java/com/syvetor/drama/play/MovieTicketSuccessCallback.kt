/*
 * Acts as the success callback for a movie ticket dialog. It always tracks popup event 51, and its
 * label depends on the unlock-optimize group. It then branches on the shared withdraw-guide flag.
 * When the flag is set, it records a popup click, posts PlayStateEvent(1) for source type 1, and
 * asks the presenter to request the user's movie tickets. Otherwise it passes balance and expire
 * unchanged to the wrapped callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class MovieTicketSuccessCallback(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(balance: IntArray?, expire: IntArray?) {
        DramaEventTracker2.trackPopupEvent51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // The flag is a Ref.BooleanRef read at invoke time, so a change made by its owner after
        // this callback was built still decides the branch.
        if (isWithdrawGuideTest3.element) {
            // 提现
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            successMovieTicketDramaDialogRunnable.invoke(balance, expire)
        }
    }
}
