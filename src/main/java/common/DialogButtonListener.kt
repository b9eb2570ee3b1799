package common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.bradano.home.activities.MainActivity

/**
 * The positive button of MainActivity's permission dialogs. [from] names the flow that raised the
 * dialog: "for_location_permission", "for_setting_permission" or "for_gps_permission" (as
 * DetailsActivity's core.DialogActionListener).
 */
class DialogButtonListener(
    private val from: String,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        when (from) {
            "for_location_permission" -> activity.requestLocation()
            "for_setting_permission" -> {
                val settingIntent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(settingIntent)
            }
            "for_gps_permission" -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
