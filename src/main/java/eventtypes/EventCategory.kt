package eventtypes

/** Playlist event types of the player's event dispatchers. */
enum class EventCategory {
    PLAYLIST,
    PLAYLIST_ITEM,
    PLAYLIST_COMPLETE,
}
