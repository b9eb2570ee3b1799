/*
 * Holds only the icon view, looked up once when the holder is created so binding needs no search.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

/** An icon-only row of MenuAdapter. */
class MenuIconHolder(val adapter: MenuAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.imageView)
}
