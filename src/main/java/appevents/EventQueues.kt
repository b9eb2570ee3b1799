package appevents

import com.facebook.appevents.AccessTokenAppIdPair

/** The [SessionEventQueue] of each app id and access token. */
class EventQueues {
    private val queues = HashMap<AccessTokenAppIdPair, SessionEventQueue>()

    @Synchronized
    operator fun get(key: AccessTokenAppIdPair): SessionEventQueue? = queues[key]

    /** The number of events waiting in all queues. */
    @Synchronized
    fun size(): Int = queues.values.sumOf { it.events.size }
}
