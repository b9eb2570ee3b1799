// Stand-in for JW Player's ExternalMetadata (no artifact served); called members only.
package com.jwplayer.pub.api.media.playlists

class ExternalMetadata(
    /** id */
    @JvmField val a: Int,
    /** startTime, in seconds */
    @JvmField val b: Double,
    /** endTime, in seconds */
    @JvmField val c: Double
)
