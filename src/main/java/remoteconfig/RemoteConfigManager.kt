package remoteconfig

import httpcache.HeaderField

/** A fetch result: status code, body, whether it came from cache, and its headers. */
class RemoteConfigManager(
    val code: Int,
    val cache: ByteArray?,
    val isCached: Boolean,
    val lastFetchTime: Long,
    val headerFields: List<HeaderField>
)
