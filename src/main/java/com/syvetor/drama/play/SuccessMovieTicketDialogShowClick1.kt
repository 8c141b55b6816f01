/*
 * Handles a click on the movie ticket success dialog. Every click is first reported as a popup
 * event. The type and the three shared BooleanRef flags, read at call time, then pick one branch:
 * withdraw navigation, posting PlayStateEvent(1), the withdraw guide, or passing the two icon
 * locations to the two-argument callback. The locations are fixed at construction, may be null,
 * and are passed through unchanged.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDialogShowClick1(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
    private val ivMoveTicketLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {

    override fun invoke(clickType: Int) {
        // The click is reported before any branch runs
        DramaEventTracker2.trackPopupEvent51(
            playActivity.dramaItem,
            playActivity.moduleName,
            playActivity.moduleOrder,
            playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        when {
            // Type 5 is tested before any flag. For example, type 5 with Test4 true still takes
            // this branch.
            clickType == 5 -> {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                // Navigation happens only when an Activity can be resolved from the context. If it
                // cannot, the click is still tracked and the event is still posted.
                ActivityUtils.getActivityByContext(playActivity)?.let {
                    DramaRouterPath.instance.jumpToWithDrawDefault(it)
                }
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            // Test2 only records the click and posts the play state event, with no navigation.
            isWithdrawGuideTest2.element -> {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            isWithdrawGuideTest4.element -> {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                when {
                    // The red pocket type is read once and tested against four codes. The || stops
                    // at the first match, so if isCode15 is true the other three checks are not
                    // called.
                    DataCenter.getInstance().newUserRedPocketType.let {
                        UserUtil.isCode15(
                            it
                        ) || UserUtil.isCode14(
                            it
                        ) || UserUtil.isCode12(
                            it
                        ) || UserUtil.isCode13(
                            it
                        )
                    } -> {
                        DramaCommonWebView.getInstance().showWithdrawGuide(playActivity)
                    }
                    else -> {
                        // With no matching code, Test4 falls back to the same play state post as
                        // Test2.
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                }
            }
            isWithdrawGuideTest123.element -> {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                // Test123 and the else branch both call the callback. They differ only in whether
                // the click is tracked.
                successMovieTicketDramaDialogRunnable.invoke(ivMoveTicketLocation, ivRedPocketLocation)
            }
            else -> {
                successMovieTicketDramaDialogRunnable.invoke(ivMoveTicketLocation, ivRedPocketLocation)
            }
        }
    }
}
