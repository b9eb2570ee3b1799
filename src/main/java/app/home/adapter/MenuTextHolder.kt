/*
 * Looks up the icon and title views once per holder, so MenuAdapter binds them without searching
 * the layout again.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

/** An icon and title row of MenuAdapter. */
class MenuTextHolder(val adapter: MenuAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val titleView: TextView = view.findViewById(R.id.titleTv)
}
