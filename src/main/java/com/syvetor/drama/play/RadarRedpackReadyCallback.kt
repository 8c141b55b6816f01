/*
 * Wraps a caller's ad callback. A null controller shows a self-hiding loading message, while a
 * non-null one hides loading. In both cases the controller is then forwarded.
 */
package com.syvetor.drama.play

import unnamed.AdController2
import unnamed.StringDecoder

class RadarRedpackReadyCallback(
    private val activity: DramaPlayActivity,
    private val callback: (AdController2?) -> Unit
) :
    (AdController2?) -> Unit {
    override fun invoke(adController: AdController2?) {
        if (adController == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The caller is still notified when no ad is available, and it receives null.
            callback.invoke(null)
        } else {
            activity.hideLoading()
            callback.invoke(adController)

        }
    }
}
