/*
 * Reacts to a Boolean result for DramaPlayActivity's movie ticket flow. When true, it arms the
 * activity's over-drama dialog: closing posts PlayStateEvent(1) on EventBus, and opening navigates
 * through ARouter and finishes the activity. When false, it shows nothing if the ticket count is
 * zero. Otherwise it flags the balance bean as over-success and shows a success dialog. Dismissing
 * that dialog animates the balance view from the reported x, y and then navigates and finishes one
 * second later.
 */
package com.syvetor.drama.play

import unnamed.BaseAnimationDialog
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class MovieTicketOverSuccessHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : (Boolean) -> Unit {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {

            // Both runnables are assigned before show() so the dialog has its actions in place
            // when it appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(PlayStateEvent(1))
            }

            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                // The activity finishes right after navigation starts, so returning from the new
                // page does not land back on this player.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A zero ticket count ends the call here, and no dialog or animation is shown.
            if (movieTicketBalanceBean.ticketCount == 0) {
                return
            }
            // The flag is set before the bean becomes the dialog's config, so the dialog receives
            // the bean already marked.
            movieTicketBalanceBean.isOverSuccess = true
            activity.successMovieTicketDramaDialog {
                it.config = movieTicketBalanceBean
                it.setShowCallback(
                    MovieTicketBalanceDialogCallback(
                        activity,
                        movieTicketBalanceBean
                    )
                )
                // 动画
                it.setDismissCallback { x, y ->
                    activity.dramaBalanceView.show(
                        activity.flAni,
                        x,
                        y,
                        movieTicketBalanceBean
                    )
                    // Navigation waits 1000 ms, so the balance animation started just above runs
                    // on this activity before it finishes.
                    MainThreadRunner.runDelayed({
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                        activity.finish()
                    }, 1000)

                }
                // show() is called last, after config and both callbacks are attached.
                it.show()
            }
        }
    }
}
