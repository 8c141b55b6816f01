/*
 * Decides what follows the movie ticket success dialog for a given type: it shows the activity's
 * balance view over flAni with the bean given at construction, reports a popup show, or does both.
 * The shared BooleanRef flags are read at call time, so changes made after construction still
 * count.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class SuccessMovieTicketDialogBalance(
    private val playActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {

    override fun invoke(nextType: Int) {
        when {
            // Type 5 wins over every flag. Otherwise the first true flag, in the order Test2,
            // Test4, Test123, picks the branch. With none true, nothing happens.
            nextType == 5 -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
                playActivity.dramaBalanceView.show(playActivity.flAni, null, null, movieTicketBalanceBean)
            }
            isWithdrawGuideTest2.element -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
                playActivity.dramaBalanceView.show(playActivity.flAni, null, null, movieTicketBalanceBean)
            }
            isWithdrawGuideTest4.element -> {
                // These are the same two calls as the Test2 branch, but the view is shown before
                // the show is reported.
                playActivity.dramaBalanceView.show(playActivity.flAni, null, null, movieTicketBalanceBean)
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            }
            // Reports the show without showing the balance view.
            isWithdrawGuideTest123.element -> {
                DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            }
        }
    }
}
