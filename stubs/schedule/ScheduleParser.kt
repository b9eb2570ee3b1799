// Stand-in for JW Player's ad schedule JSON helper (no artifact served): ad breaks and IMA DAI settings stay as their JSON; called members only.
package schedule

import org.json.JSONArray
import org.json.JSONObject

class ScheduleParser(val kind: Int) {
    companion object {
        @JvmStatic
        fun parseArray(schedule: JSONArray): List<Any?> =
            (0 until schedule.length()).map { parseAdBreak(schedule.getJSONObject(it)) }

        @JvmStatic
        fun parseAdBreak(adBreak: JSONObject): Any? = adBreak

        /** The ad breaks as a JSON array, or null when there is no schedule. */
        @JvmStatic
        fun serialize(schedule: Any?): JSONArray? =
            (schedule as? List<*>)?.let { breaks -> JSONArray().also { array -> breaks.forEach { array.put(it) } } }

        @JvmStatic
        fun parseDai(settings: JSONObject): Any? = settings

        @JvmStatic
        fun daiToJson(settings: Any): JSONObject? = settings as? JSONObject
    }
}
