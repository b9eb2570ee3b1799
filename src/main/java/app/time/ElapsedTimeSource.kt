package app.time

/** Milliseconds since boot. */
interface ElapsedTimeSource {
    fun elapsedTime(): Long
}
