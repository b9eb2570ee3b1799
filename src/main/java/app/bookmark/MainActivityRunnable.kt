package app.bookmark

import android.view.View
import com.bradano.home.activities.MainActivity

/**
 * Actions 1 and 2 hide and show the short layout. Every other value, including unknown ones, calls
 * bottomMenuAdapter.d().
 */
class MainActivityRunnable(
    val activity: MainActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.bottomMenuAdapter.d()
            }

            1 -> {
                activity.shortLayout.setVisibility(View.GONE)
            }

            2 -> {
                activity.shortLayout.setVisibility(View.VISIBLE)
            }

            3 -> {
                activity.bottomMenuAdapter.d()
            }

            4 -> {
                activity.bottomMenuAdapter.d()
            }

            5 -> {
                activity.bottomMenuAdapter.d()
            }

            6 -> {
                activity.bottomMenuAdapter.d()
            }

            else -> {
                activity.bottomMenuAdapter.d()
            }
        }
    }
}
