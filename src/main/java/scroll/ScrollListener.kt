package scroll

import androidx.core.widget.NestedScrollView

/** Told the scroll offset of a NestedScrollView as it scrolls. */
interface ScrollListener {
    fun onScrolled(p0: NestedScrollView, p1: Int)
}
