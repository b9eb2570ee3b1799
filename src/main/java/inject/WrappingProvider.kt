package inject

/** Wraps [delegate] and hands out the instance it provides first, on every later call too. */
class WrappingProvider(private val delegate: Provider) : Provider {
    @Volatile
    private var instance: Any? = null

    override fun provide(): Any? {
        return instance ?: synchronized(this) {
            instance ?: delegate.provide().also { instance = it }
        }
    }
}
