/*
 * Callback that, on true, hands the main service a task that loads the drama list from DataCenter.
 * If the list has items, the task opens the player on the first one and shows a toast naming it
 * 300 ms later. Control passes from execute to the loadDramaList callback to the delayed toast,
 * and false does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.MainThreadRunner
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StringDecoder
import unnamed.ToastUtils3

class PreLoadDramaAStep2(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            // The service is looked up on every call rather than stored, so nothing is kept
            // between calls.
            val mMainService: IMainService = ComponentManager.getInstance().getMainService()
            mMainService.execute{

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // An empty list ends here without starting an activity or showing a toast.
                DataCenter.instance.loadDramaList {
                    if (it.isNotEmpty()){
                        val dramaItem: DramaItem = it[0]
                        // Starts playback of the first element's dramaId with 1 and an empty
                        // string as further arguments, using the held activity.
                        DramaPlayActivity.startDramaPlay(dramaItem.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                        // The toast is posted 300 ms after the start request, so the player launch
                        // is issued first.
                        MainThreadRunner.runDelayed(
                            {
                                ToastUtils3.showToastDuration(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.dramaName, true)
                            }, 300
                        )
                    }
                }
            }
        }
    }
}
