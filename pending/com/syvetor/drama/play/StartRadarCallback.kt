package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import unnamed.MergeFunction

class StartRadarCallback(
    private val radarView: RadarRedPacketsView, private val addBalance: String,
    private val validCache: ValidCache, private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : MergeFunction<IntArray, () -> Unit, () -> Unit, Unit> {
    override fun invoke(location: IntArray, onClose: () -> Unit, onGo: () -> Unit) {
        radarView.fetchBigViewDialog().setAddBalance(addBalance)
        radarView.fetchBigViewDialog().setGoRunnable(
            StartGoRunnable(
                onGo,
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        )
        radarView.fetchBigViewDialog().setCloseRunnable(
            StartCloseRunnable(
                onClose,
                radarView,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        radarView.fetchBigViewDialog().xy(location)
        radarView.getOnDoubleItResult()
            ?.invoke(addBalance, validCache.value.toString(), active)

        radarView.forwardPauseRadar()
        radarView.fetchBigViewDialog().show()
    }
}
