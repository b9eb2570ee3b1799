// Stand-in for JW Player's MediaSource (no artifact served); called members only.
package com.jwplayer.pub.api.media.playlists

import mediasource.MediaSourceBuilder
import org.json.JSONObject

class MediaSource(builder: MediaSourceBuilder) {
    /** file */
    @JvmField val a: String? = builder.file
    /** label */
    @JvmField val b: String? = builder.label
    /** default */
    @JvmField val c: Boolean = builder.isDefaultSource
    /** drm */
    @JvmField val d: JSONObject? = builder.drm
    /** type (see media.MediaTypes; 0 none) */
    @JvmField val e: Int = builder.type
    /** http headers */
    @JvmField val f: Map<String, String>? = builder.httpHeaders
}
