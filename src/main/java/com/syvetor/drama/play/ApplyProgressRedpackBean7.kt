/*
 * Logs a popup event through trackPopupOnly when invoked, passing the activity's dramaItem with
 * moduleName, moduleOrder, searchKeywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

internal class ApplyProgressRedpackBean7(private val activity: DramaPlayActivity) : () -> Unit {

    override fun invoke() {
        activity.run {
            dramaItem.run {
                // Inside dramaItem.run, this is dramaItem, and the three bare names resolve on
                // dramaItem first, then on the activity.
                DramaEventTracker2.trackPopupOnly(
                    this,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
