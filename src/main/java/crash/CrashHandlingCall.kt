/*
 * Passes the thrown exception to Crashlytics' recordException and returns a task that has already
 * succeeded with null.
 */
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashsettings.SettingsProvider
import java.util.concurrent.Callable

// Records an uncaught exception (with its time and thread) for the crash reporter.
class CrashHandlingCall(
    private val controller: CrashController,
    private val timestampMillis: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settingsProvider: SettingsProvider
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // Because the returned task is already finished, a caller that chains on it or waits for
        // it with Awaits.await continues at once.
        return Tasks.forResult(null)
    }
}
