/*
 * Handles a CompoundButton's checked-state change according to type. Type 0 treats target as a
 * MainActivity: it dismisses a shown notification, passes 2 (checked) or 1 (unchecked) to p_2.m
 * and activity.j().n, and stores darkStatus in default shared preferences. Any other type forwards
 * the same event to the Chip's i, when that is non-null.
 */
package app.bookmark

import android.preference.PreferenceManager
import android.view.KeyEvent
import android.widget.CompoundButton
import app.util.AppUtils
import com.google.android.material.chip.Chip
import com.bradano.home.activities.MainActivity
import app.task.C_2
import app.task.p_2

class DarkModeSwitchListener(
    val target: KeyEvent.Callback,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Type 0 requires target to be a MainActivity. This cast sits outside the try, so
                // a wrong target throws a ClassCastException that is not caught here.
                val activity = target as MainActivity
                try {
                    AppUtils.dismissNotificationIfShown(activity)
                    if (isChecked) {
                        // 2: night mode on
                        p_2.m(2)
                        activity.j().n(2)
                        (activity.j() as C_2).p(true, true)
                        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                        prefs.getInt("darkStatus", 0)
                        // darkStatus records 1 for checked and 0 for unchecked, which differs from
                        // the 2 and 1 passed above. apply() writes the preference asynchronously.
                        prefs.edit().putInt("darkStatus", 1).apply()
                    } else {
                        // 1: night mode off
                        p_2.m(1)
                        activity.j().n(1)
                        (activity.j() as C_2).p(true, true)
                        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                        prefs.getInt("darkStatus", 0)
                        prefs.edit().putInt("darkStatus", 0).apply()
                    }
                } catch (e: Exception) {
                    // An exception is printed and then swallowed. Calls that ran before the
                    // failure stay in effect, and the preference may be left unwritten.
                    e.printStackTrace()
                }
            }

            else -> {
                (target as Chip).i?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
