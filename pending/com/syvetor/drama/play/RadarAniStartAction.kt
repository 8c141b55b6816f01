package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator

import unnamed.StringDecoder

class RadarAniStartAction(
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (radarView.getSpinAnimator()?.isRunning() == true) {
            radarView.fetchAnimContainer().setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            )
        }
        radarView.getSpinAnimator()?.cancel()
        radarView.fetchRedPacketLottie()?.apply {
            this.visibility = View.INVISIBLE
        }
        radarView.fetchLightImage()?.apply {
            this.visibility = View.INVISIBLE
        }
        radarView.getBigRedPacketImage()?.apply {
            this.visibility = View.VISIBLE
        }
        radarView.fetchMainAnimator()?.cancel()
        radarView.setMainAnimator(AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.getBigRedPacketImage()
                                ?.translationX = (it.animatedValue as Float)
                        }
                    },
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.getBigRedPacketImage()
                                ?.translationY = (it.animatedValue as Float)
                        }
                    })
            addListener(RadarAniEndListener(radarView, showRadarRedPacket))
            start()
        })
    }
}
