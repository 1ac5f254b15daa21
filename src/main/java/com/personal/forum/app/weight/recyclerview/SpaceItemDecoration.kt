/*
 * Sets per-item offsets for RecyclerView spacing, using a formula chosen by the parent's layout
 * manager. A grid shares the horizontal spacing between its columns so that every cell loses the
 * same width. A linear list puts spacing between items along its direction and, with edges on,
 * around them as well. Any other layout manager gets half the spacing on all four sides, so two
 * neighbours add up to one full spacing.
 */
package com.personal.forum.app.weight.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between items: [horizontal] between columns, [vertical] between rows. With
 * [includeEdge] the outer edges of a list or grid get the same spacing; flowing layouts (flexbox)
 * get half of each spacing on every side.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        // GridLayoutManager is a subclass of LinearLayoutManager, so the grid branch must come
        // first or grids would be spaced as lists.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // Every item is counted as filling one span.
                val column = position % spanCount
                if (includeEdge) {
                    // Example: 3 columns and horizontal 30 give column 0 left 30 and right 10,
                    // column 1 left 20 and right 20, and column 2 left 10 and right 30. Each gap
                    // is then 30 and each cell loses 40.
                    outRect.left = horizontal - column * horizontal / spanCount
                    outRect.right = (column + 1) * horizontal / spanCount
                    if (position < spanCount) outRect.top = vertical
                    outRect.bottom = vertical
                } else {
                    // Example: 3 columns and horizontal 30 give left/right values of 0/20, 10/10
                    // and 20/0. The outer edges get nothing, each inner gap is 30, and each cell
                    // loses 20.
                    outRect.left = column * horizontal / spanCount
                    outRect.right = horizontal - (column + 1) * horizontal / spanCount
                    if (position >= spanCount) outRect.top = vertical
                }
            }
            is LinearLayoutManager -> {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    if (includeEdge) {
                        outRect.left = horizontal
                        outRect.right = horizontal
                        // Only the first item gets top spacing. Every item's bottom spacing then
                        // separates it from the next.
                        if (position == 0) outRect.top = vertical
                        outRect.bottom = vertical
                    } else if (position > 0) {
                        outRect.top = vertical
                    }
                } else {
                    if (includeEdge) {
                        outRect.top = vertical
                        outRect.bottom = vertical
                        if (position == 0) outRect.left = horizontal
                        outRect.right = horizontal
                    } else if (position > 0) {
                        outRect.left = horizontal
                    }
                }
            }
            else -> outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
        }
    }
}
