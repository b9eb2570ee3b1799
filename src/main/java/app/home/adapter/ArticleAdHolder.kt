/*
 * Ad row for ArticleAdapter2, which builds it for items whose list_item_type is "0"; it shows
 * topItem and loads the article ad into adView only when online with a non-null item, and
 * otherwise hides the row.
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

class ArticleAdHolder(val adapter: ArticleAdapter2, view: View?) : BaseArticleHolder2(view) {
    private val mAdView: FrameLayout = itemView.findViewById(R.id.adView)
    private val mHolder: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.topItem)
    override fun bind(position: Int, holder: BaseArticleHolder2) {
        // Reads the adapter's articles list directly, so that list must be non-null by the time
        // rows are bound.
        val articles = adapter.articles!![position] as Articles?
        val activity: Context = adapter.context
        val isNetworkConnected = AppUtils.isNetworkConnected(activity)
        if (isNetworkConnected && articles != null) {
            mHolder.visibility = View.VISIBLE
            val adRequest = AdsHelper.adRequest
            AdsHelper.loadArticleAd(activity, mAdView, articles)
        } else {
            mHolder.visibility = View.GONE
        }
    }
}
