/*
 * Handles the Boolean result of a movie-ticket request and shows the success dialog. It derives
 * three guide flags from withdrawGuideTest through UserUtil code checks and writes the matching
 * guide fields into the balance bean. The bean becomes the dialog's config, and the show and
 * dismiss callbacks both pass the flags, one shared runnable and two view locations to
 * OperateModeUtil. It then posts PlayStateEvent(0), records a popup exposure, shows the dialog and
 * requests one more operate mode for the balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BaseAnimationDialog
import unnamed.DramaEventTracker2
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import kotlin.jvm.internal.Ref

class MovieTicketDramaResultCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: BaseAnimationDialog,
    private val dramaPlayActivity: DramaPlayActivity
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // guideTypeTwo starts from the user's guide type, and the later branches can only turn it
        // off: with guide type 2 and a code-4 test value, it ends false and needWithdrawGuide ends
        // true.
        movieTicketBalanceBean.guideTypeTwo = UserUtil.getGuideType() == 2
        var isGuideTypeTwo = false
        var successWithdrawGuide = false
        // A false result leaves the first two flags false, but the code-4 group check below still
        // runs.
        if (p1){
            if (UserUtil.isCode1(withdrawGuideTest)
                || UserUtil.isCode2(withdrawGuideTest)
                || UserUtil.isCode3(withdrawGuideTest)){
                isGuideTypeTwo = true
            }
            // Code 2 also passes the check above, so in this case both isGuideTypeTwo and
            // successWithdrawGuide become true.
            if (UserUtil.isCode2(withdrawGuideTest)){
                successWithdrawGuide = true
                movieTicketBalanceBean.guideTypeTwo = false
                movieTicketBalanceBean.needWithdrawGuide = true
            }
        }

        var needWithdrawGuide = false
        // This check does not depend on p1, so it can set needWithdrawGuide and override the bean
        // after a failed result too.
        if (UserUtil.isCode4(withdrawGuideTest)
            || UserUtil.isCode9(withdrawGuideTest)
            || UserUtil.isCode13(withdrawGuideTest)
            || UserUtil.isCode11(withdrawGuideTest)
            || UserUtil.isCode12(withdrawGuideTest)
            || UserUtil.isCode10(withdrawGuideTest)
            || UserUtil.isCode14(withdrawGuideTest)
            || UserUtil.isCode15(withdrawGuideTest)
            ){
            needWithdrawGuide = true
            movieTicketBalanceBean.guideTypeTwo = false
            movieTicketBalanceBean.needWithdrawGuide = true
        }

        // The config and both callbacks must be set before show() at the end, or the dialog would
        // show without them.
        successMovieTicketDramaDialog!!.config = movieTicketBalanceBean
        // shared by the show and dismiss callbacks
        val runnable = SuccessMovieTicketDialogRunnable(dramaPlayActivity, movieTicketBalanceBean)
        // Each flag is wrapped in a BooleanRef, so the two callbacks and the balance request all
        // read the same holder objects.
        val isWithdrawGuideTest2 = Ref.BooleanRef().apply { element = successWithdrawGuide }
        val isWithdrawGuideTest4 = Ref.BooleanRef().apply { element = needWithdrawGuide }
        val isWithdrawGuideTest123 = Ref.BooleanRef().apply { element = isGuideTypeTwo }
        successMovieTicketDramaDialog.setShowCallback { ivMoveTicketLocation, ivRedPocketLocation ->
            OperateModeUtil.getInstance().getOperateMode(SuccessMovieTicketDialogShowClick1(dramaPlayActivity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123,
                runnable, ivMoveTicketLocation, ivRedPocketLocation))
        }
        successMovieTicketDramaDialog.setDismissCallback { ivMoveTicketLocation, ivRedPocketLocation ->
            OperateModeUtil.getInstance().getOperateMode(SuccessMovieTicketDialogShowClick2(dramaPlayActivity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123,
                runnable, ivMoveTicketLocation, ivRedPocketLocation))
        }

        EventBus.getDefault().post(PlayStateEvent(0))
        //成功领取电影票dialog曝光
        DramaEventTracker2.trackPopupOnly(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        successMovieTicketDramaDialog!!.show()
        // This runs right after show() with the same flag holders that the callbacks hold.
        OperateModeUtil.getInstance().getOperateMode(SuccessMovieTicketDialogBalance(dramaPlayActivity, movieTicketBalanceBean, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123))
    }

}
