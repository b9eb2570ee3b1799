/*
 * Holds the views of one plan card for reuse across bindings. Each field is lateinit, so reading
 * one before onCreateViewHolder assigns it throws UninitializedPropertyAccessException.
 */
package app.subscription

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plan card of [SubscriptionPlanAdapter]; its views are set in onCreateViewHolder. */
class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  lateinit var planContainer: View
  lateinit var planName: TextView
  lateinit var planPrice: TextView
  lateinit var saveText: TextView
  lateinit var expandIcon: ImageView
  /**
   * A nested list inside the card, which needs its own adapter and layout manager.
   */
  lateinit var featuresList: RecyclerView
  lateinit var pointsWebView: WebView
  lateinit var detailsDivider: View
  lateinit var titleLayout: LinearLayout
  lateinit var detailsLayout: LinearLayout
  lateinit var selectButton: TextView
  lateinit var chooseTitle: TextView
}
