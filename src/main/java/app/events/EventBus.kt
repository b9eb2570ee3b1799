package app.events

import android.os.Handler
import android.os.Looper

/**
 * Posts UI work to the main thread.
 */
object EventBus {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun runSafely(task: Runnable) {
        mainHandler.post(task)
    }
}
