/*
 * Shows one of eight kinds of rows in a RecyclerView, picked once by the constructor and kept in
 * viewType: feedback entries, author lists and grids, author social links, article tags,
 * subcategories, the highlight lines of one article, and notifications. The items, context and
 * listener fields are typed Any and hold different objects in each mode. Each branch of
 * getItemCount, onCreateViewHolder and onBindViewHolder therefore casts them back to what its
 * constructor stored. Taps go to ClickHandler or ItemClickListener objects, or, for highlights,
 * straight to the stored HomeItemClickListener.
 */
package app.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed.AlbumGridHolder
import app.feed.AlbumItemHolder
import app.feed.LinkItemHolder
import app.feed.TitleViewHolder
import app.bookmark.NotificationPresenter
import app.citizen.connect.CitizenDetailsCallback
import app.citizen.connect.CallbackDispatcher as SocialLinkClickListener
import app.home.click.ClickHandler
import com.bradano.R
import com.bradano.citizen_connect.models.FeedbackData
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.authors.AuthorDetailList
import com.bradano.models.authors.AuthorListData
import com.bradano.models.home.Articles
import com.bradano.models.home.SubCategory
import com.bradano.models.utils.AuthorSocialData
import com.bradano.models.utils.NotificationData
import app.livetv.ArticleListener
import app.livetv.TextCallback as AuthorClickListener
import home.SubCategoryHolder
import app.listeners.HomeItemClickListener
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import app.util.ArticleStyles
import app.home3.IconTextViewHolder
import app.home3.MediaItemViewHolder

/**
 * getItemViewType is not overridden, so every position of one adapter shares one holder class and
 * layout, and the mode field alone picks the branch.
 */
class MixedItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The mode set by the constructor: 0 feedback, 1 author list, 2 social links, 3 article tags,
     * 4 author grid, 5 subcategories, 6 highlights, and 7 notifications, which the else branches
     * handle.
     */
    val viewType: Int
    /**
     * In modes 0, 1 and 2 this is an ArrayList, and in modes 3, 4, 5 and 7 it is a List. In mode 6
     * it is a single Articles object whose highlights supply the rows.
     */
    val items: Any
    /**
     * In most modes this is a Context or FragmentActivity, but in mode 3 it holds the
     * ArticleListener. Any code that needs a Context must first check the mode.
     */
    val context: Any
    /**
     * This holds the click callback in every mode except mode 3, where it holds the
     * DetailsActivity.
     */
    val listener: Any

    constructor(list: ArrayList<FeedbackData>, context: Context,
                callback: CitizenDetailsCallback) {
        viewType = 0
        this.items = list
        this.context = context
        this.listener = callback
    }

    constructor(list: ArrayList<AuthorSocialData>, context: FragmentActivity,
                socialLinkClick: SocialLinkClickListener) {
        viewType = 2
        this.items = list
        this.context = context
        this.listener = socialLinkClick
    }

    constructor(list: ArrayList<AuthorListData>, context: Context,
                authorClick: AuthorClickListener) {
        viewType = 1
        this.items = list
        this.context = context
        this.listener = authorClick
    }

    constructor(list: List<AuthorDetailList>, context: FragmentActivity,
                authorClick: AuthorClickListener) {
        viewType = 4
        this.items = list
        this.context = context
        this.listener = authorClick
    }

    constructor(detailsItemClick: ArticleListener, context: DetailsActivity,
                mItems: List<Articles>) {
        viewType = 3
        // this mode keeps the click callback in [context] and the activity in [listener]
        this.items = mItems
        this.context = detailsItemClick
        this.listener = context
    }

    constructor(list: List<NotificationData>, context: Context,
                itemClick: NotificationPresenter) {
        viewType = 7
        this.items = list
        this.context = context
        this.listener = itemClick
    }

    constructor(list: List<SubCategory>,
                context: Context, homeItemClick: HomeItemClickListener) {
        this.listener = homeItemClick
        this.items = list
        this.context = context
        viewType = 5
    }

    constructor(context: Context, articles: Articles,
                homeItemClick: HomeItemClickListener) {
        this.listener = homeItemClick
        this.items = articles
        this.context = context
        viewType = 6
    }

    /**
     * The count comes from the same object that binding reads. In mode 6 that object is the
     * article's highlight list rather than items itself.
     */
    override fun getItemCount(): Int {

        return when(viewType) {
            // Modes 0 to 2 always store an ArrayList, so the narrower casts hold. The remaining
            // list modes only need a List.
            0 -> (items as ArrayList<*>).size
            1 -> (items as ArrayList<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as List<*>).size
            4 -> (items as List<*>).size
            5 -> (items as List<*>).size
            // Mode 6 requires highlights to be non-null, since the !! throws a
            // NullPointerException when it is null.
            6 -> (items as Articles).highlights!!.size
            else -> (items as List<*>).size

        }
    }

    /**
     * The viewType parameter is ignored. The stored mode picks the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        when(this.viewType) {
            2 -> {
                // Modes 2 and 4 are built with a FragmentActivity, so the cast of context holds in
                // these two branches.
                itemView = LayoutInflater.from(context as FragmentActivity).inflate(
                    R.layout.author_social_item_view,
                    parent, false)
                return LinkItemHolder(this, itemView)
            }
            4 -> {
                itemView = LayoutInflater.from(context as FragmentActivity).inflate(
                    R.layout.author_item_view_grid_child,
                    parent, false)
                return AlbumGridHolder(this, itemView)
            }
            3 -> {
                // Mode 3 inflates from the parent's context, because its context field holds the
                // ArticleListener, not a Context.
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.grid_topics_child_view,
                    parent, false)
                return TitleViewHolder(this,itemView)
            }
            1 -> {
                itemView = LayoutInflater.from(context as Context).inflate(
                    R.layout.author_item_view_child,
                    parent, false)
                return AlbumItemHolder(this, itemView)
            }
            5 -> {
                itemView = LayoutInflater.from(context as Context).inflate(
                    R.layout.top_subcategory_item_view,
                    parent, false)
                return  SubCategoryHolder(this, itemView)
            }
            6 -> {
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.desc_child_item_layout,
                    parent, false)
                // This holder is not given the adapter. Mode 6 binding therefore reads items,
                // context and listener from this adapter directly.
                return IconTextViewHolder(itemView)
            }
            0 -> {
                itemView = LayoutInflater.from(context as Context).inflate(
                    R.layout.citizen_connect_feedback_item,
                    parent, false)
                return FeedbackHolder(this, itemView)
            }
            else -> {
                // The fallback serves mode 7, the notification list, whose context field is a
                // Context.
                itemView = LayoutInflater.from(context as Context).inflate(
                    R.layout.vertical_layout_child_view,
                    parent, false)
                return  MediaItemViewHolder(this, itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            4 -> {
                // Author grid rows put the author's name into dateView. They show the designation
                // line only for a non-empty designation.
                val viewHolder: AlbumGridHolder = holder as AlbumGridHolder
                val dataBinding = viewHolder.adapter
                val item = (dataBinding.items as List<AuthorDetailList>)[position]
                val name = item.author_name
                val titleView = viewHolder.dateView
                titleView.text = name
                val context = dataBinding.context as FragmentActivity
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                titleView.typeface = typeface

                val designation = item.designation
                val sourceView = viewHolder.sourceView
                if (designation == null || designation == "") {
                    sourceView.visibility = View.GONE
                } else {
                    sourceView.visibility = View.VISIBLE
                    sourceView.text = item.designation
                    sourceView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
                }


                val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
                viewHolder.titleView.typeface = typeface1

                // author_logo may arrive as the text "null", so both that text and a real null are
                // excluded before loading the image.
                if (item.author_logo != null && item.author_logo != "null") {
                    val url = item.author_logo
                    val imageView = viewHolder.thumbnailView
                    AppUtils.loadImage(imageView, url, "square", false)
                }

                // The click goes through ClickHandler with code 13, this adapter and the author
                // item. Other modes use the same pattern with their own codes.
                val clicks = ClickHandler(13, dataBinding, item)
                viewHolder.itemView.setOnClickListener(clicks)
            }

            3 -> {
                val viewHolder: TitleViewHolder = holder as TitleViewHolder
                val dataBinding = viewHolder.binding
                val articleItem = (dataBinding.items as List<Articles>)[position]
                val title = "#" + articleItem.tag

                val value = viewHolder.titleView
                value.text = title

                // In mode 3 the DetailsActivity is kept in listener, so it supplies the Context
                // for the typeface.
                val context = dataBinding.listener as DetailsActivity
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                value.typeface = typeface
                val clicks = ClickHandler(12, dataBinding, articleItem)
                viewHolder.container.setOnClickListener(clicks)
            }
            1 -> {
                // Author list rows bind like the grid rows, but read an ArrayList<AuthorListData>,
                // take a plain Context and use click code 9.
                val viewHolder: AlbumItemHolder = holder as AlbumItemHolder
                val dataBinding = viewHolder.adapter
                val item = (dataBinding.items as ArrayList<AuthorListData>)[position]
                val name = item.author_name
                val titleView = viewHolder.dateView
                titleView.text = name
                val context = dataBinding.context as Context
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                titleView.typeface = typeface

                val designation = item.designation
                val sourceView = viewHolder.sourceView
                if (designation == null || designation == "") {
                    sourceView.visibility = View.GONE
                } else {
                    sourceView.visibility = View.VISIBLE
                    sourceView.text = item.designation
                    sourceView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
                }


                val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
                viewHolder.titleView.typeface = typeface1

                if (item.author_logo != null && item.author_logo != "null") {
                    val url = item.author_logo
                    val imageView = viewHolder.thumbnailView
                    AppUtils.loadImage(imageView, url, "square", false)
                }

                val clicks = ClickHandler(9, dataBinding, item)
                viewHolder.itemView.setOnClickListener(clicks)
            }

            2 -> {
                val viewHolder: LinkItemHolder = holder as LinkItemHolder
                val mTitle = viewHolder.labelView

                val dataBinding = viewHolder.adapter
                val userList = dataBinding.items as ArrayList<AuthorSocialData>

                // Mode 2 is built with a FragmentActivity, which also supplies the drawables
                // chosen below.
                val context = dataBinding.context as FragmentActivity

                val item = userList[position]
                try {
                    val typie = AppUtils.getTypefaceForLanguage(context, "4")
                    mTitle.typeface = typie
                } catch (e: Exception) {
                    // the default typeface stays when the language one can't be set
                }
                val title = item.title

                val imageView = viewHolder.iconView
                val layoutContainer = viewHolder.container
                // Titles are matched exactly and case-sensitively. A title such as "facebook", or
                // any unlisted name, leaves the container background and icon untouched. Only the
                // Email branch also writes the label text.
                when (title) {
                    "Facebook" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_facebook)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_fb_author))
                    }
                    "Instagram" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_insta)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_author_insta))
                    }

                    "Email" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_gmail)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_author_email))
                        mTitle.text = "Email"
                    }

                    "Linkdin" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_linkdin)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_author_linkdin))
                    }

                    "Twitter" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_twitter)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_twitter))
                    }

                    "Youtube" -> {
                        layoutContainer.background = context.getDrawable(R.drawable.bg_rectangular_youtube)
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_youtube))
                    }
                }

                // The social link item and this adapter are handed to ClickHandler with code 10.
                val click = ClickHandler(10, dataBinding, item)
                viewHolder.itemView.setOnClickListener(click)
            }

            6 -> {
                val itemBinding: IconTextViewHolder = holder as IconTextViewHolder

                // Each position reads one highlight from the single Articles held in items, and a
                // null list leaves the label value null.
                val highlights = (items as Articles).highlights
                var value: String? = null
                if (highlights != null)
                    value = highlights[position]
                if (value != null) {

                    // Line breaks are removed, not replaced with spaces, so "First\r\nSecond"
                    // becomes "FirstSecond".
                    value = value.replace("\r", "")
                    value = value.replace("\n", "")
                }

                itemBinding.labelView.text = value

                val context = context as Context

                val typie = AppUtils.getTypefaceForLanguage(context, "4")
                itemBinding.labelView.typeface = typie

                // The bullet icon is 15 dp square, converted to pixels with the display metrics.
                // At a density of 2.0, for example, it becomes 30 by 30 px.
                var param = LinearLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15F,
                        context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15F,
                        context.resources.displayMetrics
                    ).toInt()
                )

                // setMargins takes pixels, so this top margin of 12 is not scaled by density the
                // way the icon size is.
                param.setMargins(0, 12, 0, 0)
                itemBinding.iconView.layoutParams = param

                itemBinding.iconView.setImageDrawable(context.getDrawable(R.drawable.desc_dot))

                // Every highlight row reports the whole article, not the tapped line, to the
                // HomeItemClickListener kept in listener.
                itemBinding.itemView.setOnClickListener {
                    (listener as HomeItemClickListener).onArticleClick(items as Articles)
                }

                return

            }

            0 -> {

                // In feedback rows, the date and title use typeface key "4" and the other texts
                // use key "3". The fixed headings come from AppUtils.getLabel.
                holder as FeedbackHolder
                val feedbackData = (holder.adapter.items as ArrayList<FeedbackData>)[position]
                val context = holder.adapter.context as Context
                val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
                holder.dateView.typeface = typeface1
                val typeface2 = AppUtils.getTypefaceForLanguage(context, "4")
                holder.titleView.typeface = typeface2
                val typeface3 = AppUtils.getTypefaceForLanguage(context, "3")
                holder.positiveView.typeface = typeface3

                holder.positiveView.text = AppUtils.getLabel(context, "positive_contribution")
                holder.titleView.text = AppUtils.getLabel(context, "feedback_given_on")

                val typeface4 = AppUtils.getTypefaceForLanguage(context, "3")
                holder.positiveText.typeface = typeface4

                val typeface5 = AppUtils.getTypefaceForLanguage(context, "3")
                holder.negativeHeader.typeface = typeface5

                holder.negativeHeader.text = AppUtils.getLabel(context, "share_complains_issue")
                val typeface6 = AppUtils.getTypefaceForLanguage(context, "3")
                holder.negativeView.typeface = typeface6

                holder.dateView.text = feedbackData.feedback_date

                // An empty positive or negative text hides its view. The divider shows only when
                // both texts are non-empty. For example, positive "Good" with an empty negative
                // shows only the positive text, with no divider.
                if (feedbackData.positive_feedback == "") {
                    holder.positiveText.visibility = View.GONE
                }else{
                    holder.positiveText.visibility = View.VISIBLE
                    holder.positiveText.text = feedbackData.positive_feedback
                }

                if (feedbackData.negative_feedback == "") {
                    holder.negativeView.visibility = View.GONE
                }else{
                    holder.negativeView.visibility = View.VISIBLE
                    holder.negativeView.text = feedbackData.negative_feedback
                }


                if (feedbackData.positive_feedback != "" &&  feedbackData.negative_feedback != "")
                    holder.divider.visibility = View.VISIBLE
                else { holder.divider.visibility = View.GONE}

                // Only an is_editable value of exactly "1" shows the edit icon. Any other value,
                // including null, hides it.
                val authorAllow = feedbackData.is_editable == "1"
                if (authorAllow)
                    holder.editIcon.visibility = View.VISIBLE
                else
                    holder.editIcon.visibility = View.GONE

                // This ClickHandler call passes the feedback item before the adapter, the reverse
                // of the argument order in the other branches.
                val click = ClickHandler(6, feedbackData, holder.adapter)
                holder.itemView.setOnClickListener(click)

            }

            5 -> {
                // Subcategory rows read the List<SubCategory> that mode 5 stored, and take their
                // typeface from its plain Context.
                holder as SubCategoryHolder
                val dataBindings = holder.adapter
                val article = (dataBindings.items as List<SubCategory>)[position]
                val context = dataBindings.context

                val typeface = AppUtils.getTypefaceForLanguage(context as Context, "4")
                holder.titleView.typeface = typeface
                val text = AppUtils.stripHtml(article.category_title)
                holder.titleView.text = text

                val clicks = ClickHandler(23, dataBindings, article)
                holder.container.setOnClickListener(clicks)
            }

            else -> {
                // Notification rows get the list and the Context through the holder's callbacks
                // object, which must carry what mode 7 stored.
                holder as MediaItemViewHolder

                val durationView = holder.durationView

                val callback = holder.callbacks
                val videoItem = (callback.items as List<NotificationData>)[position]
                val title = videoItem.article_title
                val stripped = AppUtils.stripHtml(title)
                val titleView = holder.titleView
                titleView.text = stripped
                val context = callback.context as Context
                val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
                titleView.typeface = typeface1

                val categoryName = videoItem.category_name
                val subTitleView = holder.subtitleView
                // The category line is hidden for a null name or the text "null". For example,
                // "null" gives GONE, while "Sports" is shown.
                if (categoryName == null || videoItem.category_name == "null")
                    subTitleView.visibility = View.GONE
                else {
                    subTitleView.visibility = View.VISIBLE
                    subTitleView.text = videoItem.category_name
                }

                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                subTitleView.typeface = typeface

                try {
                    durationView.text = videoItem.posted_on
                } catch (e: Exception) {
                    // the posted date is left as it is when it can't be shown
                }

                val typeface2 = AppUtils.getTypefaceForLanguage(context, "4")
                durationView.typeface = typeface2

                val playicon = holder.iconView
                // The play icon is chosen from the notification's article_type, with two fixed "1"
                // arguments.
                AppUtils.setPlayIcon(playicon, "1", "1", videoItem.article_type)

                val imageView = holder.thumbnailView
                AppUtils.loadImage(imageView, videoItem.article_image, "landscape", false)

                val premiumContent = videoItem.premium_content
                // The badge is set up only when premium_content is present. A null value skips
                // setPremiumBadge entirely.
                if (premiumContent != null) {
                    val key = ArticleStyles.enabled
                    val premiumLayout = holder.containerLayout
                    val premiumIcon = holder.badgeView
                    val premiumText = holder.timeView

                    AppUtils.setPremiumBadge(
                        context,
                        key,
                        true,
                        premiumLayout,
                        premiumIcon,
                        premiumText,
                        "2",
                        premiumContent
                    )

                }

                // Notification taps use ItemClickListener instead of ClickHandler. It receives the
                // callbacks object, the notification and the code 3.
                val click = ItemClickListener(callback, videoItem, 3)
                holder.itemView.setOnClickListener(click)

            }


        }
    }


}
