package com.syvetor.drama.play

import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback

/** After the movie-ticket success dialog: flies the won tickets/balance from the dialog ([from]) to the balance view ([to]) on the play page. */
internal class SuccessMovieTicketDialogRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(from: IntArray?, to: IntArray?) {
        activity.dramaBalanceView.show(activity.flAni, from, to, movieTicketBalanceBean)
    }
}
