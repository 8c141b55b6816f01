/*
 * For a non-null ad source, sends two tracking events in order: trackActivity8 with the activity's
 * context fields, then a popup-only event with a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class RadarRedpackTrackClickLambda(private val activity: DramaPlayActivity) :
    (String?) -> Unit {
    override fun invoke(adSource: String?) {
        // The ad source value is passed to neither event; it only decides whether they are sent.
        adSource?.let {
            DramaEventTracker2.trackActivity8(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaEventTracker2.trackPopupOnly(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
