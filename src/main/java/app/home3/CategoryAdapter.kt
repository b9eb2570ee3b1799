/*
 * Adapter for a list of TopSubCategory entries whose cell style is fixed by mode. Mode 0 inflates
 * thumbnail cells with an icon and a title, and any other value inflates text-only cells. The same
 * mode decides how onBindViewHolder casts the holder, so the holder type that is created matches
 * the branch that binds it. Selection comes from each item's isSelected flag, and clicks go to
 * ActionClickListener with a kind that tells the two modes apart.
 */
package app.home3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home.adapter.ActionClickListener
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bradano.R
import com.bradano.models.masterHit.TopSubCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CategoryAdapter(
    val items: List<*>,
    private val context: FragmentActivity,
    val listener: HomeFragment,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.grid_topics_child_view, parent, false)!!
                return ThumbnailViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.top_subcategory_item_view, parent, false)!!
                return ConstrainedViewHolder(this, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val vh = holder as ThumbnailViewHolder
                // Items are read through the holder's callbacks and cast to TopSubCategory, so a
                // list holding anything else throws ClassCastException here.
                val category = vh.callbacks.items[position] as TopSubCategory
                val typeface = AppUtils.getTypefaceForLanguage(vh.callbacks.context, "4")
                vh.titleView.typeface = typeface
                vh.titleView.text = AppUtils.stripHtml(category.category_title)
                // The first cell always shows the bundled all icon instead of the item's logo. It
                // is cached on disk as a decoded resource, and the landscape placeholder shows
                // while loading or on error.
                if (position == 0) {
                    Glide.with(vh.thumbnailView.context).load(R.drawable.ic_all_icon)
                        .fitCenter()
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        )
                        .placeholder(R.drawable.placeholder_landscape)
                        .error(R.drawable.placeholder_landscape)
                        .into(vh.thumbnailView)
                } else if (category.category_logo != null) {
                    // In dark mode dark_cat_logo is used when present, otherwise it falls back to
                    // category_logo. If category_logo itself is null, no image is loaded at all.
                    val darkModeLogo: String? = if (AppUtils.isDarkModeEnabled(vh.callbacks.context)) {
                        category.dark_cat_logo.takeUnless { it.isNullOrEmpty() } ?: category.category_logo
                    } else {
                        category.category_logo
                    }
                    if (darkModeLogo != null) {
                        AppUtils.loadImage(vh.thumbnailView, darkModeLogo, "circle", false)
                    } else {
                        AppUtils.loadImage(vh.thumbnailView, "", "circle", false)
                    }
                }
                // Selected cells get the accent title colour and the selected background on the
                // thumbnail. Unselected cells are reset explicitly, so a recycled holder does not
                // keep the highlight.
                if (category.isSelected) {
                    vh.titleView.setTextColor(vh.callbacks.context.resources.getColor(R.color.colorAccent))
                    vh.thumbnailView.background = vh.callbacks.context.resources.getDrawable(R.drawable.bg_top_subcateogy_text_selected)
                } else {
                    vh.titleView.setTextColor(vh.callbacks.context.resources.getColor(R.color.black_text))
                    vh.thumbnailView.background = vh.callbacks.context.resources.getDrawable(R.drawable.bg_top_subcateogy_text)
                }
                // Kind 4 marks clicks from thumbnail cells; the text-only branch below uses 5.
                val clickListener = ActionClickListener(category, vh.callbacks, position, 4)
                vh.itemView.setOnClickListener(clickListener)
            }
            else -> {
                val vh = holder as ConstrainedViewHolder
                val category = vh.callbacks.items[position] as TopSubCategory
                val typeface = AppUtils.getTypefaceForLanguage(vh.callbacks.context, "4")
                vh.titleView.typeface = typeface
                vh.titleView.text = AppUtils.stripHtml(category.category_title)
                // Here the highlight is applied to the title itself: white text on the selected
                // shape, or dark text on the unselected shape.
                if (category.isSelected) {
                    vh.titleView.setTextColor(vh.callbacks.context.resources.getColor(R.color.white))
                    vh.titleView.background = vh.callbacks.context.resources.getDrawable(R.drawable.item_shape_select)
                } else {
                    vh.titleView.setTextColor(vh.callbacks.context.resources.getColor(R.color.black_text))
                    vh.titleView.background = vh.callbacks.context.resources.getDrawable(R.drawable.item_shape_unselect)
                }
                val clickListener = ActionClickListener(category, vh.callbacks, position, 5)
                // The click target is the holder's layout view rather than itemView as in mode 0.
                vh.layout.setOnClickListener(clickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        // Both modes show every item, so the count is the list size either way.
        when (mode) {
            0 -> return items.size
            else -> return items.size
        }
    }
}
