/*
 * Handles a successful award response. It clears the red-pocket shown flag and reports the price
 * on the component executor. Then it either hands the bean to the presenter's view or, when quiet,
 * posts an AwardEvent after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardEvent
import unnamed.DramaEventTracker
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

internal class DramaMainPresenterReceiveAward1(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {

    override fun invoke(it: ReceiveAwardBean) {
        UserUtil.instance.setRedPocketShown(false)
        ComponentManager.Companion.getInstance().getExecutor()
            .execute({ DramaEventTracker.reportRedpacketPrice(it.redPacketPrice?.toDoubleOrNull() ?: 0.0) })
        if (!quiet) {
            presenter.view?.receiveAward(true, it)
        } else {
            MainThreadRunner.postDelayed({ EventBus.getDefault().post(AwardEvent()) }, 300)
        }
    }
}
