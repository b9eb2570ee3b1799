package app.network

import android.util.Log

/** A network request on its way through the queue; [mDelivered] is set once its response is posted. */
open class RequestRecord {
    @JvmField
    val mLock = Any()

    @JvmField
    var mDelivered = false

    /** Notes a step of the request's life (logged in debug builds). */
    fun addMarker(tag: String) {
        Log.d("RequestRecord", tag)
    }
}
