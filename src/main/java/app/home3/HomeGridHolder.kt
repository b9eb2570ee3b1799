/*
 * Shows a section's articles, minus those with list_item_type "0", in a grid of HomeWidgetAdapter
 * items. The grid takes one column when exactly one article remains and two columns otherwise.
 */
package app.home3

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.GridSpacingDecoration
import app.adapters.HomeWidgetAdapter
import com.bradano.R
import com.bradano.models.home.Articles

class HomeGridHolder(adapter: HomeAdapter, view: View) : ActionViewHolder(view) {
    private val gridView: RecyclerView = view.findViewById(R.id.recyclerView)
    val adapter: HomeAdapter

    init {
        this.adapter = adapter
    }

    override fun bind(position: Int, holder: ActionViewHolder) {
        val home = adapter.items[position]
        val list = home.list
        // A null or empty list leaves the grid as it was.
        if (list != null && !list.isEmpty()) {
            // entries whose list_item_type is "0" are left out
            val filteredList = ArrayList<Articles>()
            for (article in list) {
                if (article.list_item_type != "0") {
                    filteredList.add(article)
                }
            }
            var gridLayoutManager: GridLayoutManager
            // Removing every decoration first keeps repeated binds from stacking spacing.
            while (gridView.itemDecorationCount > 0) gridView.removeItemDecorationAt(0)
            // For example, 1 remaining article gives one column; 0 or 3 give two, and 3 fill rows
            // of 2 and 1.
            if (filteredList.size == 1) {
                gridView.addItemDecoration(GridSpacingDecoration(1))
                gridLayoutManager = GridLayoutManager(itemView.context, 1)
            } else {
                gridView.addItemDecoration(GridSpacingDecoration(2))
                gridLayoutManager = GridLayoutManager(itemView.context, 2)
            }

            gridView.layoutManager = gridLayoutManager
            gridView.adapter = HomeWidgetAdapter(filteredList, adapter.homeItemClick)
        }
    }
}
