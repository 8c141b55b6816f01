/*
 * Shows a loading animation, then asks the presenter for the current ad through a
 * RadarRedpackReadyCallback, which clears that loading view and hands the ad to callback.
 */
package com.syvetor.drama.play

import unnamed.AdController2

class RadarRedpackShowAdLambda(private val activity: DramaPlayActivity) :
    (((AdController2?) -> Unit) -> Unit) {
    override fun invoke(callback: (AdController2?) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).withCurrentAd(
            RadarRedpackReadyCallback(
                activity,
                callback
            )
        )
    }
}
