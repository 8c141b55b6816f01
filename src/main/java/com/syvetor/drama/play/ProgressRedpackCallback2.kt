/*
 * Runs the red-envelope ad flow for one progress red packet. It shows a loading animation and asks
 * the presenter to watch the ad, then either briefly shows a loading message or hands the returned
 * id to the caller and tracks it.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackCallback2 (
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : Function1<Function1<String, Unit>, Unit> {

    override fun invoke(call: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(progressRedpackBean.redpackId, -2, RadarRedpackErrorCallback(activity), { id ->
            if (id == null) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Clearing pending callbacks first stops an earlier delayed hide from closing this
                // view early.
                activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                activity.loadingV2DialogNoADHandler.postDelayed({
                    activity.hideLoading()
                }, 1000L)
            } else {
                activity.hideLoading()
                // The caller gets the id before the tracking event is sent.
                call.invoke(id)
                DramaEventTracker2.trackFloatingRedpacket(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
            }
            // Posted on both branches after the ad callback returns.
            EventBus.getDefault().post(PlayStateEvent(0));
        })
    }
}
