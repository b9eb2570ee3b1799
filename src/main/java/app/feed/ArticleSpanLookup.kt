/*
 * Picks a span size of 2 or 1. Mode 0 widens a lone item, or the last item when there are three or
 * five; other modes widen positions out of range and items whose list_item_type is "0".
 */
package app.feed

import android.text.TextUtils
import com.bradano.models.home.Articles
import androidx.recyclerview.widget.GridLayoutManager

class ArticleSpanLookup(
    private val spanMode: Int,
    private val items: ArrayList<*>
) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        when (spanMode) {
            0 -> return if (items.size == 1 || items.size == 3 && i == 2 || items.size == 5 && i == 4) 2 else 1
            else -> return if (i < 0 || i >= items.size || !TextUtils.isEmpty((items[i] as Articles).list_item_type) && (items[i] as Articles).list_item_type == "0") 2 else 1
        }
    }
}
