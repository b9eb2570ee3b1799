/*
 * Holds the container and title views of a row that HomeAdapter inflates from item_category;
 * HomeAdapter sets the title and click listener itself in onBindViewHolder.
 */
package app.home.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

class CategoryHolder(val homeAdapter: HomeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
    val titleText: TextView = itemView.findViewById(R.id.title)


}
