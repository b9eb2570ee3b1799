/*
 * Sends debug messages to the Android log under the tag HttpCache.
 */
package httpcache

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("HttpCache", message)
    }
}
