/*
 * Sends a trackPopupEvent51 tracking event with the activity's drama item, module name, module
 * order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class RadarRedpackTrackPopupAltLambda(private val activity: DramaPlayActivity) :
    (String?) -> Unit {
    /**
     * The event is sent on every call, whether adSource is null or not.
     */
    override fun invoke(adSource: String?) {
        DramaEventTracker2.trackPopupEvent51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
