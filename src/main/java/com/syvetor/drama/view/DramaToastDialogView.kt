/*
 * Shows a short text over the activity window its context belongs to. The view is added
 * full-screen to the decor view and fades in. After showTime it fades out and removes itself when
 * the fade-out ends.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A toast drawn over the current screen: it fades in, stays, and fades out. */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val padH = (16 * resources.displayMetrics.density).toInt()
        val padV = (10 * resources.displayMetrics.density).toInt()
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [text], fading in and out in [animDuration] ms, for [showTime] ms in all. */
    fun show(text: String, animDuration: Int, showTime: Long) {
        // Nothing is shown if no Activity is found in the context's wrapper chain or the window
        // has no decor view.
        val activity = findActivity(context) ?: return
        val root = activity.window?.decorView as? ViewGroup ?: return
        // The view is detached from any earlier parent before it is added again, so show can be
        // called again on the same instance.
        textView.text = text
        (parent as? ViewGroup)?.removeView(this)
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        alpha = 0f
        animate().alpha(1f).setDuration(animDuration.toLong()).start()
        // The fade-out starts showTime ms after the fade-in starts. With animDuration 300 and
        // showTime 2000, the text is gone about 2300 ms after show. A negative showTime counts as
        // 0.
        postDelayed({
            animate().alpha(0f).setDuration(animDuration.toLong()).withEndAction {
                (parent as? ViewGroup)?.removeView(this)
            }.start()
        }, showTime.coerceAtLeast(0L))
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        // Follows baseContext links until an Activity turns up; reaching a context that is not a
        // ContextWrapper ends the walk with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
