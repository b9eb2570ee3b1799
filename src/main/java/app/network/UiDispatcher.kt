/*
 * Posts a DispatchRunnable carrying this dispatcher, the value 5 and two strings to the activity's
 * UI thread, logging failures instead of throwing.
 */
package app.network

import android.app.Activity
import android.util.Log
import app.tasks3.DispatchRunnable

class UiDispatcher(val enabled: Boolean, val contexts: Activity) {
    fun postToUiThread(first: String, second: String) {
        try {
           contexts.runOnUiThread(DispatchRunnable(this, 5, first, second))
        } catch (e: Exception) {
            Log.d("RetrofitResponse", "GetApiData: ${e.message}")
        }
    }
}
