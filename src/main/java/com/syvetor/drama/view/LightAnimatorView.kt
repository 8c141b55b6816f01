/*
 * Plays two looping effects inside an inflated layout: a TranslateAnimation that sweeps the light
 * image diagonally across its own size, and a Lottie animation whose asset depends on the user's
 * guide type. startLightAnimation creates each animation object once and reuses it on later calls;
 * stopLightAnimation halts both, so a later start runs them again.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private var translateAnimation: TranslateAnimation? = null
    /**
     * It has to be lazy because it is declared before contentView; a plain initializer would run
     * while contentView is still null.
     */
    private val lightImage by lazy { contentView?.findViewById<ImageView>(R.id.light_iv) }
    /**
     * With attachToRoot true, inflate returns this FrameLayout, so lookups search the inflated
     * children.
     */
    private val contentView: View? = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this, true)
    private var lottieView: LottieAnimationView? = null

    fun stopLightAnimation() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startLightAnimation() {
        translateAnimation ?: let {
            // Moves from one full width and height up-left of the image's place to one full width
            // and height down-right, crossing its original position every 3 s.
            translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, -1F,
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, -1F,
                Animation.RELATIVE_TO_SELF, 1F).apply {
                duration = 3000L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightImage?.startAnimation(translateAnimation)

        // The view is looked up and configured only the first time, so the guide type is read once
        // and a later change does not switch the asset.
        lottieView ?: let {
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                if (UserUtil.getGuideType() == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
