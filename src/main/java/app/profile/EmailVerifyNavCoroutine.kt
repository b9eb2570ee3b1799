/*
 * Requests an OTP and routes the response through ResponseChecker to an EmailVerifyNavCallback,
 * which opens verification on success.
 */
package app.profile

import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.profile.EditProfileActivity

suspend fun requestEmailVerifyNav(repository: ApiService, postData: String, activity: EditProfileActivity, useMobile: Boolean) {
    val apiResponse = repository.requestOtp(postData)
    ResponseChecker.check(apiResponse, EmailVerifyNavCallback(activity, apiResponse, useMobile))
}
