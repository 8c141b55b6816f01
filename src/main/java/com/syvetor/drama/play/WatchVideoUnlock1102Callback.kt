/*
 * Handles the boolean result of the 1102 watch-video unlock. On true, it resets the launch count
 * and hides loading. On false, it waits 300 ms and then shows a loading message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppStatsStore
import unnamed.MainThreadRunner
import unnamed.StringDecoder

class WatchVideoUnlock1102Callback(val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatsStore.resetLaunchCount()
            activity.hideLoading()
        }else{
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadRunner.postDelayed({
                showAutoHideLoading(activity)
            }, 300)
        }
    }
    /**
     * The helper holds no state and works only on the activity passed in.
     */
    companion object {
        private fun showAutoHideLoading(activity: DramaPlayActivity) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
