/*
 * Fetches the profile and hands the response to ProfileSaveCallback in mode 0, which stores the
 * details and fills the form.
 */
package app.profile

import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.profile.EditProfileActivity

suspend fun fetchProfileAndCheck(repository: ApiService, pathUrl: String, activity: EditProfileActivity) {
    val apiResponse = repository.fetchProfile(pathUrl)
    ResponseChecker.check(apiResponse, ProfileSaveCallback(activity, apiResponse, 0))
}
