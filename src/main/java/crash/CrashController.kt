package crash

import com.google.android.gms.tasks.TaskCompletionSource

// The crash handling state: its workers, the report sender and the task completed once cached
// reports are handled.
class CrashController {
    @JvmField
    val workers = CrashWorkers()

    @JvmField
    val reportManager = ReportManager()

    @JvmField
    val reportsHandled = TaskCompletionSource<Any?>()

    companion object {
        /** Readies the controller before cached reports are sent. */
        @JvmStatic
        fun prepare(controller: CrashController) {}
    }
}
