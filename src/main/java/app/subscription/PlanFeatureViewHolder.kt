package app.subscription

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plan feature row of [PlanFeaturesAdapter]; its views are set in onCreateViewHolder. */
class PlanFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  lateinit var featureIcon: ImageView
  lateinit var featureText: TextView
}
