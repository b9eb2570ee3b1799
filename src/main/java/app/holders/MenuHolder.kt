package app.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import com.bradano.R

/** A menu entry of FeedAdapter's menu row: icon and title, clicked through captionView. */
class MenuHolder(val owner: FeedAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val captionView: View = view.findViewById(R.id.container)
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val titleView: TextView = view.findViewById(R.id.titleTv)
}
