package inject

/** Supplies an instance on each call (the TypedDelegate provider roles). */
interface Provider {
    fun provide(): Any?
}
