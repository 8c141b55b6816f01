/*
 * Reacts to whether the withdraw guide shows. Only when isShow is true and UserUtil.isCode15
 * accepts withdrawGuideTest does it hand the main service a block to run after that guide. The
 * block fetches the drama list, opens the play page for the first drama from this activity, and
 * then toasts that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.ToastUtils3

class WithdrawGuideCallback2(private val withdrawGuideTest: Int, private val activity: Activity) :
    (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        if (isShow && UserUtil.isCode15(withdrawGuideTest)) {
            val imp = ComponentManager.getInstance().getMainService()
            imp.runAfterWithdrawGuide({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // the first parameter keeps its default value here
                DataCenter.getInstance().fetchDramaList {
                    // A null or empty list opens nothing and shows no toast.
                    if (!it.isNullOrEmpty()) {
                        val dramaItem = it[0]
                        DramaPlayActivity.startDramaPlay(
                            dramaItem.dramaId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            1,
                            "",
                            activity
                        )
                        // The toast waits 300 ms after the play page is requested and uses the
                        // original activity as its context.
                        MainThreadRunner.runDelayed({
                            ToastUtils3.showToastDuration(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.dramaName,
                                true
                            )
                        }, 300)
                    }
                }
            })
        }
    }
}
