/*
 * Resends an OTP and hands the response, pathUrl and the fixed value 1 to a ResponseCallback
 * through ResponseChecker.
 */
package app.profile

import app.error.ResponseCallback
import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.profile.EmailVerifyActivity

suspend fun resendOtp(repository: ApiService, postData: String, activity: EmailVerifyActivity, pathUrl: Int) {
    val apiResponse = repository.requestOtp(postData)
    ResponseChecker.check(apiResponse, ResponseCallback(activity, apiResponse, pathUrl, 1))
}
