package app.touch

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the article views; it consumes no event, so the view's own scrolling and
 * clicks still run.
 */
class DetailsTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
