/*
 * A null stream yields an empty list or an empty string rather than failing.
 */
package assets

import java.io.Closeable
import java.io.InputStream

/** Reads the player's asset files. */
object PlayerHelper {

    /**
     * Decodes as UTF-8.
     */
    @JvmStatic
    fun readLines(stream: InputStream?): List<String> =
        stream?.bufferedReader(Charsets.UTF_8)?.readLines() ?: ArrayList()

    @JvmStatic
    fun readString(stream: InputStream?): String =
        stream?.bufferedReader(Charsets.UTF_8)?.readText() ?: ""

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Any exception from close is swallowed.
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
