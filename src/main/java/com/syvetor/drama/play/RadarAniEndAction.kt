/*
 * Runs when the red packet animation ends. It calls the supplied show action, sets the animation
 * container's background from a decoded colour string, and removes the container's child views.
 */
package com.syvetor.drama.play

import android.graphics.Color

import unnamed.StringDecoder

class RadarAniEndAction(private val showRadarRedPacket: () -> Unit, private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket.invoke()

        radarView.animContainer.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        )
        radarView.animContainer.removeAllViews()
    }
}
