/*
 * One RecyclerView adapter serves four lists, and a private viewType set by the chosen constructor
 * routes every method. Bookmark mode gives ad items a type code equal to selectedPosition and
 * delegates binding to the holders. Menu, notification and sub-category modes bind inline and
 * highlight the row whose position equals selectedPosition. Click listeners receive this adapter,
 * the position and the item. All modes read items with !!, so the list must be non-null.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.NotificationListCallback
import androidx.core.content.ContextCompat as ColorResolver
import app.home3.DetailViewHolder
import app.home3.TitledViewHolder
import app.callback.BookmarkCallback
import app.listeners.HomeItemClickListener
import app.navigation.MenuClickListener
import app.util.AppUtils
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Menus
import com.bradano.models.utils.NotificationData

/**
 * Adapter with four modes picked by the constructor:
 * bookmark articles (0), bottom menu (1), notification categories (2) and sub-category filters (3).
 */
class HomeMultiAdapter private constructor(
    private val viewType: Int,
    val items: List<Any?>?,
    val context: Context,
    val clickListener: Any?,
    var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Notification categories
    constructor(items: ArrayList<NotificationData>?, context: Context, listener: NotificationListCallback?) :
            this(2, items, context, listener, 0)

    // Bottom menu
    constructor(items: ArrayList<Menus>?, listener: MenuClickListener, context: Context) :
            this(1, items, context, listener, 0)

    // Bookmark articles
    constructor(items: ArrayList<Articles>?, context: Context, listener: BookmarkCallback) :
            this(0, items, context, listener, 1)

    // Sub-category filters
    constructor(items: List<SubCategory>, context: Context, listener: HomeItemClickListener) :
            this(3, items, context, listener, -1)

    /**
     * In bookmark mode selectedPosition doubles as the ad type code. It starts at 1, so an item
     * with list_item_type "0" gets type 1 and onCreateViewHolder builds an AdHolder for it. If
     * selectedPosition were 0, such items would share code 0 and get video rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (viewType == 0) {
            val article = items!![position] as Articles
            return if (!TextUtils.isEmpty(article.list_item_type) && article.list_item_type.equals(
                    "0",
                    ignoreCase = true
                )
            ) selectedPosition else 0
        }
        // The other modes use RecyclerView's default code, 0, for every row.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            2 -> {
                // Reads the list and the current selection through the holder's callbacks rather
                // than this adapter's fields.
                val item = holder as TitledViewHolder
                val adapter = item.callbacks
                val data = adapter.items!![position] as NotificationData?
                val mActivity = adapter.context
                val tf = AppUtils.getTypefaceForLanguage(mActivity, "4")
                item.titleView.typeface = tf
                item.titleView.text = AppUtils.stripHtml(data!!.category_name)
                // The selected category gets white text on the premium background; every other row
                // gets dark gray text on white.
                if (position == adapter.selectedPosition) {
                    item.titleView.setTextColor(mActivity.getColor(R.color.white))
                    item.titleView.background = mActivity.getDrawable(R.drawable.bg_premium_small_corner)
                } else {
                    item.titleView.setTextColor(mActivity.resources.getColor(R.color.dark_gray))
                    item.titleView.background = mActivity.getDrawable(R.drawable.bg_rectangular_white)
                }
                item.itemView.setOnClickListener(ActionClickListener(adapter, position, data))
            }

            1 -> {
                val view = holder as MenuItemHolder
                val adapter = view.adapter
                val menuItems = adapter.items!![position] as Menus?
                val selectedPos = adapter.selectedPosition
                val content = adapter.context
                val imageView = view.imageView
                val titleView = view.titleView
                // Each bind of the selected position calls onBottomMenuSelected on the listener,
                // which must be a MainActivity, so rebinding that row repeats the call. The
                // selected row takes the selected icon variant, dark or light depending on dark
                // mode.
                if (position == selectedPos) {
                    (adapter.clickListener as MainActivity?)!!.onBottomMenuSelected(menuItems!!)
                    AppUtils.loadImage(
                        imageView,
                        (if (AppUtils.isDarkModeEnabled(content)) menuItems!!.selected_dark_icon else menuItems!!.selected_icon).toString(),
                        "menu_selected",
                        false
                    )
                    titleView.setTextColor(ColorResolver.getColor(content, R.color.colorPrimary))
                } else {
                    AppUtils.loadImage(
                        imageView,
                        (if (AppUtils.isDarkModeEnabled(content)) menuItems!!.dark_icon else menuItems!!.icon).toString(),
                        "menu_unselected",
                        false
                    )
                    titleView.setTextColor(ColorResolver.getColor(content, R.color.lite_text))
                }
                titleView.typeface = AppUtils.getTypefaceForLanguage(content, "4")
                titleView.text = menuItems.title
                // A "center" item shows only centerView, and any other type shows only container.
                if (menuItems.type == "center") {
                    view.centerView.visibility = View.VISIBLE
                    view.container.visibility = View.GONE
                } else {
                    view.container.visibility = View.VISIBLE
                    view.centerView.visibility = View.GONE
                }
                // The listener is set on container, which a "center" item keeps hidden.
                view.container.setOnClickListener(ActionClickListener(menuItems, adapter, position, 1))
            }

            0 -> {
                (holder as BaseListHolder).bind(position, holder)
            }

            else -> {
                // Sub-category filters use the same text color whether selected or not, and only
                // rootView's visibility marks the selection.
                val mH = holder as DetailViewHolder
                val adapter = mH.callbacks
                val detailArticles = adapter.items!![position] as SubCategory?
                val mActivity1 = adapter.context
                val mediumTypeface = AppUtils.getTypefaceForLanguage(mActivity1, "4")
                mH.titleView.typeface = mediumTypeface
                mH.titleView.text = AppUtils.stripHtml(detailArticles!!.category_title)
                // selectedPosition starts at -1 in this mode, so no row is shown until it is
                // changed.
                if (position == adapter.selectedPosition) {
                    mH.titleView.setTextColor(mActivity1.resources.getColor(R.color.dark_gray))
                    mH.rootView.visibility = View.VISIBLE
                } else {
                    mH.titleView.setTextColor(mActivity1.resources.getColor(R.color.dark_gray))
                    mH.rootView.visibility = View.GONE
                }
                mH.itemView.setOnClickListener(ActionClickListener(adapter, detailArticles, position, 6))
            }
        }
    }

    /**
     * Every mode returns the list size, and a null list throws here.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items!!.size
            1 -> items!!.size
            2 -> items!!.size
            else -> items!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parameter viewType is the row's type code; this.viewType is the adapter mode, which
        // picks the layout family.
        when (this.viewType) {
            0 -> {
                // Code 0 gives a video row and code selectedPosition gives an ad row. Any other
                // code gets an empty placeholder layout.
                return if (viewType == 0) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.video_tab_item_child_view, parent, false)
                    VideoArticleHolder(this, view)
                } else if (viewType == selectedPosition) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.ads_item_layout, parent, false)
                    AdHolder(this, view)
                } else {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.empty_item_layout, parent, false)
                    ArticleItemHolder(view)
                }
            }

            1 -> {
                val viewHolder = LayoutInflater.from(context)
                    .inflate(R.layout.bottom_nav_adapter_item, parent, false)
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                // Each menu item takes an equal share of the parent's width
                val width = parent.width / items!!.size
                // Each bottom menu item takes an equal share of the parent width, rounded down.
                // For example, a 1080 px parent with 5 items gives 216 px each, and with 7 items
                // 154 px each, leaving 2 px unused.
                viewHolder.layoutParams = ViewGroup.LayoutParams(width, height)
                return MenuItemHolder(this, viewHolder)
            }

            2 -> {
                val viewHolder = LayoutInflater.from(context)
                    .inflate(R.layout.top_subcategory_item_image, parent, false)
                // Notification categories use the subcategory image item layout with a
                // TitledViewHolder.
                return TitledViewHolder(this, viewHolder)
            }

            else -> {
                // Every mode other than 0, 1 and 2 builds DetailViewHolder rows from the drawer
                // category layout.
                val drawer = LayoutInflater.from(context)
                    .inflate(R.layout.drawer_category_adapter_item, parent, false)
                return DetailViewHolder(this, drawer)
            }
        }
    }
}
