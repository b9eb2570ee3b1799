/*
 * Turns a click into one DetailsActivity call, chosen by the action code fixed at construction.
 */
package app.details.listeners

import android.view.View
import com.bradano.details.activities.DetailsActivity

class DetailsClickListener(
    private val activity: DetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes other than 0, 1 and 2 fall back to onBackPressed, the same as 0.
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.loadArticles()
            2 -> activity.requestLocation()
            else -> activity.onBackPressed()
        }
    }
}
