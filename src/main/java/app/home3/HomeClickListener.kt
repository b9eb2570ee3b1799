/*
 * Routes a click on a home-section view to the owner HomeAdapter's homeItemClick listener, picking
 * the callback by the kind code fixed at construction. Codes 19 and 21 report the first element of
 * the section's list through onArticleClick. Every other code, including any value outside 0 to
 * 28, reports the whole DataHome through onSectionClick. When homeItemClick is null, nothing is
 * called.
 */
package app.home3

import android.view.View
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

class HomeClickListener(
    val owner: HomeAdapter,
    val item: DataHome,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * homeItemClick is read when the click happens, not at construction, so a listener set on the
     * adapter after binding still receives the click.
     */
    override fun onClick(v: View?) {
        // HomeSectionViewHolder2 builds this with kind 0 for its title and kind 1 for its more
        // button.
        when (kind) {
            0 -> {
                // title
                owner.homeItemClick?.onSectionClick(item)
            }
            1 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            2 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            3 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            4 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            5 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            6 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            7 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            8 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            9 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            10 -> {
                owner.homeItemClick?.onSectionClick(item)
            }
            11 -> {
                owner.homeItemClick?.onSectionClick(item)
            }
            12 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            13 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            14 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            15 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            16 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            17 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            18 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            // Needs item.list to hold at least one element of type Articles. An empty list throws
            // IndexOutOfBoundsException and another type throws ClassCastException, but only when
            // homeItemClick is non-null, because the safe call skips evaluating its argument
            // otherwise.
            19 -> {
                owner.homeItemClick?.onArticleClick(item.list[0] as Articles)
            }

            20 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            // Same rule as code 19: the first list element must exist and be an Articles.
            21 -> {
                owner.homeItemClick?.onArticleClick(item.list[0] as Articles)
            }

            22 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            23 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            24 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            25 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            26 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            27 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            28 -> {
                owner.homeItemClick?.onSectionClick(item)
            }

            else -> {
                owner.homeItemClick?.onSectionClick(item)
            }
        }
    }
}
