/*
 * Receives load results for MoreDetailsFragment, where kind 0 handles the first page and any other
 * kind handles later pages. EmptyOptionalValueAlt means a load is in progress and sets refreshing,
 * OptionalValue carries data, and EmptyOptionalValue means no result. A first page builds a new
 * HomeAdapter and takes paginationDone and moreTag from its last item. Later pages append that
 * last item's list to the same adapter under moreTag, so all state is shared through the
 * fragment's fields.
 */
package app.details

import android.view.View
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder
import app.home3.HomeAdapter
import com.bradano.R
import com.bradano.models.home.DataHome
import com.bumptech.glide.Glide

class PaginationObserver(val fragment: MoreDetailsFragment, val kind:Int): (OptionalValueHolder) -> Unit {

    /**
     * Holder values of any type other than the three matched ones are ignored.
     */
    override fun invoke(value : OptionalValueHolder){
        when(kind){
            0->{
                when (value) {
                    is EmptyOptionalValueAlt -> {
                        // refreshing is true while a load is in flight and is set back to false in
                        // every result branch.
                        fragment.refreshing = true
                        AppUtils.updateLoadingState(
                            fragment.detailRecyclerView,
                            fragment.shimmerFrameLayout,
                            true, fragment.noDataFound,
                            false,
                            fragment.requireActivity(),
                            false,
                            false
                        )
                    }
                    is OptionalValue -> {
                        fragment.refreshing = false
                        AppUtils.updateLoadingState(
                            fragment.detailRecyclerView, fragment.shimmerFrameLayout,
                            false,
                            fragment.noDataFound,
                            false,
                            fragment.requireActivity(),
                            false,
                            false
                        )
                        val data = value.value1
                        // Null or empty data only ends the loading state, leaving the list and
                        // adapter unchanged.
                        if (data != null && data.isNotEmpty()) {
                            // Only the last DataHome decides pagination: allow_pagination "1"
                            // enables it, stores layout_code as moreTag and loads the progress
                            // drawable into paginationImg.
                            val position = data.size - 1
                            if (data[position].allow_pagination == "1") {
                                fragment.paginationDone = true
                                fragment.moreTag = data[position].layout_code

                                Glide.with(fragment)
                                    .load(R.drawable.circular_progress)
                                    .into(fragment.paginationImg);
                            }
                            fragment.detailRecyclerView.visibility = View.VISIBLE

                            // A new adapter replaces any earlier one, so items from a previous
                            // first page are dropped rather than merged.
                            val dataList: List<DataHome> = data.toMutableList()

                            fragment.adapter = HomeAdapter(
                                dataList,
                                fragment.requireActivity(),
                                fragment
                            )
                            fragment.detailRecyclerView.setAdapter(fragment.adapter)
                        }
                    }
                    is EmptyOptionalValue -> {
                        fragment.refreshing = false
                        AppUtils.updateLoadingState(
                            fragment.detailRecyclerView, fragment.shimmerFrameLayout,
                            false
                            , fragment.noDataFound,
                            true, fragment.requireActivity(), false, false
                        )
                    }
                }
            }
            else->{
                when (value) {
                    is EmptyOptionalValueAlt -> {
                        fragment.refreshing = true
                        // Shows the pagination spinner while the next page loads.
                        fragment.paginationImg.setVisibility(View.VISIBLE)

                    }
                    is OptionalValue -> {
                        fragment.refreshing = false
                        val data = value.value1
                        // Null data leaves the spinner as it was.
                        if (data != null) {
                            if (!data.isEmpty()) {
                                val position = data.size - 1
                                // Items are appended only when moreTag is set and the last item's
                                // list is non-empty; otherwise paginationDone becomes false and
                                // the spinner is hidden, which ends paging.
                                if (fragment.moreTag != "" && !data[position].list.isEmpty()) {


                                        // Copying to a local lets the null check hold for the call
                                        // even though fragment.adapter can change.
                                        val adapter = fragment.adapter
                                        if (adapter != null) {
                                            adapter.appendArticles(
                                                data[position].list,
                                                fragment.moreTag,
                                                fragment
                                            )
                                        } else {
                                            // With no adapter to append to, the spinner is hidden
                                            // but paginationDone is left unchanged.
                                            fragment.paginationImg.setVisibility(View.GONE)
                                        }

                                } else {
                                    fragment.paginationDone = false
                                    fragment.paginationImg.setVisibility(View.GONE)
                                }
                            } else {
                                fragment.paginationImg.setVisibility(View.GONE)
                            }
                        }

                    }
                    is EmptyOptionalValue -> {
                        fragment.refreshing = false

                        // An empty result hides the spinner and leaves paginationDone and moreTag
                        // untouched.
                        fragment.paginationImg.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

}
