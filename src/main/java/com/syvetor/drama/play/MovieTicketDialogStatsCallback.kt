/*
 * Decides how the movie-ticket success dialog is set up and shown once the user statistics and the
 * new-user red-pocket flag are known. invoke first works out two flags: a first-ticket guide flag,
 * and a red-pocket match whose accepted type codes depend on the version mode. It then sets the
 * dialog's config, show callback and close callback, posts PlayStateEvent(0), logs a popup event
 * and shows the dialog. Next it picks the balance-view display and tracking event, and finally
 * asks the presenter about an unlock-success ad. The show and close callbacks receive the same
 * BooleanRef instance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseAnimationDialog
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 用户统计回调：判断是否首次提现引导、是否新用户红包，决定展示流程
 */
internal class MovieTicketDialogStatsCallback(
    private val userStatistics: UserInfo3.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionKey: String,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : Function1<Boolean, Unit> {

    override fun invoke(isNewUserRedPocket: Boolean) {
        // Wrapped in a Ref so that one mutable flag object is shared by both callbacks built
        // below.
        val use1001NewUserRedPocket = Ref.BooleanRef()
        // All three conditions must hold: no more than one ticket added so far, the new-user flag
        // set, and withdrawGuideTest passing isCode3. For example, totalAddTicketTimes 2 skips the
        // guide whatever the other two are. needGuide is written on the bean before the bean
        // becomes the dialog config.
        if (userStatistics.totalAddTicketTimes <= 1 && isNewUserRedPocket && UserUtil.isCode3(withdrawGuideTest)) {
            use1001NewUserRedPocket.element = true
            movieTicketBalanceBean.needGuide = true
        }

        // Lottery version accepts isCode5, 7, 9, 11 or 12; task mode accepts only isCode2001; any
        // other mode accepts isCode1102 or isCode1104. Every branch also requires ticketKey to
        // equal a decoded key.
        val isNewUserUseRedPocket: Boolean = if (DataCenter.getInstance().isLotteryVersion(versionKey)) {
            val newUserRedPocketType = DataCenter.getInstance().getNewUserRedPocketType()
            (UserUtil.isCode5(newUserRedPocketType) ||
                    UserUtil.isCode7(newUserRedPocketType) ||UserUtil.isCode9(newUserRedPocketType)||UserUtil.isCode11(newUserRedPocketType) || UserUtil.isCode12(newUserRedPocketType))&& movieTicketBalanceBean.ticketKey==StringDecoder.decode(byteArrayOf(),byteArrayOf())
        } else if (DataCenter.getInstance()
                .isTaskMode(versionKey)
        ) {
            val newUserRedPocketType = DataCenter.getInstance().getNewUserRedPocketType()
            UserUtil.isCode2001(newUserRedPocketType) &&movieTicketBalanceBean.ticketKey==StringDecoder.decode(byteArrayOf(),byteArrayOf())
        } else {
            val newUserRedPocketType = DataCenter.getInstance().getNewUserRedPocketType()
            (UserUtil.isCode1102(newUserRedPocketType) || UserUtil.isCode1104(newUserRedPocketType))&& movieTicketBalanceBean.ticketKey==StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }

        // Config and both callbacks are assigned before show() so that they are in place when the
        // dialog opens and when it closes.
        successDialog.config = movieTicketBalanceBean
        val isInternalChannel = UserGroupTestManager.getInstance().isInternalChannel()
        successDialog.setShowCallback(
            MovieTicketSuccessGuideCallback(
                use1001NewUserRedPocket,
                activity,
                isInternalChannel,
                this.episode,
                movieTicketBalanceBean,
                this.successRunnable
            )
        )
        successDialog.setCloseCallback(
            MovieTicketSuccessCallback(
                activity,
                isInternalChannel,
                use1001NewUserRedPocket,
                episode,
                movieTicketBalanceBean,
                successRunnable
            )
        )
        EventBus.getDefault().post(PlayStateEvent(0))
        // The last argument is chosen by isInternalChannel, which is read once above and also
        // handed to both callbacks.
        DramaEventTracker2.trackPopupOnly(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (isInternalChannel) StringDecoder.decode(byteArrayOf(),byteArrayOf()) else StringDecoder.decode(byteArrayOf(),byteArrayOf())
        )
        successDialog.show()
       // The guide case wins over the red-pocket case. Exactly one trackPopupShow fires, with a
       // different decoded name in each branch. The balance view is shown in flAni only in the
       // first two branches.
       if( use1001NewUserRedPocket.element){
           this.activity.dramaBalanceView
               .show(this.activity.flAni, null, null, movieTicketBalanceBean)
           DramaEventTracker.trackPopupShow(
               StringDecoder.decode(
                   byteArrayOf(),
                   byteArrayOf()
               ), this.activity.dramaItem
           )
       } else if(isNewUserUseRedPocket){
           // Within the red-pocket branch, the balance view appears only when ticketKey matches
           // the decoded key.
           if(movieTicketBalanceBean.ticketKey==StringDecoder.decode(byteArrayOf(),byteArrayOf())) {
               this.activity.dramaBalanceView
                   .show(this.activity.flAni, null, null, movieTicketBalanceBean)
           }
           DramaEventTracker.trackPopupShow(
               StringDecoder.decode(
                   byteArrayOf(),
                   byteArrayOf()
               ), this.activity.dramaItem
           )
       }else{
           DramaEventTracker.trackPopupShow(
               StringDecoder.decode(
                   byteArrayOf(),
                   byteArrayOf()
               ), this.activity.dramaItem
           )
       }
        // The cast needs activity.presenter to be a DramaPlayPresenter, otherwise it throws
        // ClassCastException.
        val mPresenter: DramaPlayPresenter =
            activity.presenter as DramaPlayPresenter
        mPresenter.checkShowUnLockSuccessAd()
    }
}
