// Stand-in for JW Player's media type names (no artifact served); called members only.
package mediatype

import media.MediaTypes

object MediaTypeNames {
    @JvmStatic
    fun nameOf(type: Int): String = MediaTypes.NAMES[type - 1]
}
