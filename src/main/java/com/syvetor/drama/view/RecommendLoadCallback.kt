/*
 * Fills the view's per-item drama slots for a source type and renders them. For source type 1 it
 * starts two lookups, one per id list. Each lookup stores its results and a done flag in locals
 * that its callback captures. Whichever lookup finishes second runs checkDone, which lines the
 * results up with view.items by id. Any other source type builds the slots at once through
 * DramaUtil.createItems.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem

class RecommendLoadCallback(private val recommendDramaConfigIds: List<String>, private val zpRecommendDramaConfigIds: List<String>, private val view: NewUserTipView) : (Int) -> Unit {
    /**
     * Does nothing until both flags are true. The calls in invoke pass zpList as list and csjList
     * as list1. So prefixed ids are matched against the requestDramaDetails results, and all other
     * ids against the loadDramaList results.
     */
    private fun checkDone(csjDone: Boolean, zpDone: Boolean, view: NewUserTipView, sourceType: Int, list: MutableList<DramaItem>, list1: MutableList<DramaItem>) {
        if (csjDone && zpDone) {
            view.dramas.clear()

            // 根据推荐顺序排序短剧
            val minIndexMap = HashMap<Int, DramaItem?>()
            view.items.forEachIndexed { index, item ->
                val itemId = item.id
                if (DramaUtil.startsWithPrefix(itemId)) {
                    val drama = list.find { it.dramaId == itemId }
                    if (drama != null) {
                        minIndexMap[index] = drama
                        // Removing the match means a repeated id in view.items takes the next
                        // equal entry, or none once the results run out.
                        list.remove(drama)
                    }
                } else {
                    val drama = list1.find { it.dramaId == itemId }
                    if (drama != null) {
                        minIndexMap[index] = drama
                        list1.remove(drama)
                    }
                }
            }

            view.dramas.clear()
            // The slots are rebuilt one to one with view.items, with null where nothing matched.
            // For example, items [A, B, C] with only A and C found gives [A, null, C].
            repeat(view.items.size) {
                view.dramas.add(null)
            }
            for (i in view.dramas.indices) {
                view.dramas[i] = minIndexMap[i]
            }

            view.renderDramas(sourceType, view.items)
        }
    }

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            var csjDone = false
            val csjList = arrayListOf<DramaItem>()

            var zpDone = false
            val zpList = arrayListOf<DramaItem>()

            DataCenter.getInstance().loadDramaList(recommendDramaConfigIds) {
                csjList.clear()
                csjList.addAll(it)

                csjDone = true
                checkDone(csjDone, zpDone, view, sourceType, zpList, csjList)
            }

            DataCenter.getInstance().requestDramaDetails(zpRecommendDramaConfigIds) {
                zpList.clear()
                zpList.addAll(it)

                zpDone = true
                checkDone(csjDone, zpDone, view, sourceType, zpList, csjList)
            }
        } else {
            val items = DramaUtil.createItems(sourceType, view.items)
            // An empty result keeps the previous slots, but the view is rendered either way.
            if (items.isNotEmpty()) {
                view.dramas.clear()
                view.dramas.addAll(items)
            }
            view.renderDramas(sourceType, view.items)
        }
    }
}
