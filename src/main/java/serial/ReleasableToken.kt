package serial

/** Held while a task runs; released when it ends, so the next one may start. */
interface ReleasableToken {
    fun release()
}
