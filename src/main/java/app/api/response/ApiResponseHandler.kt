package app.api.response

import android.util.Log
import app.crypto.AppUtils as CryptoUtils
import app.home4.HomeViewModel
import app.home4.refreshLiveTv
import app.network.UiDispatcher
import app.util.AppUtils
import app.util.LabelItem
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.home.HomeApi
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response

/**
 * Handles the live TV response (kind 8, loadLiveTv): the channel sections go to listLiveData,
 * which LiveTVActivity observes, and are cached under the live TV key (refreshLiveTv). A failed
 * status or call shows its message.
 */
class ApiResponseHandler(
    private val response: Response<String>,
    private val kind: Int,
    private val viewModel: HomeViewModel,
    private val activity: LiveTVActivity,
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(success: Boolean, status: String?, encryptedPayload: String?) {
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
        if (success && encryptedPayload != null) {
            try {
                val jsonData = try {
                    JSONObject(CryptoUtils.decryptAes(encryptedPayload, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()))
                } catch (e: Exception) {
                    // Fall back to the plain response body
                    JSONObject(response.body()!!)
                }
                if (jsonData.getBoolean("status")) {
                    val homeApi = Gson().fromJson(jsonData.toString(), HomeApi::class.java)
                    viewModel.listLiveData.postValue(homeApi.data)
                    refreshLiveTv(viewModel, homeApi.data)
                } else {
                    viewModel.send(LabelItem(jsonData.getString("message")))
                }
                UiDispatcher(true, activity).postToUiThread(
                    if (jsonData.has("auth_code")) jsonData.getString("auth_code") else "",
                    jsonData.getString("message")
                )
            } catch (e: Exception) {
                viewModel.send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
            }
        } else {
            viewModel.send(LabelItem(status ?: AppUtils.getLabel(activity, "something_went_wrong")))
        }
    }
}
