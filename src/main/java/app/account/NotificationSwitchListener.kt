/*
 * Handles toggles of the notification switch. It mirrors the new state onto binding.switchToggle,
 * logs a notification_access event with the state as text, and stores the matching flag in the
 * shared PreferenceStore, creating that store on first use. Turning the switch on while
 * fragment.notificationsEnabled is false also opens the system notification settings for this
 * package.
 */
package app.account

import android.content.Intent
import android.widget.CompoundButton
import app.core.PreferenceStore
import app.databinding.ProfileBinding2
import app.util.AnalyticsEvents

/**
 * Notification switch checked listener.
 * When checked:  saves preference flag 0 (enabled), tracks "true" analytic,
 *                and opens the app notification settings page if notifications are not enabled.
 * When unchecked: saves preference flag 1 (disabled), tracks "false" analytic.
 */
class NotificationSwitchListener(
    private val binding: ProfileBinding2,
    private val fragment: SettingFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // If switchToggle is the button this listener is attached to, assigning the same value
        // does not call the listener again, because CompoundButton only notifies listeners when
        // the checked state changes.
        binding.switchToggle.isChecked = isChecked
        if (isChecked) {
            AnalyticsEvents.trackScreenEvent(
                fragment.settingsActivity,
                "notification_access",
                hashMapOf("allow_notification" to "true")
            )
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.saveFlag(0, "isNotificationEnabled")
            if (!fragment.notificationsEnabled) {
                val context = fragment.requireContext()
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The intent is started only when some activity resolves it, which avoids an
                // ActivityNotFoundException on devices without that settings screen.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        } else {
            AnalyticsEvents.trackScreenEvent(
                fragment.settingsActivity,
                "notification_access",
                hashMapOf("allow_notification" to "false")
            )
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.saveFlag(1, "isNotificationEnabled")
        }
    }
}
