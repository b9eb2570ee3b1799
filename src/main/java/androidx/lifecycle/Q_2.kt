package androidx.lifecycle

/**
 * The process lifecycle's counters (TaskRunnable2 kind 22 sends the delayed ON_PAUSE / ON_STOP):
 * [a] started activities, [b] resumed activities, [c] pause sent, [d] stop sent, [f] the registry.
 */
class Q_2(@JvmField val f: LifecycleRegistry) {
    @JvmField
    var a = 0

    @JvmField
    var b = 0

    @JvmField
    var c = true

    @JvmField
    var d = true
}
