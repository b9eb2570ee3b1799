package eventtypes

/** Seek and time event types of the player's event dispatchers. */
enum class PlaybackType {
    SEEK,
    SEEKED,
    TIME,
}
