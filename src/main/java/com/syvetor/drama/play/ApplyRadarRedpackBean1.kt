/*
 * Passes the presenter's current ad value, which may be null, to a callback as its receiver.
 */
package com.syvetor.drama.play

internal class ApplyRadarRedpackBean1(private val activity: DramaPlayActivity) :
    (String?.() -> Unit) -> Unit {

    override fun invoke(callback: (String?.() -> Unit)) {
        callback(activity.presenter.getCurrentAdValue())
    }
}
