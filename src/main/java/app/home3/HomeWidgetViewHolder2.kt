/*
 * Binds one DataHome widget from the shared HomeAdapter into a recycled row. It fills the title
 * and an optional auto-playing article banner, then a sub-category strip and a title click
 * handler. Last, it hands the widget's own list back to the adapter through bindChildRecyclerView.
 * Items, context and the click callback all come from the adapter, so the holder keeps no state
 * beyond its view references.
 */
package app.home3

import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.e_2
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.home.adapter.ArticleAdapter
import com.bradano.R
import com.bradano.home.bannercards.BannerLayout
import com.bradano.models.home.DataHome

class HomeWidgetViewHolder2(
    val adapter: HomeAdapter,
    view: View
) : ActionViewHolder(view) {
    val subCategoryList: RecyclerView = view.findViewById<RecyclerView>(R.id.titleRecyclerView)
    /**
     * Looks up the same id as subCategoryList, so showing or hiding it shows or hides that list
     * itself.
     */
    val subCategoryContainer: View = view.findViewById<View>(R.id.titleRecyclerView)
    val widgetRecyclerView: RecyclerView = view.findViewById(R.id.widgetRecyclerView)
    val bannerLayout: BannerLayout = view.findViewById(R.id.imageBanner)
    val titleView: TextView = view.findViewById(R.id.headingMainTv)


    override fun bind(position: Int, holder: ActionViewHolder) {
        // The item at position must be a DataHome, or the cast fails.
        val widget = adapter.items[position] as DataHome
        val context = adapter.context
        val homeItemClick = adapter.homeItemClick

        titleView.text = widget.layout_title

        // The banner is only set up when the shared helper yields items for this widget
        val bannerItems = e_2.n(context, "4", titleView, widget) as Collection<*>?
        if (!bannerItems.isNullOrEmpty()) {
            // The banner is hidden when the widget list is empty or the helper yields no items.
            // Otherwise it is shown.
            if (widget.list.size <= 0) {
                bannerLayout.visibility = View.GONE
            } else {
                bannerLayout.visibility = View.VISIBLE
                bannerLayout.setShowIndicator(false)
                bannerLayout.setAutoPlaying(true)
                bannerLayout.setAutoPlayDuration(3000)
                // Entries whose list_item_type is "0" never reach the banner. The rest are copied
                // into a new ArrayList for ArticleAdapter.
                val filteredList = widget.list.filter { it.list_item_type != "0" }

                bannerLayout.setAdapter(
                    ArticleAdapter(
                        context,
                        ArrayList(filteredList),
                        homeItemClick,
                        11
                    )
                )
            }
        } else {
            bannerLayout.visibility = View.GONE
        }

        // Each branch sets visibility explicitly because holders are reused. Without that, a
        // widget lacking a banner or sub-categories could keep them from the previous bind.
        if (!widget.sub_categories.isNullOrEmpty()) {
            subCategoryContainer.visibility = View.VISIBLE
            val subCateAdapter =
                MixedItemAdapter(widget.sub_categories, context, homeItemClick)
            subCategoryList.adapter = subCateAdapter
            // Nested scrolling is turned off so the strip does not take part in nested scrolling
            // with the parent list.
            subCategoryList.isNestedScrollingEnabled = false
            subCategoryList.setHasFixedSize(true)
        } else {
            subCategoryContainer.visibility = View.GONE
        }

        // A new listener is attached on each bind, replacing the one for the previous widget.
        titleView.setOnClickListener(
            HomeClickListener(
                adapter,
                widget,
                8
            )
        )

        adapter.bindChildRecyclerView(widget, widgetRecyclerView)
    }
}
