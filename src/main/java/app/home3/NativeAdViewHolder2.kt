/*
 * Binds an ad row inside an ArticleAdapter list. It passes the Articles entry at the holder's
 * position to AdsHelper.loadArticleAd when the device is online.
 */
package app.home3

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.home.adapter.ArticleAdapter
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.models.home.Articles

class NativeAdViewHolder2(
    val adapter: ArticleAdapter,
    view: View
) : DividerViewHolder(view) {
    val adContainer: RelativeLayout = view.findViewById(2131428883)
    val adView: FrameLayout = view.findViewById(2131427414)

    override fun bind(position: Int, holder: DividerViewHolder) {
        val article = adapter.items[position] as Articles?
        val context = adapter.context
        val showAd = AppUtils.isNetworkConnected(context)
        // A null entry or no network collapses the container with GONE, rather than leaving an
        // empty slot in the list.
        if (showAd && article != null) {
            adContainer.visibility = View.VISIBLE
            AdsHelper.loadArticleAd(context, adView, article)
        } else {
            adContainer.visibility = View.GONE
        }
    }
}
