/*
 * Handles the three buttons on the state screen, chosen by the type code. Every branch logs an
 * analytics event first. The back branch leaves the screen, while skip and next both move forward
 * through navigateToFragment(true).
 */
package app.login.location

import android.view.View
import app.util.AnalyticsEvents
import com.bradano.models.masterHit.State
import java.util.ArrayList
import java.util.HashMap

class StateClickListener(private val fragment: ChooseStateFragment, private val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when (type) {
            // Back finishes the whole activity unless the flow came from splash, in which case
            // only the fragment back stack is popped.
            0 -> fragment.run {
                val params = HashMap<String, String>()
                params["action"] = "Back"
                params["state"] = "NA"
                AnalyticsEvents.trackScreenEvent(requireContext(), "choose_state", params)
                if (!activity.fromSplash)
                    activity.finish()
                else
                    activity.supportFragmentManager.popBackStack()
            }
            1 -> fragment.run {
                val params = HashMap<String, String>()
                params["from"] = "Choose State"
                params["from_page"] = "State Selection"
                AnalyticsEvents.trackScreenEvent(requireContext(), "skip", params)
                // Skip drops all choices. Coming from splash, it clears isSelected on the live
                // list directly. Otherwise it asks the view model to restore selections with
                // false.
                if (activity.fromSplash)
                    (viewModel.statesLiveData.value as List<State>?)?.forEach { it.isSelected = false }
                else
                    viewModel.restoreSelections(false)
                navigateToFragment(true)
            }
            else -> fragment.run {
                val params = HashMap<String, String>()
                val states = ArrayList<String>()
                (viewModel.statesLiveData.value as List<State>?)?.filter { it.isSelected }?.forEach {
                    states.add(it.state_name)
                }
                // The selected names as a list string are capped at 100 characters. A string of
                // 130 characters is sent as its first 100, while "[Goa, Kerala]" is sent whole.
                if (states.toString().length > 100)
                    params["state"] = states.toString().substring(0, 100)
                else
                    params["state"] = states.toString()
                params["action"] = "Next"
                AnalyticsEvents.trackScreenEvent(requireContext(), "choose_state", params)
                navigateToFragment(true)
            }
        }
    }
}
