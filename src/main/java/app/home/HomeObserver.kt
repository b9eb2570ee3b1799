/*
 * Observes home feed results for a HomeFragment in one of two modes, chosen by type. Any type
 * other than 0 handles a full load: it switches the loading views, shows the sub-category row,
 * arms pagination when the last section allows it, installs a new HomeAdapter and may restore the
 * For You scroll. Type 0 handles later pages by appending the last section's articles to that
 * adapter under cachingKeyPrefix. Both modes share state on the fragment, so a full load has to
 * set homeAdapter and cachingKeyPrefix before a page can be appended. The paginationLoaded and
 * forYouLoaded flags set here decide whether HomeScrollListener requests pages.
 */
package app.home

import app.home3.HomeAdapter
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.bradano.R
import com.bradano.models.home.DataHome
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder
import app.errors.LibraryException
import app.collections.CollectionUtils

class HomeObserver(val fragment: HomeFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val it = it as OptionalValueHolder
                // Setting forYouLoaded makes HomeScrollListener ignore scrolling, while the
                // pagination image stays visible.
                if (it is EmptyOptionalValueAlt) {
                    fragment.forYouLoaded = true
                    fragment.paginationImg.visibility = View.VISIBLE
                } else if (it is OptionalValue) {
                    fragment.forYouLoaded = false
                    // This is an unchecked cast, and a null list leaves every flag and view as it
                    // is.
                    val dataList = it.value as List<DataHome>?
                    if (dataList != null) {
                        if (dataList.isNotEmpty()) {
                            // A page result reads only the last section of the list and ignores
                            // the earlier ones.
                            val sectionPosition = dataList.lastIndex
                            // An empty cachingKeyPrefix means no full load has armed pagination.
                            // When the prefix is empty or the last section is empty, paging stops.
                            if (fragment.cachingKeyPrefix != "" && dataList[sectionPosition].list.isNotEmpty()) {
                                if (fragment.homeAdapter != null) {
                                    // Articles are appended with the current prefix. Without an
                                    // adapter, the result is dropped and the image is hidden.
                                    fragment.homeAdapter?.appendArticles(dataList[sectionPosition].list, fragment.cachingKeyPrefix, fragment)
                                } else {
                                    fragment.paginationImg.visibility = View.GONE
                                }
                            } else {
                                // Clearing paginationLoaded makes HomeScrollListener stop
                                // requesting pages for this feed.
                                fragment.paginationLoaded = false
                                fragment.paginationImg.visibility = View.GONE
                            }
                        } else {
                            fragment.paginationImg.visibility = View.GONE
                        }
                    }
                } else if (it is EmptyOptionalValue) {
                    fragment.forYouLoaded = false
                    fragment.paginationImg.visibility = View.GONE
                } else {
                    // Any other OptionalValueHolder subtype is rejected.
                    throw LibraryException(14)
                }
            }
            else -> {
                val it = it as OptionalValueHolder
                if (it is EmptyOptionalValueAlt) {
                    // The three outcomes make the same call and differ only in the third and fifth
                    // flags: (true, false) here, (false, false) for a value and (false, true) for
                    // an empty result.
                    AppUtils.updateLoadingState(
                        fragment.mainRecyclerView,
                        fragment.shimmerLayout,
                        true,
                        fragment.noDataFound,
                        false,
                        fragment.requireActivity(),
                        false,
                        false,
                    )
                } else if (it is OptionalValue) {
                    AppUtils.updateLoadingState(
                        fragment.mainRecyclerView,
                        fragment.shimmerLayout,
                        false,
                        fragment.noDataFound,
                        false,
                        fragment.requireActivity(),
                        false,
                        false,
                    )
                    val subCategory = fragment.menus.sub_category
                    // The row shows only for a non-empty sub_category list. A topLayoutType of 0
                    // picks topRecyclerView, and any other value picks the image row.
                    if (subCategory != null && subCategory.isNotEmpty()) {
                        if (fragment.topLayoutType == 0) {
                            fragment.topRecyclerView.visibility = View.VISIBLE
                        } else {
                            fragment.topImageCatRecyclerView.visibility = View.VISIBLE
                        }
                    }
                    val dataList = it.value as List<DataHome>?
                    if (dataList != null) {
                        if (dataList.isNotEmpty()) {
                            val sectionPosition = dataList.lastIndex
                            Log.d(
                                "TAGPAGINATION",
                                "${dataList[sectionPosition].layout_title}(${dataList[sectionPosition].layout_code}) : ${dataList[sectionPosition].allow_pagination}",
                            )

                            // allow_pagination is a string flag, and only "1" arms paging. The
                            // prefix is then set for any layout code, including one not listed
                            // below.
                            if (dataList[sectionPosition].allow_pagination == "1") {
                                fragment.cachingKeyPrefix = dataList[sectionPosition].layout_code
                                // Only the listed layout codes turn paging on and load the GIF
                                // into paginationImg. Other codes leave paginationLoaded as it
                                // was.
                                when (fragment.cachingKeyPrefix) {
                                    "vertical_video",
                                    "podcast_vertical_list",
                                    "vertical_detail",
                                    "vertical_sport",
                                    "vertical_top_news",
                                    "grid_photos",
                                    "grid_portrait_list",
                                    "common_article_list",
                                    "vertical_image_banner",
                                    -> {
                                        fragment.paginationLoaded = true
                                        com.bumptech.glide.Glide.with(fragment).asGif().load(R.drawable.pagination_gif).into(
                                            fragment.paginationImg,
                                        )
                                    }
                                }
                            }
                            val arrayListMain = CollectionUtils.toArrayList(dataList)
                            // Each full load replaces the adapter, and page results append to
                            // whichever instance is current.
                            fragment.homeAdapter = HomeAdapter(arrayListMain, fragment.requireActivity(), fragment)
                            fragment.mainRecyclerView.adapter = fragment.homeAdapter
                            fragment.mainRecyclerView.visibility = View.VISIBLE
                            val pos = fragment.forYouScrollPosition
                            // pos is used as an index into the new list, so it must be below the
                            // list's size. For example, position 3 holding a "vertical_for_you"
                            // section schedules HomeDelayedTask type 1, which scrolls back and
                            // resets the position to 0.
                            if (pos != 0 && dataList[pos].layout_code == "vertical_for_you") {
                                // Handler() binds to the current thread's looper, and the restore
                                // runs 200 ms later.
                                Handler().postDelayed(HomeDelayedTask(fragment, 1), 200)
                            }
                        }
                    }
                } else if (it is EmptyOptionalValue) {
                    AppUtils.updateLoadingState(
                        fragment.mainRecyclerView,
                        fragment.shimmerLayout,
                        false,
                        fragment.noDataFound,
                        true,
                        fragment.requireActivity(),
                        false,
                        false,
                    )
                } else {
                    throw LibraryException(14)
                }
            }
        }
    }
}
