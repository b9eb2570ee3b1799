/*
 * Fetches plan data for the query, then checks the response with an ApiResponseHandler built from
 * code 5, this activity and the user's plan.
 */
package app.bookmark

import app.api.response.ApiResponseHandler
import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.home.activities.MainActivity
import com.bradano.models.subscription.UserPlan

suspend fun MainActivity.planFetchCoroutine(repository: ApiService, query: String, plan: UserPlan) {
    val response = repository.fetchPlan(query)
    ResponseChecker.check(response, ApiResponseHandler(response, 5, this, plan))
}
