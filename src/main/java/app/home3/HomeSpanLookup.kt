/*
 * Gives GridLayoutManager the span of each cell in one DataHome section. A position whose Articles
 * has list_item_type exactly "0" takes 2 spans, other items take 1, and positions past the end of
 * list take 2. Both branches of kind compute the same result.
 */
package app.home3

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

class HomeSpanLookup(
    val home: DataHome,
    val kind:Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
       return when(kind) {
            0 -> {
                with(home) {
                    if (position in list.indices) {
                        // A null or empty type counts as not "0", so a cell typed "" takes 1 span.
                        // A list entry that is not an Articles throws ClassCastException.
                        if (TextUtils.isEmpty((list[position] as Articles).list_item_type) || (list[position] as Articles).list_item_type != "0") {
                            1
                        } else {
                            2
                        }
                    } else {
                        2
                    }
                }
            }
           else -> {
               with(home) {
                   if (position in list.indices) {
                       if (TextUtils.isEmpty((list[position] as Articles).list_item_type) || (list[position] as Articles).list_item_type != "0") {
                           1
                       } else {
                           2
                       }
                   } else {
                       2
                   }
               }
           }
        }
    }
}
