package util

/** Process-wide flag: while it is set, the video screen pauses its player on every time update. */
object PlaybackGuard {
    @JvmField
    var pauseVideo = false
}
