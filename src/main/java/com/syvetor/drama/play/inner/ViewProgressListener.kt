/*
 * Schedules one delayed play-record request each time playback progress is reported. The pending
 * Runnable is kept on the fragment, so a newer report cancels and replaces an older one.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner

/**
 * 内部播放视图的进度回调：取消旧任务后延时上报播放记录。
 */
class ViewProgressListener(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {
    override fun invoke(progress: Double) {
        // The delay is the distance to the progress point: duration 60000, progress 0.5 and
        // position 10000 give 20000, and currentPlayDuration becomes 20000 / 1000 = 20.
        fragment.currentViewFinishEpisode = (view.duration * progress).toLong() - view.currentPosition
        val episodeTime: Long? = fragment.currentViewFinishEpisode
        if (episodeTime != null) {
            val currentPlayDuration = episodeTime / 1000L
            fragment.viewDramaFinishRunnable?.let { MainThreadRunner.remove(it) }
            val finishRunnable = Runnable {
                // If gzZpDrama is null when the delay ends, no request is sent.
                dramaItem.gzZpDrama?.let { drama ->
                    DataCenter.getInstance().requestDramaPlay(
                        dramaItem,
                        drama.dramaId,
                        drama.currentEpisode,
                        2,
                        drama.dramaName,
                        drama.typeName,
                        3,
                        PlayRecordUpdater(dramaItem, drama, fragment, currentPlayDuration),
                        NoOpStringCallback
                    )
                }
            }
            fragment.viewDramaFinishRunnable = finishRunnable
            MainThreadRunner.postDelayed(finishRunnable, episodeTime)
        }
    }
}
