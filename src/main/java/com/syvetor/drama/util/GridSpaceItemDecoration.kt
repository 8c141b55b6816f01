package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of [spanCount] columns: [rowSpacing] between rows, [columnSpacing] between columns,
 * and [leftEdge]/[rightEdge] outside the first and last column.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        outRect.left = if (column == 0) leftEdge else columnSpacing / 2
        outRect.right = if (column == spanCount - 1) rightEdge else columnSpacing - columnSpacing / 2
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
