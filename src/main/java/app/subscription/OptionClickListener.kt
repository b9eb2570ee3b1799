package app.subscription

import android.view.View
import com.bradano.models.subscription.PlanData

/** Kind 0 (the option row) selects the plan; any other kind (show less) flips its expanded state. */
class OptionClickListener(
  val adapter: PlanFeaturesAdapter,
  val plan: PlanData?,
  val position: Int,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> adapter.selectPlan(plan!!, position)

      else -> {
        plan?.is_expanded = !(plan?.is_expanded ?: false)
        adapter.notifyItemChanged(position)
      }
    }
  }
}
