/*
 * Applies one top margin to the fragment's ivArrow and topDramaEpisode views, chosen from the
 * status bar flag and the order.
 */
package com.syvetor.drama.play.inner

import android.view.View
import android.widget.FrameLayout

/**
 * 调整顶部元素（返回箭头/顶部剧集文本）的 topMargin。
 */
class TopMarginAdjuster(private val fragment: InnerDramaPlayFragment) : (Boolean, Int) -> Unit {
    override fun invoke(showStatusBar: Boolean, order: Int) {
        // Only showStatusBar with order 2 gives dp62, and every other pair gives dp16.
        val marginTop = if (showStatusBar) {
            if (order == 2) fragment.dp62 else fragment.dp16
        } else fragment.dp16

        fun adjust(view: View?) {
            view?.post {
                // The view's layout params must be FrameLayout.LayoutParams, or this cast throws.
                val lp = view.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = marginTop
                view.requestLayout()
            }
        }

        adjust(fragment.ivArrow)
        adjust(fragment.topDramaEpisode)
    }
}
