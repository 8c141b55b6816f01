package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * Returns a Runnable that, if the activity is still alive, records a popup exposure, posts
 * PlayStateEvent(0) and shows the up-level dialog.
 */
class UpLevelDramaDialogRunnable(private val dramaPlayActivity: DramaPlayActivity)
    : Function0<Runnable?> {
    override fun invoke(): Runnable {
        return Runnable {
            // The Runnable may run after the activity is destroyed, so it then skips the tracking,
            // the event and the dialog.
            if (dramaPlayActivity.isDestroyed()) {
                return@Runnable
            }

            DramaEventTracker2.trackPopupOnly(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName, dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            EventBus.getDefault().post(PlayStateEvent(0))
            dramaPlayActivity.upLevelDramaDialog.show()
        }
    }
}
