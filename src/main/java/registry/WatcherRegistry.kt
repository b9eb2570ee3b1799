package registry

import java.util.concurrent.ConcurrentLinkedQueue

// Listeners told about changes once the registry is active.
class WatcherRegistry {
    @JvmField
    val listeners = ConcurrentLinkedQueue<Any>()

    @JvmField
    var active = false

    fun dispatch() {}
}
