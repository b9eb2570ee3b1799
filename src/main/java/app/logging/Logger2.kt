/*
 * Each method writes at the matching android.util.Log level. A null message is written as the text
 * "null" through toString, so callers may pass nullable strings. Both log and logDebug write at
 * debug level.
 */
package app.logging

import android.util.Log

/** Log output of the feed, image and event code, written through android.util.Log. */
object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun logDebug(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String?, throwable: Throwable? = null) {
        // With the default null throwable, only the message is logged.
        Log.e(tag, message.toString(), throwable)
    }
}
