/*
 * Holds the home screen's repository and list, and sends the settings account requests for logout
 * and account deletion. Both public calls go through sendAccountRequest. They differ only in which
 * LiveData receives the answer and which ApiService call is made.
 */
package app.home4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.crypto.AppUtils
import app.network.ApiClientFactory
import app.network.ApiService
import app.network.ResponseChecker
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import app.repository.HomeRepository

class HomeViewModel(application: Application) : CoroutineRunner(application) {

    val repository = HomeRepository(context)

    // LiveData for UI
    val listLiveData = MutableLiveData(emptyList<Any?>())

    // Settings (SettingFragment): account deletion answers on dialogState, logout on profileState.
    // Each posts loading first, then OptionalValue(message) on status true, else EmptyOptionalValue.
    val dialogState = MutableLiveData<OptionalValueHolder?>()
    val profileState = MutableLiveData<OptionalValueHolder?>()

    fun logout(encrypted: String) = sendAccountRequest(profileState) { logout(encrypted) }

    fun deleteAccount(encrypted: String) = sendAccountRequest(dialogState) { deleteAccount(encrypted) }

    /**
     * The call is a suspend extension on ApiService, so each caller chooses its endpoint through a
     * lambda that runs against a newly built client.
     */
    private fun sendAccountRequest(
        state: MutableLiveData<OptionalValueHolder?>,
        call: suspend ApiService.() -> Response<String>
    ) {
        // This is posted before the launch, so the loading state always comes before any result
        // the coroutine posts.
        state.postValue(EmptyOptionalValueAlt())
        viewModelScope.launch(launchContext()) {
            try {
                val response = ApiClientFactory.create2(appContext, "https://app.mediahub.example/").call()
                // The body is AES-decrypted with the derived key and IV before parsing. For
                // example, a decrypted body with status true and message Done posts
                // OptionalValue("Done", 0). A failed check, a null body or a false status posts
                // EmptyOptionalValue.
                ResponseChecker.check(response) { isSuccess, _, body ->
                    val json = if (isSuccess && body != null) JSONObject(AppUtils.decryptAes(body, AppUtils.deriveKey(), AppUtils.deriveIv())) else null
                    state.postValue(
                        if (json?.optBoolean("status") == true) OptionalValue(json.optString("message"), 0)
                        else EmptyOptionalValue()
                    )
                }
            } catch (e: Exception) {
                state.postValue(EmptyOptionalValue())
            }
        }
    }

    override fun onCleared() {}
}
