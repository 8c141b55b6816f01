package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * No movie ticket left and not a member: by the operate mode, the unlock guide of test group 5 or 6
 * (CanNotUserMovieTicketResultCallback2.unLockDramaGuideTest5/6), otherwise the plain unlock dialog.
 */
internal class CanNotUserMovieTicketOperateCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        when (operateMode) {
            5 -> CanNotUserMovieTicketResultCallback2.unLockDramaGuideTest5(activity, unLockEpisode)
            6 -> CanNotUserMovieTicketResultCallback2.unLockDramaGuideTest6(activity, unLockEpisode)
            else -> activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
        }
    }
}
