package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/** The movie-ticket dialog after the last episode is shown: the play page pauses and the popup is reported. */
internal class MovieTicketBalanceDialogCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(from: IntArray?, to: IntArray?) {
        EventBus.getDefault().post(PlayStateEvent(0))
        DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
    }
}
