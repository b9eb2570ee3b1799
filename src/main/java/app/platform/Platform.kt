package app.platform

import android.os.Build

/** The device's platform facts. */
object Platform {
    @JvmField
    val sdkVersion: Int = Build.VERSION.SDK_INT
}
