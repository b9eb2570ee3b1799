/*
 * Binds one DataHome section of a FeedAdapter in one of three forms fixed by viewType: a titled
 * article list, a titled flex-wrapped list, or an article ad. The constructor looks up the title
 * and container views for that form. bind then casts them to the matching widget class, so each
 * inflated layout must hold those ids with those classes. Every form reads the section at the
 * bound index from owner.items and uses owner.context as a DetailsActivity.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.livetv.ArticleListener
import app.util.AdsHelper
import app.util.AppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

class SectionViewHolder(val owner: FeedAdapter, view: View, private val viewType: Int) : SectionBaseHolder(view) {

    private val titleView: View?
    private val container: ViewGroup

    /**
     * Type 1 and the default both resolve headingMainTv and recyclerView. Type 2 resolves topItem
     * as a wrapper to toggle and adView as the ad container.
     */
    init {
        when (viewType) {
            1 -> {
                container = view.findViewById(R.id.recyclerView)
                titleView = view.findViewById(R.id.headingMainTv)
            }
            2 -> {
                titleView = view.findViewById(R.id.topItem)
                container = view.findViewById(R.id.adView)
            }
            else -> {
                titleView = view.findViewById(R.id.headingMainTv)
                container = view.findViewById(R.id.recyclerView)
            }
        }
    }

    /**
     * Common section holder for the sections of a data model
     *
     * i - index of requested data model position
     * viewType - 0 = titled article list, 1 = titled flex article list, else = ad
     */
    override fun bind(i: Int, sectionHolder: SectionBaseHolder?) {
        when (viewType) {
            0 -> {
                val data = ((owner.items as List<*>)[i] as DataHome)

                val activity = owner.context as DetailsActivity
                val typeFace = AppUtils.getTypefaceForLanguage(
                    activity,
                    "4"
                )
                (titleView as TextView).setTypeface(typeFace)
                titleView.text = data.layout_title

                // An empty list hides only the container; the title stays visible with its text.
                if (!data.list.isEmpty()) {
                    container.visibility = View.VISIBLE
                    val articleList = data.list
                    val showIcon = data.show_icon
                    (container as RecyclerView).adapter = FeedAdapter(
                        articleList,
                        activity,
                        owner.clickListener
                            as ArticleListener,
                        showIcon
                    )
                    container.isNestedScrollingEnabled = false
                    container.setHasFixedSize(true)
                } else {
                    (container as RecyclerView).visibility = View.GONE
                }
            }
            // Unlike form 0, this form hides the title along with the container when the list is
            // null or empty. It shows both again otherwise, so a recycled holder recovers.
            1 -> {
                val data = (owner.items as List<*>)[i] as DataHome
                val articleList: List<Articles>? = data.list
                if (articleList != null && !articleList.isEmpty()) {
                    container.visibility = View.VISIBLE
                    titleView!!.visibility = View.VISIBLE
                    (titleView as TextView).text = data.layout_title
                    val activity = owner.context as DetailsActivity
                    val typeFace =
                        AppUtils.getTypefaceForLanguage(activity, "4")
                    titleView.setTypeface(typeFace)
                    val layoutManager = FlexboxLayoutManager(activity)
                    // The value 0 is FlexDirection.ROW, so items are laid out in rows.
                    layoutManager.flexDirection = 0
                    (container as RecyclerView).layoutManager = layoutManager
                    (container as RecyclerView).adapter = MixedItemAdapter(owner.clickListener
                        as ArticleListener, activity, data.list)
                } else {
                    (container as RecyclerView).visibility = View.GONE
                    titleView!!.visibility = View.GONE
                }
            }
            else -> {
                val data = (owner.items as List<*>)[i] as DataHome

                val activity = owner.context as DetailsActivity
                // The ad loads only when the device is online and the section has at least one
                // entry; otherwise the wrapper is hidden.
                val networkState = AppUtils.isNetworkConnected(activity)
                if (networkState && !data.list.isEmpty()) {
                    (titleView as RelativeLayout).visibility = View.VISIBLE
                    val adRequest = AdsHelper.adRequest
                    // The ad takes the section's first entry, but the article_share_link comes
                    // from the DataHome at index 0 of owner.items, not from the bound section. So
                    // the items must start with a DataHome that has details.
                    AdsHelper.loadArticleAd(
                        activity, container as FrameLayout, data.list[0],
                        ((owner.items as List<*>)[0] as DataHome).details.article_share_link
                    )
                } else {
                    (titleView as RelativeLayout).visibility = View.GONE
                }
            }
        }
    }
}
