/*
 * Handles plan-related responses as a (status, message, body) callback for ResponseChecker.check.
 * Both kinds decrypt the body, and if decryption fails they parse response.body() as a String
 * instead. They then branch on the JSON status and afterwards post the auth_code and message
 * through the UiDispatcher. Kind 0 sends messages and the MyPlanModel data to the view model's
 * state, while any other kind only posts an OptionalValue or EmptyOptionalValue to result.
 */
package app.details2

import com.google.gson.Gson
import android.util.Log
import app.network.UiDispatcher as AuthCodeHandler
import app.crypto.AppUtils as CryptoHelper
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.LabelItem
import app.util.MessageResult
import app.util.OptionalValue
import com.bradano.models.subscription.MyPlanModel
import com.bradano.subscription.activities.MySubscriptionActivity
import retrofit2.Response
import org.json.JSONObject

class PlanResponseHandler(
    val response: Response<*>,
    val viewModel: MySubscriptionViewModel,
    val activity: MySubscriptionActivity,
    val kind: Int
) : (Boolean, String?, String?) -> Any? {

    /**
     * Every path returns Unit, and decode and parse errors inside the try blocks are reported to
     * the view model instead of being rethrown.
     */
    override fun invoke(status: Boolean, message: String?, body: String?): Any {
        val isSuccess = status as Boolean
        val responsemsg = message as String?
        val responseBody = body as String?
        when (kind) {
            0 -> {
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                if (isSuccess && responseBody != null) {
                    viewModel.send(MessageResult(responsemsg ?: ""))
                    var obj = JSONObject()
                    try {
                        // the body is normally encrypted; otherwise the raw body is read as JSON
                        obj = try {
                            JSONObject(CryptoHelper.decryptAes(responseBody, CryptoHelper.deriveKey(), CryptoHelper.deriveIv()))
                        } catch (e: Exception) {
                            // If response.body() is null, the !! throws and the outer catch turns
                            // that into the fallback label.
                            JSONObject(response.body()!! as String)
                        }
                        Log.d("jsonresponses", obj.toString())
                        if (obj.getBoolean("status")) {
                            val plan = Gson().fromJson(obj.toString(), MyPlanModel::class.java) as MyPlanModel
                            viewModel.state.postValue(plan.data)
                        } else {
                            viewModel.send(LabelItem(obj.getString("message")))
                        }
                        // Runs for both status outcomes, after the state or label has been sent.
                        val handler = AuthCodeHandler(true, activity)
                        val authCode = if (obj.has("auth_code")) obj.getString("auth_code") else ""
                        // getString throws when message is absent. A successful status without a
                        // message therefore still ends in the catch, which sends the
                        // something_went_wrong label after the plan was already posted.
                        val msg = obj.getString("message")
                        handler.postToUiThread(authCode, msg)
                    } catch (e: Exception) {
                        val label = AppUtils.getLabel(activity, "something_went_wrong")
                        viewModel.send(LabelItem(label))
                    }
                } else {
                    val label = AppUtils.getLabel(activity, "something_went_wrong")
                    viewModel.send(LabelItem(label))
                }
                return Unit
            }
            else -> {
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                if (!isSuccess || responseBody == null) {
                    AppUtils.getLabel(activity, "something_went_wrong")
                    // This kind reports only through result: a failed status or a null body posts
                    // EmptyOptionalValue, and no label is sent.
                    viewModel.result.postValue(EmptyOptionalValue())
                } else {
                    var obj = JSONObject()
                    try {
                        // the body is normally encrypted; otherwise the raw body is read as JSON
                        obj = try {
                            JSONObject(CryptoHelper.decryptAes(responseBody, CryptoHelper.deriveKey(), CryptoHelper.deriveIv()))
                        } catch (e: Exception) {
                            JSONObject(response.body()!! as String)
                        }
                        Log.d("jsonresponse", obj.toString())
                        if (obj.getBoolean("status")) {
                            // A true status posts OptionalValue(true, 2) and a false one posts
                            // EmptyOptionalValue. If message is missing after a true status, the
                            // catch posts EmptyOptionalValue as a second value.
                            viewModel.result.postValue(OptionalValue(true, 2))
                        } else {
                            obj.getString("message")
                            viewModel.result.postValue(EmptyOptionalValue())
                        }
                        val handler = AuthCodeHandler(true, activity)
                        val authCode = if (obj.has("auth_code")) obj.getString("auth_code") else ""
                        val msg = obj.getString("message")
                        handler.postToUiThread(authCode, msg)
                    } catch (e: Exception) {
                        AppUtils.getLabel(activity, "something_went_wrong")
                        viewModel.result.postValue(EmptyOptionalValue())
                    }
                }
                return Unit
            }
        }
    }
}
