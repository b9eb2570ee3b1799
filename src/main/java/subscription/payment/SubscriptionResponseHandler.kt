/*
 * Turns an API response into a value on the view model's LiveData: kind 0 reports to initResult
 * and any other kind to completeResult. The body is decrypted into JSON, with a fallback that
 * parses response.body() as a string. A true status posts the parsed model with 2 and a false one
 * posts EmptyOptionalValue; after either, the auth code and message are passed to
 * AuthCodeHandler.postToUiThread. Any parse error, missing field or unsuccessful response posts
 * EmptyOptionalValue.
 */
package subscription.payment

import com.google.gson.Gson
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.OptionalValue
import app.network.UiDispatcher as AuthCodeHandler
import android.util.Log
import com.bradano.models.subscription.InitSubscriptionModel
import com.bradano.models.subscription.SubscriptionCompleteData
import com.bradano.subscription.activities.PaymentDetailsActivity
import app.crypto.AppUtils as CryptoUtils
import retrofit2.Response
import org.json.JSONObject

/**
 * Handles the init subscription response (kind 0) or the complete subscription response (any other kind).
 */
class SubscriptionResponseHandler(
    @JvmField val response: Response<*>,
    @JvmField val viewModel: SubscriptionViewModel,
    @JvmField val activity: PaymentDetailsActivity,
    @JvmField val kind: Int,
) : (Boolean, String?, String?) -> Any? {
    /**
     * p0 is the success flag and p2 the encrypted body; the success path needs both.
     */
    override fun invoke(p0: Boolean, p1: String?, p2: String?): Any {
        val success = p0 as Boolean
        val message = p1 as String?
        val encryptedBody = p2 as String?
        when (kind) {
            0 -> {
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                if (success && encryptedBody != null) {
                    var json = JSONObject()
                    try {
                        // Falls back to the raw body when the payload cannot be decrypted.
                        json = try {
                            JSONObject(CryptoUtils.decryptAes(encryptedBody, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()))
                        } catch (e: Exception) {
                            // Needs a non-null String body; a null body or another type throws and
                            // lands in the outer catch.
                            JSONObject(response.body()!! as String)
                        }
                        Log.d("jsonresponse", json.toString())
                        // A missing or non-boolean status throws JSONException, which is caught
                        // below.
                        if (json.getBoolean("status")) {
                            val model = Gson().fromJson(json.toString(), InitSubscriptionModel::class.java) as InitSubscriptionModel
                            // Kind 0 maps the whole JSON onto InitSubscriptionModel but posts only
                            // its data.
                            viewModel.initResult.postValue(OptionalValue(model.data, 2))
                        } else {
                            json.getString("message")
                            viewModel.initResult.postValue(EmptyOptionalValue())
                        }
                        // Runs after the result is posted, so a missing message field makes the
                        // catch post EmptyOptionalValue after a success value; a missing auth_code
                        // becomes an empty string.
                        AuthCodeHandler(true, activity).postToUiThread(
                            if (json.has("auth_code")) json.getString("auth_code") else "",
                            json.getString("message"),
                        )
                    } catch (e: Exception) {
                        AppUtils.getLabel(activity, "something_went_wrong")
                        viewModel.initResult.postValue(EmptyOptionalValue())
                    }
                } else {
                    AppUtils.getLabel(activity, "something_went_wrong")
                    viewModel.initResult.postValue(EmptyOptionalValue())
                }
            }

            else -> {
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                if (success && encryptedBody != null) {
                    var json = JSONObject()
                    try {
                        // Falls back to the raw body when the payload cannot be decrypted.
                        json = try {
                            JSONObject(CryptoUtils.decryptAes(encryptedBody, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()))
                        } catch (e: Exception) {
                            JSONObject(response.body()!! as String)
                        }
                        Log.d("jsonresponse", json.toString())
                        if (json.getBoolean("status")) {
                            // Unlike kind 0, only the data object is mapped, so a missing data
                            // field throws and EmptyOptionalValue is posted.
                            val data = Gson().fromJson(json.getJSONObject("data").toString(), SubscriptionCompleteData::class.java) as SubscriptionCompleteData
                            viewModel.completeResult.postValue(OptionalValue(data, 2))
                        } else {
                            json.getString("message")
                            viewModel.completeResult.postValue(EmptyOptionalValue())
                        }
                        AuthCodeHandler(true, activity).postToUiThread(
                            if (json.has("auth_code")) json.getString("auth_code") else "",
                            json.getString("message"),
                        )
                    } catch (e: Exception) {
                        AppUtils.getLabel(activity, "something_went_wrong")
                        viewModel.completeResult.postValue(EmptyOptionalValue())
                    }
                } else {
                    AppUtils.getLabel(activity, "something_went_wrong")
                    viewModel.completeResult.postValue(EmptyOptionalValue())
                }
            }
        }
        // The caller always gets Unit back.
        return Unit
    }
}
