/*
 * A full-screen overlay that inflates a tip layout into itself. It records a popup impression each
 * time it is attached to a window, and a popup event when the close view is tapped. Construction
 * also colors the hosting activity's navigation bar black. Dismissal is handed off: dismiss only
 * notifies the OnDismissListener the host set, so with no listener the close tap records its event
 * but leaves the view in place.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView : FrameLayout {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the lookups below search its
     * inflated children. Property initializers run before the constructor body, so these lazy
     * views are ready there.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
    private val tipRootLayout by lazy { rootView.findViewById<ViewGroup?>(R.id.tip_root_cl) }
    private val closeView by lazy { rootView.findViewById<View?>(R.id.close_v) }
    private val animatorView by lazy { rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view) }

    private var dismissListener: OnDismissListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        // Consumes clicks on the tip area
        tipRootLayout?.setOnClickListener {

        }
        closeView?.setOnClickListener {
            val event = DramaItem()
            event.dramaSourceType = 2
            DramaEventTracker2.trackPopupEvent51(
                event,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            dismiss()
        }
        // If no Activity can be resolved from the context, the navigation bar color is left
        // unchanged.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils resolves one from
     * the context, and the result may still be null.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Places the animator's top edge at the offset, less its stroke width: a top of 200 with a
     * stroke of 4.5 gives 195.5, truncated to a margin of 195. The cast throws if the animator's
     * parent is not a ConstraintLayout.
     */
    fun setTopOffset(top: Int) {
        val layoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = (top - animatorView.getStrokeWidth()).toInt()
        animatorView.layoutParams = layoutParams
    }

    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    /**
     * Runs on every attach, so detaching and re-adding the same view records another impression.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val event = DramaItem()
        event.dramaSourceType = 2
        DramaEventTracker2.trackPopupOnly(
            event,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
    interface OnDismissListener {
        fun onDismiss(selfView: View)
    }

    fun getDismissListener(): OnDismissListener? {
        return dismissListener
    }

    fun setDismissListener(dismissListener: OnDismissListener?) {
        this.dismissListener = dismissListener
    }
}
