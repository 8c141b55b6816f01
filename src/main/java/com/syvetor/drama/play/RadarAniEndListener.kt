/*
 * When the animator ends, runs the adapter's own end handling, then builds and invokes a fresh
 * RadarAniEndAction from the stored callback and radar view.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 雷达红包回位动画结束：清掉动画层并展示雷达红包（[RadarAniEndAction]）。
 */
class RadarAniEndListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RadarAniEndAction(showRadarRedPacket, radarView).invoke()
    }
}
