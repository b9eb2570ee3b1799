package playback

/** The player state read for the page: buffered percent and times in seconds. */
interface PlayerStateSource {
    fun getBufferPercent(): Int
    fun getPosition(): Double
    fun getCurrentTime(): Double
    fun getDuration(): Double
}
