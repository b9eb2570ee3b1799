/*
 * Runs as the completion of the paged home request: it decrypts the payload or falls back to the
 * raw body, parses it into HomeApi and posts the sections to masterData. On any failure it posts
 * an empty value, so the observer gets a reply for every page. It then passes the response's
 * auth_code and message to UiDispatcher on the activity.
 */
package app.home2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.crypto.AppUtils as CryptoUtils
import app.network.UiDispatcher
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.OptionalValue
import com.bradano.models.home.HomeApi
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

/**
 * Handles a page of home articles (HomeScrollListener's pagination request), as HomeResponseHandler
 * does for the first load: the sections go to masterData, which HomeObserver kind 0 appends.
 */
internal class ArticleResponseHandler(
    private val response: Ref.ObjectRef<Response<String>>,
    private val kind: Int,
    private val viewModel: HomeViewModel,
    private val context: Context,
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(success: Boolean, status: String?, encryptedPayload: String?) {
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response.element))
        // A failed call or a missing payload ends with the empty value, so the observer still sees
        // the page finish.
        if (success && encryptedPayload != null) {
            try {
                // Any failure to decrypt or parse the payload falls back to the body; if that is
                // null or not JSON, the outer catch posts the empty value.
                val jsonData = try {
                    JSONObject(CryptoUtils.decryptAes(encryptedPayload, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()))
                } catch (e: Exception) {
                    // Fall back to the plain response body
                    JSONObject(response.element.body()!!)
                }
                // A false status is still valid JSON, so auth_code and message are dispatched
                // below either way.
                if (jsonData.getBoolean("status")) {
                    val homeApi = Gson().fromJson(jsonData.toString(), HomeApi::class.java)
                    viewModel.masterData.postValue(OptionalValue(homeApi.data, 0))
                } else {
                    viewModel.masterData.postValue(EmptyOptionalValue())
                }
                // Missing auth_code or message keys are sent as empty strings.
                UiDispatcher(true, context as Activity).postToUiThread(
                    if (jsonData.has("auth_code")) jsonData.getString("auth_code") else "",
                    if (jsonData.has("message")) jsonData.getString("message") else ""
                )
            } catch (e: Exception) {
                AppUtils.getLabel(context, "something_went_wrong")
                viewModel.masterData.postValue(EmptyOptionalValue())
            }
        } else {
            AppUtils.getLabel(context, "no_article_found")
            viewModel.masterData.postValue(EmptyOptionalValue())
        }
    }
}
