package requests

import httpcache.HeaderField

/** A conditional request and the cached answer it was made against ([cacheEntry], if any). */
class CachedRequest(@JvmField val cacheEntry: CacheEntry?) {
    /** A cached answer: its body and its headers, as a list or (older entries) as a map. */
    class CacheEntry(
        @JvmField val data: ByteArray?,
        @JvmField val allResponseHeaders: List<HeaderField>?,
        @JvmField val responseHeaders: Map<String, String>
    )
}
