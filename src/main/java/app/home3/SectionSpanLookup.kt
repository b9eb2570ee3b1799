/*
 * Supplies span sizes for grids whose rows come from the owner HomeAdapter's lists, choosing the
 * list by kind: 0 gridPhotosItems, 1 gridPortraitItems, 2 photoGalleryItems, 3 podcastItems, and
 * any other value videoItems. The rule matches HomeSpanLookup: an Articles with list_item_type "0"
 * fills 2 spans, any other item fills 1, and an index outside the list gets 2. The chosen list is
 * read from the adapter on every call.
 */
package app.home3

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.bradano.models.home.Articles

class SectionSpanLookup(val owner: HomeAdapter,val kind:Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when(kind) {
            0 -> {
                with(owner) {
                    // For example, with three items typed "0", "1" and null, positions 0 to 2 get
                    // 2, 1 and 1 spans, and position 3 gets 2.
                    if (position in gridPhotosItems.indices) {
                        // Each in-range entry must be an Articles, or this cast throws
                        // ClassCastException.
                        if (TextUtils.isEmpty((gridPhotosItems[position] as Articles).list_item_type) || (gridPhotosItems[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }
                    } else 2
                }
            }

            1 -> {
                with(owner)  {
                    if (position in gridPortraitItems.indices) {
                        if (TextUtils.isEmpty((gridPortraitItems[position] as Articles).list_item_type) || (gridPortraitItems[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }

                    } else 2
                }

            }

            2 -> {
                with(owner)  {
                    if (position in photoGalleryItems.indices) {
                        if (TextUtils.isEmpty((photoGalleryItems[position] as Articles).list_item_type) || (photoGalleryItems[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }

                    } else 2
                }
            }

            3 -> {
                with(owner)  {
                    if (position in podcastItems.indices) {
                        if (TextUtils.isEmpty((podcastItems[position] as Articles).list_item_type) || (podcastItems[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }

                    } else 2
                }
            }

            else -> {
                // Any kind outside 0 to 3 lands here and reads videoItems.
                with(owner)  {
                    if (position in videoItems.indices) {
                        if (TextUtils.isEmpty((videoItems[position] as Articles).list_item_type) || (videoItems[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }

                    } else 2
                }
            }
        }

    }
}
