/*
 * Records the drama's current episode in the fragment's unlocked list and clears the locked flag
 * of the localCode episode. It then tracks the drama and reports drama.currentEpisode as unlocked.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.UserInfo3

/**
 * 解锁一集（加入已解锁列表、更新 localCode 对应 Episode 为未锁定、上报、回调外部）。
 */
class UnlockEpisodeHandler(
    private val fragment: InnerDramaPlayFragment,
    private val item: DramaItem,
    private val drama: UserInfo3.ConfigInfo.DramaConfig
) : (Int) -> Unit {
    override fun invoke(currentEpisode: Int) {
        item.apply {
            fragment.hasUnLockList.add(getEpisode(drama.currentEpisode))
            // Without a localCode, no Episode's locked flag changes, but the list addition above
            // still happens.
            localCode?.let { getEpisode(it.toInt())?.locked = false }
        }
        DramaEventTracker2.trackActivity3(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onEpisodeUnlocked(drama.currentEpisode)
    }
}
