/*
 * Tracks a floating red-packet event for an ad source, together with the activity's drama item,
 * module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class RadarRedpackTrackAdLambda(private val activity: DramaPlayActivity) :
    (String?) -> Unit {
    override fun invoke(adSource: String?) {
        // A null ad source sends nothing, and a non-null value becomes the event's last argument.
        adSource?.let {
            DramaEventTracker2.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }
    }
}
