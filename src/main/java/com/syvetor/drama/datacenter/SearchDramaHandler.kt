/*
 * Keeps the given dramas whose name contains dramaName as a case-sensitive substring, appends them
 * to dramaItemResult and posts that list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner

internal class SearchDramaHandler(
    private val dramaName: String, 
    private val dramaItemResult: MutableList<DramaItem>, 
    private val callback: (List<DramaItem>) -> Unit) : Function1<List<DramaItem>, Unit>
{
    override fun invoke(idx_dramas: List<DramaItem>)
    {
        for (_idx_drama in idx_dramas) {
            if (_idx_drama.dramaName.contains(dramaName)) {
                // The result list is never cleared here, so matches from repeated calls
                // accumulate.
                dramaItemResult.add(_idx_drama)
            }
        }

        MainThreadRunner.post {
            callback.invoke(dramaItemResult)
        }
    }
}
