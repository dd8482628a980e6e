package com.xm.bk.category.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.ui.widgets.GridSpaceDecoration

/**
 * Spacing of a category grid of [spanCount] columns that may hold a full-width row (the children
 * strip inserted after the selected parent's row): [horizontalSpacing] between columns,
 * [verticalSpacing] between rows, [edgeSpacing] at the left and right edges and [bottomSpacing]
 * under the last row. Column and row come from the grid's span lookup, so they stay right after a
 * row is inserted or removed. With [withChildrenRow] the full-width row gets no side spacing.
 * [host] is the screen that shows the grid.
 */
class CategoryGridSpaceDecoration @JvmOverloads constructor(
    private val host: AppCompatActivity,
    private val withChildrenRow: Boolean,
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int,
    private val bottomSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val column = lookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        val itemCount = state.itemCount
        val lastRow = if (itemCount > 0) lookup?.getSpanGroupIndex(itemCount - 1, spanCount) ?: ((itemCount - 1) / spanCount) else 0
        if (spanSize >= spanCount && withChildrenRow) {
            outRect.left = 0
            outRect.right = 0
        } else {
            GridSpaceDecoration.setColumnOffsets(outRect, column, spanCount, horizontalSpacing, edgeSpacing)
        }
        outRect.top = if (row > 0) verticalSpacing else 0
        outRect.bottom = if (row == lastRow) bottomSpacing else 0
    }
}
