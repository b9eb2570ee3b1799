package appevents

import android.os.Bundle

/** Logs an SDK event with its parameters. */
interface KitLoader {
    fun logEvent(parameters: Bundle, eventName: String)
}
