/*
 * Binds an ad row for ArticleAdapter: it reads the item at the bound position and, only when the
 * device is online and that item is non-null, shows the row and has AdsHelper load an article ad
 * into the adView container.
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

class AdBannerHolder(val adapter: ArticleAdapter, v: View?) : BaseAdBannerHolder(v) {
    private val mAdView: FrameLayout = itemView.findViewById(R.id.adView)
    private val mHolder: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.topItem)

    override fun bind(
        position: Int,
        holder: BaseAdBannerHolder
    ) {
        val articles = adapter.items[position] as Articles?
        val activity: Context = adapter.context
        val isNetworkConnected = AppUtils.isNetworkConnected(activity)
        if (isNetworkConnected && articles != null) {
            mHolder.visibility = View.VISIBLE
            val adRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(activity, mAdView, articles)
        } else {
            // GONE frees the row's space, so offline or empty slots leave no gap in the list.
            mHolder.visibility = View.GONE
        }
    }
}
