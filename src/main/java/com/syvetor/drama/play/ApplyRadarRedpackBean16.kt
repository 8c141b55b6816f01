/*
 * Reports an ecpm value through trackPopupEventWithEcpm for the activity's dramaItem, with
 * moduleName, moduleOrder, searchKeywords and two decoded labels. This two-argument callback takes
 * just the ecpm string and a boolean flag, which decides which branch sends the event.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class ApplyRadarRedpackBean16(private val activity: DramaPlayActivity) : TwoArgCallback<String, Boolean, Unit> {

    /**
     * In both branches, ecpm follows the two decoded labels as the final argument.
     */
    override fun invoke(ecpm: String, flag: Boolean) {
        if (flag) {
            activity.run {
                dramaItem.run {
                    DramaEventTracker2.trackPopupEventWithEcpm(
                        this,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ecpm
                    )
                }
            }
        } else {
            // When flag is false, the call keeps the same order: dramaItem, its three fields
            // resolved in its scope, two decoded labels, then ecpm.
            activity.run {
                dramaItem.run {
                    DramaEventTracker2.trackPopupEventWithEcpm(
                        this,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ecpm
                    )
                }
            }
        }
    }
}
