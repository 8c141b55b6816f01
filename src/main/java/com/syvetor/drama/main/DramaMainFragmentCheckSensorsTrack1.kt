/*
 * Starts EventTracker2 tracking only when the received string equals DramaRouterPath's
 * withdraw-guide path; otherwise it does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import unnamed.EventTracker2

object DramaMainFragmentCheckSensorsTrack1 : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(it: String?) {
        if (it == DramaRouterPath.instance.getWithdrawGuidePath()) {
            EventTracker2.trackStart()
        }
    }
}
