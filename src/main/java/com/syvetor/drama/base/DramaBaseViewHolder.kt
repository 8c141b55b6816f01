/*
 * Base list-item holder that reports a one-time exposure event for its item once the item's view
 * is fully shown inside its RecyclerView. onBind, onResume and onScrollStop all funnel into
 * trackModuleShow, which waits for the next layout pass, then checks visibility in two stages:
 * first the adapter position against the LinearLayoutManager's visible range, then the view's own
 * visible rectangle. The owner must set recyclerView, moduleName and moduleOrder before binding,
 * since the event carries them and a missing recyclerView makes every visibility check fail.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder

import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Must be set by the owning adapter or screen; while null, checkViewInListVisible returns
     * false and no exposure is reported.
     */
    var recyclerView: RecyclerView? = null
    var moduleName: String? = null
    var moduleOrder = 0
    var dramaItem: DramaItem? = null

    /**
     * Starts true and is set false after the first successful report; nothing in this class sets
     * it back, so one holder reports at most once, even across rebinds.
     */
    private var callOnBindTrackModuleShow = true

    fun checkViewInListVisible(): Boolean { //自身可见
        if (recyclerView == null) return false
        val layoutManager = recyclerView?.layoutManager
        // Other layout manager types fall through to false.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = this.layoutPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItemPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItemPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            // -1 is RecyclerView.NO_POSITION: the holder is not currently laid out at an adapter
            // position.
            if (layoutPosition == -1) {
                return false
            }
            if (lastVisibleItemPosition - layoutPosition > 0) {
                return true
            } else if (layoutPosition >= firstVisibleItemPosition && layoutPosition <= lastVisibleItemPosition) {
                return true
            }
        }
        return false
    }

    //自身可见
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        var rect = Rect()
        itemView.run {
            // The rect is filled in the view's own coordinates, so a fully shown item has bottom
            // equal to its height.
            val visibleRect = getLocalVisibleRect(rect)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleRect
            if (visibleRect) {
                rect.height()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom

                val measuredHeight = itemView.measuredHeight
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight

                // Example: measuredHeight 300 with rect.bottom 300 counts as fully visible;
                // rect.bottom 180 means the lower part is clipped, so false. Zero height, as
                // before measurement, is rejected.
                if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return true
                }
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onBind(item: DramaItem, position: Int) {
        dramaItem = item
        trackModuleShow()
    }

    //1.bindVh，2.onResume，3.scrollStop
    fun trackModuleShow() {
        // Posting defers the check until after the pending layout, so positions, measured height
        // and visible rect reflect the new state.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaEventTracker2.trackActivity1(
                        dramaItem,
                        moduleName,
                        moduleOrder
                    )
                }
                callOnBindTrackModuleShow = false
            }
        }
    }
}
