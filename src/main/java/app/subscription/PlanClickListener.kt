/*
 * Click listener for a plan row and its expand arrow; on click it toggles that plan's expansion
 * through SubscriptionPlanAdapter.toggleExpanded, whatever its type.
 */
package app.subscription

import android.view.View
import com.bradano.models.subscription.PlanData

class PlanClickListener constructor(
  val adapter: SubscriptionPlanAdapter,
  val plan: PlanData?,
  val position: Int,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> adapter.toggleExpanded(plan, position)

      else -> adapter.toggleExpanded(plan, position)
    }
  }
}
