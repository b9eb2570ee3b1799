/*
 * Turns one finished API response into view-model updates, choosing the branch by type. invoke
 * logs the response timing, sends types 5, 7 and 11 to handleHome, and returns at once for any
 * type other than 1 to 4 and 8. Both paths decode the body through envelope only when the call
 * reported success. Each branch then splits three ways: no readable envelope, an envelope whose
 * status is true, and one whose status is false. Every handled type except 11 then posts a
 * readable envelope's auth_code and message to the UI dispatcher.
 */
package app.api.response

import android.app.Activity
import android.util.Log
import app.crypto.AppUtils as CryptoHelper
import app.details2.SubscriptionStateViewModel
import app.details2.SubscriptionViewModel
import app.home4.HomeViewModel
import app.home4.refreshLiveTv
import androidx.lifecycle.viewModelScope
import app.citizen.connect.CallbackDispatcher
import app.home.HomeStateHandler
import app.home2.languageUpdater
import app.home2.masterHitContentFetcher
import app.home2.HomeViewModel as HomeDataViewModel
import changedetector.updateFlag
import changedetector.updateMasterHit
import app.repository.HomeRepository
import com.bradano.home.activities.MainActivity
import com.bradano.login.workers.ChangeDetectorWorker
import com.bradano.models.masterHit.MasterApi
import com.bradano.models.subscription.UserPlan
import com.bradano.models.authors.AuthorDetailsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import com.bradano.models.home.HomeApi
import com.bradano.models.subscription.SubscriptionApi
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response

/**
 * The ResponseChecker callback of the loaders that fill a view model from one request; type picks
 * the request: 1 citizen connect states (CitizenConnectViewModel.items), 2 a member's details
 * (CitizenViewModel.loadingState), 3 the author page sections of SubscriptionStateViewModel.state
 * (OptionalValue of the AuthorDetailsData list, EmptyOptionalValue on failure), 4 the subscription plans of
 * SubscriptionViewModel.state, 8 the live TV channel sections (HomeViewModel.listLiveData, which
 * LiveTVActivity observes, cached under the live TV key by refreshLiveTv), 5 the answer to a
 * subscription cancel (MainActivity.planFetchCoroutine: the two cancel events for the plan), 7 the
 * master data fetched again after a failed home refresh (home2 view model: saved, the selected
 * language updated, then the HomeStateHandler is told true) and 11 the change detector's master
 * data (ChangeDetectorWorker with its HomeRepository: saved and the selected language synced). The body is the app's envelope (status, message, data, auth_code),
 * normally AES-encrypted.
 */
