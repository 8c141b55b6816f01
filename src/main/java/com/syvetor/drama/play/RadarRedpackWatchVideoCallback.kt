/*
 * Finishes a red-envelope ad watch. A null result shows a loading message that is hidden one
 * second later, and a non-null result hides loading and is passed on. A PlayStateEvent(0) is
 * posted on the default EventBus in both cases.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class RadarRedpackWatchVideoCallback(
    private val activity: DramaPlayActivity,
    private val onWatchVideo: (String) -> Unit
) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Removing pending messages first means repeated null results leave only the latest
            // one-second hide scheduled.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            onWatchVideo.invoke(it)
        }
        EventBus.getDefault().post(PlayStateEvent(0))
    }
}
