package app.util

object EnumValues {
    /** The position of an ad type in the ad position table. */
    @JvmStatic
    fun ordinal(type: Int): Int = type
}
