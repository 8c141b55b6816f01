/*
 * Receives an amount and starts the radar red packet animation. It passes the negated active flag,
 * a StartRadarCallback bound to that amount and these settings, and a StartRadarFallbackAction for
 * the same view.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartRadarStringCallback(
    private val radarView: RadarRedPacketsView, private val validCache: ValidCache,
    private val active: Boolean, private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.startRadarRedPacketAni(
            !active,
            StartRadarCallback(
                radarView, addBalance, validCache,
                active, showRadarRedPacketsDialogCloseFun
            ),
            StartRadarFallbackAction(radarView)
        )
    }
}
