/*
 * Feeds a RecyclerView from a list of Articles, choosing one of eleven layout families (0 to 10,
 * plus a fallback) by the viewType fixed at construction. getItemViewType marks each row as advert
 * (1) or ordinary (0) from its list_item_type. onCreateViewHolder combines that per-row type with
 * the fixed family to pick a layout and holder class. onBindViewHolder then casts the holder back
 * to the family's base class and lets it bind itself. Holders built with this adapter, such as
 * ArticleViewHolder, read items and context back from it, so the list must hold Articles and keep
 * the same contents between creation and binding.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter2.ArticleViewHolder as ArticleItemViewHolder
import app.home.adapter2.BaseViewHolder as BaseViewHolder2
import app.home.adapter2.DefaultViewHolder as DefaultViewHolder2
import app.listeners.HomeItemClickListener
import app.home3.ArticleCardViewHolder
import app.home3.ArticleViewHolder2
import app.home3.ArticleViewHolder3
import app.home3.ArticleViewHolder4
import app.home3.ArticleViewHolder5
import app.home3.AdBannerViewHolder
import app.home3.AdViewHolder
import app.home3.BannerViewHolder
import app.home3.CardArticleViewHolder
import app.home3.DefaultBannerViewHolder
import app.home3.DefaultDividerViewHolder
import app.home3.DefaultEmptyViewHolder
import app.home3.DefaultErrorViewHolder
import app.home3.DefaultHeaderViewHolder
import app.home3.DefaultSectionViewHolder
import app.home3.DividerViewHolder
import app.home3.EmptyViewHolder
import app.home3.ErrorViewHolder
import app.home3.HeaderViewHolder
import app.home3.NativeAdViewHolder
import app.home3.NativeAdViewHolder2
import app.home3.SectionViewHolder
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

/**
 * items is star-projected, but every read here casts it to ArrayList<Articles>, so an element of
 * another type throws ClassCastException when read, not at construction. viewType is the layout
 * family, 0 through 10, and any other value takes the fallback branches. It is separate from the
 * per-row view type that RecyclerView passes to onCreateViewHolder.
 */
