/*
 * Binds one home section, read from HomeAdapter.items at the bound position, into one of several
 * row layouts picked by viewType. The section's first list entry fills a large card with a title,
 * image, live GIF, premium badge, play icon and relative time. The remaining entries go to an
 * ArticleAdapter2 list, and the parent adapter's bindChildRecyclerView fills a second nested list.
 * init resolves each layout's view ids into the shared fields once, and bind reads those fields on
 * every rebind, so init's per-type table and bind's per-type branch must agree. The holder shares
 * state through the parent adapter: it uses its context, items and homeItemClick, and in bind's
 * last branch it overwrites adapter.topNewsAdapter.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.home.adapter.ArticleAdapter2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bumptech.glide.Glide

/**
 * One holder serves several layouts chosen by viewType. The init block binds layout ids to fields
 * differently per type, so outside viewType 1 a field's name does not match its id; in viewType 2,
 * for example, mainImageView holds playicon. Any change to a bind branch has to follow that
 * type's table in init.
 */
class HomeWidgetViewHolder(
    val adapter: HomeAdapter,
    view: View,
    val viewType: Int
) : ActionViewHolder(view) {

    /**
     * All sixteen fields are lateinit, and each of the three branches in init assigns all sixteen.
     * Whatever viewType is passed, no field is left unset by the time bind runs.
     */
    lateinit var listRecyclerView: RecyclerView
    lateinit var widgetRecyclerView: RecyclerView
    lateinit var titleTv: TextView
    lateinit var topImageView: ImageView
    lateinit var cardLayout: ConstraintLayout
    lateinit var articleTitleTv: TextView
    lateinit var categoryTv: TextView
    lateinit var timeTv: TextView
    lateinit var mainImageView: ImageView
    lateinit var playIconView: ImageView
    lateinit var liveLayout: LinearLayout
    lateinit var liveIconView: ImageView
    lateinit var headerTv: TextView
    lateinit var premiumLayout: RelativeLayout
    /**
     * Typed as View rather than ImageView because viewType 2 stores a RecyclerView here. bind
     * casts it to ImageView in its 1 and 0 branches and to RecyclerView in its last branch.
     */
    lateinit var premiumIconView: View
    lateinit var premiumTextTv: TextView

    /**
     * The lookups run once per holder, and bind reuses the results on every rebind. init branches
     * on 1, 2 and else, while bind branches on 1, 0 and else. So viewType 0 is bound with init's
     * else table, and viewType 2 is bound by bind's else branch.
     */
    init {
        when (viewType) {
            1 -> {

                listRecyclerView = view.findViewById(R.id.childRecyclerView)
                widgetRecyclerView = view.findViewById(R.id.widgetRecyclerView)
                topImageView = view.findViewById(R.id.topImageView)
                cardLayout = view.findViewById(R.id.topLayout)
                titleTv = view.findViewById(R.id.mainHeadingTv)
                articleTitleTv = view.findViewById(R.id.titleTv)
                categoryTv = view.findViewById(R.id.categoryTv)
                timeTv = view.findViewById(R.id.timeTv)
                mainImageView = view.findViewById(R.id.mainImageView)
                playIconView = view.findViewById(R.id.playicon)
                liveLayout = view.findViewById(R.id.liveLL)
                liveIconView = view.findViewById(R.id.liveImg)
                headerTv = view.findViewById(R.id.liveTv)
                premiumLayout = view.findViewById(R.id.premiumLayout)
                premiumIconView = view.findViewById(R.id.premiumIcon)
                premiumTextTv = view.findViewById(R.id.premiumText)
            }

            2 -> {

                // In this table listRecyclerView is descRecyclerView and widgetRecyclerView is
                // childRecyclerView, whereas in viewType 1 childRecyclerView is the list.
                listRecyclerView = view.findViewById(R.id.descRecyclerView)
                widgetRecyclerView = view.findViewById(R.id.childRecyclerView)

                // In this layout the child widget list takes the premium icon slot
                premiumIconView = view.findViewById(R.id.widgetRecyclerView)
                topImageView = view.findViewById(R.id.topImageView)
                cardLayout = view.findViewById(R.id.topLayout)
                titleTv = view.findViewById(R.id.timeTv)
                articleTitleTv = view.findViewById(R.id.mainHeadingTv)
                categoryTv = view.findViewById(R.id.titleTv)
                timeTv = view.findViewById(R.id.politicsTv)
                headerTv = view.findViewById(R.id.liveTv)
                mainImageView = view.findViewById(R.id.playicon)
                liveLayout = view.findViewById(R.id.liveLL)
                playIconView = view.findViewById(R.id.liveImg)
                premiumLayout = view.findViewById(R.id.premiumLayout)
                liveIconView = view.findViewById(R.id.premiumIcon)
                premiumTextTv = view.findViewById(R.id.premiumText)


            }

            else -> {
                // In this table topImageView is the logo view, and mainImageView is the view with
                // id topImageView. That is why bind's 0 branch loads the article image into
                // mainImageView.
                listRecyclerView = view.findViewById(R.id.childRecyclerView)
                widgetRecyclerView = view.findViewById(R.id.widgetRecyclerView)
                titleTv = view.findViewById(R.id.title)
                topImageView = view.findViewById(R.id.logo)
                mainImageView = view.findViewById(R.id.topImageView)
                cardLayout = view.findViewById(R.id.topLayout)
                articleTitleTv = view.findViewById(R.id.mainHeadingTv)
                categoryTv = view.findViewById(R.id.titleTv)
                timeTv = view.findViewById(R.id.categoryTv)
                playIconView = view.findViewById(R.id.playicon)
                liveLayout = view.findViewById(R.id.liveLL)
                liveIconView = view.findViewById(R.id.liveImg)
                headerTv = view.findViewById(R.id.liveTv)
                premiumLayout = view.findViewById(R.id.premiumLayout)
                premiumIconView = view.findViewById(R.id.premiumIcon)
                premiumTextTv = view.findViewById(R.id.premiumText)
            }
        }
    }

    /**
     * Chooses a branch by viewType and fills the fields from adapter.items[position]. The position
     * argument is used, and the holder argument is not read. Each branch ends by handing the
     * section to adapter.bindChildRecyclerView and, in branches 1 and 0, by setting section-level
     * click listeners, whether or not the section has entries.
     */
    override fun bind(position: Int, holder: ActionViewHolder) {
        when (viewType) {
            1 ->{
                // The item at position must be non-null; the !! throws NullPointerException
                // otherwise.
                val home = adapter.items[position]!!
                val widgets = (home.list)
                // With a null or empty list the card block is skipped, and only the child list and
                // the two section click listeners are bound.
                if (!widgets.isNullOrEmpty()) {
                    // The card starts hidden: grid_widgets_item_main serves other sections too.
                    cardLayout.visibility = View.VISIBLE
                    val firstWidget = home.list!![0]

                                // In this table titleTv is mainHeadingTv, so the card heading
                                // shows the first entry's title with HTML stripped.
                                titleTv.text = AppUtils.stripHtml(firstWidget.article_title)
                                // Each text view gets AppUtils.getTypefaceForLanguage(context,
                                // "4") on every bind. The let only hands adapter.context to that
                                // call.
                                titleTv.typeface =
                                    adapter.context.let { it1 ->
                                        AppUtils.getTypefaceForLanguage(
                                            it1,
                                            "4"
                                        )
                                    }

                                // Only headerTv's typeface is set here; bind never sets its text.
                                headerTv.typeface =
                                    adapter.context.let { it ->
                                        AppUtils.getTypefaceForLanguage(
                                            it,
                                            "4"
                                        )
                                    }

                                // is_live is compared as the string "1". Any other value, null
                                // included, hides the live row. When the row is shown, Glide plays
                                // the live drawable as an animated GIF in liveIconView.
                                if (firstWidget.is_live == "1") {
                                    adapter.context.let { it ->
                                        Glide.with(it)
                                            .asGif()
                                            .load(R.drawable.live)
                                            .into(liveIconView)
                                    }
                                    liveLayout.visibility = View.VISIBLE
                                } else {
                                    liveLayout.visibility = View.GONE
                                }

                                // The image loads only when article_image is non-null and does not
                                // contain the lowercase text "null". For example, a value of
                                // "null" is skipped and no load call is made for it.
                                if (firstWidget.article_image != null && !firstWidget.article_image!!.contains(
                                        "null",
                                        ignoreCase = false
                                    )
                                ) {
                                    AppUtils.loadImage(
                                        topImageView,
                                        firstWidget.article_image!!,
                                        "landscape",
                                        false
                                    )
                                }

                                // premiumIconView is cast to ImageView here, so the view with
                                // premiumIcon in this layout must be an ImageView or the cast
                                // throws.
                                firstWidget.premium_content?.let { premiumContent ->
                                    AppUtils.setPremiumBadge(
                                        adapter.context, ArticleStyles.enabled, false,
                                        premiumLayout, premiumIconView as ImageView, premiumTextTv,
                                        "1", premiumContent
                                    )
                                }

                                // setPlayIcon runs only when article_type is non-null. It receives
                                // both the entry's show_icon and the section's show_icon.
                                firstWidget.article_type?.let {
                                    AppUtils.setPlayIcon(
                                        playIconView,
                                        firstWidget.show_icon,
                                        home.show_icon,
                                        it
                                    )
                                }

                                firstWidget.category
                                // Here articleTitleTv is the titleTv view, which is hidden; the
                                // visible title is on mainHeadingTv, set above.
                                AppUtils.hideView(articleTitleTv)
                                articleTitleTv.typeface =
                                    adapter.context.let { it1 ->
                                        AppUtils.getTypefaceForLanguage(
                                            it1,
                                            "4"
                                        )
                                    }


                                // categoryTv shows the relative posting time. A null posted_on
                                // makes the whole expression null, which clears the text.
                                categoryTv.text =
                                    firstWidget.posted_on?.let { AppUtils.formatTimeAgo(it, categoryTv, isLive = true) }
                                categoryTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}

                                // timeTv is the timeTv view in this table, and it shows the
                                // section's layout_title rather than a time.
                                timeTv.text = AppUtils.stripHtml(home.layout_title)
                                timeTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}

                                // A tap anywhere on the card goes to ArticleClickListener2 with
                                // the first entry and the number 4. The card branches pass 4, 2
                                // and 7 respectively.
                                val clickListener = ArticleClickListener2(adapter, firstWidget, 4)
                                cardLayout.setOnClickListener(clickListener)

                                // Set up RecyclerView for the rest of the items

                                val remainingItems = ArrayList(home.list!!).apply { removeAt(0) }
                                val adapterVal = ArticleAdapter2(remainingItems, adapter.context,adapter.homeItemClick,home.show_icon)
                                listRecyclerView.adapter = adapterVal
                                // Nested scrolling is turned off so this inner list does not
                                // scroll apart from the outer one. setHasFixedSize tells
                                // RecyclerView that adapter changes do not resize it.
                                listRecyclerView.isNestedScrollingEnabled = false
                                listRecyclerView.setHasFixedSize(true)
                }

                // This runs even when the section has no entries, so the child list is bound for
                // every section of this type.
                adapter.bindChildRecyclerView(home, widgetRecyclerView)
                // These listeners carry the whole section, not one entry, with codes 25 for
                // mainImageView and 26 for the layout-title view.
                mainImageView.setOnClickListener(HomeClickListener(adapter, home, 25));
                timeTv.setOnClickListener(HomeClickListener(adapter, home, 26));
            }

            0 -> {
                // titleTv, the title view in this table, gets the layout title before the list is
                // checked, so the heading is filled even for an empty section.
                val home = adapter.items[position]!!
                titleTv.text = AppUtils.stripHtml(home.layout_title)
                titleTv.typeface =
                    adapter.context.let { it1 ->
                        AppUtils.getTypefaceForLanguage(
                            it1,
                            "4"
                        )
                    }
                // A null list skips the let, and an empty one fails isNotEmpty. Both leave the
                // card alone, just as the null-or-empty check in branch 1 does.
                home.list?.let { widgets ->
                    if (widgets.isNotEmpty()) {
                        // The card starts hidden: item_language is the onboarding language row too.
                        cardLayout.visibility = View.VISIBLE
                        val firstWidget = home.list!![0]
                                firstWidget.premium_content?.let { premiumContent ->
                                    AppUtils.setPremiumBadge(
                                        adapter.context,
                                        ArticleStyles.enabled,
                                        false,
                                        premiumLayout,
                                        premiumIconView as ImageView,
                                        premiumTextTv,
                                        "1",
                                        premiumContent
                                    )
                                }

                          firstWidget.category
                                // In this mapping categoryTv is titleTv, so that view is
                                // hidden while articleTitleTv, which is mainHeadingTv, carries the
                                // article title.
                                AppUtils.hideView(categoryTv)
                                categoryTv.typeface =
                                    adapter.context.let { it1 ->
                                        AppUtils.getTypefaceForLanguage(
                                            it1,
                                            "4"
                                        )
                                    }

                                // articleTitleTv is mainHeadingTv here and carries the first
                                // entry's stripped title. The let on context only wraps the call.
                                articleTitleTv.text = adapter.context.let {
                                    AppUtils.stripHtml(firstWidget.article_title)
                                }

                                articleTitleTv.typeface =
                                    adapter.context.let { it1 ->
                                        AppUtils.getTypefaceForLanguage(
                                            it1,
                                            "4"
                                        )
                                    }

                        if (firstWidget.is_live == "1") {
                            adapter.context.let { it ->
                                Glide.with(it)
                                    .asGif()
                                    .load(R.drawable.live)
                                    .into(liveIconView)
                            }
                            liveLayout.visibility = View.VISIBLE
                        } else {
                            liveLayout.visibility = View.GONE
                        }

                        if (firstWidget.article_image != null && !firstWidget.article_image!!.contains(
                                "null",
                                ignoreCase = false
                            )
                        ) {
                            // mainImageView holds the view with id topImageView in this table, so
                            // the article image lands in the card's main picture.
                            AppUtils.loadImage(
                                mainImageView,
                                firstWidget.article_image!!,
                                "landscape",
                                false
                            )
                        }

                                firstWidget.article_type?.let {
                                    AppUtils.setPlayIcon(
                                        playIconView,
                                        firstWidget.show_icon,
                                        home.show_icon,
                                        it
                                    )
                                }

                                // timeTv is the categoryTv view in this table. It shows the
                                // relative time, or null when posted_on is null.
                                timeTv.text = adapter.context.let {
                                    firstWidget.posted_on?.let { postedOn ->
                                        AppUtils.formatTimeAgo(
                                            postedOn,
                                            timeTv,
                                            isLive = true
                                        )
                                    }
                                }

                                timeTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}

                                headerTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}

                                // The same card listener as branch 1, with number 2.
                                val clickListener = ArticleClickListener2(adapter, firstWidget, 2)
                                cardLayout.setOnClickListener(clickListener)

                                // Set up RecyclerView for the rest of the items

                                val remainingItems = ArrayList(home.list!!).apply { removeAt(0) }

                                val adapterVal = ArticleAdapter2(remainingItems, adapter.context,adapter.homeItemClick,home.show_icon)
                                listRecyclerView.adapter = adapterVal
                                listRecyclerView.isNestedScrollingEnabled = false
                                listRecyclerView.setHasFixedSize(true)

                    } }

                // In this table topImageView is the logo view and titleTv is the title view. Taps
                // on them pass the whole section with codes 17 and 18.
                adapter.bindChildRecyclerView(home, widgetRecyclerView)
                topImageView.setOnClickListener(HomeClickListener(adapter, home, 17));
                titleTv.setOnClickListener(HomeClickListener(adapter, home, 18));
            }
            else -> {
                // This branch serves every viewType other than 0 and 1. The existing comments
                // describe the views it touches under init's viewType 2 table.
                val home = adapter.items[position]!!
                val widgets = home.list
                if (!widgets.isNullOrEmpty()) {
                            // These seven views are made visible on each bind with entries,
                            // because the empty case below sets them GONE and a recycled holder
                            // may arrive in that state.
                            listRecyclerView.visibility = View.VISIBLE
                            widgetRecyclerView.visibility = View.VISIBLE
                            topImageView.visibility = View.VISIBLE
                            articleTitleTv.visibility = View.VISIBLE
                            categoryTv.visibility = View.VISIBLE
                            timeTv.visibility = View.VISIBLE
                            titleTv.visibility = View.VISIBLE

                    // The list is known non-empty here, so the !! and index 0 cannot fail.
                    val firstWidget = home.list!![0]

                                // Under the viewType 2 table, titleTv is the timeTv view and shows
                                // the section's layout title.
                                titleTv.text = adapter.context.let { AppUtils.stripHtml(home.layout_title) }
                                titleTv.typeface =
                                    adapter.context.let { it1 ->
                                        AppUtils.getTypefaceForLanguage(
                                            it1,
                                            "4"
                                        )
                                    }



                              // articleTitleTv is mainHeadingTv under this table and gets the
                              // first entry's stripped title.
                              articleTitleTv.text = adapter.context.let { AppUtils.stripHtml(firstWidget.article_title) }

                                    articleTitleTv.typeface =
                                        adapter.context.let { it1 ->
                                            AppUtils.getTypefaceForLanguage(
                                                it1,
                                                "4"
                                            )
                                        }


                                // The same non-null and no-"null" check guards the image load into
                                // topImageView.
                                if (firstWidget.article_image != null && !firstWidget.article_image!!.contains(
                                        "null",
                                        ignoreCase = false
                                    )
                                ) {
                                    AppUtils.loadImage(
                                        topImageView,
                                        firstWidget.article_image!!,
                                        "landscape",
                                        false
                                    )
                                }
                          // In viewType 2 liveIconView is premiumIcon, so the premium badge
                          // icon is drawn there.
                          firstWidget.premium_content?.let { premiumContent ->
                                    AppUtils.setPremiumBadge(
                                        adapter.context, ArticleStyles.enabled, false,
                                        premiumLayout, liveIconView, premiumTextTv,
                                        "1", premiumContent
                                    )
                                }

                                // In viewType 2 mainImageView is playicon, so the play icon is
                                // set on it.
                                firstWidget.article_type?.let {
                                    AppUtils.setPlayIcon(
                                        mainImageView,
                                        firstWidget.show_icon,
                                        home.show_icon,
                                        it
                                    )
                                }

                                firstWidget.category
                                // categoryTv is the titleTv view under this table, so that view is
                                // hidden and still gets a typeface.
                                AppUtils.hideView(categoryTv)
                                categoryTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}


                                // timeTv is the politicsTv view under this table. A null posted_on
                                // yields null text.
                                timeTv.text =
                                    firstWidget.posted_on?.let { AppUtils.formatTimeAgo(it, timeTv, isLive = true) }

                               timeTv.typeface = adapter.context.let { it1->
                                    AppUtils.getTypefaceForLanguage(it1, "4")}
                                // As in the other branches, headerTv (liveTv) gets only a
                                // typeface.
                                headerTv.typeface =
                                    adapter.context.let {
                                        AppUtils.getTypefaceForLanguage(
                                            it,
                                            "4"
                                        )
                                    }

                            // The first widget's highlights feed listRecyclerView, which is
                            // descRecyclerView in viewType 2; when there are none it is hidden. It gets a
                            // fresh layout manager, animator and adapter on every bind.
                            val datas =  firstWidget.highlights
                            if (!datas.isNullOrEmpty()) {
                                listRecyclerView.visibility = View.VISIBLE
                                // A vertical, non-reversed LinearLayoutManager is created with
                                // adapter.context. MixedItemAdapter receives the whole first entry
                                // rather than only its highlights list.
                                listRecyclerView.layoutManager = LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false)
                                listRecyclerView.itemAnimator = DefaultItemAnimator()
                              listRecyclerView.adapter = adapter.context.let {
                                    MixedItemAdapter(
                                    it,
                                    firstWidget, adapter.homeItemClick
                                )
                                }
                                listRecyclerView.isNestedScrollingEnabled = false
                                listRecyclerView.setHasFixedSize(true)
                            } else {
                                // With null or empty highlights the list is hidden. This overrides
                                // the VISIBLE set at the top of the branch.
                                listRecyclerView.visibility = View.GONE
                            }

                                // In viewType 2 playIconView is liveImg, so the live
                                // GIF goes there.
                                if (firstWidget.is_live == "1") {
                                    adapter.context.let { it ->
                                        Glide.with(it)
                                            .asGif()
                                            .load(R.drawable.live)
                                            .into(playIconView)
                                    }
                                    liveLayout.visibility = View.VISIBLE
                                } else {
                                    liveLayout.visibility = View.GONE
                                }

                                // The card listener number in this branch is 7.
                                val clickListener = ArticleClickListener2(adapter, firstWidget, 7)

                                cardLayout.setOnClickListener(clickListener)
                                // Set up RecyclerView for the rest of the items
                                val remainingItems = ArrayList(home.list!!).apply { removeAt(0) }
                                // The adapter is also stored on the parent adapter's
                                // topNewsAdapter, so each bind of this type replaces whatever a
                                // previously bound holder put there. In viewType 2
                                // widgetRecyclerView is childRecyclerView.
                                adapter.topNewsAdapter = ArticleAdapter2(remainingItems, adapter.context,adapter.homeItemClick,home.show_icon)
                                // widgetRecyclerView reads the adapter back from
                                // adapter.topNewsAdapter, which was just assigned, so both refer
                                // to the same ArticleAdapter2. With, say, four entries, the card
                                // shows entry 0 and this list receives the other three.
                                widgetRecyclerView.adapter = adapter.topNewsAdapter

                } else {
                          // An empty or null section hides the same seven views that the non-empty
                          // path shows. cardLayout, the live row and the premium badge are not
                          // touched here.
                          listRecyclerView.visibility = View.GONE
                          widgetRecyclerView.visibility = View.GONE
                          topImageView.visibility = View.GONE
                          articleTitleTv.visibility = View.GONE
                          categoryTv.visibility = View.GONE
                          timeTv.visibility = View.GONE
                          titleTv.visibility = View.GONE
                }
                // Under the viewType 2 table, premiumIconView holds widgetRecyclerView, so the
                // cast yields that list. The call runs for empty sections too.
                adapter.bindChildRecyclerView(home, premiumIconView as RecyclerView)

            }
        }}
}
