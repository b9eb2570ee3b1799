package app.quality

import com.jwplayer.pub.api.media.adaptive.QualityLevel
import org.json.JSONObject

/** A quality level as the JS player's events carry it (visualQuality's quality). */
object QualityFormatter {
    @JvmStatic
    fun toJson(level: QualityLevel): JSONObject {
        val json = JSONObject()
        json.put("playlistPosition", level.b)
        json.put("bitrate", level.c)
        json.put("label", level.d)
        json.put("height", level.e)
        json.put("width", level.f)
        json.put("trackIndex", level.a)
        return json
    }
}
