/*
 * Handles the Boolean result of the withdraw guide and records the same popup event call in both
 * branches. A true result lets the activity go to the withdraw page through
 * whenCanUserMovieTicketGotoWithdrawPage. A false result posts PlayStateEvent(1) to resume play
 * state.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class MovieTicketWithdrawGuideCallback(private val dramaPlayActivity: DramaPlayActivity)
    : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            DramaEventTracker2.trackPopupEvent51(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Only sets the activity flag; no navigation happens here.
            dramaPlayActivity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaEventTracker2.trackPopupEvent51(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            EventBus.getDefault().post(PlayStateEvent(1))
        }
    }
}
