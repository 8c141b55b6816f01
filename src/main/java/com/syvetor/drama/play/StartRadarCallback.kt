/*
 * Given a screen location plus close and go actions, sets up the big dialog for one amount. It
 * stores the amount and wraps onGo and onClose in runnables that also carry the view, cache,
 * active flag and close function. It places the dialog at the location, reports the amount, cache
 * value and flag through onDoubleItResult, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import unnamed.MergeFunction

class StartRadarCallback(
    private val radarView: RadarRedPacketsView, private val addBalance: String,
    private val validCache: ValidCache, private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : MergeFunction<IntArray, () -> Unit, () -> Unit, Unit> {
    override fun invoke(location: IntArray, onClose: () -> Unit, onGo: () -> Unit) {
        radarView.bigViewDialog.addBalance = addBalance
        radarView.bigViewDialog.goRunnable = (
            StartGoRunnable(
                onGo,
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        )
        radarView.bigViewDialog.closeRunnable = (
            StartCloseRunnable(
                onClose,
                radarView,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        radarView.bigViewDialog.xy(location)
        radarView.onDoubleItResult
            ?.invoke(addBalance, validCache.value.toString(), active)

        radarView.pauseRadar()
        radarView.bigViewDialog.show()
    }
}
