/*
 * Reports a floating red-packet tracking event that carries the play activity's drama and module
 * context plus the given string.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class ProgressRedpackCallback10 (
    private val activity: DramaPlayActivity
) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        // A null argument is ignored, so nothing is tracked.
        if (it != null) {
            DramaEventTracker2.trackFloatingRedpacket(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
    }
}
