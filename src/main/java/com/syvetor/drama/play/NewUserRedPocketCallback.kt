package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BaseAnimationDialog
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.TwoArgCallback

/** Whether the new-user red pocket is due decides whether the movie-ticket success dialog guides to it; the dialog then shows over the paused play page. */
internal class NewUserRedPocketCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(showRedPocket: Boolean, type: Int) {
        if (activity.isFinishing) return
        movieTicketBalanceBean.needGuide = showRedPocket
        successDialog.config = movieTicketBalanceBean
        EventBus.getDefault().post(PlayStateEvent(0))
        successDialog.show()
    }
}
