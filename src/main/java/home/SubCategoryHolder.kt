package home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import com.bradano.R

/** A sub-category chip of MixedItemAdapter (mode 5): title, clicked through container. */
class SubCategoryHolder(val adapter: MixedItemAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.titleTv)
    val container: View = view.findViewById(R.id.subCatLayout)
}
