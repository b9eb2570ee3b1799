/*
 * Follows paging in the shorts list: onScrolled keeps the 1-based counter text current, and
 * onScrollStateChanged reports one analytics scroll when a user drag comes to rest. The caller
 * owns the two BooleanRef flags, which keep state between callbacks. dragFlag is set on DRAGGING
 * and cleared on IDLE, so a settle without a drag is not tracked. autoPlayFlag stops repeat
 * tracking at either end of the list. The layout manager must be a StackLayoutManager, or the cast
 * throws.
 */
package app.shorts.ui

import app.util.ArticleStyles as AnalyticsParams
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bradano.shorts.activities.ShortsActivity
import com.bradano.shorts.custom.StackLayoutManager
import kotlin.jvm.internal.Ref

class ShortsScrollListener(
    val activity: ShortsActivity,
    val dragFlag: Ref.BooleanRef,
    val autoPlayFlag: Ref.BooleanRef
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        val layoutManager = recyclerView.layoutManager
        val currentPosition =
            (layoutManager as StackLayoutManager).firstVisibleItemPosition
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE && dragFlag.element) {
            dragFlag.element = false
            // At the first or last item the scroll is tracked only once until a middle item is reached
            if (currentPosition == 0 || currentPosition == activity.shortList.size - 1) {
                // Example: two drags that both settle on the last item track the first, then
                // return on the second.
                if (!autoPlayFlag.element) {
                    autoPlayFlag.element = true
                } else {
                    return
                }
            } else {
                autoPlayFlag.element = false
            }
            // Analytics positions are 1-based, so index 0 is reported as 1.
            val position = currentPosition + 1
            Log.e("Current position is", position.toString())
            val sourceName = AnalyticsParams.articleCss
            val articleTitle = activity.shortList[currentPosition].article_title
            val article = activity.shortList[currentPosition]
            activity.trackScroll(article, position)

        }
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
            dragFlag.element = true
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        val currentPosition: Int =
            (layoutManager as StackLayoutManager).firstVisibleItemPosition
        // Shows the 1-based index, for example "5" when the item at index 4 is first visible.
        activity.countTv.text = (currentPosition + 1).toString()
    }
}
