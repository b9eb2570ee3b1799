/*
 * Records only the enum class of an entries array and, when read back, rebuilds the list from that
 * class's constants.
 */
package app.enums

import app.enumutil.enumEntries
import java.io.Serializable

class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {
    private val elementType: Class<*> = entries.javaClass.componentType

    private fun readResolve(): Any {
        return enumEntries(elementType.enumConstants as Array<Enum<*>>)
    }
}
