/*
 * Handles a reward popup result whose flag picks the path. When isHbAward is true, it logs a popup
 * event, sets whenCanUserMovieTicketGotoWithdrawPage and requests use of the ticket. Otherwise it
 * makes the same guide-or-request choice as the dismiss callback, and logs only on the request
 * path.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * 奖励弹窗回调
 */
internal class RewardPopupSuccessCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : Function1<Boolean, Unit> {

    override fun invoke(isHbAward: Boolean) {
        // True skips the guide check even when withdrawGuideTest8ShowGuide would return true, and
        // it never posts PlayStateEvent.
        if (isHbAward) {
            DramaEventTracker2.trackPopupEvent51(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            // The activity flag is set before requestUserMovieTicket is invoked, and only on this
            // path.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            val mPresenter = activity.presenter as DramaPlayPresenter
            mPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // Guide path: the bean is stored on the activity and shown in the balance view, with
            // no logging and no ticket request.
            if (activity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalanceBean.showGuide = true
                movieTicketBalanceBean.episode = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
            } else {
                // Unlike the true branch, this path posts PlayStateEvent(1) for dramaSourceType 1
                // and leaves whenCanUserMovieTicketGotoWithdrawPage unchanged.
                DramaEventTracker2.trackPopupEvent51(
                    activity.dramaItem, activity.moduleName,
                    activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                )
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(PlayStateEvent(1))
                }
                val mPresenter = activity.presenter as DramaPlayPresenter
                mPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
