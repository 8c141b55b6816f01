/*
 * Reports a popup click through DramaEventTracker only when called with true; false sends nothing.
 * firstDrama may be null and is passed on as it is, together with two strings from StringDecoder
 * as the other tracking arguments.
 */
package com.syvetor.drama.main

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogFirstDrama1(
    val firstDrama: DramaItem?
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), firstDrama
            )
        }
    }
}
