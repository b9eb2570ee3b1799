package logging

import android.util.Log

/** Log lines of the stories and install-referrer code, over android.util.Log. */
object Logger {
    private const val TAG = "TBL"

    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "")
    }
}
