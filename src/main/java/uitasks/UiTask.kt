package uitasks

import android.view.View
import com.bradano.login.activities.BranchDeferredLinkActivity

// A screen update run on the UI thread; kind 9 shows (flag true) or hides the deferred-link
// screen's loading shimmer.
class UiTask(private val flag: Boolean, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val shimmer = (target as BranchDeferredLinkActivity).shimmerLayout
                if (flag) {
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                } else {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                }
            }
        }
    }
}
