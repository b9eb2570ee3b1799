/*
 * Supplies RecyclerView rows for several different screens from one adapter class, chosen by the
 * mode number each constructor stores in viewType. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each branch first on that mode. They then read the
 * untyped fields items, context, clickListener and extra, whose contents differ per constructor.
 * Some modes hand binding to the holder's own bind method, while others fill the views here with
 * AppUtils helpers. The podcast mode also keeps per-position playback progress in extra, and
 * moveArticle and setArticleProgress mutate or refresh that mode's article list.
 */
package app.feed

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.BookMarkActivity
import com.bradano.models.authors.AuthorDetailList
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.masterHit.Menus
import com.bradano.shorts.custom.StackLayoutManager
import app.article.db.LocalArticle
import app.holder.BindingHolder as BookmarkHolder
import app.home3.ContentOpenListener
import app.citizen.connect.CallbackDispatcher
import app.databinding.BannerItemBinding as LayoutBookmarksBinding
import app.livetv.ArticleListener
import app.home.adapter.LiveViewHolder as ArticleCardHolder
import app.home.adapter.ListViewHolder as BigArticleHolder
import app.home.adapter.HomeBindingBase as HomeBaseHolder
import app.home.adapter.DetailedCardViewHolder as LeftAdHolder
import app.holders.MenuHolder
import app.home.adapter.MainArticleHolder as NativeAdHolder
import app.home.adapter.CardViewHolder as RightAdHolder
import app.home.adapter.BaseArticleHolder as ShortsBaseHolder
import app.holders.ShortsItemHolder
import app.listeners.HomeItemClickListener
import app.home.click.ClickHandler
import app.navigation.MenuClickListener
import app.details.ArticleClickAction as NewsClickListener
import app.home.PodcastDetailsFragment as SectionListener
import com.bradano.shorts.activities.ShortsActivity as ShortsItemClick
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import app.util.FontSize
import java.util.ArrayList
import java.util.HashMap

