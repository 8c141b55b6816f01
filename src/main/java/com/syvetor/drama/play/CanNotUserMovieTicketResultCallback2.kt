/*
 * Decides what happens when an episode cannot be unlocked with a movie ticket. invoke may first
 * track a popup show. For members it then builds and sends track data from the cached drama index
 * and shows the unlock dialog. For non-members it asks OperateModeUtil for the mode and lets
 * CanNotUserMovieTicketOperateCallback pick a guide or the plain dialog. The companion holds the
 * two guide starters that callback calls, plus a forced-video-ad check and two watch-video unlock
 * flows through the activity's presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppStatsStore
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * userStatisticalData is used only for the popup tracking check; the member branch reads
 * statistics from the cached index instead.
 */
class CanNotUserMovieTicketResultCallback2(
    val userStatisticalData: UserInfo3.UserStatistics,
    val dramaPlayActivity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    /**
     * The flag only gates the popup tracking. The member or operate-mode branch below runs whether
     * it is true or false.
     */
    override fun invoke(invoke: Boolean) {
        if (invoke) {
            // Tracked only for a user whose statistics show no ticket added yet, that is, when
            // totalAddTicketTimes is exactly 0.
            if (userStatisticalData.totalAddTicketTimes == 0) {
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(
                        byteArrayOf(
                            3,
                            -106,
                            -44,
                            107,
                            44,
                            -40,
                            38,
                            -99,
                            10,
                            -92,
                            -38,
                            123,
                            36,
                            -58,
                            62,
                            -115,
                            13,
                            -89,
                            -37,
                            112,
                            34,
                            -60,
                            116,
                            -95,
                            11,
                            -83,
                            -47,
                            105,
                            59,
                            -107,
                            124
                        ),
                        byteArrayOf(
                            107,
                            -4,
                            -79,
                            18,
                            73,
                            -79,
                            67,
                            -18,
                            120,
                            -63,
                            -62,
                            16,
                            81,
                            -90,
                            44,
                            -26
                        )
                    ), dramaPlayActivity.dramaItem
                )
            }
        }

        // Members get the unlock dialog directly with type 3. Non-members go through the operate
        // mode, where 5 and 6 start a guide and any other mode shows the dialog with type 1.
        if (isMemberUser) {
            //后台弹窗
            val trackData = DramaEventTracker2.TrackBaseData()
            // with makes dramaItem, moduleName, moduleOrder and searchKeywords below read from the
            // play activity.
            with(dramaPlayActivity) {
                // This local shadows the constructor property and comes from DataCenter's cached
                // index, so it is null when no index is cached.
                val userStatisticalData =
                    DataCenter.getInstance().cachedDramaIndex?.userStatisticalData
                // Also null when an index is cached but carries no statistics.
                val addTicketTimes = userStatisticalData?.totalAddTicketTimes
                trackData.dramaItem = dramaItem
                trackData.moduleName = this.moduleName
                trackData.moduleOrder = moduleOrder
                trackData.searchKeywords = searchKeywords
                trackData.popName =
                    StringDecoder.decode(
                        byteArrayOf(
                            -111,
                            -36,
                            -96,
                            107,
                            -12,
                            -60,
                            -98,
                            109,
                            91,
                            -89,
                            -53,
                            51,
                            52,
                            90,
                            -31,
                            -57,
                            -26,
                            55,
                            -120,
                            -75,
                            -74,
                            -60,
                            88,
                            23,
                            -40,
                            45,
                            121,
                            9,
                            -43,
                            -14
                        ),
                        byteArrayOf(
                            -10,
                            -78,
                            -20,
                            8,
                            103,
                            -50,
                            -2,
                            125,
                            116,
                            -18,
                            68,
                            6,
                            57,
                            -62,
                            -118,
                            -111
                        )
                    )
                // ecpmValue is the next add-ticket count: 3 recorded gives 4, 0 gives 1, and a
                // missing index or statistic counts as 1 and gives 2.
                trackData.ecpmValue = (addTicketTimes ?: 1) + 1
                // Stored on the activity as the latest record for this dialog, then sent.
                dramaPlayActivity.lastUnlockDramaDialogShowTrack50Data = trackData
                DramaEventTracker2.sendTrack50Data(trackData)
            }
            // The dialog appears after the track data is sent, whatever the invoke flag was.
            dramaPlayActivity.unlockDramaDialog.show(
                dramaPlayActivity.dramaItem, unLockEpisode,
                3
            )
        } else {
            // getOperateMode answers through the callback, so the guide or dialog may appear only
            // after invoke returns.
            val operateModeUtil = OperateModeUtil.getInstance()
            operateModeUtil.getOperateMode(
                CanNotUserMovieTicketOperateCallback(
                    dramaPlayActivity,
                    unLockEpisode
                )
            )
        }
    }

    /**
     * Every companion function takes what it needs as parameters, so no state is kept between
     * calls.
     */
    companion object {


        /**
         * 实时判断是否要看视频  动态开红包的序号
         */
        fun checkWatchVideo(fastAdConfig: UserInfo3.FastAdConfig?): Boolean {
            // Returns true only when every gate passes: a config, a non-null
            // forceViewAdIntervalTimes, a next add-ticket count at or past
            // forceViewAdStartRedPacketIndex, and a launch count at or past the start index plus
            // the interval minus one. Everything else falls through to false.
            if (fastAdConfig != null) {
                // A null interval ends the check here with false, whatever the other fields hold.
                if (fastAdConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(
                        byteArrayOf(
                            -5,
                            -43,
                            101,
                            85,
                            8,
                            -119,
                            -52,
                            -51,
                            -9,
                            114,
                            55,
                            7,
                            65,
                            41,
                            43,
                            70,
                            -70,
                            68,
                            74,
                            83,
                            -58,
                            -15,
                            60,
                            -53,
                            118,
                            -125,
                            47,
                            -1,
                            -46,
                            -87,
                            25,
                            -97
                        ),
                        byteArrayOf(
                            -118,
                            -85,
                            89,
                            7,
                            24,
                            114,
                            77,
                            91,
                            -20,
                            85,
                            77,
                            -110,
                            -128,
                            -91,
                            90,
                            15
                        )
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(
                        byteArrayOf(
                            71,
                            -94,
                            -17,
                            -79,
                            45,
                            -112,
                            -66,
                            73,
                            -117,
                            -104,
                            -98,
                            -36,
                            -70,
                            60,
                            -5,
                            41,
                            66,
                            -46,
                            -93,
                            50,
                            97,
                            -54,
                            68,
                            -91,
                            -40,
                            55,
                            -110,
                            -23,
                            51,
                            -70,
                            -75,
                            -96
                        ),
                        byteArrayOf(
                            46,
                            -24,
                            14,
                            1,
                            -126,
                            -45,
                            114,
                            -43,
                            38,
                            54,
                            16,
                            115,
                            52,
                            85,
                            57,
                            88
                        )
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Read from the cached index at call time, so the result follows the latest
                    // cached statistics.
                    val addTicketTimes =
                        DataCenter.getInstance().cachedDramaIndex?.userStatisticalData?.totalAddTicketTimes
                    // 下一次加票的次数
                    val nextAddTicketTimes = (addTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextAddTicketTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Example: with a start index of 3 and 2 add-ticket times recorded, next is 3,
                    // which passes. With 1 recorded, next is 2 and the answer is false.
                    if (nextAddTicketTimes >= fastAdConfig.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The count compared here comes from AppStatsStore.getLaunchCount.
                        val unlockTimes = AppStatsStore.getLaunchCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unlockTimes
                        // Example: a start index of 3 and an interval of 2 give a threshold of 3 +
                        // 2 - 1 = 4, so a launch count of 4 returns true and 3 falls through to
                        // false. An interval of 1 makes the threshold the start index itself.
                        if (unlockTimes >= fastAdConfig.forceViewAdStartRedPacketIndex +
                            fastAdConfig.forceViewAdIntervalTimes.toInt() - 1
                        ) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // The only path that returns true.
                            return true
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            // Reached for a null config, a null interval, a next count below the start index, or a
            // launch count below the threshold.
            return false
        }


        /**
         * Fetches the add balance from DataCenter. UnLockDramaGuideTest5Callback handles the
         * result for this activity and episode.
         */
        fun unLockDramaGuideTest5(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode,
        ) {
            DataCenter.getInstance()
                .getAddBalance(UnLockDramaGuideTest5Callback(activity, unLockEpisode))
        }


        /**
         * Same request as the test-5 guide; only the callback differs, here
         * UnLockDramaGuideTest6Callback.
         */
        fun unLockDramaGuideTest6(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode,
        ) {
            DataCenter.getInstance()
                .getAddBalance(UnLockDramaGuideTest6Callback(activity, unLockEpisode))
        }

        /**
         * Requests the ad that unlocks unLockEpisode by watching a video, passing the drama's
         * current episode number as well. WatchVideoUnlockCallback receives the outcome.
         */
        fun watchVideoUnlock(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            val dramaItem = activity.dramaItem
            // Without a drama item nothing happens, not even the loading animation.
            if (dramaItem != null) {
                activity.showLoadingWithAni()
                activity.presenter
                    .watchUnlockMovieSkitAd(
                        dramaItem, dramaItem.getCurrentNo(),
                        unLockEpisode, WatchVideoUnlockCallback(activity)
                    )
            }
        }

        /**
         * Same flow as watchVideoUnlock, but it passes adSplotId first to the presenter's other
         * overload and reports to WatchVideoUnlock1102Callback.
         */
        fun watchVideoUnlock1102(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem.Episode,
            adSplotId:String
        ) {
            // A missing drama item again skips both the loading animation and the request.
            val dramaItem = activity.dramaItem
            if (dramaItem != null) {
                activity.showLoadingWithAni()
                activity.presenter
                    .watchUnlockMovieSkitAd(
                        adSplotId,dramaItem, dramaItem.getCurrentNo(),
                        unLockEpisode, WatchVideoUnlock1102Callback(activity)
                    )
            }
        }

    }

}
