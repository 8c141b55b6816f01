/*
 * Turns a batch of loaded drama items into fully built episode lists for the requested ids,
 * working on TaskExecutor3. Each id is matched in the received list, and its episodes are built
 * from gzDrama.total. Entries named in unlockEpisodes and up to unlockIndex are overridden, and
 * entries named in finishEpisodes are flagged finished. Each completed item is written back
 * through DataCenter.refreshItem before all results are posted to the main thread. Ids with no
 * match or a null gzDrama are skipped, so the result can be shorter than dramaIds, in the same
 * order.
 */
package com.syvetor.drama.datacenter

import unnamed.CollectionsUtil
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.TaskExecutor3

internal class DramaDetailBatchCallback(
    private val dramaIds: List<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        TaskExecutor3.getInstance().execute {
            processDramas(
                dramaIds = dramaIds,
                center = center,
                list = list,
                successCallback = successCallback
            )
        }
    }

    private fun processDramas(
        dramaIds: List<String>,
        center: DataCenter,
        list: List<DramaItem>,
        successCallback: (List<DramaItem>) -> Unit
    ) {
        val result = ArrayList<DramaItem>()
        dramaIds.forEach { dramaId ->
            DataCenter.findDramaItem(center, dramaId, list)?.let { dramaItem ->
                dramaItem.gzDrama?.let { gzDrama ->
                    val defaultEpisodes = CollectionsUtil.newTreeSet<DramaItem.Episode>()
                    // A total of zero or less gives an empty range and so no default episodes.
                    for (index in 1..gzDrama.total) {
                        defaultEpisodes.add(DramaItem.Episode.create(index, true))
                    }
                    val lockEpisode = CollectionsUtil.newTreeSet<DramaItem.Episode>()
                    dramaItem.unlockEpisodes?.forEach { unlockEpisodeRange ->
                        val episodes = unlockEpisodeRange.split(*arrayOf<String>())
                        if (episodes.isNotEmpty()) {
                            // A piece that is not an integer throws and is swallowed, so that
                            // whole entry adds nothing.
                            try {
                                if (episodes.size > 1) {
                                    val start = episodes[0].toInt()
                                    val end = episodes[1].toInt()
                                    // A reversed range such as 5..3 adds nothing.
                                    if (start <= end) {
                                        for (index in start..end) {
                                            lockEpisode.add(
                                                DramaItem.Episode.create(
                                                    index,
                                                    false
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    lockEpisode.add(
                                        DramaItem.Episode.create(
                                            episodes[0].toInt(),
                                            false
                                        )
                                    )
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                    val unlockIndex = dramaItem.unlockIndex
                    // unlockIndex 3 adds indices 1, 2 and 3 with false; zero or negative adds
                    // none.
                    for (index in 1..unlockIndex) {
                        lockEpisode.add(DramaItem.Episode.create(index, false))
                    }
                    // Replace the default entries with the explicitly listed ones
                    defaultEpisodes.removeAll(lockEpisode)
                    defaultEpisodes.addAll(lockEpisode)
                    val episodeList = ArrayList<DramaItem.Episode>()
                    episodeList.addAll(defaultEpisodes)
                    dramaItem.episodes = episodeList
                    // finished is set by list position index - 1, not by episode number, so piece
                    // 2 marks episodes[1].
                    dramaItem.finishEpisodes?.forEach { eps ->
                        val episodes = eps.split(*arrayOf<String>())
                        if (episodes.isNotEmpty()) {
                            // An index past the list end throws and is caught; for a range, the
                            // positions marked before the failure stay marked.
                            try {
                                if (episodes.size > 1) {
                                    val start = episodes[0].toInt()
                                    val end = episodes[1].toInt()
                                    if (start <= end) {
                                        for (index in start..end) {
                                            dramaItem.episodes[index - 1].finished = true
                                        }
                                    }
                                } else {
                                    dramaItem.episodes[episodes[0].toInt() - 1].finished = true
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                    // Runs only after episodes and finished flags are complete, so DataCenter
                    // receives the finished item.
                    DataCenter.refreshItem(
                        center = center,
                        item = dramaItem
                    )
                    result.add(dramaItem)
                }
            }
        }
        // Posted once per batch, even when no id matched and the list is empty.
        MainThreadRunner.post {
            successCallback(result)
        }
    }
}
