/*
 * Handles the award number that comes back from the video step. A null number posts an event with
 * type -1 and a decoded hint, runs the close function and resumes the radar. Any other value fills
 * the success dialog and gives it close and go runnables carrying the number. It then reports the
 * cache value and active flag through onDoubleItCallback, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import org.greenrobot.eventbus.EventBus

import unnamed.MainThreadEventHandler
import unnamed.StringDecoder

class WatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit, private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache, private val active: Boolean,
) : (String?) -> Unit {
    override fun invoke(awardNumber: String?) {
        // Only null takes this branch. An empty string still goes to the success dialog.
        if (awardNumber == null) {
            EventBus.getDefault().post(MainThreadEventHandler().apply {
                this.type = -1
                this.hint = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            })
            showRadarRedPacketsDialogCloseFun.invoke()
            radarView.resumeRadar()
        } else {
            radarView.fanliSuccessDialog.setAwardNumber(awardNumber)
            radarView.fanliSuccessDialog.setCloseRunnable(
                WatchCloseRunnable(
                    radarView,
                    validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber
                )
            )
            radarView.fanliSuccessDialog.setGoRunnable(
                WatchGoRunnable(
                    radarView,
                    validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber
                )
            )
            radarView.onDoubleItCallback
                ?.invoke(validCache.value.toString(), active)

            // The pause comes before show(), which mirrors the resume done on the null branch.
            radarView.pauseRadar()
            radarView.fanliSuccessDialog.show()
        }
    }
}
