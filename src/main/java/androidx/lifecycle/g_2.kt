package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * A queue of runnables run in order on one thread: [d] holds them and [a] runs every queued one.
 */
class g_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    fun a() {
        while (true) {
            val runnable = d.poll() ?: break
            runnable.run()
        }
    }
}
