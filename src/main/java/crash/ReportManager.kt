package crash

import concurrency.SerialWorker

import com.google.firebase.crashlytics.FirebaseCrashlytics

// Sends the crash reports kept on disk.
class ReportManager {
    fun submitReports(reason: String?, worker: SerialWorker) {
        worker.executor.execute { FirebaseCrashlytics.getInstance().sendUnsentReports() }
    }
}
