/*
 * Completes a data load: on success it records the current elapsedRealtime through
 * setLastClickTime, then on the main thread posts the result to each non-null waiting listener,
 * clears the list and releases the requesting flag so a new load can start.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadRunner
import unnamed.StringDecoder

internal class IndexConfigSuccessHandler(private val center: DataCenter) : Function1<Boolean, Unit> {
    override fun invoke(_success: Boolean) {
        if (_success) {
            center.setLastClickTime(SystemClock.elapsedRealtime())
        }

        MainThreadRunner.runOnMainThread({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (k in center.listeners) {
                if (k == null)
                    continue
                // Calls are only posted, so each listener runs after the list is cleared and the
                // flag is reset.
                MainThreadRunner.post { k.invoke(_success) }
            }
            center.listeners.clear()
            center.requesting.set(false)
        }, true)
    }
}
