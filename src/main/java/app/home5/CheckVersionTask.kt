/*
 * Reports through onResult whether the master-hit version stored for the endpoint in the response
 * cache differs from the change detector's recorded version.
 */
package app.home5

import android.util.Log
import app.repository.HomeRepository
import app.util.AppUtils

suspend fun HomeViewModel2.checkVersion(onResult: (Boolean?) -> Unit) {
    val changeDetector = AppUtils.getChangeDetectorData()
    // Null when no change detector data exists; isVersionChanged receives that null as-is.
    val storedVersion = changeDetector?.masterHitApiDetectedVersion
    val endpoint = "https://app.media.example/data_model/master_hit/content"
    val freshVersion = repository.cacheResponseDao.getStoredVersion(endpoint)
    Log.d("HOmeStoredVersionDB", freshVersion.toString())
    val versionChanged = HomeRepository.isVersionChanged(freshVersion, storedVersion)
    onResult.invoke(versionChanged)
}
