/*
 * Handles the result of a bookmark request for BookMarkFromServerActivity. It receives a success
 * flag, an error message and the raw body, dismisses the activity's progress dialog and logs the
 * response timing. On success it AES-decrypts the body into JSON, or else parses the Retrofit
 * response body directly, and reads its "status" flag. A true status posts TaskRunnable2 or
 * BookMarkFromServerRunnable to the UI thread, chosen by isDelete, and only when the activity
 * already has an adapter. A false status shows the server's "message".
 */
package app.bookmark

import android.util.Log
import app.tasks.TaskRunnable2
import app.util.AppUtils
import com.bradano.home.activities.BookMarkFromServerActivity
import retrofit2.Response
import org.json.JSONObject

class BookmarkDeleteCallback(
    private val activity: BookMarkFromServerActivity,
    private val response: Response<*>,
    private val isDelete: Boolean,
    private val position: Int,
    private val articleId: String
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        success: Any?,
        errorMsg: Any?,
        body: Any?
    ): Any? {
        // The three arguments are cast without checks, so a null or non-Boolean first argument
        // throws here, before the dialog is dismissed.
        val isSuccess = success as Boolean
        val message = errorMsg as String?
        val responseBody = body as String?

        activity.progressDialog?.dismiss()

        val time = AppUtils.formatResponseTiming(response)
        Log.d("ResponseTime", time)

        if (isSuccess && responseBody != null) {
            // Fall back to the plain response body when decryption fails
            val json = try {
                JSONObject(
                    app.crypto.AppUtils.decryptAes(
                        responseBody,
                        app.crypto.AppUtils.deriveKey(),
                        app.crypto.AppUtils.deriveIv()
                    )
                )
            } catch (e: Exception) {
                try {
                    JSONObject(response.body() as String)
                } catch (ex: Exception) {
                    handleFailure(ex)
                    // Returning here skips the status handling, and handleFailure has already
                    // shown the generic error.
                    return Unit
                }
            }

            try {
                Log.d("jsonrespone", json.toString())

                // A missing "status" or "message" key throws JSONException, which ends in
                // handleFailure.
                if (json.getBoolean("status")) {
                    if (isDelete) {
                        activity.adapter?.let {
                            activity.runOnUiThread(
                                TaskRunnable2(activity, 20)
                            )
                        }
                    } else {
                        activity.adapter?.let {
                            activity.runOnUiThread(
                                BookMarkFromServerRunnable(activity, articleId)
                            )
                        }
                    }
                } else {
                    val msg = json.getString("message")
                    activity.showMessage(msg)
                }

            } catch (e: Exception) {
                handleFailure(e)
            }

        } else {
            activity.showMessage(message.toString())
        }


        return Unit
    }

    /**
     * Prints the stack trace and shows the localized "something_went_wrong" label.
     */
    private fun handleFailure(e: Exception) {
        e.printStackTrace()
        activity.showMessage(AppUtils.getLabel(activity, "something_went_wrong"))
    }
}
