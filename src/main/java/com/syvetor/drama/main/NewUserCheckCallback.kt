package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.IIi1Ill
import unnamed.PageLauncher
import unnamed.TaskScheduler

class NewUserCheckCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if(isNewUser){
            ComponentManager.getInstance().getMainService().execute {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                DataCenter.instance.loadDramaList {
                    if(it.isNotEmpty()){
                        it[0].run {
                            DramaPlayActivity.startDramaPlay(
                                dramaId, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), 1, "", activity
                            )

                            TaskScheduler.runDelayed(
                                {
                                    PageLauncher.open(
                                        activity,
                                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaName,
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
