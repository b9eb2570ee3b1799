/*
 * Binds one home-feed section whose layout depends on viewType. The init block looks up the header
 * view and the item list for that type. bind then fills them from the DataHome at the holder's
 * position in HomeAdapter. Most branches build a child adapter over post.list, often keeping only
 * entries whose list_item_type is not "0", and several store that adapter on a HomeAdapter field.
 * Every branch, including its early returns, ends by calling adapter.bindChildRecyclerView with
 * widgetRecyclerView.
 */
package app.home3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeWidgetAdapter
import app.home.adapter.ArticleAdapter
import app.home.adapter.HomeArticlesAdapter
import app.ui.GridSpacingDecoration
import app.util.AppUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradano.home.bannercards.BannerLayout
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

class WidgetViewHolder(
    val adapter: HomeAdapter,
    view: View,
    val viewType: Int
) : ActionViewHolder(view) {
    /**
     * These vals have no initializer, so Kotlin requires every init branch to assign all three.
     * Each branch does.
     */
    val itemRecyclerView: RecyclerView
    val widgetRecyclerView: RecyclerView
    val headerView: View

    /**
     * The lookups are keyed on viewType values 1 to 6. Type 0, which bind does handle, and any
     * other value fall to the else branch. Types 3 and 4 look up the same three ids, and so do
     * types 1 and 5.
     */
    init {when (viewType) {
        1 -> {
            itemRecyclerView = view.findViewById(2131427603)
            widgetRecyclerView = view.findViewById(2131428992)
            headerView = view.findViewById(2131428253)
        }
        2 -> {
            itemRecyclerView = view.findViewById(2131428615)
            widgetRecyclerView = view.findViewById(2131428992)
            headerView = view.findViewById(2131428073)
        }
        3 -> {
            headerView = view.findViewById(2131428867)
            itemRecyclerView = view.findViewById(2131428891)
            widgetRecyclerView = view.findViewById(2131428992)
        }
        4 -> {
            headerView = view.findViewById(2131428867)
            itemRecyclerView = view.findViewById(2131428891)
            widgetRecyclerView = view.findViewById(2131428992)
        }
        5 -> {
            itemRecyclerView = view.findViewById(2131427603)
            widgetRecyclerView = view.findViewById(2131428992)
            headerView = view.findViewById(2131428253)
        }
        6 -> {
            // Type 6 is bound by the else branch of bind, which casts this header to BannerLayout.
            headerView = view.findViewById(2131428100)
            itemRecyclerView = view.findViewById(2131427603)
            widgetRecyclerView = view.findViewById(2131428992)
        }

        else -> {
            // This lookup also serves viewType 0, whose bind branch casts headerView to TextView.
            headerView = view.findViewById(2131428253)
            itemRecyclerView = view.findViewById(2131428353)
            widgetRecyclerView = view.findViewById(2131428992)
        }
    }}

    override fun bind(position: Int, holder: ActionViewHolder) {
        // Each branch casts adapter.items[position] to DataHome. It therefore depends on
        // HomeAdapter having placed a DataHome at that position for this viewType.
        when (viewType) {
            0 -> {
                val post = adapter.items[position] as DataHome
                val title = AppUtils.stripHtml(post.layout_title)
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val ctx = adapter.context
                // The header text is set before this call either way. A child adapter is built
                // only when the returned value is a non-empty collection.
                val collection = androidx.media3.exoplayer.e_2.n(ctx, "4", headerTextView, post) as Collection<*>?
                if (collection != null && !collection.isEmpty()) {
                    // ArrayList(post.list) copies the list, so later changes to post.list do not
                    // change the list object held by the child adapter.
                    val listNew = ArrayList(post.list)
                    val listPortrait = HomeArticlesAdapter(listNew, ctx, adapter.homeItemClick, post.show_icon, 2)
                    adapter.articleListAdapter = listPortrait
                    itemRecyclerView.adapter = listPortrait
                }
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            1 -> {
                val post = adapter.items[position] as DataHome
                val title = AppUtils.stripHtml(post.layout_title)
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val ctx3 = adapter.context
                val collection = androidx.media3.exoplayer.e_2.n(ctx3, "4", headerTextView, post) as Collection<*>?
                if (collection != null && !collection.isEmpty()) {
                    // The header click listener is attached only when the collection check passes.
                    // Otherwise a recycled header keeps whatever listener it had.
                    val listener = HomeClickListener(adapter, post, 4)
                    headerTextView.setOnClickListener(listener)
                    adapter.gridPortraitItems = ArrayList(post.list)

                    // A null allow_pagination does not equal "0", so it is treated as paginated.
                    // Example: pagination is on ("1") and HomeAdapter holds 10 items, so lastIndex
                    // is 9. At position 9 the grid uses SectionSpanLookup over the adapter. At any
                    // other position, or with "0", it uses HomeSpanLookup over this post. Both
                    // grids have 2 spans.
                    val isNonPagination = post.allow_pagination == "0"
                    if (!isNonPagination && position == adapter.items.lastIndex) {
                        val lastItemLayoutManager = GridLayoutManager(itemView.context, 2)
                        lastItemLayoutManager.spanSizeLookup = SectionSpanLookup(adapter, 1)
                        itemRecyclerView.layoutManager = lastItemLayoutManager
                        // A RecyclerView keeps its item decorations across rebinds. Adding a
                        // decoration only when none exist stops the spacing from stacking up each
                        // time the holder is bound.
                        if (itemRecyclerView.itemDecorationCount == 0) itemRecyclerView.addItemDecoration(GridSpacingDecoration(2))
                    } else {
                        val gridNonPortLayoutManager = GridLayoutManager(itemView.context, 2)
                        gridNonPortLayoutManager.spanSizeLookup = HomeSpanLookup(post, 1)
                        itemRecyclerView.layoutManager = gridNonPortLayoutManager
                        if (itemRecyclerView.itemDecorationCount == 0) itemRecyclerView.addItemDecoration(GridSpacingDecoration(2))
                    }

                    val listNew = ArrayList(post.list)
                    val adapterCollectionNew = HomeArticlesAdapter(listNew, ctx3, adapter.homeItemClick, post.show_icon, 3)
                    adapter.gridPortraitItemAdapter = adapterCollectionNew
                    itemRecyclerView.adapter = adapterCollectionNew
                    // Turning off nested scrolling keeps the inner grid from scrolling on its own
                    // inside the outer feed.
                    itemRecyclerView.isNestedScrollingEnabled = false
                }
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            2 -> {
                val post = adapter.items[position] as DataHome
                val title = post.layout_title
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val context = adapter.context
                val collection = androidx.media3.exoplayer.e_2.n(context, "4", headerTextView, post) as Collection<*>?
                if (collection != null && !collection.isEmpty()) {
                    val list = post.list
                    val itemList = ArrayList<Articles>()
                    for (item in list) {
                        // Entries whose list_item_type is "0" are dropped. A null type is kept,
                        // since null != "0" is true.
                        if (item.list_item_type != "0") {
                            itemList.add(item)
                        }
                    }
                    // The tags of the kept entries are passed to AppUtils.saveTrendingSearches
                    // before the list is shown.
                    AppUtils.saveTrendingSearches(itemList.mapTo(ArrayList()) { it.tag })
                    val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)
                    // In the flexbox library, 0 is FlexDirection.ROW, so items are placed along
                    // rows.
                    layoutManager.flexDirection = 0
                    itemRecyclerView.layoutManager = layoutManager
                    itemRecyclerView.adapter = HomeWidgetAdapter(itemList, adapter.homeItemClick)
                }
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            3 -> {
                val post = adapter.items[position] as DataHome
                // When the list is null or empty, the header and item list are skipped, but the
                // widget list is still bound before returning.
                if (post.list == null || post.list.isEmpty()) {
                    adapter.bindChildRecyclerView(post, widgetRecyclerView)
                    return
                }
                val title = AppUtils.stripHtml(post.layout_title)
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val ctx2 = adapter.context
                // Types 3 and 4 run the same steps. They differ only in the mode passed to
                // ArticleAdapter, 2 here and 3 below.
                val list = androidx.media3.exoplayer.e_2.n(ctx2, "4", headerTextView, post) as Iterable<Articles>
                val itemList = ArrayList<Articles>()
                for (item in list) {
                    if (item.list_item_type != "0") {
                        itemList.add(item)
                    }
                }
                AppUtils.setupFlexLayout(ctx2, itemRecyclerView)
                itemRecyclerView.adapter = ArticleAdapter(itemList, ctx2, adapter.homeItemClick, 2)
                itemRecyclerView.isNestedScrollingEnabled = false
                // setHasFixedSize(true) tells RecyclerView that changes to the adapter's content
                // do not change the RecyclerView's own size.
                itemRecyclerView.setHasFixedSize(true)
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            4 -> {
                val post = adapter.items[position] as DataHome
                if (post.list == null || post.list.isEmpty()) {
                    adapter.bindChildRecyclerView(post, widgetRecyclerView)
                    return
                }
                val title = AppUtils.stripHtml(post.layout_title)
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val ctx2 = adapter.context
                val list = androidx.media3.exoplayer.e_2.n(ctx2, "4", headerTextView, post) as Iterable<Articles>
                val itemList = ArrayList<Articles>()
                for (item in list) {
                    if (item.list_item_type != "0") {
                        itemList.add(item)
                    }
                }
                AppUtils.setupFlexLayout(ctx2, itemRecyclerView)
                itemRecyclerView.adapter = ArticleAdapter(itemList, ctx2, adapter.homeItemClick, 3)
                itemRecyclerView.isNestedScrollingEnabled = false
                itemRecyclerView.setHasFixedSize(true)
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            5 -> {
                val post = adapter.items[position] as DataHome
                val title = AppUtils.stripHtml(post.layout_title)
                val headerTextView = headerView as TextView
                headerTextView.text = title
                val context = adapter.context
                val collection = androidx.media3.exoplayer.e_2.n(context, "4", headerTextView, post) as Collection<*>?
                if (collection != null && !collection.isEmpty()) {
                    val listNew = ArrayList(post.list)
                    val listPortrait = ArticleAdapter(listNew, context, adapter.homeItemClick, 9)
                    adapter.videoAdapter = listPortrait
                    itemRecyclerView.adapter = listPortrait
                    // LinearLayoutManager(context) defaults to vertical orientation. It is set
                    // after the adapter, only when the collection check passes.
                    itemRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                }
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
            else -> {
                val post = adapter.items[position] as DataHome
                if (post.list == null || post.list.isEmpty()) {
                    adapter.bindChildRecyclerView(post, widgetRecyclerView)
                    return
                }
                // This branch covers type 6 and any other type. The full copied list goes to the
                // adapter on itemRecyclerView, stored as podcastAdapter. The banner below gets
                // only the entries whose list_item_type is not "0".
                val listNew = ArrayList(post.list)
                val context = adapter.context
                val listPortrait =
                    ArticleAdapter(listNew, context, adapter.homeItemClick, 8)
                adapter.podcastAdapter = listPortrait
                itemRecyclerView.adapter = listPortrait
                val list = post.list
                val bannerLayout = headerView as BannerLayout
                if (list.isEmpty()) {
                    bannerLayout.visibility = View.GONE
                    adapter.bindChildRecyclerView(post, widgetRecyclerView)
                    return
                }
                bannerLayout.setShowIndicator(false)
                bannerLayout.setAutoPlaying(true)
                bannerLayout.setAutoPlayDuration(3000)
                val itemList = ArrayList<Articles>()
                for (item in list) {
                    if (item.list_item_type != "0") {
                        itemList.add(item)
                    }
                }
                // This ArticleAdapter call takes the context first and the list second, unlike the
                // calls above, and passes mode 7.
                bannerLayout.setAdapter(ArticleAdapter(context, itemList, adapter.homeItemClick, 7))
                adapter.bindChildRecyclerView(post, widgetRecyclerView)
            }
        }
    }
}
