package app.dispatch2

/**
 * What the player page is told about the app and device (PlayerFactory builds it with
 * [DeviceSettingsProvider.get]; app.tasks.TaskRunnable2 kind 7 writes it into the page as
 * analyticsValues, through analytics.BottomSheetCallback.toAnalyticsJson).
 */
class DeviceSettings(
    @JvmField val packageName: String,
    @JvmField val appVersion: String?,
    @JvmField val deviceModel: String,
    @JvmField val osVersion: String,
)
