package app.details.listeners

/** Builds a request of [kind] from a [RequestSource] (AppHelpers.newBuilder makes kind 2). */
class RequestBuilder(private val kind: Int) {
    private var source: RequestSource? = null

    fun setSource(source: RequestSource) {
        this.source = source
    }
}
