/*
 * Reports the eCPM from a ValidCache to the tracker, tagged with the activity's current drama
 * item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaEventTracker2

class RadarRedpackEcpmCallback(private val activity: DramaPlayActivity) :
    (ValidCache) -> Unit {
    override fun invoke(it: ValidCache) {
        DramaEventTracker2.trackAdEcpm(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            it.ecpm
        )
    }
}
