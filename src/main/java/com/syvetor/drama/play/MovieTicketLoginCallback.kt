package com.syvetor.drama.play

import unnamed.AdListener3
import unnamed.MainThreadRunner

/** The ad page shown before the level-up dialog: once it closes (or fails), the level-up dialog shows. */
internal class MovieTicketLoginCallback(private val activity: DramaPlayActivity) : AdListener3() {
    override fun onAdClose() {
        super.onAdClose()
        MainThreadRunner.post(activity.upLevelDramaDialogRunnable)
    }

    override fun onAdError(message: String?) {
        super.onAdError(message)
        MainThreadRunner.post(activity.upLevelDramaDialogRunnable)
    }
}
