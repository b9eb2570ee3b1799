package app.network

import android.util.Log
import callback.ResponseCallback
import retrofit2.Response

object ResponseChecker {
    fun check(response: Response<*>, callback: ResponseCallback) {
        val isSuccessful: Boolean
        try {
            // If the raw response cannot be read, the callback is never invoked.
            isSuccessful = response.raw().isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val msg = response.raw().message
        var body: Any?
        if (isSuccessful) {
            body = response.body()
            // Exceptions thrown by the callback are printed and swallowed.
            try {
                // A successful status with a null body reaches the callback as a failure.
                if (body != null) {
                    Log.d("ResponseChecker", body.toString())
                    callback.onResult(true, msg, body)
                } else {
                    callback.onResult(false, msg, body)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } else {
            try {
                body = null
                callback.onResult(false, msg, body)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }
}
