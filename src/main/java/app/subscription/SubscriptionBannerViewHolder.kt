package app.subscription

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A banner of [SubscriptionBannerAdapter]: the row is the banner image itself. */
class SubscriptionBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val imageView: ImageView = view as ImageView
}
