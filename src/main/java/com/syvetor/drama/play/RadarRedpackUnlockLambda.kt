/*
 * Starts a red-envelope ad watch for one stage of a radar red packet: it shows a loading
 * animation, then asks the presenter to play the ad for the bean's scene id and the given stage
 * index.
 */
package com.syvetor.drama.play

import unnamed.TwoArgCallback
import unnamed.RadarRedpackBean

class RadarRedpackUnlockLambda(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) :
    TwoArgCallback<Int, (String?) -> Unit, Unit> {
    override fun invoke(
        redPacketsIndex: Int,
        callback: (String?) -> Unit
    ) {
        // The result goes to a RadarRedpackWatchVideoCallback, which hides this loading view and
        // passes a non-null result on to callback.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            taskId = radarRedpackBean.sceneId,
            taskStage = redPacketsIndex,
            onAdReady = RadarRedpackErrorCallback( activity),
            onResult = RadarRedpackWatchVideoCallback(
                activity,
                callback
            )
        )
    }
}
