package app.pooling

/** Builds the call that goes on with the token it was given. */
interface EventSink {
    fun withToken(token: String): Any?
}
