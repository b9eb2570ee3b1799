/*
 * Sends the user to this app's system notification settings, whichever dialog button is pressed.
 */
package listeners

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

/**
 * Dialog button that opens the app's notification settings.
 */
class SettingsClickListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        // The package extra makes the settings open on this app's own page.
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivity(intent)
    }
}
