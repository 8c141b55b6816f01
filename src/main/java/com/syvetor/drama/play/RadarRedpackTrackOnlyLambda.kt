/*
 * Sends a popup-only tracking event on each call, with the activity's drama item, module name,
 * module order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class RadarRedpackTrackOnlyLambda(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        DramaEventTracker2.trackPopupOnly(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
