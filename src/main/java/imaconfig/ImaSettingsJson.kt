package imaconfig

import org.json.JSONObject

/** IMA SDK settings given as JSON by the page (language, ppid, redirects, player type/version, debug). */
class ImaSettingsJson(
    @JvmField val language: String?,
    @JvmField val ppid: String?,
    @JvmField val maxRedirects: Int,
    @JvmField val playerType: String?,
    @JvmField val playerVersion: String?,
    @JvmField val debugMode: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): ImaSettingsJson = ImaSettingsJson(
            json.optString("language", null),
            json.optString("ppid", null),
            json.optInt("maxRedirects", 4),
            json.optString("playerType", null),
            json.optString("playerVersion", null),
            json.optBoolean("debugMode", false),
        )
    }
}
