package utils

object Constants {
    // The identity keys used when none are configured (CleverTap's legacy defaults).
    @JvmField
    val DEFAULT_IDENTITY_KEYS = arrayOf("Identity", "Email")
}
