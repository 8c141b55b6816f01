/*
 * Passes a user's statistics, together with the activity, the member flag and the episode to
 * unlock, into UserUtil.isWithdrawGuideTestGroup by wrapping them in a
 * CanNotUserMovieTicketResultCallback2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo3

class CanNotUserMovieTicketStatisticsCallback(
    val dramaPlayActivity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem.Episode,
) : (UserInfo3.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserInfo3.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicketResultCallback2(
                userStatistics,
                dramaPlayActivity,
                isMemberUser,
                unLockEpisode,
            )
        )
    }
}
