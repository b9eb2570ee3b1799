/*
 * Holds the icon image and label text views of a row, so binding code can set them without
 * repeated findViewById lookups.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R

class IconTextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val iconView: ImageView = view.findViewById(R.id.imageView)
    val labelView: TextView = view.findViewById(R.id.titleTv)
}
