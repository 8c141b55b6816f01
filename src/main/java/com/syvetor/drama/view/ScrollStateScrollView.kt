/*
 * Reports a scroll start on the first scroll change after rest. It reports a stop once the
 * position is unchanged across a 100 ms check. Each new scroll change restarts that check.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that tells its listener when scrolling starts and when it has come to rest. */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStart()

        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    private var scrolling = false
    private var lastScrollY = 0

    private val stopCheck = object : Runnable {
        override fun run() {
            // The same position as at the last check means rest; otherwise the new position is
            // recorded and checked again 100 ms later.
            if (scrollY == lastScrollY) {
                scrolling = false
                listener?.onScrollStop()
            } else {
                lastScrollY = scrollY
                postDelayed(this, STOP_DELAY)
            }
        }
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        lastScrollY = t
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY)
    }

    /**
     * Pending checks are removed on detach, so no stop callback runs for a detached view.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STOP_DELAY = 100L
    }
}
