package results

/** A value that is computed when asked for. */
interface ResultValue {
    fun get(): Any?
}
