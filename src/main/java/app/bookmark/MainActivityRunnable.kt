/*
 * Runs one MainActivity UI update chosen by action. Codes 1 and 2 hide and show shortLayout; every
 * other code, including unknown ones, calls notifyDataSetChanged on bottomMenuAdapter. It touches
 * views, so it must run on the main thread.
 */
package app.bookmark

import android.view.View
import com.bradano.home.activities.MainActivity

class MainActivityRunnable(
    val activity: MainActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }

            1 -> {
                activity.shortLayout.setVisibility(View.GONE)
            }

            2 -> {
                activity.shortLayout.setVisibility(View.VISIBLE)
            }

            3 -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }

            4 -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }

            5 -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }

            6 -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }

            else -> {
                activity.bottomMenuAdapter.notifyDataSetChanged()
            }
        }
    }
}
