/*
 * Logs the type of each IMA ad event under the activity's tag, skipping AD_PROGRESS events, which
 * arrive repeatedly during ad playback.
 */
package app.livetv2

import android.util.Log
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.bradano.home.livetv.LiveTVActivity

class AdEventHandler : AdEvent.AdEventListener {
    val activity: LiveTVActivity

    constructor(activity: LiveTVActivity) {
        this.activity = activity
    }

    override fun onAdEvent(adEvent: AdEvent) {
        val type: AdEvent.AdEventType = adEvent.getType()
        if (type != AdEvent.AdEventType.AD_PROGRESS) {
            Log.i(activity.tag, "IMA event: $type")
        }
    }
}
