package app.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

/** A plain text row of HomeWidgetAdapter (mode 0). */
class SubTopicHolder(val adapter: HomeWidgetAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.titleTv)
}
