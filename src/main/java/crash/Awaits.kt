package crash

import android.os.Looper
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Awaits {
    // Completion is observed on its own thread, so waiting works on the main thread too.
    private val continuationExecutor = Executors.newSingleThreadExecutor()

    /** Waits for the task, 3 s on the main thread and 4 s elsewhere; a timeout throws TimeoutException. */
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener(continuationExecutor) { latch.countDown() }
        val timeoutMillis = if (Looper.getMainLooper() == Looper.myLooper()) 3000L else 4000L
        if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            throw TimeoutException()
        }
        if (task.isSuccessful) {
            return task.result
        }
        if (task.isCanceled) {
            throw CancellationException("Task is already canceled")
        }
        throw IllegalStateException(task.exception)
    }
}
