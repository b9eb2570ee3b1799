/*
 * Checks whether the home data stored under the home-data endpoint key has the same version as the
 * latest change-detector data, logs the stored version, and passes the result to onResult.
 */
package app.home2

import app.error.ResultHandler
import app.repository.HomeRepository
import app.util.AppUtils
import android.util.Log

suspend fun homeDataVersionComparer(
    viewModel: HomeViewModel,
    onResult: (Any?) -> Any?
) {

    val latestVersion = AppUtils.getChangeDetectorData()?.homeDataDetectorVersion
    val storedVersion = viewModel.repository.cacheResponseDao.getStoredVersion("https://app.portal.example/data_model/articles/get_home_data")

    Log.d("HOmeStoredVersionDB",storedVersion.toString())

    val isVersionSame = HomeRepository.isSameVersion(storedVersion, latestVersion)
    onResult(isVersionSame)


}
