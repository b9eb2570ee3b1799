/*
 * Exposes an array of enum constants as a read-only list, finding membership and positions in
 * constant time from each constant's ordinal.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index !in entries.indices) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // An element counts only if the slot at its ordinal holds that same constant, so an
        // out-of-range ordinal yields false.
        val ordinal = (element as Enum<*>).ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = (element as Enum<*>).ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1

    }

    /**
     * Enum constants are unique, so first and last index match.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    // Serialized form keeps only the enum class; entries are rebuilt on deserialization
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
