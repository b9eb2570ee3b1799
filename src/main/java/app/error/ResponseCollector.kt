/*
 * Fetches a token for the request and passes the response to a branch-0 ResponseHandler for the
 * sign-up fragment.
 */
package app.error

import app.network.ApiService
import app.network.ResponseChecker

suspend fun ResponseCollector(apiService: ApiService, request: String, signUpFragment: SignUpFragment) {
    val response = apiService.fetchToken(request)
    ResponseChecker.check(response, ResponseHandler(signUpFragment, response))
}
