/*
 * Reports a popup event with the activity's drama item, module name, module order and search
 * keywords plus two decoded labels, then posts PlayStateEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class SuccessMovieTicketDialogRunnableCallback(
    private val playActivity: DramaPlayActivity,
) : (Boolean) -> Unit {

    override fun invoke(isDirectHide: Boolean) {
        DramaEventTracker2.trackPopupEvent51(
            playActivity.dramaItem,
            playActivity.moduleName,
            playActivity.moduleOrder,
            playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        EventBus.getDefault().post(PlayStateEvent(1))
    }
}
