/*
 * Posts to the main thread, and there passes the first item of the received list to the callback,
 * or null when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner

internal class DramaDetailSuccessCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {

    override fun invoke(list: List<DramaItem>?) {
        MainThreadRunner.post {
            notifyFirst(list, successCallback)
        }
    }

    private fun notifyFirst(list: List<DramaItem>?, callback: (DramaItem?) -> Unit) {
        if (list.isNullOrEmpty()) {
            callback(null)
        } else {
            callback(list[0])
        }
    }
}
