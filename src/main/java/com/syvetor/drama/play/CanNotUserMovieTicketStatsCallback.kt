/*
 * Passes the user statistics to UserUtil.isWithdrawGuideTestGroup. Its boolean result reaches
 * CanNotUserMovieTicketResultCallback along with the statistics, the activity and the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo3

class CanNotUserMovieTicketStatsCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo3.UserStatistics) -> Unit {
    override fun invoke(it: UserInfo3.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicketResultCallback(
                it,
                activity,
                unLockEpisode
            )
        )
    }

}
