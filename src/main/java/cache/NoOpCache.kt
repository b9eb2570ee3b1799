package cache

/** The shared cache that keeps nothing. */
class NoOpCache private constructor() : Cache {
    companion object {
        @JvmField
        val INSTANCE = NoOpCache()
    }
}
