/*
 * Binds an ad row in the home list. It shows the row and asks AdsHelper to load an ad into adView
 * only when the network is up and the entry is present; otherwise the row collapses with GONE.
 */
package app.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.util.AdsHelper
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

class AdViewHolder(
    private val adapter: HomeArticlesAdapter,
    v: View
) : SpeakArticleCallback(v) {

    val adLayout: RelativeLayout = v.findViewById(R.id.topItem)
    val adView: FrameLayout = v.findViewById(R.id.adView)

    override fun bind(position: Int, itemCallback: SpeakArticleCallback) {
        // The nullable cast lets a null entry reach the hide branch, but a non-null entry of
        // another type throws here.
        val item = adapter.items[position] as Articles?
        val context = adapter.context
        val isConnected = AppUtils.isNetworkConnected(context)

        if (isConnected && item != null) {
            adLayout.visibility = View.VISIBLE
            AdsHelper.loadArticleAd(context, adView, item)
        } else {
            adLayout.visibility = View.GONE
        }
    }
}
