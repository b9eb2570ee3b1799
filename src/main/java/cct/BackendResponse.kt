package cct

import java.net.URL

/** The backend's answer: HTTP status, the redirect target for 301/302/307, and the wait before the next upload. */
class BackendResponse(
    @JvmField val code: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestMillis: Long
)
