/*
 * flushRunnable clears flushFuture, then flushes with reason TIMER; flush ignores the reason and
 * has a new AppEventsLogger for the SDK's application context flush.
 */
package appevents

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/** Queues app events per session and flushes them, at once or on a timer. */
object AppEventQueue {
    @JvmField
    val sessionQueues = EventQueues()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Volatile so a write from the scheduler thread is seen by other threads.
     */
    @JvmField
    @Volatile
    var flushFuture: ScheduledFuture<*>? = null

    @JvmField
    val flushRunnable = Runnable {
        flushFuture = null
        flush(FlushReason.TIMER)
    }

    @JvmStatic
    fun flush(reason: FlushReason) {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush()
    }
}
