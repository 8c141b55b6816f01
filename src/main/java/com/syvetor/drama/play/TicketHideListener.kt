/*
 * When the animation it listens to ends, detaches itself, schedules the movie-ticket panel to
 * slide down by its own height over 300 ms after a 2000 ms delay, and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TicketHideListener(
    private val activity: DramaPlayActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Clearing the listener first keeps the later hide animation, which runs on the same view
        // animator, from calling back into this method.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        val handler = activity.flUseMovieTicket.getHandler()
        // A view without a handler gets no hide scheduled, but scanning still resumes below.
        if (handler != null) {
            // Removing the previous runnable leaves at most one pending hide, so a repeated end
            // restarts the 2000 ms delay.
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.getHandler().removeCallbacks(activity.flUseMovieTicketHideRunnable!!)
            }
            activity.flUseMovieTicketHideRunnable = Runnable {
                hideUseMovieTicket(activity)
            }
            handler.postDelayed(activity.flUseMovieTicketHideRunnable!!, 2000)
        }
        activity.resumeScanRedPacked()
    }

    companion object {
        private fun hideUseMovieTicket(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate()
                .translationY(activity.flUseMovieTicket.getHeight().toFloat())
                .setDuration(300)
                .start()
        }
    }
}
