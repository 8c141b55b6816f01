/*
 * For a non-null red packet, records two tracking events using the play activity's drama and
 * module context.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackCallback4 (
    private val activity: DramaPlayActivity
) : Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(it: ProgressRedpackBean?) {
        if (it != null) {
            // Both calls run in this order, and a null bean records neither.
            DramaEventTracker2.trackActivity8(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
            DramaEventTracker2.trackPopupOnly(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
