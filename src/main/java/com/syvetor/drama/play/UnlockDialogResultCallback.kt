/*
 * Handles the outcome of an unlock dialog and starts one of two unlock flows. The shared
 * checkWatchVideo flag picks the watch-video flow, which is itself split by the withdrawGuideTest
 * code; otherwise the KP flow runs with kpEcpm. Before either flow starts, any pending track-50
 * show data on the activity is reported as a track-51 event and then cleared.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class UnlockDialogResultCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String
) : (UserInfo3.FastAdConfig?) -> Unit {

    override fun invoke(fastAdConfig: UserInfo3.FastAdConfig?) {
        // The flag is read each time the callback runs, so a change made to the shared Ref after
        // construction still decides the branch.
        if (checkWatchVideo.element) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // The data is cleared after it is sent, so a later result cannot report the same show
            // twice. When it is already null, no event goes out.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { lastData ->
                DramaEventTracker2.sendTrack51Data(DramaEventTracker2.Track51Data(lastData).apply {
                    extraLabel = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                })
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            // Only codes 1102 and 1104 take the variant that also gets addBalance.
            if (UserUtil.instance.isCode1102(withdrawGuideTest) || UserUtil.instance.isCode1104(withdrawGuideTest)) {
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { lastData ->
                DramaEventTracker2.sendTrack51Data(DramaEventTracker2.Track51Data(lastData).apply {
                    extraLabel = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                })
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // This path gets addBalanceHalf instead of addBalance.
            UnlockDramaGuideCallback.watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
