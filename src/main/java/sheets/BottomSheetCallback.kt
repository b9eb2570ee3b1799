package sheets

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import org.json.JSONObject

/**
 * Callback handed to the IMA session holder and the DAI bridge; [kind] selects its role. The
 * companion reads DAI stream settings from the page's JSON.
 */
class BottomSheetCallback(@JvmField val kind: Int) {
    companion object {
        /**
         * Reads videoId, cmsId, assetKey, apiKey, streamType ("DASH", otherwise HLS) and the
         * adTagParameters object; absent keys stay null.
         */
        @JvmStatic
        fun parseDaiSettings(json: JSONObject): ImaDaiSettings {
            val params = json.optJSONObject("adTagParameters")?.let { obj ->
                val map = HashMap<String, String>()
                for (key in obj.keys()) {
                    map[key] = obj.getString(key)
                }
                map
            }
            val type = if (json.optString("streamType").equals("dash", ignoreCase = true)) {
                ImaDaiSettings.StreamType.DASH
            } else {
                ImaDaiSettings.StreamType.HLS
            }
            return ImaDaiSettings(
                json.optString("videoId", null),
                json.optString("cmsId", null),
                json.optString("assetKey", null),
                json.optString("apiKey", null),
                type,
                params
            )
        }
    }
}
