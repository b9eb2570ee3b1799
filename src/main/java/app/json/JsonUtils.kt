package app.json

import org.json.JSONObject

object JsonUtils {
    /** {"x", "y", "width", "height"} of a view's screen bounds. */
    @JvmStatic
    fun boundsJson(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val json = JSONObject()
        json.put("x", x)
        json.put("y", y)
        json.put("width", width)
        json.put("height", height)
        return json
    }
}
