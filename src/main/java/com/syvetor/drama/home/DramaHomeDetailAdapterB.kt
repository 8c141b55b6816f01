/*
 * Binds DramaItem rows to DramaHolderBDrama through BaseQuickAdapter and also passes typeOrder to
 * each holder. When pageItemViewHolder is supplied, convert adds each bound holder and
 * onViewRecycled removes it.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragmentB.DramaHolderBDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB : BaseQuickAdapter<DramaItem, DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    public override fun convert(holder: DramaHolderBDrama, item: DramaItem?) {
        // Removing first keeps a rebound holder in the list only once, moved to the end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)

        item?.let {
            holder.recyclerView = recyclerView
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            // An unset typeOrder reaches onBind as -1 and a null typeName as an empty string,
            // while moduleName above gets the text null.
            holder.onBind(it, typeName ?: "", typeOrder ?: -1, holder.layoutPosition)

        }
    }

    var typeName: String? = null
    var typeOrder: Int? = null
    var pageItemViewHolder: MutableList<DramaHolderBDrama>? = null

    override fun onViewRecycled(holder: DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

}
