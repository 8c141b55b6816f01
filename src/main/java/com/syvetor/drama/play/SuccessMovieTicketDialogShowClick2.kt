/*
 * Handles a click on the movie ticket success dialog, like SuccessMovieTicketDialogShowClick1, but
 * the popup event report is repeated inside each branch, so it is still sent once per click. Type
 * 5 navigates to the default withdraw page. Otherwise the shared BooleanRef flags, read at call
 * time, choose the withdraw page, the withdraw guide, or the two-argument callback with the icon
 * locations given at construction.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDialogShowClick2(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
    private val ivMoveTicketLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {

    override fun invoke(clickType: Int) {
        when (clickType) {
            // Type 5 is checked before any flag and does the same as in
            // SuccessMovieTicketDialogShowClick1. It reports the event and the click, navigates if
            // an Activity can be resolved from the context, then posts PlayStateEvent(1).
            5 -> {
                DramaEventTracker2.trackPopupEvent51(
                    playActivity.dramaItem,
                    playActivity.moduleName,
                    playActivity.moduleOrder,
                    playActivity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
                ActivityUtils.getActivityByContext(playActivity)?.let {
                    DramaRouterPath.instance.jumpToWithDrawDefault(it)
                }
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            else -> {
                when {
                    // Flags are tried in the order Test2, then Test4, and the first true one wins.
                    // With both true, only the withdraw page opens.
                    isWithdrawGuideTest2.element -> {
                        DramaEventTracker2.trackPopupEvent51(
                            playActivity.dramaItem,
                            playActivity.moduleName,
                            playActivity.moduleOrder,
                            playActivity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            playActivity.dramaItem
                        )
                        // Only type 5 posts PlayStateEvent in this class. Here the web view opens
                        // the withdraw page with the literals 2 and 1 and the activity's drama id.
                        DramaCommonWebView.getInstance()
                            .showWithdrawPage(2, 1, playActivity.dramaId)
                    }
                    isWithdrawGuideTest4.element -> {
                        DramaEventTracker2.trackPopupEvent51(
                            playActivity.dramaItem,
                            playActivity.moduleName,
                            playActivity.moduleOrder,
                            playActivity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            playActivity.dramaItem
                        )
                        // The guide opens whatever the red pocket type is, whereas
                        // SuccessMovieTicketDialogShowClick1 checks four codes first.
                        DramaCommonWebView.getInstance().showWithdrawGuide(playActivity)
                    }
                    else -> {
                        DramaEventTracker2.trackPopupEvent51(
                            playActivity.dramaItem,
                            playActivity.moduleName,
                            playActivity.moduleOrder,
                            playActivity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        // The click is tracked only when Test123 is set, but the callback below
                        // runs either way. For example, with all three flags false the event is
                        // reported and the callback runs, with no click record.
                        if (isWithdrawGuideTest123.element) {
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                playActivity.dramaItem
                            )
                        }
                        // The location arrays may be null and are passed on as they are.
                        successMovieTicketDramaDialogRunnable.invoke(ivMoveTicketLocation, ivRedPocketLocation)
                    }
                }
            }
        }
    }
}
