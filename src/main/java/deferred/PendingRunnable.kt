package deferred

/** Holds one runnable to run later; TaskRunnable2 runs it once and clears it. */
class PendingRunnable {
    @JvmField
    var runnable: Runnable? = null
}
