package app.clevertap

/** Thrown by CleverTapUtils' check helpers when a precondition fails. */
class PreconditionException(message: String?) : RuntimeException(message)
