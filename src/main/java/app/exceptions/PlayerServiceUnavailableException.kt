package app.exceptions

/** Thrown when the podcast player service binding gives no service. */
object PlayerServiceUnavailableException : IllegalStateException("Podcast player service is not available")
