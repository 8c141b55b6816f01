/*
 * Handles a reward popup's Boolean result without reading it. It always logs a popup event, then
 * either shows the balance guide or asks the presenter to use the movie ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * 奖励弹窗回调：展示余额引导，或请求使用电影票
 */
internal class RewardPopupDismissCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        DramaEventTracker2.trackPopupEvent51(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(),byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        )
        // Guide path: the bean is marked showGuide, tied to this episode and saved on the activity
        // as lastLockMovieTicketBalanceBean before the balance view shows it. No ticket request is
        // made on this path.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.showGuide = true
            movieTicketBalanceBean.episode = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
        } else {
            // PlayStateEvent(1) is posted only when dramaSourceType is 1. The cast below needs the
            // presenter to be a DramaPlayPresenter.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            val mPresenter = activity.presenter as DramaPlayPresenter
            mPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
