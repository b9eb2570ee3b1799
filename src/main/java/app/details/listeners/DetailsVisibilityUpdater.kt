/*
 * Swaps a content view for a progress view on the details screen, to show or hide a loading state.
 * Mode 0 swaps subtitleText with secondaryProgress using INVISIBLE, and every other mode swaps
 * iconImage with progressSpinner using GONE.
 */
package app.details.listeners

import android.view.View
import com.bradano.details.activities.DetailsActivity

class DetailsVisibilityUpdater(
    private val visible: Boolean,
    private val activity: DetailsActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (visible) {
                    // INVISIBLE keeps the subtitle's space, so the header does not shift while the
                    // progress shows.
                    activity.binding.subtitleText.visibility = View.INVISIBLE
                    activity.binding.secondaryProgress.visibility = View.VISIBLE
                } else {
                    activity.binding.subtitleText.visibility = View.VISIBLE
                    activity.binding.secondaryProgress.visibility = View.INVISIBLE
                }
            }
            else -> {
                if (visible) {
                    // GONE removes the icon's space, unlike the subtitle case above.
                    activity.binding.iconImage.visibility = View.GONE
                    activity.binding.progressSpinner.visibility = View.VISIBLE
                } else {
                    activity.binding.iconImage.visibility = View.VISIBLE
                    activity.binding.progressSpinner.visibility = View.GONE
                }
            }
        }
    }
}
