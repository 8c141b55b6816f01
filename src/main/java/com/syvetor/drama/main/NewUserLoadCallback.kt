/*
 * Starts the new-user red pocket flow when the two-argument callback reports true in its first
 * argument; the Int argument is not read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback
import unnamed.StringDecoder

class NewUserLoadCallback(private val presenter: DramaMainPresenter,
                          private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if(p1){
            ComponentManager.getInstance().getMainService().execute {
                presenter.view?.showNewUserRedPocketLoadingView()
                // lastRequestTime is set before the inner-screen ad is requested and the timer is
                // started, and all three handlers share this presenter.
                presenter.lastRequestTime = System.currentTimeMillis()
                presenter.loadInnerScreenAd(activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    NewUserAdResultHandler(presenter),NewUserTimeoutHandler(presenter))
                presenter.startInnerScreenTimer(NewUserInnerScreenHandler(presenter))
            }
        }
    }

}
