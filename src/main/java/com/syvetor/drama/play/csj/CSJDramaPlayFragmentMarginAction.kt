/*
 * Sets the top margin of the fragment's arrow icon and episode label, using dp62 in one layout
 * mode and dp16 otherwise. Each change is posted to the view's queue and then applied with
 * requestLayout, and the cast expects both views to sit in a FrameLayout.
 */
package com.syvetor.drama.play.csj

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import unnamed.TwoArgCallback

class CSJDramaPlayFragmentMarginAction(
	val `fragment`: CSJDramaPlayFragment) : TwoArgCallback<Boolean, Int, Unit> {
	override fun invoke(`p1`: Boolean, `p2`: Int) {
		// Top margin of the arrow and episode label, larger in the second layout mode
		var mt: Int = `fragment`.dp16
		// For example, (true, 2) gives dp62, while (true, 1) or (false, 2) keep dp16.
		if (`p1` && `p2` == 2) {
			mt = `fragment`.dp62
		}
		val ivArrow: ImageView? = `fragment`.ivArrow
		if (ivArrow != null) {
			ivArrow.post(Runnable {
				val mlp: ViewGroup.LayoutParams? = ivArrow.getLayoutParams()
				(mlp as FrameLayout.LayoutParams).topMargin = mt
				ivArrow.requestLayout()
			})
		}
		val topDramaEpisode: TextView? = `fragment`.topDramaEpisode
		if (topDramaEpisode != null) {
			topDramaEpisode.post(Runnable {
				val mlp: ViewGroup.LayoutParams? = topDramaEpisode.getLayoutParams()
				(mlp as FrameLayout.LayoutParams).topMargin = mt
				topDramaEpisode.requestLayout()
			})
		}
	}

}
