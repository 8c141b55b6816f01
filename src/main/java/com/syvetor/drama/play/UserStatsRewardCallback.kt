/*
 * Adapts a two-argument answer to MovieTicketDialogStatsCallback. Each call builds a new one from
 * the stored statistics, bean, version key, dialog, activity, episode and success runnable, plus
 * the received withdraw-guide group, then invokes it with the red pocket flag.
 */
package com.syvetor.drama.play

import unnamed.BaseAnimationDialog
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 拿到“是否展示新用户红包”及提现引导分组后，交给 [MovieTicketDialogStatsCallback] 决定成功弹窗的展示流程。
 */
internal class UserStatsRewardCallback(
    private val userStatistics: UserInfo3.UserStatistics,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionKey: String,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isNewUserRedPocket: Boolean, withdrawGuideTest: Int) {
        // Nothing is reused between calls; two answers build two separate callbacks.
        MovieTicketDialogStatsCallback(
            userStatistics,
            withdrawGuideTest,
            movieTicketBalanceBean,
            versionKey,
            successDialog,
            activity,
            episode,
            successRunnable
        ).invoke(isNewUserRedPocket)
    }
}
