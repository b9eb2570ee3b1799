/*
 * Shows a list of Articles in a RecyclerView, picking one of four row kinds per item.
 * getItemViewType turns each article's fields into a type code, onCreateViewHolder inflates the
 * layout and holder for that code, and onBindViewHolder hands the binding to the holder's own
 * bind. Holders read the list, context, screenName and click listener back from this adapter. The
 * articles list must be non-null before the list is counted or bound.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HomeItemClickListener
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleAdapter2(
    val articles: ArrayList<Articles>?,
    val context: Context,
    homeItemClick: HomeItemClickListener,
    val screenName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val homeItemClick: HomeItemClickListener? = homeItemClick
    val liveViewType = 1
    val articleViewType = 2

    /**
     * A list_item_type of "0" is checked first and wins over is_live. For example, list_item_type
     * "1" with is_live "1" gives liveViewType 1, and both fields empty give 0.
     */
    override fun getItemViewType(position: Int): Int {
        val article = articles!![position]
        if (!TextUtils.isEmpty(article.list_item_type) && article.list_item_type.equals(
                "0",
                ignoreCase = true
            )
        ) {
            return articleViewType
        } else if (!TextUtils.isEmpty(article.is_live) && article.is_live.equals(
                "1",
                ignoreCase = true
            )
        ) {
            return liveViewType
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseArticleHolder2).bind(position, holder)
    }

    override fun getItemCount() = articles!!.size

    /**
     * Codes 0 and liveViewType both build ArticleViewHolder3, but pass layoutType 1 for the plain
     * row and 0 for the live row. That holder reads different view ids for each value, so the
     * value must match the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseArticleHolder2
        if (viewType == 0) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.vertical_layout_child_view, parent, false)
            holder = ArticleViewHolder3(this, view, 1)
        } else if (viewType == liveViewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.vertical_layout_child_live_view, parent, false)
            holder = ArticleViewHolder3(this, view, 0)
        } else if (viewType == articleViewType) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.ads_item_layout, parent, false)
            holder = ArticleAdHolder(this, view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.empty_item_layout, parent, false)
            holder = PlaceholderHolder(view)
        }
        return holder
    }
}
