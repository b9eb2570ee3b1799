/*
 * Forwards ViewPager2 page-change events according to type: to a page indicator, to a list of
 * further OnPageChangeCallback instances, or, on page selection, to a short-video activity that
 * records the page and tracks the article view. The private constructor stores target as Any and
 * casts it again on every event, so a target that does not match its type throws
 * ClassCastException at the first event. Only onPageSelected handles the two activity types.
 */
package app.shorts2

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as i
import app.shorts2.PageIndicatorView as PagerIndicator
import android.util.Log
import android.view.KeyEvent
import com.bradano.shorts.activities.VideoExoShortActivity
import com.bradano.shorts.activities.VideoJWShortActivity
import app.util.ArticleStyles
import java.util.ConcurrentModificationException

/**
 * type picks what target must be: 0 a PagerIndicator, 1 a MutableList<i>, 2 a
 * VideoExoShortActivity, and any other value a VideoJWShortActivity. In onPageScrollStateChanged
 * and onPageScrolled, types other than 0 and 1 do nothing.
 */
class ShortsPageListener private constructor(val type: Int, val target: Any) : i(){

    /**
     * Activities implement KeyEvent.Callback, so either short-video screen can be passed here;
     * pair it with type 2 or a value other than 0 and 1, since those two cast target to an
     * indicator or a list.
     */
    constructor(callback: KeyEvent.Callback, type: Int) : this(type, callback)

    private fun onIdle(state: Int) {

    }
    private fun onSettle(state: Int) {

    }
    private fun onScrolled(positionOffset: Float, position: Int, positionOffsetPixels: Int) {

    }
    private fun onScrollEnd(positionOffset: Float, position: Int, positionOffsetPixels: Int) {

    }

    /**
     * Builds a fan-out listener over an empty ArrayList with initial capacity 3, so events do
     * nothing until callbacks are added to target.
     */
    constructor() : this(
        1,
        ArrayList<i>(3)
    ) {

    }
    
    override fun onPageScrollStateChanged(
        p0: Int
    ) {
        when(type) {
            0 -> {
                val element = target as PagerIndicator
                element.javaClass
            }
            1 -> {
                val innerTarget = target as MutableList<i>
                // Iterating the ArrayList fails fast if a callback adds or removes entries during
                // the loop; that ConcurrentModificationException is rethrown as
                // IllegalStateException with a clearer message.
                try {
                    for (fragment in innerTarget) {
                        fragment.onPageScrollStateChanged(p0)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            else -> {

            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        when(type) {
            0 -> {
                val element = target as PagerIndicator
                // The indicator takes the offset before the position, the reverse of the order
                // ViewPager2 supplies them in.
                element.onPageScrolled(positionOffset, position)
            }
            1 -> {
                val innerTarget = target as MutableList<i>
                try {
                    // Each nested callback gets the original arguments in ViewPager2 order.
                    for (fragment in innerTarget) {
                        fragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            else -> {

            }
        }
    }

    override fun onPageSelected(
        position: Int
    ) {
        when(type) {
            0 -> {
                val element = target as PagerIndicator
                element.onPageSelected(position)
            }
            1 -> {
                val innerTarget = target as MutableList<i>
                try {
                    // Callbacks are notified in list order.
                    for (fragment in innerTarget) {
                        fragment.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            2 -> {
                val activity = target as VideoExoShortActivity
                activity.position = position
                // position must index shortList. position is updated even when the
                // page has no article_id and nothing is tracked.
                if (activity.shortList[position].article_id != null) {
                    val style = ArticleStyles.articleCss
                    activity.shortList[position].article_title
                    Log.d("VideoExoShortActivity", "onPageSelected: $position")
                    val article = activity.shortList[position]
                    // The Exo screen's view count gets position + 1, so page 0 passes 1.
                    activity.trackArticleView(article, position + 1)
                }
            }
            else -> {
                // Same flow as the Exo screen, except that trackArticleView receives only the
                // article, with no page number.
                val activity = target as VideoJWShortActivity
                activity.position = position
                // position must index shortList; the activity's position is set before this
                // lookup, even when the page has no article_id.
                if (activity.shortList[position].article_id != null) {
                    val style = ArticleStyles.articleCss
                    activity.shortList[position].article_title
                    val article = activity.shortList[position]
                    activity.trackArticleView(article)
                }
            }
        }
    }

}
