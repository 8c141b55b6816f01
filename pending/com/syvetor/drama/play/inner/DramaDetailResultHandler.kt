package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem

/**
 * 处理剧集详情结果：通知回调、上报事件、按分组条件决定恢复播放或锁定/解锁回调。
 */
class DramaDetailResultHandler(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onDramaReady()
        DramaEventTracker2.trackActivity3(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (episode == null) fragment.resumeVideo()
        if (UserGroupTestManager.getInstance().isInternalChannel()) {
            if (episode != null) {
                fragment.getResumePauseHandler().removeCallbacksAndMessages(null)
                fragment.getInnerDramaPlayView()?.selectEpisode(episode.episodeIndex.toInt())
                if (episode.locked) fragment.dramaPlayCallBack?.onLockedEpisode(episode)
                else fragment.dramaPlayCallBack?.onUnlockedEpisode()
            }
        } else {
            if (episode != null) {
                if (episode.locked) fragment.dramaPlayCallBack?.onLockedEpisode(episode)
                else {
                    fragment.getResumePauseHandler().removeCallbacksAndMessages(null)
                    fragment.getInnerDramaPlayView()?.selectEpisode(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onUnlockedEpisode()
                }
            }
        }
    }
}
