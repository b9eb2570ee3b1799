package common

/** Clears an object before it goes back to a pool. */
interface ObjectResetter {
    fun reset(o: Any?)
}
