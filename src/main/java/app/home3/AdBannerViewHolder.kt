/*
 * Binds an ad row in an ArticleAdapter list. When the device is online and the row's item is a
 * non-null Articles, the row is shown and an article ad is loaded into its frame; otherwise the
 * row is collapsed.
 */
package app.home3

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.home.adapter.ArticleAdapter
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

class AdBannerViewHolder(private val adapter: ArticleAdapter, itemView: View) :
    EmptyViewHolder(itemView) {

    private val contentLayout: RelativeLayout = itemView.findViewById(R.id.topItem)
    private val adContainer: FrameLayout = itemView.findViewById(R.id.adView)

    override fun bind(position: Int, holder: EmptyViewHolder?) {
        val article = adapter.items[position] as Articles?
        val context = adapter.context
        if (AppUtils.isNetworkConnected(context) && article != null) {
            contentLayout.visibility = View.VISIBLE
            AdsHelper.adRequest
            AdsHelper.loadArticleAd(context, adContainer, article)
        } else {
            // GONE rather than INVISIBLE, so an offline or empty slot takes no space in the list.
            contentLayout.visibility = View.GONE
        }
    }
}
