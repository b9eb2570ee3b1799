/*
 * Handles clicks on the citizen-connect screen, with the action code passed at construction
 * choosing what happens. Action 0 goes back, 1 and 2 open the state or constituency selection
 * dialog, and any other value moves on to the details screen. Every branch reads the activity's
 * stateList, constituencyList and selectedConstituencyId at click time, so a click only has an
 * effect once the activity has filled those in. Both dialogs receive both lists, whichever one
 * they select from.
 */
package app.citizen.connect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import app.util.AppUtils
import citizen.dialogs.StateSelectionDialogFragment
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.citizen_connect.activities.CitizenDetailsActivity

class CitizenConnectClickListener(private val activity: CitizenConnectActivity, private val action: Int) : OnClickListener {


    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // While no states are loaded the click does nothing, so the dialog never opens
                // with an empty list.
                if (activity.stateList.isNotEmpty()) {
                    val constituencyList = activity.constituencyList
                    val dialog = StateSelectionDialogFragment()

                    dialog.arguments = Bundle().apply {
                        putInt("dialog_id", 1)
                        putSerializable("state_list", activity.stateList)
                        putSerializable("const_list", constituencyList)
                    }

                    dialog.show(activity.supportFragmentManager, "StateSelectionDialog")
                }
            }

            2 -> {
                // The constituency dialog opens only once the activity holds constituencies for
                // the chosen state.
                if (activity.constituencyList.isNotEmpty()) {
                    val stateList = activity.stateList
                    val dialog = StateSelectionDialogFragment()

                    dialog.arguments = Bundle().apply {
                        putInt("dialog_id", 2)
                        putSerializable("state_list", stateList)
                        putSerializable("const_list", activity.constituencyList)
                    }

                    dialog.show(activity.supportFragmentManager, "ConstituencySelectionDialog")
                }
            }

            else -> {
                // The checks run in order. With no constituencies loaded, the user is asked to
                // fill the fields above. With constituencies but no selected id, the user is asked
                // to pick one. Only then does the details screen start, carrying the id under
                // constituency_id.
                if (activity.constituencyList.isEmpty()) {
                    Toast.makeText(activity, AppUtils.getLabel(activity, "please_select_above_fields"), Toast.LENGTH_SHORT).show()
                } else if (activity.selectedConstituencyId.isEmpty()) {
                    Toast.makeText(activity, AppUtils.getLabel(activity, "please_select_constituency"), Toast.LENGTH_SHORT).show()
                } else {
                    activity.startActivity(
                            Intent(activity, CitizenDetailsActivity::class.java)
                                    .putExtra("constituency_id", activity.selectedConstituencyId)
                    )
                }
            }
        }
    }
}
