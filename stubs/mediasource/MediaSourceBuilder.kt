// Stand-in for JW Player's MediaSource builder (no artifact served); called members only.
package mediasource

import org.json.JSONObject

class MediaSourceBuilder {
    var file: String? = null
    var label: String? = null
    var isDefaultSource: Boolean = false
    var type: Int = 0
    var drm: JSONObject? = null
    var httpHeaders: Map<String, String>? = null
}
