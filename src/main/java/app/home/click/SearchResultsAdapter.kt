/*
 * Shows one chip per string in items, each inflated from item_recent_trending. Kind only selects
 * the icon: 0 gets the recent icon and any other value the trending one. The click lambda captures
 * the chip's text at bind time.
 */
package app.home.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import com.bradano.search.activities.SearchActivity

/**
 * The recent (kind 0) and trending (kind 1) search chips of SearchActivity; a tap searches the
 * chip's text again and puts it in the search field.
 */
class SearchResultsAdapter(
    val activity: SearchActivity,
    val items: List<String>,
    val kind: Int
) : RecyclerView.Adapter<SearchResultsAdapter.ChipHolder>() {

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.logo)
        val title: TextView = view.findViewById(R.id.titleTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_trending, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val query = items[position]
        holder.title.text = query
        holder.icon.setImageResource(if (kind == 0) R.drawable.ic_recent_search else R.drawable.ic_trending)
        // Rebinding a recycled holder replaces its previous listener, so a tap always searches the
        // text the chip currently shows.
        holder.itemView.setOnClickListener { activity.performSearch(query, query, false) }
    }
}
