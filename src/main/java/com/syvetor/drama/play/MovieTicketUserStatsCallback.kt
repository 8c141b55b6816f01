/*
 * Receives the requested user statistics. If they are present, it hands them, together with the
 * dialog context, to UserUtil.needShowNewUserRedPocket inside a UserStatsRewardCallback, which
 * decides the next step.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseAnimationDialog
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 拿到用户统计数据后，判断是否展示新用户红包
 */
internal class MovieTicketUserStatsCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionKey: String,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : Function1<UserInfo3.UserStatistics?, Unit> {

    override fun invoke(statistics: UserInfo3.UserStatistics?) {
        // A null result stops here, so this path never configures or shows the success dialog.
        val userStatistics = statistics ?: return
        UserUtil.needShowNewUserRedPocket(
            UserStatsRewardCallback(
                userStatistics ,
                movieTicketBalanceBean ,
                versionKey ,
                successDialog ,
                activity ,
                episode ,
                successRunnable
              )
        )
    }
}
