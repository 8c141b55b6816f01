/*
 * Reacts to a pair of ecpm values by preparing two unlock dialogs, unlockDramaDialog2 and
 * unlockDramaDialog3, and then requesting the fast ad config. Setup sends a Track50 event, copies
 * the ecpm values or balance amounts into the dialogs, and assigns each dialog three runnables.
 * The double and open actions are crossed between the two dialogs. The companion watchKPUnlock
 * chooses a ticket-granting request from the user's red pocket type and the splash ecpm. The close
 * runnable can call it again for the first episode.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppStatsStore
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class UnlockDramaGuideCallback(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode,
) : TwoArgCallback<Double, Double, Unit> {
    companion object {
        /**
         * Does nothing if the activity has no dramaItem. Otherwise it counts a launch, shows
         * loading and sends exactly one of three requests, each with its own result callback.
         */
        internal fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?,
        ) {
            val dramaItem = activity.dramaItem ?: return
            // The messages below are built but never used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sourceType = AInfoAdSourceType.SPLASH
            val sourceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatsStore.incrementLaunchCount()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val launchCountMessage =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsStore.getLaunchCount()
            activity.showLoading("")
            val userRedPocketType =
                DataCenter.getInstance().newUserRedPocketType
            if (UserUtil.isCode1102(userRedPocketType) || UserUtil.isCode1104(
                    userRedPocketType
                )
            ) {
                // episodeIndex is force-unwrapped here and in the next branch, so an episode
                // without an index throws. The min-ecpm branch passes the episode on unchanged.
                activity.presenter.addMovieTicket1102(
                    dramaItem,
                    dramaItem.currentNo,
                    unLockEpisode.episodeIndex!!,
                    addBalanceHalf,
                    kpEcpm.toString(),
                    sourceType.type,
                    WatchVideoUnlock1102Callback(activity)
                )
            } else if (kpEcpm > 0) {
                activity.presenter.addMovieTicket(
                    dramaItem,
                    dramaItem.currentNo,
                    unLockEpisode.episodeIndex!!,
                    kpEcpm.toString(),
                    sourceType.type,
                    WatchVideoUnlockCallback(activity)
                )
            } else {
                // Reached when kpEcpm is zero, negative or NaN, because NaN > 0 is false.
                DataCenter.getInstance()
                    .requestMinEcpm(WatchKpUnlockCallback(activity, dramaItem, unLockEpisode))
            }

        }
    }

    /**
     * Every dialog field and runnable is assigned before the final getFastAdConfig call, so that
     * callback finds them all in place.
     */
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        val clickTrack50Data = DramaEventTracker2.TrackBaseData()

        val unLockCount: Int? =
            DataCenter.getInstance().userStatisticalData?.totalAddTicketTimes

        clickTrack50Data.dramaItem = activity.dramaItem
        clickTrack50Data.moduleName = activity.moduleName
        clickTrack50Data.moduleOrder = activity.moduleOrder
        clickTrack50Data.searchKeywords = activity.searchKeywords

        clickTrack50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clickTrack50Data.popButton = ""
        clickTrack50Data.showFlag = false
        // Holds the next unlock number rather than an ecpm. With 3 prior ticket additions it
        // becomes 4; with no statistics the fallback 1 becomes 2.
        clickTrack50Data.ecpmValue = (unLockCount ?: 1) + 1
        // Kept on the activity so the double runnable can send one matching Track51 event and then
        // clear it.
        activity.lastUnlockDramaDialog2ShowTrack50Data = clickTrack50Data
        DramaEventTracker2.sendTrack50Data(clickTrack50Data)

        // Both dialogs start with the raw ecpm values, and the block below may overwrite one
        // dialog's values with balance amounts.
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm

        val userRedPocketType =
            DataCenter.getInstance().newUserRedPocketType
        // When addBalance is present, a 1102 user's dialog2 or a 1104 user's dialog3 shows
        // balances instead. For example, "0.6" and "0.3" give jlEcpm 0.6 and kpEcpm 0.3, while a
        // null addBalanceHalf leaves kpEcpm at the raw value.
        if (addBalance != null) {
            if (UserUtil.isCode1102(userRedPocketType)) {
                activity.unlockDramaDialog2.addBalance = addBalance
                activity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                }
                activity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
            } else if (UserUtil.isCode1104(userRedPocketType)) {
                activity.unlockDramaDialog3.addBalance = addBalance
                activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                }
                activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }

        // Serves as dialog2's double action and dialog3's open action. Because the stored data is
        // nulled after sending, Track51 goes out at most once per Track50.
        val doubleRunnable = Runnable {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val clickTrack51Data = DramaEventTracker2.Track51Data(it)
                clickTrack51Data.extraLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker2.sendTrack51Data(clickTrack51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Re-reads the red pocket type when the runnable runs instead of reusing the value
            // captured during setup.
            val userRedPocketType =
                DataCenter.getInstance().newUserRedPocketType

            if (UserUtil.isCode1102(userRedPocketType) || UserUtil.isCode1104(
                    userRedPocketType
                )
            ) {
                // An absent addBalance is passed as an empty string.
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock1102(activity, unLockEpisode, addBalance ?: "")
            } else {
                CanNotUserMovieTicketResultCallback2.watchVideoUnlock(activity, unLockEpisode)
            }
        }
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable

        // A single mutable holder shared by the open runnable's UnlockDialogResultCallback and the
        // final guide callback, so both see the same flag.
        val canNext = Ref.BooleanRef()
        // Unlike the double runnable, this uses the red pocket type captured at setup time.
        val openRunnable = Runnable {
            DataCenter.getInstance()
                .getFastAdConfig(
                    UnlockDialogResultCallback(
                        canNext,
                        activity,
                        userRedPocketType,
                        addBalance ?: "",
                        unLockEpisode,
                        kpEcpm,
                        addBalanceHalf ?: ""
                    )
                )
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        // Crossed roles: dialog3's double action is dialog2's open action.
        activity.unlockDramaDialog3.doubleRunnable = openRunnable

        val closeRunnable = Runnable {
            // True for every episode except index 1, including an unknown index, so only episode 1
            // reaches the else branch.
            val moveToFirst = unLockEpisode.episodeIndex == null || unLockEpisode.episodeIndex != 1
            if (moveToFirst) {
                DataCenter.getInstance()
                    .requestUserStatisticalData(CanNotUserMovieTicketCloseCallback(activity, unLockEpisode))
            } else {
                val unlockCount =
                    DataCenter.getInstance().userStatisticalData?.totalAddTicketTimes ?: 0
                // On episode 1, a user with no recorded ticket additions, or with no statistics,
                // goes straight to watchKPUnlock with the current kpEcpm. Anyone else leaves
                // through a back press.
                if (unlockCount == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable

        // Final step, taken only after both dialogs are fully configured.
        DataCenter.getInstance()
            .getFastAdConfig(CanNotUserMovieTicketUnlockGuideCallback(canNext, activity, unLockEpisode))
    }
}