class ApiResponseHandler(
    val response: Response<*>,
    val type: Int,
    val viewModel: Any,
    val activity: Any
) : (Boolean, String?, String?) -> Any? {

    override fun invoke(status: Boolean, message: String?, body: String?): Any? {
        // Timing is logged for every response, including types that are then ignored.
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
        // For these types, viewModel and activity hold other kinds of object (MainActivity with a
        // UserPlan, the home2 view model with its state handler, a worker with its repository), so
        // they must leave before the Activity cast below.
        if (type == 5 || type == 7 || type == 11) return handleHome(status, message, body)
        // Other types return here without touching viewModel, so no cast can fail for them.
        if (type !in 1..4 && type != 8) return Unit
        val activity = this.activity as Activity
        // A failed call or a null body leaves json null, which every branch treats as the generic
        // failure.
        val json = if (status && body != null) envelope(body) else null
        when (type) {
            1 -> {
                val model = viewModel as CitizenConnectViewModel
                if (json == null) {
                    // With no envelope, the localized something_went_wrong label is sent.
                    model.send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    // On success the checker's message is sent first (empty if null), then the
                    // whole envelope is parsed again with Gson and only its data is posted.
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
                // Type 3 needs both a true status and a data array. Anything else, including a
                // false status, posts EmptyOptionalValue and sends no message.
                if (json != null && json.optBoolean("status") && data != null) {
                    model.state.postValue(OptionalValue(Gson().fromJson(data.toString(), Array<AuthorDetailsData>::class.java).toList(), 0))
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
            8 -> {
                val model = viewModel as HomeViewModel
                if (json == null) {
                    // With no envelope, type 8 shows the checker's own message and falls back to
                    // the generic label only when that is null.
                    model.send(LabelItem(message ?: AppUtils.getLabel(activity, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    val homeApi = Gson().fromJson(json.toString(), HomeApi::class.java)
                    model.listLiveData.postValue(homeApi.data)
                    refreshLiveTv(model, homeApi.data)
                } else {
                    model.send(LabelItem(json.optString("message")))
                }
            }
        }
        // This is reached after a false status as well, so the dispatcher sees the auth code on
        // failed requests too.
        if (json != null) {
            // an auth_code of 101010 logs the user out
            AuthCodeHandler(true, activity).postToUiThread(json.optString("auth_code"), json.optString("message"))
        }
        return Unit
    }

    private fun handleHome(status: Boolean, message: String?, body: String?): Any? {
        val json = if (status && body != null) envelope(body) else null
        when (type) {
            5 -> {
                // Here viewModel holds the MainActivity and activity holds the UserPlan being
                // cancelled.
                val activity = viewModel as MainActivity
                val plan = this.activity as UserPlan
                if (json != null && json.optBoolean("status")) {
                    activity.trackCancelSubscription(plan)
                    activity.trackCancelSubscriptionEvent(plan)
                } else {
                    // A missing envelope or an empty message falls back to the generic label.
                    AppUtils.showMessage(activity, json?.optString("message")?.takeIf { it.isNotEmpty() } ?: AppUtils.getLabel(activity, "something_went_wrong"))
                }
                if (json != null) AuthCodeHandler(true, activity).postToUiThread(json.optString("auth_code"), json.optString("message"))
            }
            7 -> {
                val model = viewModel as HomeDataViewModel
                val handler = this.activity as HomeStateHandler
                if (json == null) {
                    model.send(LabelItem(AppUtils.getLabel(model.context, "something_went_wrong")))
                } else if (json.optBoolean("status")) {
                    val data = Gson().fromJson(json.toString(), MasterApi::class.java).data
                    // The two calls run one after the other on the IO dispatcher, so the language
                    // update starts only after masterHitContentFetcher returns.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        masterHitContentFetcher(model, data)
                        languageUpdater(model, data, CallbackDispatcher(handler, 10))
                    }
                } else {
                    model.send(LabelItem(json.optString("message")))
                }
                // The auth code goes to the activity hosting the handler's fragment;
                // requireActivity throws if that fragment is not attached.
                if (json != null) AuthCodeHandler(true, handler.fragment.requireActivity()).postToUiThread(json.optString("auth_code"), json.optString("message"))
            }
            else -> {
                // Only type 11 can reach this branch, because handleHome is called just for 5, 7
                // and 11.
                val worker = viewModel as ChangeDetectorWorker
                val repository = this.activity as HomeRepository
                // Type 11 runs silently: a failed or unreadable response changes nothing and shows
                // no message.
                if (json != null && json.optBoolean("status")) {
                    val data = Gson().fromJson(json.toString(), MasterApi::class.java).data
                    // The job runs in GlobalScope, so it is not cancelled with the worker.
                    GlobalScope.launch(Dispatchers.IO) {
                        updateMasterHit(repository, data)
                        worker.updateFlag(data)
                    }
                }
            }
        }
        return Unit
    }

    /** The decrypted envelope; a body that is not encrypted is read as JSON as it is. */
    private fun envelope(body: String): JSONObject? = try {
        // If decryption fails, or its output is not JSON, the body is parsed as plain JSON
        // instead.
        JSONObject(CryptoHelper.decryptAes(body, CryptoHelper.deriveKey(), CryptoHelper.deriveIv()))
    } catch (e: Exception) {
        try {
            JSONObject(body)
        } catch (e2: Exception) {
            // A body that is neither decryptable nor plain JSON yields null, which every branch
            // treats as a failed response.
            null
        }
    }
}
