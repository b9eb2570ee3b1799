/*
 * Holds a row's container and title views, looked up once at creation so that binding code with
 * the MixedItemAdapter need not search the view tree again.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import app.adapters.MixedItemAdapter

class TitleViewHolder(
    val binding: MixedItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
}
