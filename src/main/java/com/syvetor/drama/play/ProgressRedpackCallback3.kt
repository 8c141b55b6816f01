/*
 * Tracks a popup event with the play activity's drama and module context each time it is invoked.
 * The red-packet argument is never read, so a null value still triggers tracking.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackCallback3 (
    private val activity: DramaPlayActivity
) : Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(it: ProgressRedpackBean?) {
        DramaEventTracker2.trackPopupEvent51(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
