/*
 * Binds each PageState to a tab item, with the loaded flag choosing which int fields supply text
 * color and icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.PageState

class MainTabAdapter : BaseQuickAdapter<PageState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    public override fun convert(holder: BaseViewHolder, item: PageState) {
        holder.setText(R.id.drama_tab_text, item.title)
        // The chosen value is passed as a color int, not a color resource id.
        holder.setTextColor(
            R.id.drama_tab_text,
            if (item.loaded) item.pageNumber else item.itemIndex
        )
        holder.setImageResource(
            R.id.drama_tab_icon,
            if (item.loaded) item.groupId else item.pageType
        )
    }
}
