/*
 * Reports a quit-state event whenever the app moves to the background, built from the play
 * activity's current drama, module name, module order and search keywords. Returning to the
 * foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaEventTracker2
import unnamed.StringDecoder

class AppStatusListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {}

    override fun onBackground(activity: Activity?) {
        DramaEventTracker2.trackQuitState(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
