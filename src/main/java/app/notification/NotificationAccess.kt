package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app-level notification switch for a context (CleverTapUtils.isNotificationChannelEnabled).
 */
class NotificationAccess(context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
