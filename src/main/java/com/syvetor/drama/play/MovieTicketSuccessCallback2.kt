/*
 * Routes the result code of the movie-ticket success flow to its follow-up. Codes 4 and 5 first
 * look up the current maximum withdraw info for the bean. Without that info, the ticket either
 * unlocks the episode after an ad or flies into the balance view. With it, the level-up dialog is
 * rewired and posted after an ad page or after an 800 ms delay. Other codes choose the ad path or
 * the balance path from the new-user red pocket type.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * The two location arrays are passed unchanged as the from and to points of every
 * dramaBalanceView.show call below.
 */
class MovieTicketSuccessCallback2 (
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (it == 4 || it == 5) {
            DataCenter.getInstanceLazy().findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                if (withdrawInfo == null) {
                    // With no withdraw info and a type equal to the decoded constant, loading
                    // shows and the episode is recorded on the activity. The ticket is requested
                    // only after the ad, by MovieTicketUnlockFromDialogCallback on close or error.
                    if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                        activity.presenter.showAdWithDefaultTimeout(activity, MovieTicketUnlockFromDialogCallback(activity, episode, movieTicketBalanceBean))
                    } else {
                        // When withdrawGuideTest8ShowGuide is true, the bean is marked locked with
                        // its episode and kept as the activity's last locked bean, and no ticket
                        // request is sent here. Otherwise the ticket is requested right after
                        // dramaBalanceView.show.
                        if (activity.withdrawGuideTest8ShowGuide()) {
                            movieTicketBalanceBean.locked = true
                            movieTicketBalanceBean.episode = episode
                            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                            activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                        } else {
                            activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(PlayStateEvent(1))
                            }
                            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }
                } else {
                    // Both dialog actions are replaced before refreshWithdrawInfo, so the dialog,
                    // once the runnable shows it, acts on this bean and episode.
                    activity.upLevelDramaDialog.closeRunnable =
                        RewardPopupDismissCallback(
                            activity,
                            movieTicketBalanceBean,
                            episode
                        )
                    activity.upLevelDramaDialog.iSeeRunnable =
                        RewardPopupSuccessCallback(
                            activity,
                            episode,
                            movieTicketBalanceBean
                        )
                    activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                    // For the decoded-constant type, the ad page comes first, and
                    // MovieTicketLoginCallback posts upLevelDramaDialogRunnable when that page
                    // closes or fails. Any other type animates the balance and posts the same
                    // runnable after 800 ms.
                    if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        CPOnSPage.show(
                            activity,
                            StatusTextProvider.getTitleText(),
                            MovieTicketLoginCallback(
                                activity
                            )
                        )
                    } else {
                        activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                        MainThreadRunner.postDelayed(
                            activity.upLevelDramaDialogRunnable,
                            800
                        )
                    }
                }
            }
        } else {
            // For codes other than 4 and 5, only red pocket types matching isCode1102 or
            // isCode1104 can take the ad path, and only for the decoded-constant type. Every other
            // case animates the balance, posts PlayStateEvent(1) for source type 1 and requests
            // the ticket.
            val newUserRedPocketType = DataCenter.getInstanceLazy().newUserRedPocketType
            if (UserUtil
                    .isCode1102(newUserRedPocketType) || UserUtil.isCode1104(
                    newUserRedPocketType
                )
            ) {

                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    activity.presenter.showAdWithDefaultTimeout(activity, MovieTicketUnlockFromDialogCallback(activity, episode, movieTicketBalanceBean))
                } else {
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
            } else {
                activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(PlayStateEvent(1))
                }
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
