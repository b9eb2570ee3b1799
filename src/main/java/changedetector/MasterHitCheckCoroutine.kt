/*
 * Fetches master hit data and passes the response, this worker and the repository to
 * ResponseChecker through an ApiResponseHandler.
 */
package changedetector

import com.bradano.login.workers.ChangeDetectorWorker
import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.repository.HomeRepository
import app.util.AppUtils

internal suspend fun ChangeDetectorWorker.checkMasterHit(
    homeRepository: HomeRepository
) {
    // When offline it returns quietly, and any exception is printed rather than rethrown.
    try {
        if (!AppUtils.isNetworkConnected(context)) return
        val api = ApiClientFactory.create2(context, "https://app.portal.example/")
        val response = api.fetchData()
        ResponseChecker.check(response, ApiResponseHandler(response, 11, this, homeRepository))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
