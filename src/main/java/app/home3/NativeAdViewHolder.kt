/*
 * Shows an article ad slot in an ArticleAdapter list as an ErrorViewHolder. Bind looks up the item
 * at the position, and only with a network connection and a non-null Articles is the slot made
 * visible and filled by AdsHelper.loadArticleAd; in any other case it is hidden.
 */
package app.home3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.home.adapter.ArticleAdapter
import app.util.AdsHelper
import app.util.AppUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradano.R
import com.bradano.models.home.Articles

class NativeAdViewHolder(private val adapter: ArticleAdapter, itemView: View) : ErrorViewHolder(itemView) {

    private val contentLayout: RelativeLayout = itemView.findViewById(R.id.topItem)
    private val adContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.adView)

    override fun bind(position: Int, holder: ErrorViewHolder?) {
        // The nullable cast allows a null entry, but an entry of another type throws.
        val article: Articles? = adapter.items[position] as Articles?
        val context: Context = adapter.context
        if (AppUtils.isNetworkConnected(context) && article != null) {
            contentLayout.visibility = View.VISIBLE
            val adRequest: AdManagerAdRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(context, adContainer, article)
        } else {
            contentLayout.visibility = View.GONE
        }
    }


}
