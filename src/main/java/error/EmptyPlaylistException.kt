package error

/** Thrown when the podcast player is asked to play with an empty playlist. */
class EmptyPlaylistException : Exception("The podcast playlist is empty")
