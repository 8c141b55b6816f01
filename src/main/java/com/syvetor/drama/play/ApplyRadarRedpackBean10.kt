/*
 * Each call of this no-argument callback logs one popup event through trackPopupEvent51 for the
 * activity's dramaItem, sending moduleName, moduleOrder, searchKeywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

internal class ApplyRadarRedpackBean10(private val activity: DramaPlayActivity) : () -> Unit {

    override fun invoke() {
        activity.run {
            dramaItem.run {
                // The labels are decoded on every call, not cached, so each invocation runs
                // StringDecoder twice.
                DramaEventTracker2.trackPopupEvent51(
                    this,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
