package app.inject

/** Gives an instance each time it is asked. */
interface InstanceFactory {
    fun get(): Any
}