class ArticleAdapter(val context: Context, val items: ArrayList<*>, val clickListener: HomeItemClickListener, val viewType:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Per-row view type for advert rows, while ordinary rows use 0; onCreateViewHolder compares
     * its viewType parameter against this value.
     */
    val advertType = 1

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers may pass
     * items before context.
     */
    constructor(items: ArrayList<*>, context: Context, clickListener: HomeItemClickListener, viewType: Int) :
            this(context, items, clickListener, viewType)


    /**
     * Returns advertType when list_item_type is non-empty and exactly "0", and 0 otherwise. For
     * example, "0" gives 1, while "1", "" or null give 0, since TextUtils.isEmpty treats null as
     * empty.
     */
    override fun getItemViewType(position: Int): Int {
        return if(!TextUtils.isEmpty((items as ArrayList<Articles>)[position].list_item_type)
            && (items as ArrayList<Articles>)[position].list_item_type.equals("0"))
            advertType
        else
            0
    }
    /**
     * Every family, the fallback included, reports the full list size, so each element becomes
     * exactly one row whatever the viewType.
     */
    override fun getItemCount(): Int {
        when(viewType){
            0 -> return items!!.size
            1->return items!!.size
            2->return items!!.size
            3->return items!!.size

            4->return items!!.size

            5->return items!!.size

            6->return items!!.size

            7->return if (items != null) items!!.size else 0

            8->return items!!.size

            9->return items!!.size

            10->return items!!.size
            else->return if (items != null) items!!.size else 0
        }
    }

    /**
     * Dispatches on the adapter's fixed family, not on the row type. The cast in each branch must
     * therefore hold for the content holder and for any ad or placeholder holder that
     * onCreateViewHolder can create for that family, or it throws ClassCastException. Each holder
     * receives itself as the second argument to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0 -> {
                holder as BaseViewHolder
                // Families 0 to 3 and 5 reset the item view's flex layout params before binding;
                // the other families bind without this reset.
                AppUtils.resetFlexLayoutParams(holder.itemView)
                holder.bind(position, holder)
            }
            1->{
                holder as BaseArticleViewHolder
                AppUtils.resetFlexLayoutParams(holder.itemView)
                holder.bind(position, holder)
            }
            2->{
                holder as BaseOrderHolder
                AppUtils.resetFlexLayoutParams(holder.itemView)
                holder.bind(position, holder)
            }
            3->{
                holder as BaseNumberedHolder
                AppUtils.resetFlexLayoutParams(holder.itemView)
                holder.bind(position, holder)
            }

            // No layout-param reset here, and VideoHolder, AdBannerHolder and
            // DefaultAdBannerHolder from family 4 must all pass this cast.
            4->{
                (holder as BaseAdBannerHolder).bind(position, holder)
            }

            5->{
                holder as SectionViewHolder
                AppUtils.resetFlexLayoutParams(holder.itemView)
                holder.bind(position, holder)
            }

            6->{
                (holder as BannerViewHolder).bind(position, holder)
            }

            7->{
                (holder as HeaderViewHolder).bind(position, holder)
            }

            8->{
                (holder as EmptyViewHolder).bind(position, holder)
            }

            9->{
                (holder as ErrorViewHolder).bind(position, holder)
            }

            10->{
                (holder as DividerViewHolder).bind(position, holder)
            }
            else->{
                (holder as BaseViewHolder2).bind(position, holder)
            }
        }
    }

    /**
     * The viewType parameter is the per-row value from getItemViewType and shadows the field,
     * which is read as this.viewType to choose the family. Within a family, 0 inflates the content
     * layout, advertType inflates ads_item_layout where the family has an ad branch, and any other
     * value gets empty_item_layout. For example, in family 6 a row whose list_item_type is "0"
     * yields type 1, so an AdViewHolder on ads_item_layout is built, while in family 1 the same
     * row gets the placeholder. Every inflate passes attachToRoot false, since RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.opinion_horizontal_item_child, parent, false)
                    // Qualified by package to pick this package's ArticleViewHolder4 rather than
                    // the app.home3 one imported for family 9.
                    app.home.adapter.ArticleViewHolder4(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    // Families 0 to 3, 5, 7 and the fallback have no ad branch, so their advert
                    // rows also get an empty_item_layout placeholder holder.
                    DefaultCategoryBannerHolder(view)
                }
            }
            1 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.horizontal_video_banner_item_child, parent, false)
                    // This package's ArticleViewHolder; the fallback branch uses the adapter2
                    // class of the same name through the ArticleItemViewHolder alias.
                    ArticleViewHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultArticleViewHolder(view)
                }
            }
            2 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.top_nine_icon_child_item_layout, parent, false)
                    RankedArticleHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultRankedViewHolder(view)
                }
            }
            3 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.top_nine_child_item_layout, parent, false)
                    NumberedArticleHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultNumberedViewHolder(view)
                }
            }
            4 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.vertical_video_banner_item_child, parent, false)
                    VideoHolder(this, view)
                } else if (viewType == advertType) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    AdBannerHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultAdBannerHolder(view)
                }
            }

            5 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.vertical_for_you_child_view, parent, false)
                    ArticleViewHolder2(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultSectionViewHolder(view)
                }
            }
            6 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.horizontal_photo_gallery_item_child, parent, false)
                    // Family 6 and the fallback both inflate horizontal_photo_gallery_item_child,
                    // but with different holder classes.
                    ArticleCardViewHolder(this, view)
                } else if (viewType == advertType) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    AdViewHolder(this, view)
                }else{
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultBannerViewHolder(view)
                }
            }
            7 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.podcast_banner_item_child, parent, false)
                    ArticleViewHolder3(this, view)
                }else{
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultHeaderViewHolder(view)
                }
            }
            8 -> {
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.vertical_podcast_item_child_view, parent, false)
                    CardArticleViewHolder(this, view)
                } else if (viewType == advertType) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    AdBannerViewHolder(this, view)
                }else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultEmptyViewHolder(view)
                }
            }
            9 -> {

                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.video_tab_item_child_view, parent, false)
                    // The app.home3 ArticleViewHolder4 imported at the top, not the same-named
                    // class built in family 0.
                    ArticleViewHolder4(this, view)
                } else if (viewType == advertType) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    NativeAdViewHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultErrorViewHolder(view)
                }
            }

            10 -> {

                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.vertical_cat_details_top_item_child, parent, false)
                    ArticleViewHolder5(this, view)
                } else if (viewType == advertType) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.ads_item_layout, parent, false)
                    NativeAdViewHolder2(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultDividerViewHolder(view)
                }
            }
            else -> {
                // Any family outside 0 to 10 lands here and uses the adapter2 holders through
                // their import aliases.
                if (viewType == 0) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.horizontal_photo_gallery_item_child, parent, false)
                    ArticleItemViewHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    DefaultViewHolder2(view)
                }
            }
        }
    }
}
