package results

/** Gets the value once it is provided. */
interface ResultCallback {
    fun deliver(value: ResultValue)
}
