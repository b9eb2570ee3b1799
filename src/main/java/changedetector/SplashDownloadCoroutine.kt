/*
 * Downloads splash data for a SplashDownloader and hands the response to ResponseChecker with a
 * ResponseHandler. It does nothing when offline, and it prints any exception rather than
 * rethrowing it.
 */
package changedetector

import app.error.ResponseHandler
import com.bradano.login.workers.SplashDownloader
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils

internal suspend fun SplashDownloader.downloadSplash() {
    try {
        if (!AppUtils.isNetworkConnected(context)) return
        val api = ApiClientFactory.create2(context, "https://app.portal.example/")
        val response = api.fetchSplash()
        ResponseChecker.check(response, ResponseHandler(response, this, 5))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
