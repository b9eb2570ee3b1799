package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

/**
 * One bottom menu entry: icon and title inside container, and the centre button shown instead for
 * "center" entries.
 */
class MenuItemHolder(val adapter: HomeMultiAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById(R.id.container)
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val titleView: TextView = view.findViewById(R.id.titleTv)
    val centerView: View = view.findViewById(R.id.center)
}
