/*
 * On each progress update, it recomputes the time left before the current episode counts as
 * watched and reschedules a single delayed report. It cancels any pending runnable first, so only
 * the latest schedule remains. When the report fires, it sends a play request for gzDrama through
 * DataCenter, or sends nothing if gzDrama is null.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.DramaItem2

class CSJDramaPlayFragmentProgressAction(
	val `fragment`: CSJDramaPlayFragment,
	val `videoDuration`: Int,
	val `dramaItem`: DramaItem,
	val `current`: Int) : (Double) -> Unit {
	override fun invoke(p1: Double) {
		// For example, videoDuration 60, p1 0.5 and cumulativeViewsMiss 5000 give 60*0.5*1000-5000
		// = 25000, which is used as the delay, with time = 25.
		`fragment`.currentViewFinishEpisode =
			(videoDuration.toLong() * p1 * 1000L).toLong() - `fragment`.cumulativeViewsMiss
		val currentViewFinishEpisode: Long? = `fragment`.currentViewFinishEpisode
		val time: Long = currentViewFinishEpisode!! / 1000L
		`fragment`.viewDramaFinishRunnable?.let {
			MainThreadRunner.cancel(`it`)
		}
		val cumulativeViewFinish: Long? = `fragment`.currentViewFinishEpisode
		if (cumulativeViewFinish != null) {
			// Reports the watched episode once the remaining view time has elapsed
			val viewDramaFinish: Runnable = Runnable(fun () {
				val gzDrama: DramaItem2? = dramaItem.gzDrama
				if (gzDrama != null) {
					val dataCenter = DataCenter.Companion.getInstance()
					val valueOf: String = gzDrama.id.toString()
					val title: String = gzDrama.title
					val type: String = gzDrama.type
					dataCenter.requestDramaPlay(dramaItem, valueOf, `current`, 2, title, type, 1, CSJDramaPlayFragmentReportAction(dramaItem, `current`, `fragment`, time), CSJDramaPlayFragmentNoopAction)
				}
			})
			`fragment`.viewDramaFinishRunnable = viewDramaFinish
			MainThreadRunner.postDelayed(viewDramaFinish, cumulativeViewFinish)
		}
	}

}
