package com.tools.base.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [horizontalSpacing] between columns, [verticalSpacing]
 * between rows and [edgeSpacing] at the left and right edges; every cell keeps the same width.
 */
class GridSpaceDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        setColumnOffsets(outRect, position % spanCount, spanCount, horizontalSpacing, edgeSpacing)
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }

    companion object {
        /** Left and right offsets of a cell in [column] that keep every cell of the row the same width. */
        fun setColumnOffsets(outRect: Rect, column: Int, spanCount: Int, horizontalSpacing: Int, edgeSpacing: Int) {
            val share = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount
            outRect.left = edgeSpacing + column * (horizontalSpacing - share)
            outRect.right = share - outRect.left
        }
    }
}
