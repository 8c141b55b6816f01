/*
 * Passes the first item of the list to the callback, or null when it is empty, directly on the
 * calling thread without posting.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

internal class DramaDetailZpCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        if (list.isEmpty()) {
            successCallback(null)
        } else {
            successCallback(list[0])
        }
    }

}
