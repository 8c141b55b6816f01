/*
 * Reacts to the result of a new-user check. For a new user it loads the drama list, opens playback
 * of the first drama and then schedules a toast naming it. Nothing happens for an existing user or
 * when the list comes back empty.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.StringDecoder
import unnamed.ToastUtils3
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadRunner

class NewUserCheckCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if(isNewUser){
            ComponentManager.getInstance().getMainService().execute {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.instance.loadDramaList {
                    if(it.isNotEmpty()){
                        it[0].run {
                            DramaPlayActivity.startDramaPlay(
                                dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity
                            )

                            // The toast is scheduled through MainThreadRunner with a delay of 300,
                            // so it comes after the play screen has been started in this same
                            // block. Its text is a decoded prefix followed by dramaName.
                            MainThreadRunner.runDelayed(
                                {
                                    ToastUtils3.showToastDuration(
                                        activity,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaName,
                                        true
                                    )
                                }, 300
                            )
                        }
                    }
                }
            }
        }
    }

}
