package events

/** The shared holder of the playback events. */
class PlaybackEventHolder {
    companion object {
        @JvmField
        val instance = PlaybackEventHolder()
    }
}
