/*
 * Copies four device settings into a new JSON object under the keys bundleId, appVersion,
 * deviceModel and osVersion.
 */
package analytics

import app.dispatch2.DeviceSettings
import org.json.JSONObject

/** Writes the player page's analyticsValues (app.tasks.TaskRunnable2 kind 7). */
object BottomSheetCallback {
    @JvmStatic
    fun toAnalyticsJson(settings: DeviceSettings): JSONObject {
        val json = JSONObject()
        // With org.json, a null value removes the key instead of storing null.
        json.put("bundleId", settings.packageName)
        json.put("appVersion", settings.appVersion)
        json.put("deviceModel", settings.deviceModel)
        json.put("osVersion", settings.osVersion)
        return json
    }
}
