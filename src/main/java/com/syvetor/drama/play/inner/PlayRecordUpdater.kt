/*
 * Flags the episode returned for the config's currentEpisode as finished, then tracks playDuration
 * with the fragment's module name, order and search keywords. The Int result is ignored.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.UserInfo3

/**
 * 一集看完的播放记录上报成功后：标记该集已看完，并上报本集观看时长（秒）。
 */
class PlayRecordUpdater(
    private val dramaItem: DramaItem,
    private val drama: UserInfo3.ConfigInfo.DramaConfig,
    private val fragment: InnerDramaPlayFragment,
    private val playDuration: Long
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // If no episode matches, ?. skips the flag, but tracking still runs.
        dramaItem.getEpisode(drama.currentEpisode)?.finished = true
        DramaEventTracker2.trackViewTime(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            playDuration
        )
    }
}
