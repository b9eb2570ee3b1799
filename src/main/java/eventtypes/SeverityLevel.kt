package eventtypes

/** Playback state event types of the player's event dispatchers. */
enum class SeverityLevel {
    IDLE,
    BUFFER,
    PLAY,
    PAUSE,
    COMPLETE,
    FIRST_FRAME,
    ERROR,
    WARNING,
    PLAYBACK_RATE_CHANGED,
}
