/*
 * Inflates an item_recent_trending row for each category, writes the category name in the
 * language's typeface and reports taps through the given callback; rows are read from the list by
 * position, and its size is the item count.
 */
package com.bradano.home.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.utils.NotificationData

/**
 * The horizontal category row above the notification list: one entry per category name; a tap
 * hands that entry to onCategoryClick (NotificationListActivity filters the list by it).
 */
class NotificationSecondaryCategoryAdapter(
    private val activity: NotificationListActivity,
    private val categories: List<NotificationData>,
    private val onCategoryClick: (NotificationData) -> Unit
) : RecyclerView.Adapter<NotificationSecondaryCategoryAdapter.CategoryHolder>() {

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.titleTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_recent_trending, parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = categories[position]
        holder.titleView.text = item.category_name
        holder.titleView.typeface = AppUtils.getTypefaceForLanguage(activity, "4")
        // Set again on each bind because holders are recycled; the lambda captures the bound item,
        // so a tap reports the category on screen, not one the holder showed before.
        holder.itemView.setOnClickListener { onCategoryClick(item) }
    }
}
