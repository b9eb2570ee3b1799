// Stand-in for JW Player's media type lookup (no artifact served); called members only.
package media

object MediaTypes {
    /** Media type names; a type is its index + 1, 0 meaning none. */
    @JvmField
    val NAMES = arrayOf("HLS", "DASH", "MP4", "M4V", "MP3", "AAC", "M4A", "WEBM", "OGG", "SMOOTHSTREAMING")

    /** The type named [name] (upper case), or 0 when unknown. */
    @JvmStatic
    fun parse(name: String): Int = NAMES.indexOf(name) + 1
}
