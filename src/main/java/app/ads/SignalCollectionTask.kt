package app.ads

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Collects the platform signals for ad requests and completes [source] with them. The ad
 * signal library is not present, so the bundle is empty.
 */
class SignalCollectionTask(
    private val source: TaskCompletionSource<Bundle>,
    private val kind: Int,
    private val context: Context,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        source.trySetResult(Bundle())
    }
}
