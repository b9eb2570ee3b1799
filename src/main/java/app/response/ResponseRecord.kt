package app.response

/** The parsed answer of a network request: [result] on success, else [error]. */
class ResponseRecord(@JvmField val result: Any?, @JvmField val error: Throwable?)
