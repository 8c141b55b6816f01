package com.syvetor.drama.play

import unnamed.AppStatsStore
import unnamed.StringDecoder

/**
 * Handles the boolean result of the plain watch-video unlock. True resets the launch count and
 * hides loading; false at once shows a loading message that hides itself.
 */
class WatchVideoUnlockCallback(val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatsStore.resetLaunchCount()

            activity.hideLoading()
        }else{
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
