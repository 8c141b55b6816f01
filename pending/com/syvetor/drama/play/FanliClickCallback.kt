package com.syvetor.drama.play

class FanliClickCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.fetchDoubleItDialog().setAddBalance(addBalance)
        radarView.fetchDoubleItDialog().setCloseRunnable(FanliCloseRunnable(radarView, addBalance))
        radarView.fetchDoubleItDialog().setWatchVideoRunnable(FanliWatchVideoRunnable(radarView, addBalance))
        radarView.getOnClickCallback()?.invoke(addBalance)

        radarView.forwardPauseRadar()
        radarView.fetchDoubleItDialog().show()
    }
}
