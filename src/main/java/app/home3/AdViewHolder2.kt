/*
 * Fills an ad slot in a HomeArticlesAdapter list as a FooterViewHolder. It reads the item at the
 * bound position, and only when the network is up and that item is a non-null Articles does it
 * show the slot and ask AdsHelper to load an article ad into the frame.
 */
package app.home3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.home.adapter.HomeArticlesAdapter
import app.util.AdsHelper
import app.util.AppUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradano.R
import com.bradano.models.home.Articles

class AdViewHolder2(private val adapter: HomeArticlesAdapter, itemView: View) : FooterViewHolder(itemView) {

    private val contentLayout: RelativeLayout = itemView.findViewById(R.id.topItem)
    private val adContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.adView)

    override fun bind(position: Int, holder: FooterViewHolder?) {
        val article: Articles? = adapter.items[position] as Articles?
        val context: Context = adapter.context
        if (AppUtils.isNetworkConnected(context) && article != null) {
            contentLayout.visibility = View.VISIBLE
            val adRequest: AdManagerAdRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(context, adContainer, article)
        } else {
            // Collapsing with GONE removes the slot from layout, so no blank gap is left.
            contentLayout.visibility = View.GONE
        }
    }
}
