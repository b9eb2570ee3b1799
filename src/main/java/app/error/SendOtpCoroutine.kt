/*
 * Calls verifyOtp with the payload, then checks the response with a mode-0 ResponseCallback. This
 * function's mode becomes the callback's type.
 */
package app.error

import app.network.ApiService
import app.network.ResponseChecker

suspend fun sendOtp(
    repository: ApiService,
    data: String?,
    owner: OtpVerificationFragment,
    mode: Int
) {
    val response = repository.verifyOtp(data)
    ResponseChecker.check(response, ResponseCallback(owner, response, mode, 0))
}
