package app.collections

/**
 * Copies of a collection as a new list that can be changed without touching the source.
 */
object CollectionUtils {
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    fun <T> toMutableList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
