/*
 * Caches the container, icon and title views of a row that belongs to a HomeWidgetAdapter; it
 * holds no binding logic, so whatever owns the holder must fill these views.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeWidgetAdapter
import com.bradano.R

class ImageTextHolder(val homeWidgetAdapter: HomeWidgetAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.container)
    val iconView: ImageView = itemView.findViewById(R.id.imageView)
    val titleText: TextView = itemView.findViewById(R.id.titleTv)
}
