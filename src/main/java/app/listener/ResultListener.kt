package app.listener

/** Told the key of a result ([onResult]). */
fun interface ResultListener {
    fun onResult(resultKey: String?)
}
