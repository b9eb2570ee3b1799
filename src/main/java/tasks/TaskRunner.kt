package tasks

import android.os.Handler
import android.os.Looper

/** Runs a task on the main thread. */
object TaskRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun run(task: Runnable) {
        handler.post(task)
    }
}
