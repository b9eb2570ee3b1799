package app.sessions

import android.app.ActivityManager
import android.content.Context

/**
 * Gets the details of the processes that have the same UID as the process
 * this is called in.
 */
internal fun getSameUidProcesses(context: Context): List<DefaultSpanLookup> {
    val uid: Int = context.applicationInfo.uid
    val processName = context.applicationInfo.processName
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val processes = am?.runningAppProcesses ?: emptyList()

    // Keeps only processes sharing this app's UID; the Boolean marks the one named like the app's
    // main process. The result is empty when ActivityManager is unavailable.
    return processes.filterNotNull().filter { processInfo ->
        processInfo.uid == uid
    }.map { processInfo ->
        DefaultSpanLookup(processInfo.processName == processName, processInfo.processName, processInfo.pid, processInfo.importance)
    }
}
