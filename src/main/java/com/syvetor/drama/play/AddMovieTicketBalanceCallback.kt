/*
 * Handles a balance result by asking DataCenter to load the episode at unLockCurrent. On success
 * it runs withdraw-threshold checks against the balance, with the checks chosen by operate mode,
 * then links the drama to the bean and shows it on the view. On failure it shows the error. No
 * Boolean callback is called here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UnlockEventInfo
import unnamed.UserInfo3

class AddMovieTicketBalanceCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserInfo3.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        // The balance is captured now, so the later success lambda checks thresholds against this
        // result's value.
        val balance = balanceInfo.balance
        DataCenter.getInstance()
            .loadDramaEpisode(
                dramaItem,
                UnlockEventInfo().apply {
                    dramaId = dramaItem.dramaId.toString()
                    partId = unLockCurrent
                    // A null episode list is sent as a count of 0.
                    episodeCount = dramaItem.episodes?.size ?: 0
                },
                { bean ->
                    if (OperateModeUtil.getInstance().isRealOperateMode6() || OperateModeUtil.getInstance().isRealOperateMode7()) {
                        presenter.checkWhetherReachAllWithdrawThreshold(balance)
                        presenter.checkWhetherReachWithdrawThreshold(balance)
                    } else if (OperateModeUtil.getInstance().isOperateMode5()) {
                        presenter.checkWhetherReachAllWithdrawThreshold(balance)
                    }
                    bean.drama = dramaItem
                    val episode = dramaItem.getEpisode(unLockCurrent)
                    presenter.getView()?.addMovieTicketSuccess(bean, current, episode)
                },
                { errorMsg ->
                    val episode = dramaItem.getEpisode(unLockCurrent)
                    presenter.getView()?.addMovieTicketError(errorMsg, current, episode)
                }
            )
    }
}
