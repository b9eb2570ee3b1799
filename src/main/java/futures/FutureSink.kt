package futures

/** Receives the outcome of a computation. */
interface FutureSink {
    fun setResult(result: Any?)
    fun setException(e: Exception)
}
