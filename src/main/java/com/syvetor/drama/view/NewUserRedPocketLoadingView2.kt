/*
 * A FrameLayout that inflates a red-pocket loading layout into itself, shows a decoded description
 * text and plays a Lottie animation when asked. The child views are looked up lazily from the root
 * that init inflates.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads

import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    /**
     * Resolved on first access, and null if the layout has no such id.
     */
    private val lottieView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDesc: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    var listener: ((Boolean) -> Unit)? = null

    companion object {
        @JvmField
        val placeholderText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // With attachToRoot set to true, inflate returns this view itself, so rootView is this
        // layout.
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        rootView.setOnClickListener {
            // Only reports the click; the view itself takes the touch
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvDesc?.text = placeholderText
    }

    private fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity, and otherwise asks ActivityUtils to
        // resolve one from it.
        val activity = if (context is Activity) context as Activity else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Does nothing if the animation view was not found.
     */
    fun playAnimation() {
        lottieView?.playAnimation()
    }

}
