/*
 * Supports a drama grid that may end in a case-number footer row. When the app config enables it,
 * checkCaseNumberItemAdd appends a blank DramaItem to mDramaList. The grid span lookup then
 * stretches the last position across the whole row. getRecyclerViewItemViewType maps that position
 * to holderTypeCaseNumber, for the holder built by getDramaCaseNumberHolder. Both checks use the
 * list's last index, so the footer must be appended after the real items.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.ArrayList

import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserIdentityStore

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    /**
     * add the last item as dramaItem
     */
    fun checkCaseNumberItemAdd() {
        // Each call appends one more blank item, so calling it twice yields two footer entries.
        if (ComponentManager.getInstance().getAppConfig().isCaseNumberEnabled()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        return DramaCaseNumberHolderDrama(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        )
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getAppConfig()
                .isCaseNumberEnabled()
        ) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup reads mDramaList at layout time; with 7 entries and spanCount 3,
                    // position 6 takes all 3 columns and positions 0 to 5 take 1 each.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }

            }
        }
        return gridLayoutManager
    }

    /**
     * Uses the same last-position test as the span lookup, so footer width and holder type stay in
     * step; an empty list yields holderTypeDefault.
     */
    fun getRecyclerViewItemViewType(position: Int): Int =
        if (ComponentManager.getInstance().getAppConfig()
                .isCaseNumberEnabled()
        ) if (mDramaList.size > 0 && mDramaList.size - 1 == position) holderTypeCaseNumber else holderTypeDefault else holderTypeDefault

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    fun isHolderTypeCaseNumber(viewType: Int) = viewType == holderTypeCaseNumber

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val caseNumberTv: TextView? by lazy {
            itemView.findViewById(R.id.tv_home_detail_case_number)
        }

        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            // Text and click handling are set only when the store calls this listener, with its
            // value placed between two decoded strings; a click navigates through the store and is
            // reported to the Sensors tracker.
            UserIdentityStore.getInstance().addListener {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener { view ->
                    UserIdentityStore.getInstance().navigate()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

        }

    }

    val mDramaList: MutableList<DramaItem> = ArrayList()

}
