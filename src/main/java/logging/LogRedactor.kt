package logging

/** Texts to replace in log output (an access token by "ACCESS_TOKEN_REMOVED"). */
object LogRedactor {
    @JvmField
    val replacements = HashMap<String, String>()
}
