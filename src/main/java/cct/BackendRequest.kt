package cct

import java.net.URL

/** One upload to the CCT backend: the endpoint, the batch to encode as JSON, and the API key. */
class BackendRequest(
    @JvmField val url: URL,
    @JvmField val payload: Any?,
    @JvmField val apiKey: String?
)
