/*
 * Caches the container and title views of a HomeWidgetAdapter row, looked up once at construction;
 * filling and wiring them is left to code outside this holder.
 */
package app.home.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeWidgetAdapter
import com.bradano.R

class TitleHolder(val homeWidgetAdapter: HomeWidgetAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
    val titleText: TextView = itemView.findViewById(R.id.titleTv)
}
