/*
 * Tracks the red-packet popup event with eCPM for a given ad type. The isClick flag picks the
 * branch that sends the event, and each branch passes the activity's drama item, module name,
 * module order, search keywords, two decoded labels and the ad type.
 */
package com.syvetor.drama.play

import unnamed.TwoArgCallback
import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class RadarRedpackPopupCallback(private val activity: DramaPlayActivity) :
    TwoArgCallback<String, Boolean, Unit> {
    /**
     * adType is passed through unchanged as the last tracking argument in either branch.
     */
    override fun invoke(adType: String, isClick: Boolean) {
        if (isClick) {
            DramaEventTracker2.trackPopupEventWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adType
            )
        } else {
            DramaEventTracker2.trackPopupEventWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adType
            )
        }
    }
}
