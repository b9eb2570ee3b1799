package containers

/** Makes a new, empty container. */
interface QueueFactory {
    fun create(): Any
}
