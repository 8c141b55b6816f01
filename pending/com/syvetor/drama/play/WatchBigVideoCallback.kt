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
        if (awardNumber == null) {
            EventBus.getDefault().post(MainThreadEventHandler().apply {
                this.code = -1
                this.message = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            })
            showRadarRedPacketsDialogCloseFun.invoke()
            radarView.forwardResumeRadar()
        } else {
            radarView.fetchFanliSuccessDialog().setAwardNumber(awardNumber)
            radarView.fetchFanliSuccessDialog().setCloseRunnable(
                WatchCloseRunnable(
                    radarView,
                    validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber
                )
            )
            radarView.fetchFanliSuccessDialog().setGoRunnable(
                WatchGoRunnable(
                    radarView,
                    validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber
                )
            )
            radarView.getOnDoubleItCallback()
                ?.invoke(validCache.value.toString(), active)

            radarView.forwardPauseRadar()
            radarView.fetchFanliSuccessDialog().show()
        }
    }
}
