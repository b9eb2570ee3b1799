package appevents

import com.facebook.appevents.AppEvent

/** The app events of one app id and access token, waiting to be sent. */
class SessionEventQueue {
    @JvmField
    val events = ArrayList<AppEvent>()

    @Synchronized
    fun add(event: AppEvent) {
        events.add(event)
    }
}
