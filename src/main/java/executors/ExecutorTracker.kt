package executors

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService

/** Keeps (weakly) every executor handed out, so they can be found again. */
object ExecutorTracker {
    private val tracked: MutableSet<ExecutorService> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun track(service: ExecutorService) {
        tracked.add(service)
    }
}
