/*
 * Recovers from a corrupt preferences DataStore by logging a warning with the current process name
 * and the exception, then returning empty Preferences in place of the unreadable data.
 */
package app.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

private object SessionCorruptionHandler {
    operator fun invoke(ex: CorruptionException): Preferences {
        // From API 33 Process.myProcessName is used as it is. Below that, null answers fall back
        // through ProcessUtils to an empty string.
        val processName = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
            }
            else -> {
                ProcessUtils.getMyProcessName() ?: ""
            }
        }
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in $processName.", ex)
        return emptyPreferences()
    }
}
