package ui.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A progress view that the user can also drive with a pinch ([ScaleListener] kind 0 sets
 * [dragging] and [progress]).
 */
open class Loader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField
    var dragging = false

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
}
