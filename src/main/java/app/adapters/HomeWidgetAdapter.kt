/*
 * Shows a RecyclerView in one of four fixed modes, chosen by the constructor that built the
 * adapter and stored in viewType: plain strings, hash-prefixed article tags, article widgets with
 * icons, or category rows with a switch. All rows of one adapter use the same layout, because the
 * stored mode, not a per-position view type, decides which holder is inflated and how it is bound.
 * Most holders are built with this adapter, and binding reads the items back through them. Taps go
 * to ClickHandler or CategoryCheckListener objects that are given the adapter and the row's data
 * or position.
 */
package app.adapters

import app.account.ActionHandler
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.click.ClickHandler
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.Category
import app.databinding.TextSwitchBinding
import binder.DataBinderRegistry

import app.home.adapter.ImageTextHolder
import app.home.adapter.TitleHolder
import app.listeners.HomeItemClickListener
import app.util.AppUtils
import app.home3.CategoryCheckListener
import app.home3.ItemBindingViewHolder

/**
 * The mode is a val set only in the constructors, so it never changes for an adapter; another kind
 * of row needs a new adapter.
 */
class HomeWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The element type depends on the mode: String in mode 0, Articles in modes 1 and 2, and
     * Category in mode 3. Each read casts to the type its mode stored.
     */
    val items: List<*>
    /**
     * Only mode 0 stores a Context here. The other modes store their HomeItemClickListener or
     * ActionHandler, so casting this field to Context holds only in mode 0.
     */
    val context: Any
    val viewType: Int

    constructor(context: Context, list: List<String>) {
        viewType = 0
        items = list
        this.context = context
    }

    constructor(categoryList: ArrayList<Category>, actionHandler: ActionHandler) {
        viewType = 3
        items = categoryList
        context = actionHandler
    }

    /**
     * A list whose static type is List but not ArrayList resolves here and gets mode 2. An
     * argument typed ArrayList<Articles> resolves to the more specific constructor below and gets
     * mode 1, so the caller's declared type chooses between widget rows and tag rows.
     */
    constructor(mItems: List<Articles>,
                homeItemClick: HomeItemClickListener) {
        viewType = 2
        items = mItems
        context = homeItemClick
    }

    constructor(contentList: ArrayList<Articles>,
                homeItemClick: HomeItemClickListener) {
        viewType = 1
        items = contentList
        context = homeItemClick
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            3 -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return when(viewType) {
            0 -> items.size
            // Modes 1 and 3 are only ever built from an ArrayList, so these casts hold for them.
            1 -> (items as ArrayList<*>).size
            2 -> items.size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * The viewType argument is ignored in favour of this.viewType, because getItemViewType is not
     * overridden and every position reports the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        when(this.viewType) {
            2 -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_widgets_item_child,
                    parent, false)
                return ImageTextHolder(this, itemView)
            }
            1 -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.grid_topics_child_view,
                    parent, false)
                return TitleHolder(this,itemView)
            }
            0 -> {
                // This branch can inflate from the context field because mode 0 is the only mode
                // that stores a Context there.
                itemView = LayoutInflater.from(context as Context).inflate(
                    R.layout.top_subcategory_item_view,
                    parent, false)
                return SubTopicHolder(this, itemView)
            }
            else -> {
                val binding: TextSwitchBinding =
                    DataBinderRegistry.inflate(R.layout.item_all_topics, LayoutInflater.from(parent.context), parent)
                return ItemBindingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            1 -> {
                val viewHolder: TitleHolder = holder as TitleHolder
                val dataBinding =
                    viewHolder.homeWidgetAdapter
                val articleItem =
                    (dataBinding.items as ArrayList<*>)[position] as Articles
                // A leading hash is added to the tag, so the tag "sports" is shown as "#sports".
                val title = "#" + articleItem.tag
                val titleView = viewHolder.titleText

                val context = titleView.context
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                titleView.typeface = typeface
                titleView.text = title
                val clicks =
                    ClickHandler(
                        20,
                        dataBinding, articleItem
                    )
                viewHolder.container.setOnClickListener(clicks)

            }
            2 -> {
                val holder: ImageTextHolder = holder as ImageTextHolder
                val dataBinding =
                    holder.homeWidgetAdapter
                val articleItem =
                    dataBinding.items[position] as Articles
                val size = dataBinding.items.size
                // A lone widget is centred. For example, a size of 1 gives CENTER, while a size of
                // 2 or more gives START.
                if (!dataBinding.items.isEmpty() && size == 1)
                    holder.container.gravity = Gravity.CENTER
                else
                    holder.container.gravity = Gravity.START

                val title = articleItem.widget_title
                val valueView = holder.titleText

                valueView.text = title
                val context = valueView.context
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                valueView.typeface = typeface

                val iconView = holder.iconView

                val context1 = iconView.context
                val darkMode = AppUtils.isDarkModeEnabled(context1)
                val path: String? = if (darkMode)
                    articleItem.widget_dark_icon
                else
                    articleItem.widget_icon
                // Calling toString on a null path passes the text "null" to loadImage.
                AppUtils.loadImage(iconView, path.toString(), "circle", false)

                val clicks =
                    ClickHandler(21, dataBinding, articleItem)
                holder.container.setOnClickListener(clicks)

            }
            0 -> {
                val viewHolder: SubTopicHolder = holder as SubTopicHolder
                val dataBinding = viewHolder.adapter

                val typeface = AppUtils.getTypefaceForLanguage(dataBinding.context as Context, "4")
                viewHolder.titleView.typeface = typeface
                viewHolder.titleView.text = dataBinding.items[position] as CharSequence

            }
            else -> {
                val itemBinding = (holder as ItemBindingViewHolder).binding
                val switch_button = itemBinding.switchView
                // The old listener is removed before isChecked is set. A recycled holder still
                // carries the listener of its previous position, which would otherwise report this
                // programmatic change as a user toggle.
                switch_button.setOnCheckedChangeListener(null)
                val value = itemBinding.titleView

                val context = value.context
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                value.typeface = typeface
                val categories = items as ArrayList<Category>
                val text = AppUtils.stripHtml(categories[position].category_title)
                value.text = text

                val selected = categories[position].isSelected
                itemBinding.switchView.isChecked = selected
                // The listener keeps the position it was bound with. A row that moves without
                // being rebound would therefore report its old index.
                itemBinding.switchView.setOnCheckedChangeListener(CategoryCheckListener(this,
                    position))
            }
        }
    }
}
