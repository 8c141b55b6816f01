/*
 * Handles the episode picked for a drama's detail. It always sends the drama to the fragment
 * callback and tracks it first. It then resumes video when no episode is given, or selects and
 * reports the given episode in a way that depends on the channel check.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker2
import unnamed.DramaItem

/**
 * 处理剧集详情结果：通知回调、上报事件、按分组条件决定恢复播放或锁定/解锁回调。
 */
class DramaDetailResultHandler(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onDramaItemChanged(dramaItem)
        DramaEventTracker2.trackActivity3(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        // A null episode only resumes playback, and both branches below skip null.
        if (episode == null) fragment.resumeVideo()
        // The internal channel selects any episode, locked or not. Other channels leave a locked
        // episode unselected, so locked index 3 only fires onEpisodeLocked(3).
        if (UserGroupTestManager.getInstance().isInternalChannel()) {
            if (episode != null) {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                if (episode.locked) fragment.dramaPlayCallBack?.onEpisodeLocked(episode.episodeIndex)
                else fragment.dramaPlayCallBack?.onEpisodeUnlocked(episode.episodeIndex)
            }
        } else {
            if (episode != null) {
                if (episode.locked) fragment.dramaPlayCallBack?.onEpisodeLocked(episode.episodeIndex)
                else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onEpisodeUnlocked(episode.episodeIndex)
                }
            }
        }
    }
}
