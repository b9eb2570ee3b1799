package app.cache

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/** One shorts page's player and its media, as ExoPlayerShortsAdapter keeps it in PlayerCache. */
class CachedPlayer {
    @JvmField
    var player: ExoPlayer? = null

    @JvmField
    var mediaSource: MediaSource? = null
}
