/*
 * Opens an ARouter route and waits for an InnerBuyDestroyEvent. run registers this object on the
 * default EventBus and then navigates. When the event arrives, the unlock dialog closes, the
 * object unregisters, and DataCenter refreshes all caches before handing control to
 * CanNotUserMovieTicketInnerBuyDone.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyDestroyEvent
import unnamed.StringDecoder

class CanNotUserMovieTicketInnerBuyReceiver(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDestroyEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here means the object handles only one such event.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().refreshAllCache(
            CanNotUserMovieTicketInnerBuyDone(
                activity,
                unLockEpisode
            )
        )
    }

    override fun run() {
        // Registration comes before navigation so the event cannot be missed; the check avoids
        // EventBus's error on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).navigation(activity)
    }

}
