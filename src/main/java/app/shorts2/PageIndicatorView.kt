package app.shorts2

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Base of the page indicators: how many pages there are and which one is shown. Subclasses draw
 * the dots.
 */
open class PageIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {
    var pageSize = 0
        set(value) {
            field = value
            requestLayout()
        }
    var currentPosition = 0
        set(value) {
            field = value
            invalidate()
        }

    /** The pager came to rest on a page (offset 0): that page is shown. */
    fun onPageScrolled(positionOffset: Float, position: Int) {
        if (positionOffset == 0f) {
            currentPosition = position
        }
    }

    fun onPageSelected(position: Int) {
        currentPosition = position
    }
}
