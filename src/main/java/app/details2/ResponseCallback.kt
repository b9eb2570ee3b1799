/*
 * Runs as the callback of the bookmark list request. It logs timing, closes the progress dialog,
 * and decodes the payload, falling back to the raw body when decryption fails. In mode 1 it
 * publishes either the bookmarks or an empty value. Any other mode leaves statusLiveData untouched
 * but still forwards the auth code and message.
 */
package app.details2

import android.util.Log
import app.crypto.AppUtils as CryptoUtils
import app.home4.BookMarkViewModel
import app.network.UiDispatcher
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.OptionalValue
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.models.bookmark.BookmarkApi
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response

/**
 * Handles the server bookmark list (BookMarkViewModel.fetchBookmarks): the page's articles go to
 * statusLiveData as an OptionalValue, which BookMarkFromServerActivity's observer shows; a failure
 * posts EmptyOptionalValue. As in fetchBookmarks, only mode 1 touches statusLiveData.
 */
class ResponseCallback(
    private val response: Response<String>,
    private val viewModel: BookMarkViewModel,
    private val mode: Int,
    private val activity: BookMarkFromServerActivity,
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(success: Boolean, status: String?, encryptedPayload: String?) {
        // Timing is logged first, so it is recorded for failed calls too.
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
        // The dialog is dismissed on every outcome. A null dialog is skipped.
        activity.progressDialog?.dismiss()
        if (success && encryptedPayload != null) {
            try {
                val jsonData = try {
                    // Decryption uses the derived key and IV. Any failure here, including bad
                    // input, switches to parsing the plain body.
                    JSONObject(CryptoUtils.decryptAes(encryptedPayload, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()))
                } catch (e: Exception) {
                    // Fall back to the plain response body
                    JSONObject(response.body()!!)
                }
                // Modes other than 1 skip publishing but still reach the UiDispatcher step.
                if (mode == 1) {
                    if (jsonData.getBoolean("status")) {
                        // The whole JSON object is read as a BookmarkApi, and only its data list
                        // is posted.
                        val bookmarks = Gson().fromJson(jsonData.toString(), BookmarkApi::class.java)
                        viewModel.statusLiveData.postValue(OptionalValue(bookmarks.data, 0))
                    } else {
                        viewModel.statusLiveData.postValue(EmptyOptionalValue())
                    }
                }
                // A missing auth_code or message is sent as an empty string.
                UiDispatcher(true, activity).postToUiThread(
                    if (jsonData.has("auth_code")) jsonData.getString("auth_code") else "",
                    if (jsonData.has("message")) jsonData.getString("message") else ""
                )
            } catch (e: Exception) {
                // An exception from getBoolean, from JSON parsing or from a null body in the
                // fallback ends here, and only mode 1 reports it.
                if (mode == 1) viewModel.statusLiveData.postValue(EmptyOptionalValue())
            }
        } else if (mode == 1) {
            // A failed call or a null payload gives mode 1 an empty value without trying to decode
            // anything.
            viewModel.statusLiveData.postValue(EmptyOptionalValue())
        }
    }
}
