package more

import android.view.View
import com.bradano.R
import com.bradano.home.activities.MainActivity

/** Posted by MainActivity.setLoading: shows (true) or hides (false) the home screen's progress bar. */
class LoadingEvent(private val loading: Boolean, private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.progress_bar)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
