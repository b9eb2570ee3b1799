/*
 * Binds one home-feed row holding an article ad. bind reads the DataHome at the holder's position
 * from HomeAdapter and hands its first list entry to AdsHelper.loadArticleAd, or collapses the
 * row.
 */
package app.home3

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.models.home.DataHome

class AdViewHolder3(
    val adapter: HomeAdapter,
    view: View
) : ActionViewHolder(view) {
    val adContainer: RelativeLayout = view.findViewById(2131428883)
    val adView: FrameLayout = view.findViewById(2131427414)

    override fun bind(position: Int, holder: ActionViewHolder) {
        val homeData = adapter.items[position] as DataHome
        val context = adapter.context
        val showAd = AppUtils.isNetworkConnected(context)
        // The ad is shown only when the device is online and the list is non-null with at least
        // one entry. Otherwise the container is set to GONE, so the row takes no space in the
        // feed.
        if (showAd && homeData.list != null && !homeData.list.isEmpty()) {
            adContainer.visibility = View.VISIBLE
            AdsHelper.loadArticleAd(context, adView, homeData.list[0])
        } else {
            adContainer.visibility = View.GONE
        }
    }
}
