package app.dispatch2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Reads the [DeviceSettings] of this app and device. */
object DeviceSettingsProvider {
    @JvmStatic
    fun get(context: Context): DeviceSettings {
        // An unknown package leaves the version null.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return DeviceSettings(context.packageName, version, Build.MODEL, Build.VERSION.RELEASE)
    }
}
