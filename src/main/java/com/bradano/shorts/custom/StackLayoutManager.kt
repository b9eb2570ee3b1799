package com.bradano.shorts.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the shorts out one above the other; with BOTTOM_TO_TOP the next item comes up from the
 * bottom. The pages snap through the PagerSnapHelper the activity attaches; [visibleCount]
 * (3 unless given) and the fling velocity are kept for it.
 */
class StackLayoutManager(val scrollOrientation: ScrollOrientation, val visibleCount: Int = 3) :
    LinearLayoutManager(null, RecyclerView.VERTICAL, false) {

    enum class ScrollOrientation {
        BOTTOM_TO_TOP
    }

    var flingVelocity = 0

    /** The page at the top of the stack (ShortsScrollListener's counter). */
    val firstVisibleItemPosition: Int get() = findFirstVisibleItemPosition()

    fun setPagerFlingVelocity(velocity: Int) {
        flingVelocity = velocity
    }
}
