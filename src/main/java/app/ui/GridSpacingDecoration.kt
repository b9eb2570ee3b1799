/*
 * Sets pixel padding for each grid item: 24 at the outer left and right edges, 12 beside inner
 * column gaps, 48 above the first row, and 24 elsewhere above and below.
 */
package app.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private val edgeSpacing = 24
    private val innerSpacing = 12

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        // A negative position leaves the offsets untouched.
        if (position < 0) return

        // With spanCount 3, column 0 gets left 24 and right 12, column 2 gets 12 and 24, and
        // column 1 gets 12 and 12. With spanCount 1, column 0 takes the first branch, so its right
        // edge gets 12.
        when (column) {
            0 -> {
                outRect.left = edgeSpacing
                outRect.right = innerSpacing
            }
            spanCount - 1 -> {
                outRect.left = innerSpacing
                outRect.right = edgeSpacing
            }
            else -> {
                outRect.left = innerSpacing
                outRect.right = innerSpacing
            }
        }

        // With spanCount 2, positions 0 and 1 get a 48 top and every later position gets 24.
        outRect.top = if (position < spanCount) 48 else edgeSpacing
        outRect.bottom = edgeSpacing
    }
}
