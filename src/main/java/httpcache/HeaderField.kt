package httpcache

/** One HTTP response header. */
data class HeaderField(val name: String, val value: String)
