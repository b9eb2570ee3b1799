/*
 * Touch listener for the nested feature lists that acts only on finger-up. Type 0 toggles
 * expansion on a SubscriptionPlanAdapter, and any other type selects the plan on a
 * PlanFeaturesAdapter. The adapter must be the class that matches the type, or the cast throws.
 */
package app.subscription

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradano.models.subscription.PlanData

class PlanTouchListener(
  val adapter: RecyclerView.Adapter<*>,
  val plan: PlanData?,
  val position: Int,
  val type: Int,
) : View.OnTouchListener {
  override fun onTouch(
    v: View,
    event: MotionEvent,
  ): Boolean {
    when (type) {
      0 ->
        when (event.action) {
          MotionEvent.ACTION_MOVE -> {}
          MotionEvent.ACTION_UP ->
            (adapter as SubscriptionPlanAdapter).toggleExpanded(plan, position)

          else -> {}
        }

      else ->
        when (event.action) {
          MotionEvent.ACTION_MOVE -> {}
          MotionEvent.ACTION_UP ->
            (adapter as PlanFeaturesAdapter).selectPlan(plan!!, position)

          else -> {}
        }
    }
    // Returning false leaves the event unconsumed, so the list still receives and handles the
    // touch.
    return false
  }
}
