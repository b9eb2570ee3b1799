/*
 * Shows subscription banner images in a RecyclerView, one banner_image per row. banners must be
 * assigned before layout, and a null list shows nothing. An item that is not a SubscriptionBanner
 * fails the cast.
 */
package app.subscription

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.subscription.SubscriptionBanner

class SubscriptionBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var banners: List<*>? = null

  override fun getItemCount(): Int = banners?.size ?: 0

  override fun onBindViewHolder(homeViewHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = homeViewHolder as SubscriptionBannerViewHolder
    // The image loads only when banner_image is non-empty and not the text "null"; otherwise the
    // row is left as inflated.
    val banner = banners?.get(position) as SubscriptionBanner?
    if (!TextUtils.isEmpty(banner?.banner_image) && !banner?.banner_image.equals("null", ignoreCase = false)) AppUtils.loadImage(
        holder.imageView,
        banner?.banner_image.toString(),
        "landscape",
        false,
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view =
        LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_banner_slider, parent, false)
    return SubscriptionBannerViewHolder(view)
  }
}
