/*
 * Reports an ecpm value through trackPopupEventWithEcpm for the activity's dramaItem, along with
 * moduleName, moduleOrder, searchKeywords and two decoded labels. The three-argument merge
 * callback supplies the ecpm string, and its boolean flag picks which of the two branches sends
 * the event.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.MergeFunction
import unnamed.StringDecoder

internal class ApplyRadarRedpackBean13(private val activity: DramaPlayActivity) : MergeFunction<String?, String, Boolean, Unit> {

    /**
     * ecpm always goes last, after both decoded labels, in either branch.
     */
    override fun invoke(extra: String?, ecpm: String, flag: Boolean) {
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
            // When flag is false, the argument order matches the true branch: the dramaItem
            // receiver, its three fields, two decoded labels, then ecpm.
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
