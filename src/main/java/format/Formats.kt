package format

object Formats {
    /** [prefix] followed by [value], e.g. "Scheduling refresh for 1700000000000". */
    @JvmStatic
    fun prefixed(value: Long, prefix: String): String = prefix + value
}
