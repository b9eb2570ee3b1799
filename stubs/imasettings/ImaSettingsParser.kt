// Stand-in for JW Player's IMA settings JSON helper (no artifact served): the IMA SDK settings stay as their JSON; called members only.
package imasettings

import com.jwplayer.pub.api.configuration.ads.AdRules
import org.json.JSONObject

class ImaSettingsParser(val kind: Int) {
    companion object {
        @JvmStatic
        fun parse(settings: JSONObject): Any? = settings

        @JvmStatic
        fun toJson(settings: Any): JSONObject? = settings as? JSONObject

        /** The "rules" object: startOn, frequency, timeBetweenAds, startOnSeek (absent keys stay null). */
        @JvmStatic
        fun parseAdRules(rules: JSONObject): AdRules = AdRules(
            if (rules.has("startOn")) rules.getInt("startOn") else null,
            if (rules.has("frequency")) rules.getInt("frequency") else null,
            if (rules.has("timeBetweenAds")) rules.getInt("timeBetweenAds") else null,
            rules.optString("startOnSeek", null)
        )
    }
}
