package auth

import android.os.Handler
import android.os.Looper
import android.util.Log

// Schedules the next token refresh: delaySeconds backs off after failures, nextRefreshMillis is
// when refreshTask runs on handler.
class TokenRefresher(@JvmField val refreshTask: Runnable) {
    @JvmField
    var delaySeconds = 30L

    @JvmField
    var nextRefreshMillis = -1L

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    class TokenLogger(private val tag: String) {
        fun v(message: String) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message)
            }
        }
    }

    companion object {
        @JvmField
        val LOGGER = TokenLogger("TokenRefresher")
    }
}
