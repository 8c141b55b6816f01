/*
 * Binds DramaItem rows to DramaHolderDrama through BaseQuickAdapter. When the caller supplies
 * pageItemViewHolder, convert adds each bound holder and onViewRecycled removes it, so the list
 * holds the currently bound holders.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragment.DramaHolderDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter : BaseQuickAdapter<DramaItem, DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    public override fun convert(holder: DramaHolderDrama, item: DramaItem?) {
        // Removing first keeps a rebound holder in the list only once, moved to the end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)

        item?.let {
            holder.recyclerView = recyclerView
            // A null typeName becomes the text null here but an empty string for onBind;
            // moduleOrder is one-based, so position 0 gives 1.
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            holder.onBind(it, typeName ?: "", holder.layoutPosition)

        }
    }

    var typeName: String? = null
    var pageItemViewHolder: MutableList<DramaHolderDrama>? = null

    override fun onViewRecycled(holder: DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

}
