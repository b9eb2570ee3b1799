/*
 * Drives the home feed RecyclerView: getItemViewType maps each DataHome row's layout_code to an
 * integer, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands
 * the position to that holder's bind. Holders receive this adapter, giving them items, context,
 * homeItemClick and bindChildRecyclerView. The adapter also keeps references to several child
 * adapters, which appendArticles uses to add paginated articles into a section, keyed by the same
 * layout codes.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeWidgetAdapter
import app.home.adapter.ArticleAdapter
import app.home.adapter.ArticleAdapter2
import app.home.adapter.HomeArticlesAdapter
import app.listeners.HomeItemClickListener
import app.listeners.LayoutClickListener
import app.ui.GridSpacingDecoration
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

/**
 * items is used directly as the backing list, so any change to it needs a matching notify call
 * from whoever makes it.
 */
class HomeAdapter(
    val items: ArrayList<DataHome>,
    val context: Context,
    val homeItemClick: HomeItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Named aliases for some view-type integers; the other types appear only as literals, so
     * getItemViewType and onCreateViewHolder must change together.
     */
    companion object {
        const val DETAIL_VIEW = 2
        const val IMAGE_LIST = 3

        const val VERTICAL_BANNER = 25

        const val GRID_IMAGE_LIST = 16
        const val AD_VIEW = 9
    }

    /**
     * Each view type picks a layout and a holder, and the trailing integer selects a mode within
     * that holder class, so one class serves several types; for example HomeListHolder serves 6, 7
     * and 14 with modes 2, 0 and 1.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val actionViewHolder: ActionViewHolder
        // The else branch makes the when exhaustive, so actionViewHolder is always assigned before
        // the return.
        when (viewType) {
            1 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.top_nine_view_main_layout, parent, false)
                // Types 1 and 31 inflate the same layout and differ only in the WidgetViewHolder
                // mode, 4 versus 3.
                actionViewHolder = WidgetViewHolder(this, v, 4)
            }

            2 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_layout_main_view, parent, false)
                actionViewHolder = HomeViewHolder(this, v, 0)
            }

            3 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.item_language, parent, false)
                actionViewHolder = HomeWidgetViewHolder(this, v, 0)
            }

            4 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_for_you_main_view, parent, false)
                actionViewHolder = HomeSectionViewHolder2(this, v)
            }

            5 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_topics_main_view, parent, false)
                actionViewHolder = HomeSectionHolder(this, v, 1)
            }

            6 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_webstories_item_main, parent, false)
                actionViewHolder = HomeListHolder(this, v, 2)
            }

            7 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.opinion_horizontal_item_main, parent, false)
                actionViewHolder = HomeListHolder(this, v, 0)
            }

            8 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_photos_tab_item_main, parent, false)
                actionViewHolder = HomeWidgetViewHolder2(this, v)
            }

            9 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_cat_banner_item_main, parent, false)
                actionViewHolder = HomeArticleHolder(this, v)
            }

            10 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_video_banner_item_main, parent, false)
                actionViewHolder = ArticleViewHolder(this, v)
            }

            11 -> {

                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_trend_topic_item_main, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 2)
            }


            12 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_widgets_item_main, parent, false)
                actionViewHolder = HomeGridHolder(this, v)
            }

            13 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_cat_details_item_main, parent, false)
                actionViewHolder = HomeFeaturedViewHolder(this, v)
            }

            14 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_podcast_item_main, parent, false)
                actionViewHolder = HomeListHolder(this, v, 1)
            }

            15 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.banner_list_item, parent, false)
                actionViewHolder = HomeSectionViewHolder(this, v, 0)
            }

            16 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_photo_item_child, parent, false)
                actionViewHolder = HomeSectionHolder(this, v, 2)
            }

            17 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.video_tab_item_main, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 5)
            }

            18 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_podcast_item_main, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 6)
            }

            19 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_portrait_list, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 1)
            }

            20 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_photo_gallery_item_main, parent, false)
                actionViewHolder = HomeSectionViewHolder(this, v, 1)
            }

            // Types 12, 21 and 22 inflate the same grid_widgets_item_main layout but bind through
            // three different holder classes.
            21 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_widgets_item_main, parent, false)
                actionViewHolder = MultiTypeViewHolder(this, v, 1)
            }

            22 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.grid_widgets_item_main, parent, false)
                actionViewHolder = HomeWidgetViewHolder(this, v, 1)
            }

            // Types 23 and 30 ("horizontal_photo_more" and "horizontal_photos_more") share one
            // layout and holder.
            23, 30 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_photo_gallery_item_main, parent, false)
                actionViewHolder = MultiTypeViewHolder(this, v, 0)
            }

            24 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.home_more_list_item_main, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 0)
            }

            25 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.ads_item_layout, parent, false)
                actionViewHolder = AdViewHolder3(this, v)
            }

            26 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_video_banner_item_main, parent, false)
                actionViewHolder = HomeSectionViewHolder(this, v, 2)
            }

            27 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.horizontal_photo_item_child, parent, false)
                actionViewHolder = HomeSectionHolder(this, v, 0)
            }

            28 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_layout_sports_view, parent, false)
                actionViewHolder = HomeViewHolder(this, v, 1)
            }

            29 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.vertical_layout_top_news_view, parent, false)
                actionViewHolder = HomeWidgetViewHolder(this, v, 2)
            }

            31 -> {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.top_nine_view_main_layout, parent, false)
                actionViewHolder = WidgetViewHolder(this, v, 3)
            }

            else -> {
                // Type 0 and any other number without a branch land here, showing the progress bar
                // layout with a holder built from the view alone.
                val v = LayoutInflater.from(context).inflate(R.layout.progressbar, parent, false)
                actionViewHolder = DefaultActionViewHolder(v)
            }


        }
        return actionViewHolder
    }

    /**
     * Matching is exact; for example "horizontal_cat_banner" returns AD_VIEW (9), which
     * onCreateViewHolder builds as HomeArticleHolder, while "common_ads_layout" returns
     * VERTICAL_BANNER (25), built as AdViewHolder3.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        when (item.layout_code) {
            "horizontal_top" -> return 1
            "vertical_detail" -> return DETAIL_VIEW
            "vertical_image_list" -> return IMAGE_LIST
            "vertical_for_you" -> return 4
            "vertical_top_news" -> return 29
            "vertical_sport" -> return 28
            "horizontal_opinion" -> return 7
            "horizontal_web_story" -> return 6
            "horizontal_photos_tab" -> return 8
            "grid_widgets" -> return 12
            "grid_trend_topic" -> return 11
            "horizontal_cat_banner" -> return AD_VIEW
            "horizontal_video_banner" -> return 10
            "vertical_video_banner" -> return 26
            "grid_photos" -> return 27

            "common_ads_layout" -> return VERTICAL_BANNER
            "vertical_video" -> return 17
            "vertical_cat_detail" -> return 13

            "podcast_vertical_list" -> return 18
            "grid_portrait_list" -> return 19
            "grid_image_card" -> return GRID_IMAGE_LIST
            "vertical_image_banner" -> return 20
            "horizontal_cricket_score" -> return 21

            "horizontal_photos_more" -> return 30
            "horizontal_photo_more" -> return 23
            "horizontal_podcast" -> return 14
            "horizontal_image_banner" -> return 15
            "vertical_sport_more" -> return 22
            "grid_topics" -> return 5
            "common_article_list" -> return 24
            "horizontal_icon_top" -> return 31
        }
        // An unrecognised layout_code falls through to 0, which onCreateViewHolder turns into the
        // progress bar row.
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The cast holds for every holder this adapter creates, because each branch of
     * onCreateViewHolder yields an ActionViewHolder; the holder is also passed to its own bind as
     * the second argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val actionViewHolder = holder as ActionViewHolder
        actionViewHolder.bind(position, actionViewHolder)
    }

    /**
     * Lays out a row's widgets as a grid: one widget gets one column, and two or more get two
     * columns, so 3 widgets lay out as 2 then 1. A null or empty list hides the child list
     * instead.
     */
    fun bindChildRecyclerView(home: DataHome, childRecyclerView: RecyclerView) {
        if (home.widgets != null && home.widgets.isNotEmpty()) {
            childRecyclerView.visibility = View.VISIBLE
            val decoration: GridSpacingDecoration
            val gridLayoutManager: GridLayoutManager
            if (home.widgets.size == 1) {
                decoration = GridSpacingDecoration(1)
                gridLayoutManager = GridLayoutManager(context, 1)
            } else {
                decoration = GridSpacingDecoration(2)
                gridLayoutManager = GridLayoutManager(context, 2)
            }
            // A recycled child list still carries the decoration from an earlier bind; removing
            // all of them first keeps spacing from stacking on every rebind.
            while (childRecyclerView.itemDecorationCount > 0) childRecyclerView.removeItemDecorationAt(0)
            childRecyclerView.addItemDecoration(decoration)
            childRecyclerView.layoutManager = gridLayoutManager
            // A new HomeWidgetAdapter is set on every bind, so the child list always reflects the
            // current row's widgets.
            childRecyclerView.adapter =
                HomeWidgetAdapter(home.widgets, homeItemClick)
        } else {
            childRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Child adapters and lists used by appendArticles; a page reaches a section only after the
     * matching field has been assigned, and the nullable and lateinit fields are checked before
     * use.
     */
    var topNewsAdapter: ArticleAdapter2? = null
    lateinit var gridPortraitItemAdapter: HomeArticlesAdapter
    var gridPortraitItems = ArrayList<Articles>()
    lateinit var photoGalleryItemAdapter: ArticleAdapter
    var photoGalleryItems = ArrayList<Articles>()
    var podcastItems = ArrayList<Articles>()
    var podcastAdapter: ArticleAdapter? = null
    lateinit var gridPhotosChildAdapter: ArticleAdapter
    var gridPhotosItems = ArrayList<Articles>()
    var videoItems = ArrayList<Articles>()
    var videoAdapter: ArticleAdapter? = null
    var articleListAdapter: HomeArticlesAdapter? = null

    // Appends a page of articles to the child adapter of the given layout and
    // reports when the last one has been added.
    fun appendArticles(
        listArticle: List<Articles>,
        layoutCode: String,
        paginationCallback: LayoutClickListener
    ) {
        // Each case adds items one at a time and notifies the insert at the new last index: with
        // 10 existing articles and a page of 3, inserts are reported at 10, 11 and 12, and
        // onLastItemAdded fires after the third. If the matching adapter is unset or the page is
        // empty, the callback is never made.
        when (layoutCode) {
            "vertical_top_news", "vertical_sport", "vertical_detail" -> {
                // All three layout codes append to the single topNewsAdapter.
                val listAdapter = topNewsAdapter

                if (listAdapter != null) {
                    for ((index, pos) in listArticle.withIndex()){
                        // The adapter was null-checked but its articles list was not; a null list
                        // throws here.
                        listAdapter.articles!!.add(pos)
                        listAdapter.notifyItemInserted(listAdapter.articles!!.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }

                }
            }

            "vertical_video" -> {
                val listAdapter = videoAdapter
                if (listAdapter != null) {
                    // The cast requires items to be an ArrayList; any other list type throws
                    // ClassCastException.
                    for ((index, pos) in listArticle.withIndex()){
                        (listAdapter.items as ArrayList<Articles>).add(pos)
                        listAdapter.notifyItemInserted(listAdapter.items.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            "grid_portrait_list" -> {
                // isInitialized avoids the exception a lateinit read throws before assignment.
                if (::gridPortraitItemAdapter.isInitialized) {
                    // The page goes into gridPortraitItems in one call and then into the adapter's
                    // own list item by item.
                    gridPortraitItems.addAll(listArticle)
                    for ((index, pos) in listArticle.withIndex()){
                        val list = gridPortraitItemAdapter.items as ArrayList<Articles>
                        list.add(pos)
                        gridPortraitItemAdapter.notifyItemInserted(list.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            "vertical_image_banner" -> {
                if (::photoGalleryItemAdapter.isInitialized) {
                    photoGalleryItems.addAll(listArticle)
                    for ((index, pos) in listArticle.withIndex()){
                        (photoGalleryItemAdapter.items as ArrayList<Articles>).add(pos)
                        photoGalleryItemAdapter.notifyItemInserted(photoGalleryItemAdapter.items.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            "podcast_vertical_list" -> {
                val listAdapter = podcastAdapter
                if (listAdapter != null) {
                    for ((index, pos) in listArticle.withIndex()){
                        (listAdapter.items as ArrayList<Articles>).add(pos)
                        listAdapter.notifyItemInserted(listAdapter.items.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            "grid_photos" -> {
                // Same pattern as the portrait grid: the page lands in gridPhotosItems and in
                // gridPhotosChildAdapter's list.
                if (::gridPhotosChildAdapter.isInitialized) {
                    gridPhotosItems.addAll(listArticle)
                    for ((index, pos) in listArticle.withIndex()){
                        (gridPhotosChildAdapter.items as ArrayList<Articles>).add(pos)
                        gridPhotosChildAdapter.notifyItemInserted(gridPhotosChildAdapter.items.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            "common_article_list" -> {
                // Same insert-and-notify loop as the other cases, using articleListAdapter's items
                // list.
                val listAdapter = articleListAdapter
                if (listAdapter != null) {
                    for ((index, pos) in listArticle.withIndex()){
                        val list = listAdapter.items as ArrayList<Articles>
                        list.add(pos)
                        listAdapter.notifyItemInserted(list.size - 1)
                        if(listArticle.size-1 == index) paginationCallback.onLastItemAdded()
                    }
                }
            }

            else ->{
                // Layout codes without a paginated child list still get the callback at once, even
                // though nothing is added.
                paginationCallback.onLastItemAdded()
            }
        }
    }

}
