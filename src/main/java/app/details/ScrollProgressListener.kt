/*
 * Turns the scroll position of a detail screen's scroll view into a percentage. It forwards that
 * percentage to updateProgress on the details activity and reports reading milestones of 25, 50,
 * 75 and 100 percent through trackContentDetail. Kind 0 reads an ArticleDetailsFragment and keeps
 * the highest reported milestone in its counter. Any other kind reads a PhotoDetailFragment and
 * keeps it in speechState. A milestone is reported only when it is above that stored value, so
 * scrolling back up reports nothing.
 */
package app.details

import app.home.PhotoDetailFragment
import android.view.View
import androidx.fragment.app.Fragment
import com.bradano.models.home.DataHome

class ScrollProgressListener(val fragment: Fragment, val data: DataHome, val kind:Int) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(kind){
        0->{

            val c1 = fragment as ArticleDetailsFragment
            val c = data
            // Maximum scroll distance is content height minus viewport height; for example 3000 -
            // 1000 = 2000, so scrollY 500 gives 25 percent.
            val height =
                (c1.binding.scrollView.getChildAt(0).height - c1.binding.scrollView.height).toFloat()
            val scroll: Float =
                (c1.binding.scrollView.getScrollY().toFloat() / height) * 100
            var dStatus = 0
            // Branches are tested in order, so boundary values go to the lower milestone: 30 gives
            // 25 and 55 gives 50. Anything under 10 leaves 0.
            if (scroll >= 10 && scroll <= 30) {
                dStatus = 25
            } else if (scroll >= 30 && scroll <= 55) {
                dStatus = 50
            } else if (scroll >= 55 && scroll <= 75) {
                dStatus = 75
            } else if (scroll >= 75 && scroll <= 100) {
                dStatus = 100
            }
            // The stored milestone is raised before tracking, so the same percentage is not sent
            // twice while the user scrolls within one band.
            if (dStatus > c1.counter) {
                c1.counter = dStatus
                c1.requireDetailsActivity().trackContentDetail(
                    c,
                    "Article",
                    dStatus.toString() + "%",
                )
            }
            c1.requireDetailsActivity().updateProgress(scroll.toInt())

            return
        }
            else -> {

            val c1 = fragment as PhotoDetailFragment
            val c = data
            val height =
                (c1.binding!!.scrollView.getChildAt(0).height - c1.binding!!.scrollView.height).toFloat()
            val scroll: Float =
                (c1.binding!!.scrollView.getScrollY().toFloat() / height) * 100
            var dStatus = 0
            if (scroll >= 10 && scroll <= 30) {
                dStatus = 25
            } else if (scroll >= 30 && scroll <= 55) {
                dStatus = 50
            } else if (scroll >= 55 && scroll <= 75) {
                dStatus = 75
            } else if (scroll >= 75 && scroll <= 100) {
                dStatus = 100
            }
            c1.detailsActivity.updateProgress(scroll.toInt())
            // The photo fragment keeps its highest reported milestone in speechState rather than
            // in a counter field.
            if (dStatus > c1.speechState) {
                c1.speechState = dStatus
                c1.detailsActivity.trackContentDetail(
                    c,
                    "Photo",
                    dStatus.toString() + "%",
                )
            }


        }
        }

    }
}