class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four Any? fields change meaning with the mode, so every read casts them to the type its
     * constructor stored. In mode 2, items holds the DetailsActivity and context holds the article
     * list. In mode 5, context holds the MenuClickListener and clickListener holds the Context. In
     * mode 8, items holds the BookMarkActivity and context holds the LocalArticle list. In the
     * other modes the fields hold what their names say.
     */
    val items: Any?
    val context: Any?
    val clickListener: Any?
    var extra: Any? = null

    // Selects which of the lists served by this adapter is shown; set once per constructor.
    val viewType: Int

    /**
     * Mode 0: an author's article list. The language string kept in extra is later passed to
     * AppUtils.setPlayIcon when a row is bound.
     */
    constructor(
        list: List<AuthorDetailList>,
        context: FragmentActivity,
        newsClick: NewsClickListener,
        language: String?
    ) {
        this.viewType = 0
        this.items = list
        this.context = context
        this.clickListener = newsClick
        this.extra = language
    }


    /**
     * Mode 5: menu items. The listener is stored in context and the Context in clickListener, so
     * the bind and create code for this mode casts them that way round. The fab ImageView is only
     * kept in extra.
     */
    constructor(
        menuList: ArrayList<Menus>?,
        clickListner: MenuClickListener,
        context: Context,
        fab: ImageView
    ) {
        this.viewType = 5
        this.items = menuList
        this.context = clickListner
        this.clickListener = context
        this.extra = fab
    }


    /**
     * Mode 4: a nullable ArrayList of articles shown as photo cards. getItemCount dereferences it
     * with !!, so it must be non-null once the adapter is attached.
     */
    constructor(
        dataModel: ArrayList<Articles>?,
        context: DetailsActivity,
        detailsItemClick: ArticleListener,
        language: String?
    ) {
        this.viewType = 4
        this.items = dataModel
        this.context = context
        this.clickListener = detailsItemClick
        this.extra = language
    }

    /**
     * Mode 3: a list of articles whose rows switch between a live and a regular card depending on
     * each article's is_live flag.
     */
    constructor(
        list: List<Articles>,
        context: DetailsActivity,
        detailsItemClick: ArticleListener,
        language: String?
    ) {
        this.viewType = 3
        this.items = list
        this.context = context
        this.clickListener = detailsItemClick
        this.extra = language
    }

    /**
     * Mode 6: a home article list bound by HomeBaseHolder subclasses. extra is fixed to the string
     * "0" rather than a language value.
     */
    constructor(
        dataModel: ArrayList<Articles>?,
        parentHandler: FragmentActivity?,
        homeItemClick: HomeItemClickListener
    ) {
        this.viewType = 6
        this.items = dataModel
        this.context = parentHandler
        this.clickListener = homeItemClick
        this.extra = "0"
    }

    /**
     * Mode 1: detail-page sections described by DataHome entries. extra is left null here, so
     * setFontSize does nothing until extra is assigned a DetailsAdapter from outside.
     */
    constructor(
        detailsItemClick: ArticleListener,
        parentHandler: DetailsActivity?,
        list: List<DataHome>
    ) {
        this.viewType = 1
        this.items = list
        this.context = parentHandler
        this.clickListener = detailsItemClick
    }

    /**
     * Mode 2: a podcast list. The articles live in context and the activity in items, and extra
     * starts as an empty SparseArray that setArticleProgress fills.
     */
    constructor(
        parentHandler: DetailsActivity?,
        nestedData: ArrayList<Articles>?,
        detailsItemClick: ArticleListener,
        mListener: SectionListener
    ) {
        this.viewType = 2

        this.items = parentHandler
        this.context = nestedData
        this.clickListener = mListener
        // Playback progress per item position.
        this.extra = SparseArray<Float>()

        // Needed because getItemId returns the position as the id only in this mode. RecyclerView
        // expects stable ids to be set before the adapter has observers.
        setHasStableIds(true)
    }

    /**
     * Mode 7: shorts. The contentType string kept in extra alone decides the row type for every
     * position; the StackLayoutManager argument is not stored.
     */
    constructor(
        list: List<Articles>,
        context: Context,
        shortsItemClick: ShortsItemClick,
        contentType: String,
        mStackLayoutManager: StackLayoutManager
    ) {
        this.viewType = 7
        this.items = list
        this.context = context
        this.clickListener = shortsItemClick
        this.extra = contentType
    }

    /**
     * Mode 8: bookmarks. items holds the BookMarkActivity, context holds the saved LocalArticle
     * list, and extra holds the CallbackDispatcher.
     */
    constructor(
        dataModel: BookMarkActivity?,
        articleList: ArrayList<LocalArticle>?,
        handler: NewsClickListener?,
        msgQueue: CallbackDispatcher?
    ) {
        this.viewType = 8

        this.items = dataModel
        this.context = articleList
        this.clickListener = handler
        this.extra = msgQueue
    }

    /**
     * Reads the size from whichever field holds the list in the current mode. Every branch except
     * mode 2 uses !!, so a null list there throws instead of returning zero.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0, 1, 3, 7 -> return (items as List<*>?)!!.size
            // Mode 2 keeps its articles in context, and a null list counts as zero rows.
            2 -> return (context as ArrayList<*>?)?.size ?: 0
            4, 5 -> return (items as ArrayList<*>?)!!.size
            6 -> return (items as ArrayList<*>?)!!.size
            else -> return (context as ArrayList<*>?)!!.size
        }
    }

    /**
     * Only mode 2 gives ids, equal to the position. Example: row 3 has id 3. The other modes fall
     * back to RecyclerView's default, which is NO_ID.
     */
    override fun getItemId(position: Int): Long {
        if (viewType == 2) {
            return position.toLong()
        }

        return super.getItemId(position)
    }

    /**
     * Returns a per-row layout type that onCreateViewHolder uses together with the adapter mode.
     * Cases that match nothing end at the final return 0, which the section and shorts modes turn
     * into an empty placeholder row.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            1 -> {
                val dataModel = items as List<DataHome>

                if (dataModel[position].layout_code != null) {
                    // Each layout_code yields its type only when that section has content: a
                    // non-empty list, or a non-empty article description for the header codes.
                    // Example: "grid_trend_topic" with an empty list skips return 4, falls through
                    // to 0, and is later inflated as empty_item_layout. An unknown code or a null
                    // code also gives 0.
                    when (dataModel[position].layout_code) {
                        "common_article_list" -> if (!dataModel[position].list.isEmpty()) {
                            return 5
                        }
                        "grid_trend_topic" -> if (!dataModel[position].list.isEmpty()) {
                            return 4
                        }
                        "detail_next_story" -> if (!dataModel[position].list.isEmpty()) {
                            return 1
                        }
                        "detail_related_article" -> if (!dataModel[position].list.isEmpty()) {
                            return 2
                        }
                        "detail_ads" -> if (!dataModel[position].list.isEmpty()) {
                            return 7
                        }
                        "detail_more_list" -> if (!dataModel[position].list.isEmpty()) {
                            return 3
                        }
                        "detail_short_header", "detail_video_header", "detail_article_header", "detail_photo_gallery", "detail_live_blog_header" -> if (!dataModel[position].details.article_description
                                .isEmpty()
                        ) {
                            return 6
                        }
                    }
                }
            }
            3 -> {
                // A live article (is_live exactly "1") gets type 1 and is later inflated with the
                // live layout; any other value, including null, gets 0.
                return if ((items as List<Articles>)[position].is_live == "1") {
                    1
                } else {
                    0
                }
            }
            6 -> {
                return if ((items as ArrayList<Articles>)[position].is_live == "1") {
                    1
                } else {
                    0
                }
            }
            // The type does not depend on position: every shorts row gets the same type from the
            // content type in extra. An empty, null or unlisted value leaves the when without a
            // return and yields 0.
            7 -> {
                val position1 = extra as String?
                if (!TextUtils.isEmpty(position1)) {
                    when (position1) {
                        "51" -> return 1
                        "52" -> return 2
                        "53" -> return 3
                    }
                }
            }
            else -> return super.getItemViewType(position)
        }
        // Reached by modes 1 and 7 when no case matched. Modes 0, 2, 4, 5 and 8 use the superclass
        // value, which is also 0.
        return 0
    }

    /**
     * The outer when switches on the adapter mode (this.viewType), while the inner branches switch
     * on the row type passed in by RecyclerView from getItemViewType. The parameter shadows the
     * field, so both names appear in this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val rowView = LayoutInflater.from(context as FragmentActivity).inflate(R.layout.vertical_layout_child_view, parent, false)
                return VideoCardHolder(this, rowView)
            }
            1 -> {
                val detailsActivity = context as DetailsActivity

                val holder: SectionBaseHolder
                // Types 1 and 2 share one holder class; 3, 4 and 7 share SectionViewHolder with
                // different variant numbers; 5 and 6 share NestedListViewHolder. Type 0 gets an
                // empty row.
                when (viewType) {
                    1, 2 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.detail_next_story_item_main, parent, false)
                        holder = LatestCardViewHolder(this, rowView)
                    }
                    3 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.detail_list_item_main, parent, false)
                        holder = SectionViewHolder(this, rowView, 0)
                    }
                    4 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.grid_trend_topic_item_main, parent, false)
                        holder = SectionViewHolder(this, rowView, 1)
                    }
                    5 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(2131624060, parent, false)
                        holder = NestedListViewHolder(this, rowView, 1)
                    }
                    6 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.detail_description_list_item_main, parent, false)
                        holder = NestedListViewHolder(this, rowView, 0)
                    }
                    7 -> {
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.ads_item_layout, parent, false)
                        holder = SectionViewHolder(this, rowView, 2)
                    }
                    else -> {
                        // Sections whose content was missing get this blank row, so their position
                        // still exists but shows nothing.
                        val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.empty_item_layout, parent, false)
                        holder = SimpleSectionHolder(rowView)
                    }
                }
                return holder
            }
            2 -> {
                val rowView = LayoutInflater.from(parent.context).inflate(R.layout.podcast_audio_item, parent, false)
                return ArticleHolder(rowView)
            }
            3 -> {
                val holder: MultiLayoutHolder
                val detailsActivity = context as DetailsActivity

                // Type 0 (not live) is created with variant 1 and type 1 (live) with variant 0.
                // onBindViewHolder reads holder.viewType and treats variant 0 as the live card.
                if (viewType == 0) {
                    val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.vertical_layout_child_view, parent, false)
                    holder = MultiLayoutHolder(this, rowView, 1)
                } else {
                    val rowView = LayoutInflater.from(detailsActivity).inflate(R.layout.vertical_layout_child_live_view, parent, false)
                    holder = MultiLayoutHolder(this, rowView, 0)
                }
                return holder
            }
            4 -> {
                val rowView = LayoutInflater.from(context as DetailsActivity).inflate(R.layout.more_vertical_layout_child_view, parent, false)
                return PhotoCardHolder(this, rowView)
            }

            5 -> {
                val rowView = LayoutInflater.from(clickListener as Context).inflate(R.layout.bottom_top_nav_adapter_item, parent, false)
                // Menu items share the row width equally.
                val rowWidth = parent.width / (items as ArrayList<*>?)!!.size
                // Each menu item gets an equal share of the parent width. Example: a 1080-pixel
                // parent with 4 menus gives 270 pixels per item, with integer division dropping
                // any remainder. With an empty list no rows are created, because getItemCount
                // returns zero.
                val layoutParams = ViewGroup.LayoutParams(rowWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                rowView.layoutParams = layoutParams
                return MenuHolder(this, rowView)
            }
            6 -> {
                val homeActivity = context as FragmentActivity?
                val holder: HomeBaseHolder
                if (viewType == 0) {
                    val rowView = LayoutInflater.from(homeActivity).inflate(R.layout.vertical_layout_child_view, parent, false)
                    holder = BigArticleHolder(this, rowView)
                } else {
                    val rowView = LayoutInflater.from(homeActivity).inflate(R.layout.vertical_layout_child_live_view, parent, false)
                    holder = ArticleCardHolder(this, rowView)
                }
                return holder
            }
            7 -> {
                val activity = context as Context?

                val holder: ShortsBaseHolder
                // Types 1 and 3 get fixed sizes derived from the parent; type 2 keeps the layout's
                // own parameters, and any other type gets the empty row.
                when (viewType) {
                    1 -> {
                        val rowView = LayoutInflater.from(activity).inflate(R.layout.desc_shorts_item_layout, parent, false)
                        // The row is smaller than the parent by fixed pixel amounts. Example: a
                        // 1080 by 1920 parent gives a 990 by 1750 row.
                        val param = ViewGroup.LayoutParams(parent.width - 90, parent.height - 170)
                        rowView.layoutParams = param
                        holder = LeftAdHolder(this, rowView)
                    }
                    2 -> {
                        val rowView = LayoutInflater.from(activity).inflate(R.layout.video_short_row, parent, false)
                        holder = NativeAdHolder(this, rowView)
                    }
                    3 -> {
                        val rowView = LayoutInflater.from(activity).inflate(R.layout.podcast_short_row, parent, false)
                        val params = ViewGroup.LayoutParams(parent.width - 90, parent.height - 170)
                        rowView.layoutParams = params
                        holder = RightAdHolder(this, rowView)
                    }
                    else -> {
                        val rowView = LayoutInflater.from(activity).inflate(R.layout.empty_item_layout, parent, false)
                        holder = ShortsItemHolder(rowView)
                    }
                }
                return holder
            }
            else -> {
                // Bookmark rows use data binding, so the holder keeps the generated binding object
                // that onBindViewHolder casts back.
                val binding = DataBindingUtil.inflate<LayoutBookmarksBinding>(LayoutInflater.from(parent.context), R.layout.item_bookmark, parent, false)
                return BookmarkHolder(binding)
            }
        }
    }

    /**
     * Branches on the adapter mode and casts the holder to the class onCreateViewHolder made for
     * that mode. Modes 1, 6 and 7 delegate to the holder's bind method; the rest set text,
     * typefaces, images, badges and click listeners here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = viewHolder as VideoCardHolder
                val listener = holder.owner
                val mAuthorDetailList = (listener.items as List<AuthorDetailList>)[position]

                // The divider above the first row is made invisible, but unlike GONE it still
                // takes its space, so row heights stay equal.
                if (position == 0) {
                    holder.divider.visibility = View.INVISIBLE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }

                val title = AppUtils.stripHtml(mAuthorDetailList.article_title)
                holder.titleView.text = title
                val mActivity = listener.context as FragmentActivity
                holder.titleView.typeface = AppUtils.getTypefaceForLanguage(mActivity, "4")
                mAuthorDetailList.category

                var textView = holder.subtitleView
                AppUtils.hideView(textView)
                textView.setTypeface(AppUtils.getTypefaceForLanguage(mActivity, "4"))

                val posted_on = mAuthorDetailList.posted_on
                textView = holder.timeView
                textView.text = AppUtils.formatTimeAgo(posted_on ?: "", textView, true)
                textView.setTypeface(AppUtils.getTypefaceForLanguage(mActivity, "4"))

                val imgUrl = mAuthorDetailList.article_image
                val imageView = holder.imageView
                // Skips loading when the URL is null or is the literal text "null". The image view
                // then keeps whatever it showed before, which on a recycled holder is the previous
                // row's picture.
                if (imgUrl != null && imgUrl != "null") {
                    AppUtils.loadImage(imageView, imgUrl, "landscape", false)
                }

                // The premium badge is configured only when premium_content is present. Otherwise
                // the holder's badge views keep their earlier state.
                val premiumType = mAuthorDetailList.premium_content
                if (premiumType != null) {
                    val isSubscribed = ArticleStyles.isPremium
                    AppUtils.setPremiumBadge(mActivity, isSubscribed, true, holder.footerContainer, holder.badgeView, holder.captionView, "2", premiumType)
                }

                val articleType = mAuthorDetailList.article_type
                if (articleType != null) {
                    AppUtils.setPlayIcon(holder.iconView, mAuthorDetailList.show_icon, listener.extra as String?, articleType)
                }
                // The click handler gets the adapter and the bound item, so a click acts on this
                // row's data and not on a position that may since have moved.
                holder.itemView.setOnClickListener(ClickHandler(8, listener, mAuthorDetailList))
            }
            1 -> {
                val sectionHolder = viewHolder as SectionBaseHolder
                sectionHolder.bind(position, sectionHolder)
            }
            2 -> {
                val photoHolder = viewHolder as ArticleHolder
                // In this mode the article list sits in context and the activity in items, so both
                // are cast from the swapped fields.
                val photosTempList = (context as ArrayList<Articles>?)!!
                val article = photosTempList[position]
                val context: DetailsActivity = items as DetailsActivity
                val preview = photoHolder.playIcon

                // Position 0 shows the animated playing GIF, and every other row shows the
                // gradient drawable with resource disk caching. The GIF marks the first row
                // regardless of which item is actually playing.
                if (position == 0) {
                    Glide.with(context).asGif().load(R.drawable.podcast_playing).into(preview)
                } else {
                    Glide.with(context).load(context.getDrawable(R.drawable.podcast_image_gradient)).fitCenter().apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(preview)
                }

                val title = AppUtils.stripHtml(article.article_title)
                var textView = photoHolder.titleView
                textView.text = title
                textView.typeface = AppUtils.getTypefaceForLanguage(context, "4")

                article.category_name
                textView = photoHolder.sourceView
                AppUtils.hideView(textView)
                textView.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))

                val author_name = article.author_name
                // The author line is hidden for an empty or null name, or for the exact text
                // "null". Otherwise it is shown as "Voice: " followed by the name.
                if (TextUtils.isEmpty(author_name) || author_name.equals("null", ignoreCase = false)) {
                    textView = photoHolder.captionView2
                    textView.visibility = View.GONE
                } else {
                    textView = photoHolder.captionView2
                    textView.visibility = View.VISIBLE
                    author_name.also { textView.text = "Voice: $it" }
                    textView.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))
                }

                val durationStr = article.duration
                var textView1 = photoHolder.subtitleView
                // A missing duration is formatted as "0" instead of being passed as null.
                val mDuration = AppUtils.formatDuration(durationStr ?: "0")
                mDuration.also { textView1.text = it }
                textView1.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))

                val postedOn = article.posted_on
                textView1 = photoHolder.categoryView
                textView1.text = AppUtils.formatDate(postedOn ?: "")
                textView1.typeface = AppUtils.getTypefaceForLanguage(context, "4")

                val articleNew = photosTempList[position]
                val parentView = photoHolder.itemView
                // Stores the article on the row view itself, so code holding only the view can
                // recover the bound item.
                parentView.tag = articleNew

                if (article.article_image != null) {
                    val imageUrl = article.article_image.toString()
                    AppUtils.loadImage(photoHolder.thumbnailView, imageUrl, "square", false)
                }

                val premiumType = article.premium_content
                if (premiumType != null) {
                    val isSubscribed = ArticleStyles.isPremium
                    AppUtils.setPremiumBadge(items as DetailsActivity, isSubscribed, true, photoHolder.footerContainer, photoHolder.badgeView, photoHolder.captionView, "3", premiumType)
                }
                // The listener captures this position at bind time; if the list is reordered
                // without rebinding, it still refers to the old index.
                parentView.setOnClickListener(ItemClickListener(this, position, 0))
            }
            3 -> {
                val holder = viewHolder as MultiLayoutHolder
                // The holder's views differ between the live card (variant 0) and the regular card.
                when (holder.viewType) {

                    // Live variant: the title goes into subtitleView and titleView shows the
                    // "live" label. Because of this, the two variants fill the same holder fields
                    // with different content.
                    0 -> {
                        val mListener = holder.owner
                        val args = mListener.items as List<Articles>
                        val article = args[position]

                        val title = AppUtils.stripHtml(article.article_title)
                        val headlineView = holder.subtitleView
                        headlineView.text = title
                        val detailsActivity = mListener.context as DetailsActivity
                        headlineView.typeface = AppUtils.getTypefaceForLanguage(detailsActivity, "4")

                        val liveTypeface = AppUtils.getTypefaceForLanguage(detailsActivity, "4")
                        val liveView = holder.titleView
                        liveView.setTypeface(liveTypeface)
                        val liveLabel = AppUtils.getLabel(detailsActivity, "live")
                        liveView.text = liveLabel

                        val thumbView = holder.imageView
                        if (article.article_image != null) {
                            // Loads the image only when the URL is neither null nor the text
                            // "null", the same rule as the other modes.
                            if (!article.article_image.equals("null", ignoreCase = false)) {
                                AppUtils.loadImage(thumbView, article.article_image, "landscape", false)
                            }
                        }

                        val type = article.article_type
                        val playIcon = holder.badgeView
                        if (type != null) {
                            AppUtils.setPlayIcon(playIcon, article.show_icon, mListener.extra as String?, type)
                        }

                        val premiumType = article.premium_content
                        if (premiumType != null) {
                            val isSubscribed = ArticleStyles.isPremium
                            val premiumIcon = holder.menuView as ImageView
                            val premiumText = holder.timeView
                            AppUtils.setPremiumBadge(mListener.context as DetailsActivity, isSubscribed, true, holder.footerContainer, premiumIcon, premiumText, "2", premiumType)
                        }
                        val liveBadge = holder.iconView
                        // Each live card plays an animated live GIF in its icon view, reloaded on
                        // every bind.
                        Glide.with(detailsActivity).asGif().load(R.drawable.live).into(liveBadge)

                        val cardView = holder.containerView
                        // The third argument is 0 here and 1 for regular cards, so the click
                        // listener can tell the two card types apart.
                        cardView.setOnClickListener(HomeClickListener(mListener, article, 0))
                    }
                    else -> {
                        val listener1 = holder.owner

                        val articles = (listener1.items as List<Articles>)[position]
                        val title = AppUtils.stripHtml(articles.article_title)
                        val titleView = holder.titleView
                        titleView.text = title
                        val activity = listener1.context as DetailsActivity
                        titleView.typeface = AppUtils.getTypefaceForLanguage(activity, "4")
                        articles.category_name

                        val divider = holder.subtitleView
                        AppUtils.hideView(divider)
                        divider.setTypeface(AppUtils.getTypefaceForLanguage(activity, "4"))

                        val posted = articles.posted_on
                        val timeView = holder.timeView
                        // A null posting time clears the text instead of formatting, so a recycled
                        // row does not keep the previous item's time.
                        val timeText = if (posted != null) AppUtils.formatTimeAgo(posted, timeView, true) else null
                        timeView.text = timeText
                        timeView.setTypeface(AppUtils.getTypefaceForLanguage(activity, "4"))

                        val imageView = holder.imageView
                        val imgUrl1 = articles.article_image
                        if (imgUrl1 != null) {
                            if (!articles.article_image.equals("null", ignoreCase = false)) {
                                AppUtils.loadImage(imageView, articles.article_image, "landscape", false)
                            }
                        }
                        val premiumType = articles.premium_content
                        if (premiumType != null) {
                            val isSubscribed = ArticleStyles.isPremium
                            AppUtils.setPremiumBadge(listener1.context as DetailsActivity, isSubscribed, true, holder.footerContainer, holder.badgeView, holder.menuView as TextView, "2", premiumType)
                        }

                        val type = articles.article_type
                        val btnPlay = holder.iconView
                        if (type != null) {
                            AppUtils.setPlayIcon(btnPlay, articles.show_icon, listener1.extra as String?, type)
                        }
                        val cardView = holder.containerView
                        // Regular-card click, flagged with 1 to separate it from the live card's
                        // 0.
                        cardView.setOnClickListener(HomeClickListener(listener1, articles, 1))
                    }
                }
            }
            4 -> {
                // Photo cards read their article list from items and their activity from context
                // through the holder's owner reference.
                val holder2 = viewHolder as PhotoCardHolder
                val listener2 = holder2.owner
                val wrapper = listener2.items as ArrayList<Articles>

                val articles2 = wrapper[position]
                val title = AppUtils.stripHtml(articles2.article_title)
                holder2.titleView.text = title
                val context1 = listener2.context as DetailsActivity
                holder2.titleView.typeface = AppUtils.getTypefaceForLanguage(context1, "4")

                articles2.category

                val categoryView = holder2.subtitleView
                AppUtils.hideView(categoryView)
                holder2.subtitleView.setTypeface(AppUtils.getTypefaceForLanguage(context1, "4"))

                val posted_on = articles2.posted_on
                val textView2 = holder2.timeView
                val timeText = if (posted_on != null) AppUtils.formatTimeAgo(posted_on, textView2, true) else null
                textView2.text = timeText
                textView2.typeface = AppUtils.getTypefaceForLanguage(context1, "4")

                val imageURL = articles2.article_image
                // Skips image loading for a null URL or the text "null", leaving the recycled
                // image in place.
                if (imageURL != null) {
                    if (!imageURL.equals("null", ignoreCase = false)) {
                        AppUtils.loadImage(holder2.imageView, articles2.article_image, "landscape", false)
                    }
                }

                val premium_content = articles2.premium_content
                if (premium_content != null) {
                    val isSubscribed = ArticleStyles.isPremium
                    AppUtils.setPremiumBadge(listener2.context as DetailsActivity, isSubscribed, true, holder2.footerContainer, holder2.badgeView, holder2.captionView, "2", premium_content)
                }

                articles2.category
                AppUtils.hideView(categoryView)

                val article_type = articles2.article_type
                if (article_type != null) {
                    AppUtils.setPlayIcon(holder2.iconView, articles2.show_icon, listener2.extra as String?, article_type)
                }
                // The click is attached to containerView rather than the whole itemView.
                holder2.containerView.setOnClickListener(ClickHandler(14, listener2, articles2))
            }
            5 -> {
                val holder3 = viewHolder as MenuHolder
                val listener3 = holder3.owner
                val menus = (listener3.items as ArrayList<Menus>)[position]
                // In this mode the Context is stored in clickListener, so it is read from there.
                val context = listener3.clickListener as Context
                val pro_bold = AppUtils.getTypefaceForLanguage(context, "4")
                holder3.titleView.typeface = pro_bold
                holder3.titleView.text = menus.title

                // Chooses the dark icon when dark mode is on and the regular icon otherwise.
                // toString turns a null icon into the text "null", which is then passed to
                // loadImage.
                val icon = if (AppUtils.isDarkModeEnabled(context)) menus.dark_icon else menus.icon
                AppUtils.loadImage(holder3.imageView, icon.toString(), "circle", false)

                // The click target is captionView, not the whole row.
                holder3.captionView.setOnClickListener(ClickHandler(18, listener3, menus))
            }
            6 -> {
                // Home rows bind themselves through their HomeBaseHolder subclass, chosen by the
                // live flag when the holder was created.
                val holder4 = viewHolder as HomeBaseHolder
                holder4.bind(position, holder4)
            }
            7 -> {
                // Shorts rows bind themselves through their holder subclass, chosen by the content
                // type when the holder was created.
                val holder5 = viewHolder as ShortsBaseHolder
                holder5.bind(position, holder5)
            }
            else -> {
                val holder6 = viewHolder as BookmarkHolder
                val binding = holder6.binding as LayoutBookmarksBinding

                // The separator line is removed entirely (GONE) on the first row and shown on all
                // later rows.
                if (position == 0) {
                    binding.viewLine2.visibility = View.GONE
                } else {
                    binding.viewLine2.visibility = View.VISIBLE
                }

                // Both listeners get the same position; the last argument tells the listener
                // whether the row was opened (0) or its delete button tapped (1).
                binding.rootLayout.setOnClickListener(ContentOpenListener(this, position, 0))
                binding.deleteArticle.setOnClickListener(ContentOpenListener(this, position, 1))

                val titleTypeface = AppUtils.getTypefaceForLanguage(items as BookMarkActivity, "4")
                val titleText = binding.titleTv
                titleText.typeface = titleTypeface

                val bookmark = (context as ArrayList<LocalArticle>)[position]
                // Only the first element of the stored data is read, and it must be a DataHome; an
                // empty data list throws here.
                val mHomeData = bookmark.data[0] as DataHome

                val title = AppUtils.stripHtml(mHomeData.details.article_title)
                titleText.text = title

                // The play icon is always set with "1" for both the show flag and the extra
                // argument; only the article type varies.
                AppUtils.setPlayIcon(binding.playicon, "1", "1", mHomeData.details.article_type)

                val premiumType = mHomeData.details.premium_content
                if (premiumType != null) {
                    val isSubscribed = ArticleStyles.isPremium
                    val premiumBadge = binding.premiumIcon
                    AppUtils.setPremiumBadge(items as BookMarkActivity, isSubscribed, true, binding.contentLayout, premiumBadge.itemIcon, premiumBadge.itemLabel, "2", premiumType)
                }

                AppUtils.loadImage(binding.imageView, mHomeData.details.article_image, "landscape", false)
            }
        }
    }

    /**
     * If extra holds an adapter, updates its text size and redraws all of its rows. A null extra
     * does nothing. No constructor stores a DetailsAdapter in extra, so it must be assigned from
     * outside first.
     */
    fun setFontSize(mFontSize: FontSize) {
        val bodyAdapter = extra as DetailsAdapter?
        if (bodyAdapter != null) {
            bodyAdapter.textSize = mFontSize
            bodyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends a "content_share" analytics event for the article. The category, show name and content
     * type are fixed to "Shorts" and the target to "Social". context must hold a Context, which is
     * true in the shorts mode.
     */
    fun shareArticle(articles: Articles) {
        val eventParams = HashMap<String, String>()

        eventParams["content_category"] = "Shorts"
        eventParams["content_title"] = articles.article_title.toString()
        eventParams["show_name"] = "Shorts"
        eventParams["content_type"] = "Shorts"
        eventParams["share_to"] = "Social"
        // The link is the app's deep-link URL resource followed by "?artId=" and the article id.
        // Example: id 42 gives the resource value plus "?artId=42".
        eventParams["article_link"] = (context as Context).getString(R.string.app_deep_link_url) + "?artId=" + articles.article_id
        // A missing author is reported as "NA" rather than leaving the key out.
        if (articles.author_name != null) {
            eventParams["content_author"] = articles.author_name.toString()
        } else {
            eventParams["content_author"] = "NA"
        }
        AnalyticsEvents.trackScreenEvent(context as Context, "content_share", eventParams)
    }

    /**
     * Reorders the article list held in context. remove deletes the first equal element and does
     * nothing if there is none, so an article not yet in the list is simply added.
     */
    fun moveArticle(mNextArticle: Articles?, moveToTail: Boolean) {
        (context as ArrayList<Articles?>?)?.remove(mNextArticle)

        // Moving to the tail appends after the removal, and otherwise the article is put at index
        // 0. Example: [A, B, C] with B moved to the tail becomes [A, C, B], and moved to the head
        // becomes [B, A, C].
        if (moveToTail) {
            (context as ArrayList<Articles?>?)?.add((context as ArrayList<Articles?>?)!!.size, mNextArticle)
        } else {
            (context as ArrayList<Articles?>?)?.add(0, mNextArticle)
        }

        // A full refresh is used because removal and insertion can shift every position between
        // the two ends.
        notifyDataSetChanged()
    }

    // Keeps the progress of the given item only and refreshes the items whose progress was dropped.
    fun setArticleProgress(podcastAudio: Articles, progress: Float) {
        // The position is found with indexOf, that is, by equality with the list's elements.
        val data = context as ArrayList<Articles>?
        val playingIndex = data!!.indexOf(podcastAudio)
        val progressByPosition = extra as SparseArray<Float>?

        progressByPosition!!.put(playingIndex, progress)
        // Walks the keys from the end, so deleting an entry does not shift the indexes still to be
        // visited. Example: the map holds {2: 0.4} and item 5 reports 0.1. After the put it holds
        // {2: 0.4, 5: 0.1}. Key 5 is kept, and key 2 is refreshed and deleted, leaving {5: 0.1}.
        if (progressByPosition.size() > 1) {
            var i = progressByPosition.size() - 1
            while (i >= 0) {
                val key = progressByPosition.keyAt(i)
                if (key != playingIndex) {
                    notifyItemChanged(progressByPosition.keyAt(i))
                    progressByPosition.delete(progressByPosition.keyAt(i))
                }
                i--
            }
        }
        // The playing row is always refreshed, even when no other entry was removed.
        notifyItemChanged(playingIndex)
    }
}
