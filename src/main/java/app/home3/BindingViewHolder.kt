/*
 * Pairs a DetailsAdapter with a BaseImageTextBinding and uses binding.root as the row view.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseImageTextBinding
import app.feed.DetailsAdapter

class BindingViewHolder(val adapter: DetailsAdapter, val binding: BaseImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)
