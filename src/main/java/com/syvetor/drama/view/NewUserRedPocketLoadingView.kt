/*
 * Full-screen loading overlay that inflates its layout into itself, sets the description text and
 * starts its Lottie animation when playLottie is called. Child views are looked up lazily from the
 * inflated root.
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
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    /**
     * Lazy lookup runs on first access, which comes after init has assigned rootView. The nullable
     * type lets the safe calls skip a missing view id.
     */
    private val lottieAnimationView by lazy {
        rootView.findViewById<LottieAnimationView?>(R.id.lottie_animation_view)
    }
    private val tvDesc by lazy {
        rootView.findViewById<TextView?>(R.id.tv_desc)
    }

    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)

        // The first access here triggers the lazy lookup of tvDesc.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Consumes clicks on the loading overlay; only the click is tracked
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    var listener: ((Boolean) -> Unit)? = null

    /**
     * Uses the context directly when it is an Activity; otherwise it resolves the Activity through
     * ActivityUtils.getActivityByContext, which may give null.
     */
    private val activity: Activity?
        get() = if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)

    fun playLottie() {
        lottieAnimationView?.playAnimation()
    }

    companion object{
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
