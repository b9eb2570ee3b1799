/*
 * Binds an advertisement row in the home list. When the device has a network connection, the row
 * is shown and AdsHelper loads an ad for the row's Articles into the adView frame; otherwise the
 * whole container is hidden.
 */
package app.home.adapter

import com.bradano.models.home.Articles
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.R

class AdHolder(val adapter: HomeMultiAdapter, view: View) : BaseListHolder(view) {
    val container: RelativeLayout = itemView.findViewById(R.id.topItem)
    val adView: FrameLayout = itemView.findViewById(R.id.adView)


    override fun bind(position: Int, holder: BaseListHolder?) {
        val articles = adapter.items!![position] as Articles
        val context = adapter.context
        val isConnected = AppUtils.isNetworkConnected(context)

        if (isConnected && articles != null) {
            container.visibility = View.VISIBLE
            val adManagerAdRequest: AdManagerAdRequest = AdsHelper.adRequest
            val adView: FrameLayout = adView
            AdsHelper.loadArticleAd(context, adView, articles)
        } else {
            // GONE removes the row's space, so an offline list shows no blank ad slot.
            container.visibility = View.GONE
        }
    }
}
