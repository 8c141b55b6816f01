/*
 * Handles a click on the weak-network new-user red pocket success view. It records a popup click,
 * flags the fragment to show the new-user tip, and opens withdrawal. Then it stops the view's
 * animation and dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class WeakNetRedPocketClickOne(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : () -> Unit {
    override fun invoke() {
        val event =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaEventTracker.trackPopupClick(
            event,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        //进入提现就置为true
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithDraw(
            fragment.activity,
            true
        )
        // The animation is stopped before the fragment dismisses the view.
        view.stopAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
