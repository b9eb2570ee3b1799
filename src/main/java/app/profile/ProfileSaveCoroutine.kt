/*
 * Submits the profile and hands the response to ProfileSaveCallback in mode 1, which saves the
 * form and opens the completion screen.
 */
package app.profile

import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.profile.EditProfileActivity

suspend fun submitProfileAndCheck(repository: ApiService, requestString: String, activity: EditProfileActivity) {
    val apiResponse = repository.submitProfile(requestString)
    ResponseChecker.check(apiResponse, ProfileSaveCallback(activity, apiResponse, 1))
}
