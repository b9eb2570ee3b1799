/*
 * Binds an ad card for HomeArticlesAdapter rows: each bind checks connectivity and the item at its
 * position, then either shows topItem and loads the article ad into adView, or collapses topItem.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

class AdCardHolder(val adapter: HomeArticlesAdapter, v: View) : BaseAdHolder(v) {
    private val mAdView: FrameLayout = itemView.findViewById(R.id.adView)
    private val mHolder: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.topItem)

    override fun bind(
        position: Int,
        holder: BaseAdHolder
    ) {
        val articles = adapter.items[position] as Articles?
        val activity: Context = adapter.context
        val isNetworkConnected = AppUtils.isNetworkConnected(activity)
        // Both conditions are checked again on every bind, so a recycled card that was hidden is
        // shown again once it is bound while online with an item.
        if (isNetworkConnected && articles != null) {
            mHolder.visibility = View.VISIBLE
            val adRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(activity, mAdView, articles)
        } else {
            mHolder.visibility = View.GONE
        }
    }
}
