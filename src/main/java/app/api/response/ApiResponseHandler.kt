package app.api.response

import android.app.Activity
import android.util.Log
import app.crypto.AppUtils as CryptoHelper
import app.details2.SubscriptionStateViewModel
import app.details2.SubscriptionViewModel
import app.network.UiDispatcher as AuthCodeHandler
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.LabelItem
import app.util.MessageResult
import app.util.OptionalValue
import citizen.CitizenConnectViewModel
import citizen.CitizenViewModel
import com.bradano.citizen_connect.models.CitizenConnectResponse
import com.bradano.citizen_connect.models.MemberDetailsResponse
import com.bradano.models.home.DataHome
import com.bradano.models.subscription.SubscriptionApi
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response

/**
 * The ResponseChecker callback of the loaders that fill a view model from one request; type picks
 * the request: 1 citizen connect states (CitizenConnectViewModel.items), 2 a member's details
 * (CitizenViewModel.loadingState), 3 the author page sections of SubscriptionStateViewModel.state
 * (OptionalValue of the DataHome list, EmptyOptionalValue on failure), 4 the subscription plans of
 * SubscriptionViewModel.state. The body is the app's envelope (status, message, data, auth_code),
 * normally AES-encrypted.
 */
class ApiResponseHandler(
    val response: Response<*>,
    val type: Int,
    val viewModel: Any,
    val activity: Any
) : (Boolean, String?, String?) -> Any? {

    override fun invoke(status: Boolean, message: String?, body: String?): Any? {
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
        if (type !in 1..4) return Unit
        val activity = this.activity as Activity
        val json = if (status && body != null) envelope(body) else null
        when (type) {
            1 -> {
                val model = viewModel as CitizenConnectViewModel
                if (json == null) {
                    model.send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    model.send(MessageResult(message ?: ""))
                    model.items.postValue(Gson().fromJson(json.toString(), CitizenConnectResponse::class.java).data)
                } else {
                    model.send(LabelItem(json.optString("message")))
                }
            }
            2 -> {
                val model = viewModel as CitizenViewModel
                if (json == null) {
                    model.send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    model.send(MessageResult(message ?: ""))
                    model.loadingState.postValue(Gson().fromJson(json.toString(), MemberDetailsResponse::class.java).data)
                } else {
                    model.send(LabelItem(json.optString("message")))
                }
            }
            3 -> {
                val model = viewModel as SubscriptionStateViewModel
                val data = json?.optJSONArray("data")
                if (json != null && json.optBoolean("status") && data != null) {
                    model.state.postValue(OptionalValue(Gson().fromJson(data.toString(), Array<DataHome>::class.java).toList(), 0))
                } else {
                    model.state.postValue(EmptyOptionalValue())
                }
            }
            4 -> {
                val model = viewModel as SubscriptionViewModel
                if (json == null) {
                    model.send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    model.send(MessageResult(message ?: ""))
                    model.state.postValue(Gson().fromJson(json.toString(), SubscriptionApi::class.java).data)
                } else {
                    model.send(LabelItem(json.optString("message")))
                }
            }
        }
        if (json != null) {
            // an auth_code of 101010 logs the user out
            AuthCodeHandler(true, activity).postToUiThread(json.optString("auth_code"), json.optString("message"))
        }
        return Unit
    }

    /** The decrypted envelope; a body that is not encrypted is read as JSON as it is. */
    private fun envelope(body: String): JSONObject? = try {
        JSONObject(CryptoHelper.decryptAes(body, CryptoHelper.deriveKey(), CryptoHelper.deriveIv()))
    } catch (e: Exception) {
        try {
            JSONObject(body)
        } catch (e2: Exception) {
            null
        }
    }
}
