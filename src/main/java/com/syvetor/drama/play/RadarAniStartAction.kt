/*
 * Moves the big red packet image from the given end translation back to the start translation. It
 * first stops any running spin, hides the lottie and light views, and makes the big image visible.
 * The new AnimatorSet replaces radarView.mainAnimator, so a later call cancels this one before
 * starting its own.
 */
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
        // The background is reset only while a spin is still running. The cancel below runs either
        // way, and either animator may be null.
        if (radarView.spinAnimator?.isRunning() == true) {
            radarView.animContainer.setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            )
        }
        radarView.spinAnimator?.cancel()
        radarView.redPacketLottieView?.apply {
            this.visibility = View.INVISIBLE
        }
        radarView.lightImage?.apply {
            this.visibility = View.INVISIBLE
        }
        radarView.bigRedPacketImage?.apply {
            this.visibility = View.VISIBLE
        }
        // The previous set is cancelled before it is replaced, so sets from repeated calls do not
        // move the image at the same time.
        radarView.mainAnimator?.cancel()
        radarView.mainAnimator = (AnimatorSet().apply {
            // X and Y each run for 500 ms under AccelerateInterpolator and start together, so the
            // image speeds up as it returns to its start offsets.
            playTogether(
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.bigRedPacketImage
                                ?.translationX = (it.animatedValue as Float)
                        }
                    },
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.bigRedPacketImage
                                ?.translationY = (it.animatedValue as Float)
                        }
                    })
            // The end listener is added before start(), so it is in place for the whole run of the
            // set.
            addListener(RadarAniEndListener(radarView, showRadarRedPacket))
            start()
        })
    }
}
