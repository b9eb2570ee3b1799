/*
 * Binds an ad row of the article list from the shared ArticleAdapter's items and context, loading
 * an article ad into the frame or collapsing the row.
 */
package app.home3

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bradano.R
import com.bradano.models.home.Articles
import app.home.adapter.ArticleAdapter
import app.util.AdsHelper
import app.util.AppUtils

class AdViewHolder(private val articleAdapter: ArticleAdapter, view: View) :
    BannerViewHolder(view) {

    private val adContainer: RelativeLayout = view.findViewById<RelativeLayout>(R.id.topItem)
    private val adView: FrameLayout = view.findViewById<FrameLayout>(R.id.adView)
    override fun bind(position: Int, holder: BannerViewHolder) {
        val articles = articleAdapter.items[position] as Articles?
        val context = articleAdapter.context
        val isConnected = AppUtils.isNetworkConnected(context)


        // Both a network connection and a non-null item are needed; GONE rather than INVISIBLE
        // frees the row's space when either is missing.
        if (isConnected && articles != null) {
            adContainer.visibility = View.VISIBLE
            val adRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(context, adView, articles)
        } else {
            adContainer.visibility = View.GONE
        }

    }


}
