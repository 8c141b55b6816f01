/*
 * Builds a recently-viewed drama list on a background executor: for each record from
 * center.getDramaList(), it looks up the matching DramaItem among the items passed to invoke,
 * copies the record's viewing state onto it, and collects matches in record order. The finished
 * list, empty when there is no history or no match, is then handed to the callback on the main
 * thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.TaskExecutor3
import unnamed.UserInfo3

internal class DramaListHistoryHandler(
    private val center: DataCenter, 
    private val callback: (List<DramaItem>) -> Unit) : Function1<List<DramaItem>, Unit>
{
    override fun invoke(p1: List<DramaItem>)
    {
        TaskExecutor3.getInstance().execute {
            val _list_drama = ArrayList<DramaItem>()

            // A null history skips the loop through the safe call, so the callback still runs with
            // an empty list.
            val _list_history = center.getDramaList()
            run history@{
                _list_history?.forEachIndexed { _, _histItem: UserInfo3.ViewDramaRecord ->

                    val _drama_id = _histItem.id
                    // Records with no matching item in p1 add nothing and do not count toward the
                    // limit.
                    DataCenter.let {
                        it.findDramaItem(
                            center,
                            _drama_id,
                            p1
                        )?.let { _drama_history: DramaItem ->
                            _drama_history.setViewProgress(_histItem.lastViewNo)
                            _drama_history.lastViewNo = _histItem.lastViewNo
                            _drama_history.lastViewTime = _histItem.lastViewTime
                            _drama_history.unlockEpisodes = _histItem.unLockEpisodes
                            _drama_history.finishEpisodes = _histItem.finishEpisodes
                            _drama_history.viewOrder = _histItem.viewOrder
                            _list_drama.add(_drama_history)
                        }
                    }

                    // stop collecting once 8 history entries are found
                    if (_list_drama.size >= 8){
                        // This returns from the labelled run block, which leaves the inline
                        // forEachIndexed loop but still goes on to post the callback.
                        return@history
                    }
                }
            }

            MainThreadRunner.post {
                callback.invoke(_list_drama)
            }
        }

    }
}
