package app.tasks4

/** Told a flag's current value ([onChanged]). */
fun interface BooleanListener {
    fun onChanged(value: Boolean)
}
