/*
 * Passes a drama detail request by id to DataCenter and hands the returned item to the view it
 * holds, if any.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

class InnerDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    fun requestDramaDetail(id: String) {
        // Results that arrive after destroy() has cleared the view are dropped by the null-safe
        // call.
        DataCenter.instance.requestDramaDetailZP(id) { dramaItem ->
            view?.requestDramaDetailResult(dramaItem)
        }
    }

}
