package listeners

import android.view.MotionEvent
import android.view.View

/**
 * Set on DetailsActivity's subscription overlay (kind 0): every touch on it is consumed, so the
 * article under the overlay can't be scrolled or tapped.
 */
class SubscriptionTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
