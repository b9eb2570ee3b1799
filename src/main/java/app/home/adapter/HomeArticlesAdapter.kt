/*
 * Shows a list of Articles in a RecyclerView using one of six layout families, chosen by viewType.
 * viewType stays 5 unless the five-argument constructor sets it. getItemViewType sorts rows into
 * two kinds: 1 for rows whose list_item_type is "0", and 0 for all others. onCreateViewHolder
 * combines that value with viewType to pick a layout and a holder, passing this adapter to the
 * article holders so they can read items and context. onBindViewHolder then casts the holder by
 * viewType alone and calls its bind with the position.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HomeItemClickListener
import app.home3.DefaultFooterViewHolder
import app.home3.DefaultProgressViewHolder
import app.home3.FooterViewHolder
import app.home3.ListArticleViewHolder
import app.home3.MainArticleViewHolder
import app.home3.ProgressViewHolder
import app.home3.AdViewHolder2
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

/**
 * The primary constructor leaves viewType at 5. The ArrayList constructor below forwards here
 * first and then overwrites it.
 */
class HomeArticlesAdapter(val items: List<Articles?>, val context: Context,
                          val homeItemClick: HomeItemClickListener,
                          val header: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the row type for items whose list_item_type is "0". onCreateViewHolder compares
     * against it only for viewType 2, 3 and the default.
     */
    private val itemType = 1


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every branch of the when computes the same value, so the result depends only on the item. A
     * non-empty list_item_type equal to "0" gives itemType (1). Anything else, including null or
     * "", gives 0, because TextUtils.isEmpty treats null as empty. For example, "0" returns 1 and
     * "2" returns 0. A null entry in items throws at the !!.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1-> {
               return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                   itemType else 0
            }
            2 -> {
                return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                    itemType else 0
            }
            3 -> {
                return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                    itemType else 0
            }
            4 -> {
                return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                    itemType else 0
            }
            5 -> {
                return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                    itemType else 0
            }
            else -> {
                return if(!TextUtils.isEmpty(items.get(position)!!.list_item_type) && items.get(position)!!.list_item_type=="0" )
                    itemType else 0
            }
        }

    }

    // Selects which family of layouts and view holders this adapter uses
    private var viewType = 5

    /**
     * The holder cast depends only on viewType, not on the row type. For a given viewType, every
     * holder onCreateViewHolder can return must therefore be of the cast type, or binding throws
     * ClassCastException. For viewType 0, 1 and 4, AppUtils.resetFlexLayoutParams is applied to
     * itemView before bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            0 -> {
                (holder as TopHeaderHandler).itemView.run {
                    AppUtils.resetFlexLayoutParams(this)
                }
                holder.bind(position, holder)

            }
            1 -> {
                run {
                    (holder as app.home.adapter.BasePortraitHolder).itemView.run {
                        AppUtils.resetFlexLayoutParams(this)
                    }
                    holder.bind(position, holder)

                }
            }
            2 -> {
                run {
                    (holder as app.home.adapter.SpeakArticleCallback).bind(position, holder)
                }

            }
            // For viewType 3, onCreateViewHolder returns ListArticleViewHolder, AdViewHolder2 or
            // DefaultFooterViewHolder, and each of them reaches this FooterViewHolder cast.
            3 -> {
                (holder as FooterViewHolder).bind(position, holder)
            }
            4-> {
                run {
                    (holder as ProgressViewHolder).itemView.run {
                        AppUtils.resetFlexLayoutParams(this)
                    }
                    holder.bind(position, holder)

                }
            }
            else -> {
                (holder as app.home.adapter.BaseAdHolder).bind(position, holder)
            }
        }

    }

    /**
     * type is the value from getItemViewType, so it is 0 or 1. For viewType 0, 1 and 4 there is no
     * itemType branch, so a type-1 row gets an empty_item_layout holder. For viewType 2, 3 and the
     * default, type 1 inflates ads_item_layout. For example, with the default viewType 5, a row
     * whose list_item_type is "0" gets type 1 and an AdCardHolder, and every other row gets an
     * ArticleHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        when (viewType) {
            0 -> {
                if (type == 0) {
                    run {
                        // The layout here is passed as a numeric resource ID instead of an
                        // R.layout name.
                        val event = LayoutInflater.from(context).inflate(2131624120, parent, false)
                        return ArticleListHolder(this, event)
                    }
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return TopHeaderEmptyHolder(nativeAd)
                    }
                }
            }
            1 -> {
                if (type == 0) {
                    run {
                        val event = LayoutInflater.from(context).inflate(R.layout.horizontal_webstories_item_child, parent, false)
                        return app.home.adapter.PortraitArticleViewHolder(this, event)
                    }
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return app.home.adapter.CategoryDetailHolder(nativeAd)
                    }
                }
            }
            2 -> {
                if (type == 0) {
                    run {
                        val event = LayoutInflater.from(context).inflate(R.layout.more_vertical_layout_child_view, parent, false)
                        return app.home.adapter.ArticleViewHolder2(this, event)
                    }
                } else if (type == itemType) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    return app.home.adapter.AdViewHolder(this, adView)
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return app.home.adapter.DefaultSpeakArticleHolder(nativeAd)
                    }
                }
            }
            3 -> {
                if (type == 0) {
                    run {
                        val event = LayoutInflater.from(context).inflate(R.layout.grid_portrait_list_child, parent, false)
                        return ListArticleViewHolder(this, event)
                    }
                } else if (type == itemType) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    return AdViewHolder2(this, adView)
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return DefaultFooterViewHolder(nativeAd)

                    }
                }
            }
            4 -> {
                if (type == 0) {
                    run {
                        val event = LayoutInflater.from(context).inflate(R.layout.horizontal_podcast_item_child, parent, false)
                        return MainArticleViewHolder(this, event)
                    }
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return DefaultProgressViewHolder(nativeAd)
                    }
                }
            }
            else -> {
                if (type == 0) {
                    run {
                        val event = LayoutInflater.from(context).inflate(R.layout.more_vertical_layout_child_view, parent, false)
                        return ArticleHolder(this, event)
                    }
                } else if (type == itemType) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    return AdCardHolder(this, adView)
                } else {
                    run {
                        val nativeAd = LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                        return AdsLayoutHolder(nativeAd)
                    }
                }
            }
        }


    }

    /**
     * This runs after viewType's own initialiser and sets the same value, 5. The secondary
     * constructor's body runs after this block, so its viewType argument is the value that
     * remains.
     */
    init {
        this.viewType = 5
    }

    /**
     * This constructor calls the primary constructor and then sets viewType. Both
     * onCreateViewHolder and onBindViewHolder read viewType, so changing it after holders exist
     * would make the bind casts disagree with holders created under the old value.
     */
    constructor(list: ArrayList<Articles>, context: Context, homeItemClick: HomeItemClickListener, header: String?, viewType: Int) : this(list, context, homeItemClick, header) {
        this.viewType = viewType


    }


}
