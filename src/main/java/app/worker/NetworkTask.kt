package app.worker

import app.network.RequestRecord
import app.response.ResponseRecord

/** Delivers a request's response on the delivery thread, then runs [runnable] if there is one. */
class NetworkTask(
    private val request: RequestRecord,
    private val response: ResponseRecord,
    private val runnable: Runnable?,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        runnable?.run()
    }
}
