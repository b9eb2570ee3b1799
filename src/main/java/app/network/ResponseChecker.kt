/*
 * Hands a Retrofit response to a callback as (success, HTTP status message, body as String), and
 * parses an answer body into a JSONObject. The callback gets true only for a 2xx status with a
 * non-null body. An error status passes a null body. Exceptions are printed and swallowed, so the
 * callback may never run.
 */
package app.network

import android.util.Log
import org.json.JSONObject
import retrofit2.Response

object ResponseChecker {
    fun check(response: Response<*>, callback: (Boolean, String?, String?) -> Any?) {
        val isSuccessful: Boolean
        try {
            isSuccessful = response.raw().isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            // If the raw status can't be read, the callback is not invoked at all.
            return
        }
        val msg = response.raw().message
        var body: Any?
        if (isSuccessful) {
            body = response.body()
            try {
                if (body != null) {
                    Log.d("ResponseChecker", body.toString())
                    // A body that is not a String makes this cast throw; the catch below prints it
                    // and the callback is skipped.
                    callback(true, msg, body as String?)
                } else {
                    callback(false, msg, body as String?)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } else {
            try {
                body = null
                callback(false, msg, body as String?)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /** An answer's envelope: the body decrypted the app's AES way, else the body read as plain JSON. */
    fun envelope(body: String): JSONObject = try {
        JSONObject(app.crypto.AppUtils.decryptAes(body, app.crypto.AppUtils.deriveKey(), app.crypto.AppUtils.deriveIv()))
    } catch (e: Exception) {
        // A failed decryption, or decrypted text that isn't JSON, falls back here; a body that is
        // not JSON either throws JSONException to the caller.
        JSONObject(body)
    }
}
