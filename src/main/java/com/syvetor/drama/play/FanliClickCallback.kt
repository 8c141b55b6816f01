/*
 * Takes a clicked amount and wires the double-it dialog with that amount and close and watch-video
 * runnables bound to it. It then notifies onClickCallback, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

class FanliClickCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.doubleItRedEnvelopeViewDialog.addBalance = addBalance
        radarView.doubleItRedEnvelopeViewDialog.closeRunnable = FanliCloseRunnable(radarView, addBalance)
        radarView.doubleItRedEnvelopeViewDialog.watchVideoRunnable = FanliWatchVideoRunnable(radarView, addBalance)
        radarView.onClickCallback?.invoke(addBalance)

        // The radar is paused before show(), so it is already stopped when the dialog appears.
        radarView.pauseRadar()
        radarView.doubleItRedEnvelopeViewDialog.show()
    }
}
