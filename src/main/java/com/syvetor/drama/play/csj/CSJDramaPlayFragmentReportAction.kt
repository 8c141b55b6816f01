/*
 * Marks the episode returned for current as finished, then tracks time with the fragment's module
 * data; the Int result is ignored.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker2
import unnamed.DramaItem

/**
 * 一集看完的播放记录上报成功后：标记该集已看完，并上报本集观看时长（秒）。
 */
class CSJDramaPlayFragmentReportAction(
	val `dramaItem`: DramaItem,
	val `current`: Int,
	val `fragment`: CSJDramaPlayFragment,
	val `time`: Long) : (Int) -> Unit {
	override fun invoke(p1: Int) {
		// If no episode is returned for current, ?. skips the flag, but the time is still tracked.
		`dramaItem`.getEpisode(`current`)?.finished = true
		DramaEventTracker2.trackViewTime(`dramaItem`, `fragment`.moduleName, `fragment`.moduleOrder, `fragment`.searchKeywords, `time`)
	}

}
