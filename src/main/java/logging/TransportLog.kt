/*
 * Sends error and debug lines to the datatransport Logging, and tag builds prefixed tag names.
 */
package logging

import com.google.android.datatransport.runtime.logging.Logging

/** Transport logging under the "TRuntime." tag prefix. */
object TransportLog {

    /**
     * For example, tag("Uploader") gives "TRuntime.Uploader".
     */
    @JvmStatic
    fun tag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) = Logging.e(tag, message, e)

    @JvmStatic
    fun debug(tag: String, message: String, arg: Any?) = Logging.d(tag, message, arg)
}
