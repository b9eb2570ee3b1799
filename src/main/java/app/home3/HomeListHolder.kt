/*
 * Binds a titled list section in one of three variants picked by the constructor's viewType: 0, 1,
 * or any other value. Each variant strips the section title into titleText and, when e_2.n returns
 * a non-empty result, builds a child list of the articles whose list_item_type is not "0". Each
 * variant then binds widgets through adapter.bindChildRecyclerView and attaches HomeClickListener
 * to the more icon and the title. The variants differ only in the child adapter and its last
 * argument (ArticleAdapter with 0, HomeArticlesAdapter with 4, HomeArticlesAdapter with 1) and in
 * the kind values passed to the listeners.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.e_2
import app.util.AppUtils
import app.home.adapter.ArticleAdapter
import app.home.adapter.HomeArticlesAdapter
import com.bradano.R
import com.bradano.models.home.Articles

/**
 * viewType is fixed for the holder's life and selects both the init branch and the bind branch;
 * init tests 1 and 2, while bind tests 0 and 1.
 */
class HomeListHolder(private val adapter: HomeAdapter, view: View, private val viewType: Int) : ActionViewHolder(view) {
    val childList: RecyclerView
    val widgetList: RecyclerView
    val moreIcon: ImageView
    val titleText: TextView

    init {
        // Every branch looks up the same four ids, so the views found do not depend on viewType;
        // only the order of lookups differs.
        when (viewType) {
            1 -> {
                childList = view.findViewById(R.id.childRecyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                moreIcon = view.findViewById(R.id.arrowImage)
                titleText = view.findViewById(R.id.mainHeadingTv)
            }
            2 -> {
                childList = view.findViewById(R.id.childRecyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                titleText = view.findViewById(R.id.mainHeadingTv)
                moreIcon = view.findViewById(R.id.arrowImage)
            }
            else -> {
                childList = view.findViewById(R.id.childRecyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                moreIcon = view.findViewById(R.id.arrowImage)
                titleText = view.findViewById(R.id.mainHeadingTv)
            }
        }
    }

    override fun bind(position: Int, holder: ActionViewHolder) {
        when (viewType) {
            0 -> {
                val home = adapter.items[position]
                val title = home.layout_title
                titleText.text = AppUtils.stripHtml(title)
                val context = adapter.context
                // Only the result of e_2.n gates the child list; unlike HomeArticleHolder, nothing
                // checks that any article passes the filter, so a list of only type "0" items
                // yields an empty ArticleAdapter.
                val layoutArticles = e_2.n(context, "4", titleText, home)
                if (layoutArticles != null && !layoutArticles.isEmpty()) {
                    AppUtils.setupFlexLayout(context, childList)
                    // entries whose list_item_type is "0" are left out
                    val homeSubCategoryItems = home.list
                    val filteredItems = ArrayList<Articles>()
                    for (item in homeSubCategoryItems) {
                        if (item.list_item_type != "0") {
                            filteredItems.add(item)
                        }
                    }
                    childList.adapter = ArticleAdapter(filteredItems, context, adapter.homeItemClick, 0)
                    childList.isNestedScrollingEnabled = false
                    childList.setHasFixedSize(true)
                }
                // Widgets and listeners are bound even when the child list block is skipped.
                adapter.bindChildRecyclerView(home, widgetList)
                // Each variant sends its own kind pair to HomeClickListener: 6 and 7 here, 11 and
                // 12 for viewType 1, and 15 and 16 otherwise.
                moreIcon.setOnClickListener(HomeClickListener(adapter, home, 6))
                titleText.setOnClickListener(HomeClickListener(adapter, home, 7))
            }
            1 -> {
                val home2 = adapter.items[position]
                val title2 = home2.layout_title
                titleText.text = AppUtils.stripHtml(title2)
                val context2 = adapter.context
                val layoutArticles2 = e_2.n(context2, "4", titleText, home2)
                if (layoutArticles2 != null && !layoutArticles2.isEmpty()) {
                    AppUtils.setupFlexLayout(context2, childList)
                    val homeSubCategoryItems2 = home2.list
                    val filteredItems2 = ArrayList<Articles>()
                    for (item in homeSubCategoryItems2) {
                        if (item.list_item_type != "0") {
                            filteredItems2.add(item)
                        }
                    }
                    // Unlike variant 0, this passes the section's show_icon and a final 4 to
                    // HomeArticlesAdapter.
                    childList.adapter = HomeArticlesAdapter(filteredItems2, context2, adapter.homeItemClick, home2.show_icon, 4)
                    childList.isNestedScrollingEnabled = false
                    childList.setHasFixedSize(true)
                }
                adapter.bindChildRecyclerView(home2, widgetList)
                moreIcon.setOnClickListener(HomeClickListener(adapter, home2, 11))
                titleText.setOnClickListener(HomeClickListener(adapter, home2, 12))
            }
            else -> {
                val home3 = adapter.items[position]
                val title3 = home3.layout_title
                titleText.text = AppUtils.stripHtml(title3)
                val context3 = adapter.context
                val layoutArticles3 = e_2.n(context3, "4", titleText, home3)
                if (layoutArticles3 != null && !layoutArticles3.isEmpty()) {
                    val homeSubCategoryItems3 = home3.list
                    val filteredItems3 = ArrayList<Articles>()
                    for (item in homeSubCategoryItems3) {
                        if (item.list_item_type != "0") {
                            filteredItems3.add(item)
                        }
                    }
                    // The filter only builds a local list, so calling setupFlexLayout after it
                    // leaves childList in the same state as in the other variants.
                    AppUtils.setupFlexLayout(context3, childList)
                    childList.adapter = HomeArticlesAdapter(filteredItems3, context3, adapter.homeItemClick, home3.show_icon, 1)
                    childList.isNestedScrollingEnabled = false
                    childList.setHasFixedSize(true)
                }
                adapter.bindChildRecyclerView(home3, widgetList)
                moreIcon.setOnClickListener(HomeClickListener(adapter, home3, 15))
                titleText.setOnClickListener(HomeClickListener(adapter, home3, 16))
            }
        }
    }
}
